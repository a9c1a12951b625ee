/*
 * Decides whether the device looks rooted by running four checks in order: the build tags for
 * test-keys, a fixed list of su paths on disk, the output of which su, and whether any package
 * from a fixed list of root-manager apps is installed. IsRooted joins them with a short-circuit
 * or, so the cheap property and file checks run first. The process and package lookups run only
 * when those find nothing. The class holds no state; both lists are shared constants in the
 * companion object.
 */
package com.alratec.vigilance.android.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

/**
 * Root detection from three independent signs: a build signed with test keys, an su binary in one
 * of the usual locations or on the PATH, and an installed root-manager app. Any one of them counts.
 */
class CheckRootedDevice {

    @Suppress("FunctionName")
    fun IsRooted(context: Context): Boolean {
        // The first check that returns true ends the evaluation; a device is reported clean only
        // after all four return false.
        return hasTestKeys() || hasSuBinary() || canFindSuOnPath() || hasRootManagementApp(context)
    }

    private fun hasTestKeys(): Boolean {
        val tags = Build.TAGS
        // A null tag string counts as no test keys.
        return tags != null && tags.contains("test-keys")
    }

    private fun hasSuBinary(): Boolean {
        return SU_PATHS.any { path ->
            try {
                File(path).exists()
            } catch (e: SecurityException) {
                false
            }
        }
    }

    private fun canFindSuOnPath(): Boolean {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf("which", "su"))
            // Any line of output counts as found, since which prints a path only when su is on the
            // PATH; empty output reads as null and gives false.
            BufferedReader(InputStreamReader(process.inputStream)).use { it.readLine() != null }
        } catch (e: Exception) {
            // No which binary, or exec refused: nothing found this way.
            false
        } finally {
            // Runs whether the read succeeded or threw, so the child process is ended in every
            // case; process stays null when exec itself failed.
            process?.destroy()
        }
    }

    /**
     * On Android 11 and later other apps are only visible when the manifest declares them in a
     * queries element; without it every lookup here reports not installed.
     */
    private fun hasRootManagementApp(context: Context): Boolean {
        val packageManager = context.packageManager
        return ROOT_PACKAGES.any { packageName ->
            try {
                // API 33 added the PackageInfoFlags overload and deprecated the int one, so the
                // running SDK level picks the call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
                } else {
                    @Suppress("DEPRECATION")
                    packageManager.getPackageInfo(packageName, 0)
                }
                // Reaching this line means getPackageInfo returned, so the package is installed;
                // an absent one throws NameNotFoundException instead.
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }

    companion object {
        private val SU_PATHS = listOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/system/su",
            "/system/bin/.ext/.su",
            "/system/bin/failsafe/su",
            "/system/sd/xbin/su",
            "/system/usr/we-need-root/su-backup",
            "/data/local/su",
            "/data/local/bin/su",
            "/data/local/xbin/su",
            "/su/bin/su",
            "/cache/su",
            "/dev/su"
        )

        private val ROOT_PACKAGES = listOf(
            "com.topjohnwu.magisk",
            "eu.chainfire.supersu",
            "com.noshufou.android.su",
            "com.noshufou.android.su.elite",
            "com.koushikdutta.superuser",
            "com.thirdparty.superuser",
            "com.yellowes.su",
            "com.kingroot.kinguser",
            "com.kingo.root",
            "com.smedialink.oneclickroot",
            "com.zhiqupk.root.global",
            "com.alephzain.framaroot"
        )
    }
}
