/*
 * Runs a live call in onCreateView order. It saves and switches the audio mode, creates the local
 * camera and microphone tracks, registers the observers, then asks for a token. A good token
 * connects the room and notifies the team in the same step. A 401 loops through a sign-in whose
 * result() asks for the token again. Room and participant callbacks edit remoteParticipants, the
 * one list shared with ThumbnailAdapter and read by participantStates(); every callback ends in
 * updateParticipants(). onDestroyView undoes the audio change, releases the tracks and stops the
 * view model jobs.
 */
package com.alratec.vigilance.android.ui.chatandlivestream

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.data.remote.model.twilio.TwilioLiveRequestModel
import com.alratec.vigilance.android.data.remote.model.twilio.TwilioNotificationModel
import com.alratec.vigilance.android.databinding.FragmentLiveStreamBinding
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.ui.chatandlivestream.adapter.ParticipantListAdapter
import com.alratec.vigilance.android.ui.chatandlivestream.adapter.ThumbnailAdapter
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.Status
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.twilio.video.CameraCapturer
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video
import dagger.hilt.android.AndroidEntryPoint

/**
 * Live video of the USR in AppCache.usrCode: gets a video token, tells the USR's team, joins the
 * room named by the USR code with this device's camera and microphone, and shows the other
 * participants as thumbnails. Reached from the USR's live video tile and the "LiveStream" push.
 */
@AndroidEntryPoint
class LiveStreamFragment : Hilt_LiveStreamFragment(), ResultCallBack {

    private var _binding: FragmentLiveStreamBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. The room's callbacks can arrive after the
     * view is gone, so they check _binding first.
     */
    private val binding get() = _binding!!
    private val twilioViewModel: TwilioViewModel by viewModels()
    /**
     * Counts consecutive 401 replies to the token request. It is reset to 0 on a good token, on
     * any other error and after the fourth 401.
     */
    private var tokenExpireRetryCount = 0
    /**
     * Set by connectToRoom and cleared by the failure and disconnect callbacks, so later
     * room?.disconnect() calls skip a room that is already gone.
     */
    private var room: Room? = null
    private var localAudioTrack: LocalAudioTrack? = null
    private var localVideoTrack: LocalVideoTrack? = null
    private var cameraCapturer: CameraCapturer? = null
    /**
     * ThumbnailAdapter gets this same list object, so adds and removes here are what it shows
     * after notifyDataSetChanged; assigning a new list would leave the adapter on the old one.
     */
    private val remoteParticipants = arrayListOf<RemoteParticipant>()
    private lateinit var thumbnailAdapter: ThumbnailAdapter
    /**
     * Non-null only while the participant sheet is open; updateParticipants() pushes new rows into
     * it.
     */
    private var participantListAdapter: ParticipantListAdapter? = null
    private lateinit var audioManager: AudioManager
    private var previousAudioMode = AudioManager.MODE_NORMAL
    /**
     * Read once when the fragment is constructed; it is "" when no name is stored.
     */
    private val userName = AppPreference.getStringValue(AppConstants.AppDataKeyEnum.NAME.toString()) ?: ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLiveStreamBinding.inflate(inflater, container, false)
        binding.tvAgentName.text = userName
        thumbnailAdapter = ThumbnailAdapter(remoteParticipants)
        binding.rvThumbnail.adapter = thumbnailAdapter

        // A video call plays through the speaker until the user switches it off.
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Saved before the mode is changed, so onDestroyView can put back whatever mode was active
        // before.
        previousAudioMode = audioManager.mode
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager.isSpeakerphoneOn = true

