/*
 * Takes the vendor agent's Base64 profile image from an already loaded Resource, decodes it and
 * shows it in the img_profile view of the activity's left drawer header. load starts a child async
 * block in the caller's scope and awaits it, so callers resume only after the view is updated.
 * Since views are touched, the scope must use the main thread.
 */
package com.alratec.vigilance.android.ui.bottomNavigation

import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView

import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.remote.model.agentinfo.ProfileImageData
import com.alratec.vigilance.android.data.remote.model.agentinfo.VendorAgentInfoResponseModel
import com.alratec.vigilance.android.utils.Resource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Decodes the vendor agent's Base64 profile image and shows it in the drawer header.
 */
internal class VendorProfileImageLoader(
      private val resource: Resource<VendorAgentInfoResponseModel>,
    private val activity: BottomNavigationActivity
) {
    suspend fun CoroutineScope.load() {
        async {
            // A response without image data leaves the current picture untouched.
            if (resource.data.data.imageData != null) {
                val data: ProfileImageData = resource.data.data.imageData
                // A missing header or ImageView means the decoded bitmap is simply dropped.
                val imgProfile = activity.leftHeaderView?.findViewById<ImageView>(R.id.img_profile)
                // Malformed Base64 makes decode throw IllegalArgumentException, which await
                // rethrows from load.
                val decodedByteArray = Base64.decode(data.fileContent, Base64.DEFAULT)
                // For bytes that form no decodable image, decodeByteArray yields null, which is
                // passed to setImageBitmap.
                val decodedBitmap = BitmapFactory.decodeByteArray(decodedByteArray, 0, decodedByteArray.size)
                imgProfile?.setImageBitmap(decodedBitmap)
            }
        }.await()
    }
}
