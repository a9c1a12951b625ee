/*
 * Records exceptions in Firebase Crashlytics. When collection is enabled, it tags each report with
 * the stored login id as user id, plus custom keys for the FCM token, user type, name and an
 * APIDATA string. Every recordMyException overload records first and then calls checkCrashEnabled,
 * which rereads those values from AppPreference each time.
 */
package com.alratec.vigilance.android.utils

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

open class MyFirebaseCrashlytics() {

    fun recordMyException(errorMessage: Throwable, url: String) {
        Firebase.crashlytics.recordException(errorMessage)
        checkCrashEnabled(url)

    }

    /**
     * Without a URL, APIDATA is set to an empty string.
     */
    fun recordMyException(errorMessage: Throwable) {
        Firebase.crashlytics.recordException(errorMessage)
        checkCrashEnabled("")

    }

    /**
     * A plain message is wrapped in a Throwable and is also sent as the APIDATA key.
     */
    fun recordMyException(errorMessage: String) {
        Firebase.crashlytics.recordException(Throwable(errorMessage))
        checkCrashEnabled(errorMessage)

    }

    fun checkCrashEnabled(urlerror: String) {
        // When collection is disabled only a debug log is written, and no user id or keys are set.
        if (FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled()) {
            Log.d("TAG Crashlytics", "isCrashlyticsEnabled = true")

            Firebase.crashlytics.setUserId(
                AppPreference.getStringValue(
                    AppConstants.AppDataKeyEnum.LOGIN_ID.toString()
                ).toString()
            )

            Firebase.crashlytics.setCustomKeys {
                key(
                    "FCMTOKEN", AppPreference.getStringValue(
                        AppConstants.AppDataKeyEnum.FCMToken.toString()
                    ).toString()
                )
                key(
                    "USERTYPE", AppPreference.getStringValue(
                        AppConstants.AppDataKeyEnum.USERTYPE.toString()
                    ).toString()
                )
                key(
                    "USERNAME", AppPreference.getStringValue(
                        AppConstants.AppDataKeyEnum.NAME.toString()
                    ).toString()
                )
                key("APIDATA", urlerror)
            }
        } else {
            Log.d("TAG Crashlytics", "isCrashlyticsEnabled = false")
        }
    }
}