        // The tracks must exist before a token arrives, because connectToRoom publishes only the
        // tracks present at that moment.
        createLocalTracks()
        setClickListeners()
        liveKeyObserver()
        notificationObserver()
        // Before any room exists, this shows a count of 1 and the waiting text.
        updateParticipants()
        getLiveKey()
        return binding.root
    }

    private fun createLocalTracks() {
        // Both tracks are created enabled, so the mute and camera toggles start from on.
        localAudioTrack = LocalAudioTrack.create(requireContext(), true)
        cameraCapturer = CameraCapturer(requireContext(), CameraCapturer.CameraSource.FRONT_CAMERA)
        localVideoTrack = LocalVideoTrack.create(requireContext(), true, cameraCapturer!!)
        // The front camera is shown mirrored, as in a mirror.
        binding.primaryVideoView.mirror = true
        localVideoTrack?.addRenderer(binding.primaryVideoView)
    }

    private fun setClickListeners() {
        binding.btnLiveStreamBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Leaving the screen disconnects in onDestroyView; ending the call leaves at once.
        binding.ivCallEnd.setOnClickListener {
            room?.disconnect()
            requireActivity().onBackPressed()
        }
        binding.ivAudio.setOnClickListener {
            localAudioTrack?.let {
                // The track is flipped in place, 0.4 alpha marks it off, and the open participant
                // list refreshes this user's row.
                it.enable(!it.isEnabled)
                binding.ivAudio.alpha = if (it.isEnabled) 1f else 0.4f
                updateParticipants()
            }
        }
        binding.ivVideo.setOnClickListener {
            localVideoTrack?.let {
                it.enable(!it.isEnabled)
                binding.ivVideo.alpha = if (it.isEnabled) 1f else 0.4f
                updateParticipants()
            }
        }
        binding.ivCamera.setOnClickListener {
            cameraCapturer?.let {
                it.switchCamera()
                // Mirroring follows the selected camera: true for the front camera, false for the
                // back one.
                binding.primaryVideoView.mirror =
                    it.cameraSource == CameraCapturer.CameraSource.FRONT_CAMERA
            }
        }
        binding.ivAudioMode.setOnClickListener {
            // Only the speaker route changes; the mode set in onCreateView stays.
            audioManager.isSpeakerphoneOn = !audioManager.isSpeakerphoneOn
            binding.ivAudioMode.alpha = if (audioManager.isSpeakerphoneOn) 1f else 0.4f
        }
        binding.ivParticipants.setOnClickListener {
            showParticipantList()
        }
    }

    /**
     * get the video token of the USR's room from server
     */
    private fun getLiveKey() {
        // The room and token belong to AppCache.usrCode, or to "" when no USR is cached;
        // connectToRoom uses the same value as the room name.
        twilioViewModel.getTwilioLiveKey(
            getString(R.string.vendorServerBaseUrl) + AppConstants.GET_TWILIO_VIDEO_TOKEN,
            resources.getString(R.string.code),
            TwilioLiveRequestModel(AppCache.usrCode ?: "")
        )
    }

    /**
     * tells the other users of the USR that a live stream has started
     */
    private fun notifyUsers() {
        // For userName "Agent" and usrCode "U12", the text sent is "Agent started a live stream
        // for U12".
        twilioViewModel.notifyUsers(
            getString(R.string.vendorServerBaseUrl) + AppConstants.NOTIFY_USERS,
            resources.getString(R.string.code),
            TwilioNotificationModel(
                AppCache.usrCode,
                "$userName started a live stream for ${AppCache.usrCode}"
            )
        )
    }

    /**
     * observer for the video token: a token joins the room and notifies the team
     */
    private fun liveKeyObserver() {
        twilioViewModel.twilioLiveKey.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        val token = it.data?.data
                        // A SUCCESS status still counts as a failure unless the body exists, is
                        // not flagged as an error and carries a token.
                        if (it.data != null && !it.data.isError && token != null) {
                            tokenExpireRetryCount = 0
                            success()
                            connectToRoom(token)
                            // This runs as soon as the connect starts, not in onConnected, so the
                            // team is told even if joining fails afterwards.
                            notifyUsers()
                        } else {
                            error(getString(R.string.general_error_message))
                        }
                    }

                    Status.ERROR -> {
                        if (it.code != null && it.code == 401) {
                            // Counts 1, 2 and 3 refresh the sign-in, which reports back through
                            // result(); the fourth consecutive 401 shows the failure message.
                            tokenExpireRetryCount++
                            if (tokenExpireRetryCount <= 3) {
                                loading()
                                // Only the loading overlay stays up until the sign-in answers
                                // through result(); nothing else changes here.
                                MicrosoftClientApplication(requireContext(), this)
                            } else {
                                // The count is reset so that a later 401 gets three sign-in
                                // attempts again.
                                tokenExpireRetryCount = 0
                                it.message?.let { it1 -> error(it1) }
                                (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                            }
                        } else {
                            it.message?.let { it1 -> error(it1) }
                            // Any non-401 error also breaks the 401 streak.
                            tokenExpireRetryCount = 0
                        }
                    }

                    Status.LOADING -> loading()
                }
            }
        }
    }

    /**
     * observer for the team notification; only a failure is shown
     */
    private fun notificationObserver() {
        twilioViewModel.notificationResponse.observe(viewLifecycleOwner) {
            // A successful notification shows nothing; only a failure with a message shows a
            // toast.
            if (it != null && it.status == Status.ERROR) {
                it.message?.let { message ->
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun connectToRoom(token: String) {
        // listOfNotNull publishes only the local tracks that exist.
        val connectOptions = ConnectOptions.Builder(token)
            .roomName(AppCache.usrCode ?: "")
            .audioTracks(listOfNotNull(localAudioTrack))
            .videoTracks(listOfNotNull(localVideoTrack))
            .build()
        // The join completes asynchronously; its outcome arrives through roomListener.
        room = Video.connect(requireContext(), connectOptions, roomListener)
    }

    private val roomListener = object : Room.Listener {
        override fun onConnected(room: Room) {
            // Callbacks can come after onDestroyView, so views are touched only while the binding
            // exists.
            if (_binding == null) return
            binding.tvTopInfo.text = room.name
            // Participants already in the room are added here; anyone who joins later comes
            // through onParticipantConnected.
            room.remoteParticipants.forEach { addRemoteParticipant(it) }
            updateParticipants()
        }

        override fun onConnectFailure(room: Room, twilioException: TwilioException) {
            // The room is cleared before the binding check, so it is dropped even with no view.
            this@LiveStreamFragment.room = null
            if (_binding == null) return
            error(twilioException.message ?: getString(R.string.general_error_message))
        }

        override fun onDisconnected(room: Room, twilioException: TwilioException?) {
            this@LiveStreamFragment.room = null
            // The list is emptied before the view check, so it never keeps participants of a
            // closed room.
            remoteParticipants.clear()
            if (_binding == null) return
            binding.tvTopInfo.text = "Disconnected"
            updateParticipants()
        }

        override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
            // No binding check is needed here, because updateParticipants() returns early without
            // a view.
            addRemoteParticipant(remoteParticipant)
            updateParticipants()
        }

        override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
            // Removal matches the same participant object; an unknown one leaves the list
            // unchanged.
            remoteParticipants.remove(remoteParticipant)
            updateParticipants()
        }
    }

    /**
     * A participant's microphone or camera went on or off: the thumbnails and the list redraw.
     */
    private val remoteParticipantListener = object : RemoteParticipant.Listener {
        override fun onAudioTrackEnabled(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication
        ) {
            updateParticipants()
        }

        override fun onAudioTrackDisabled(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication
        ) {
            updateParticipants()
        }

        override fun onVideoTrackEnabled(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication
        ) {
            updateParticipants()
        }

        override fun onVideoTrackDisabled(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication
        ) {
            updateParticipants()
        }
    }

    private fun addRemoteParticipant(remoteParticipant: RemoteParticipant) {
        // The listener is set before the participant is listed, so their track changes redraw the
        // screen from the start.
        remoteParticipant.setListener(remoteParticipantListener)
        remoteParticipants.add(remoteParticipant)
    }

    /**
     * Redraws the thumbnails, the count (this user included), the waiting text while nobody else
     * is in the room, and the participant list if it is open.
     */
    private fun updateParticipants() {
        if (_binding == null) return
        thumbnailAdapter.notifyDataSetChanged()
        // This user counts as one, so two remote participants show "3".
        binding.tvParticipantsCount.text = (remoteParticipants.size + 1).toString()
        binding.tvWaiting.visibility = if (remoteParticipants.isEmpty()) View.VISIBLE else View.GONE
        // The list is refreshed only while the sheet is open.
        participantListAdapter?.setParticipants(participantStates())
    }

    private fun participantStates(): List<ParticipantListAdapter.ParticipantState> {
        // This user's row always comes first, and a missing local track counts as off.
        val states = arrayListOf(
            ParticipantListAdapter.ParticipantState(
                "$userName (You)",
                localAudioTrack?.isEnabled == true,
                localVideoTrack?.isEnabled == true
            )
        )
        // An identity "NAME (LOGIN_ID)" shows as "NAME", and one without "(" is shown whole after
        // trimming. Only the first audio and the first video track decide each flag, and having
        // none counts as off.
        remoteParticipants.forEach {
            states.add(
                ParticipantListAdapter.ParticipantState(
                    it.identity.substringBefore("(").trim(),
                    it.remoteAudioTracks.firstOrNull()?.isTrackEnabled == true,
                    it.remoteVideoTracks.firstOrNull()?.isTrackEnabled == true
                )
            )
        }
        return states
    }

    private fun showParticipantList() {
        // Each opening builds a fresh adapter filled with the current rows; updateParticipants()
        // keeps it current until the sheet closes.
        val adapter = ParticipantListAdapter()
        adapter.setParticipants(participantStates())
        participantListAdapter = adapter
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        })
        // Clearing the adapter on dismiss stops updateParticipants() from writing to a closed
        // sheet.
        dialog.setOnDismissListener { participantListAdapter = null }
        dialog.show()
    }

    /**
     * Expects a MicrosoftAuthResponseModel from the sign-in started on a 401. A successful login
     * asks for the token again.
     */
    override fun result(resultStatus: Any?) {
        // The value must be a non-null MicrosoftAuthResponseModel; anything else throws here.
        if ((resultStatus!! as MicrosoftAuthResponseModel).isLoggedIn) {
            getLiveKey()
        } else {
            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
        }
    }

    private fun loading() {
        // These helpers use binding, so they are called only while the view exists.
        binding.clProgressBar.visibility = View.VISIBLE
    }

    private fun success() {
        binding.clProgressBar.visibility = View.GONE
    }

    private fun error(message: String) {
        binding.clProgressBar.visibility = View.GONE
        // The message replaces the room name in the top line.
        binding.tvTopInfo.text = message
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Leaves the room and frees the camera and microphone before the binding is nulled, and puts
     * the audio back as it was.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // This cleanup still uses binding, which stays set until the last step.
        room?.disconnect()
        // The renderer is removed before the track is released.
        localVideoTrack?.removeRenderer(binding.primaryVideoView)
        localVideoTrack?.release()
        localAudioTrack?.release()
        audioManager.isSpeakerphoneOn = false
        audioManager.mode = previousAudioMode
        // The jobs are stopped so no further token or notification result arrives after this view
        // is gone.
        twilioViewModel.stopLiveJob()
        twilioViewModel.stopNotificationJob()
        _binding = null
    }
}
