/*
 * Checks the live video screen on both ways in: from the USR details tile and from a push
 * notification whose content intent is replayed. teammateJoins connects a second room participant
 * with its own camera and microphone tracks. From it the tests check participant counts,
 * thumbnails, track states and mute reaching the other end. backend.records shows what the backend
 * stored; it is used to check the team push and, for an unknown USR, that none was sent.
 */
package com.alratec.vigilance.android.chatandlivestream

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.testing.AppTestSupport
import com.alratec.vigilance.android.testing.AppTestSupport.app
import com.alratec.vigilance.android.testing.AppTestSupport.dialogTexts
import com.alratec.vigilance.android.testing.AppTestSupport.idleUntil
import com.alratec.vigilance.android.testing.AppTestSupport.texts
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.twilio.video.CameraCapturer
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The USR's live video, opened from its tile and from the "LiveStream" push. */
@RunWith(RobolectricTestRunner::class)
class LiveStreamJobsTest {

    @get:Rule
    val backend = AppTestSupport.BackendAndDevice()

    /**
     * Holds the room's USR code, or an error message when no token is issued.
     */
    private fun info(home: BottomNavigationActivity) = home.findViewById<TextView>(R.id.tv_top_info).text.toString()

    /** A teammate on another device joining the USR's room with camera and microphone on. */
    private fun teammateJoins(usrCode: String, camera: LocalVideoTrack, mic: LocalAudioTrack): Room =
        Video.connect(app, ConnectOptions.Builder("Lee Marsh (lee.marsh@company.example)").roomName(usrCode)
            .audioTracks(listOf(mic)).videoTracks(listOf(camera)).build(), object : Room.Listener {
            // The listener does nothing; the tests read the state from the returned Room's
            // participants.
            override fun onConnected(room: Room) {}
            override fun onConnectFailure(room: Room, twilioException: TwilioException) {}
            override fun onDisconnected(room: Room, twilioException: TwilioException?) {}
            override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {}
            override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {}
        })

    @Test
    fun liveStreamFromTheUsrTile() {
        val home = AppTestSupport.signIn()
        val nav = AppTestSupport.openUsr(home, "USR-24031")
        home.findViewById<View>(R.id.cl_usr_details_live_video).performClick()

        // Token, team told, room joined; alone in it so far.
        idleUntil { nav.currentDestination?.id == R.id.navigation_livestream && info(home) == "USR-24031" }
        // Waiting for the code first means the push went out before its text is checked.
        idleUntil { "USR-24031" in backend.records("pushes") }
        assertTrue("Dana Whitfield started a live stream" in backend.records("pushes"))
        // Alone in the room, the screen shows the waiting text, the app user's own name and a
        // count of 1.
        assertTrue(texts(home).containsAll(listOf("Waiting for others to join", "Dana Whitfield", "1")))

        // Back camera here and front camera in the push test; both tracks are created enabled.
        val camera = LocalVideoTrack.create(app, true, CameraCapturer(app, CameraCapturer.CameraSource.BACK_CAMERA))
        val teammate = teammateJoins("USR-24031", camera, LocalAudioTrack.create(app, true))
        val thumbnails = home.findViewById<RecyclerView>(R.id.rv_thumbnail)
        idleUntil { "Lee Marsh" in texts(thumbnails) }
        // With a second participant, the count reaches 2 and the waiting text is hidden.
        assertEquals("2", home.findViewById<TextView>(R.id.tvParticipantsCount).text.toString())
        assertEquals(View.GONE, home.findViewById<View>(R.id.tv_waiting).visibility)
        // From the teammate's side, the app user is the only remote participant, under the full
        // identity.
        assertEquals("Dana Whitfield (dana.whitfield@company.example)", teammate.remoteParticipants.single().identity)

        // The teammate's camera going off shows on the thumbnail; muting here reaches the teammate.
        val videoOff = thumbnails.getChildAt(0).findViewById<View>(R.id.iv_video)
        // This marker on the first thumbnail stays hidden while the teammate's camera track is
        // enabled.
        assertEquals(View.GONE, videoOff.visibility)
        // Disabling the teammate's local track is what the app sees as camera off.
        camera.enable(false)
        idleUntil { videoOff.visibility == View.VISIBLE }
        home.findViewById<View>(R.id.iv_audio).performClick()
        // Muting in the app disables its published audio track, which the teammate sees as
        // isTrackEnabled false.
        idleUntil { !teammate.remoteParticipants.single().remoteAudioTracks.single().isTrackEnabled }

        home.findViewById<View>(R.id.ivParticipants).performClick()
        // The participants dialog marks the app user with "(You)".
        idleUntil { dialogTexts().containsAll(listOf("Dana Whitfield (You)", "Lee Marsh")) }

        // Ending the call leaves the room and the screen.
        home.findViewById<View>(R.id.iv_call_end).performClick()
        // Leaving is checked on both ends: the teammate sees no remote participants, and the app
        // is back on the schedule details.
        idleUntil { teammate.remoteParticipants.isEmpty() && nav.currentDestination?.id == R.id.scheduleDetailFragment }
        // The teammate disconnects last so it can observe the app leaving.
        teammate.disconnect()
    }

    @Test
    fun liveStreamFromThePush() {
        AppTestSupport.signIn()
        // The teammate is in the room before the push arrives.
        val teammate = teammateJoins("USR-24032", LocalVideoTrack.create(app, true, CameraCapturer(app,
            CameraCapturer.CameraSource.FRONT_CAMERA)), LocalAudioTrack.create(app, true))

        // click_action and usrCode are the fields that send the app to this USR's room.
        val shown = AppTestSupport.receivePush("title" to "Live stream", "message" to "Lee Marsh started a live stream for USR-24032",
            "click_action" to "LiveStream", "usrCode" to "USR-24032")
        // The activity starts with the intent stored in the notification's PendingIntent, as
        // tapping the notification would.
        val home = AppTestSupport.launch(BottomNavigationActivity::class.java, shadowOf(shown.contentIntent).savedIntent)

        // The live stream opens on the pushed USR's room, with the teammate already in it.
        assertEquals(R.id.navigation_livestream, AppTestSupport.destination(home))
        idleUntil { info(home) == "USR-24032" && "Lee Marsh" in texts(home.findViewById(R.id.rv_thumbnail)) }
        // The teammate, in turn, sees the app join.
        idleUntil { teammate.remoteParticipants.size == 1 }
        teammate.disconnect()
    }

    @Test
    fun unknownUsrIsReported() {
        AppTestSupport.signIn()
        val shown = AppTestSupport.receivePush("title" to "Live stream", "click_action" to "LiveStream", "usrCode" to "USR-99999")
        val home = AppTestSupport.launch(BottomNavigationActivity::class.java, shadowOf(shown.contentIntent).savedIntent)

        // No token for a USR the server does not know: the reason is shown and no room is joined.
        idleUntil { info(home) == "No assignment USR-99999" }
        // A further 500 ms idle and a second check, so a late token or join would show up.
        AppTestSupport.idleFor(500)
        assertEquals("No assignment USR-99999", info(home))
        // An empty push record shows the team was never told.
        assertEquals("[]", backend.records("pushes"))
    }
}
