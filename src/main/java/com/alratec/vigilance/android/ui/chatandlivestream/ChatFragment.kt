/*
 * onCreateView builds ChatAdapter and QuickstartConversationsManager, attaches the token and join
 * observers, then requests a chat token, which starts the manager. When the manager cannot open
 * the conversation it calls joinConversation, and a successful join makes it load the conversation
 * again. The manager's listener callbacks rebuild the list through showMessages, and its lambdas
 * report typing and errors. A 401 on either backend call leads through handleError to a sign-in
 * refresh; result() then replays the call named in currentApi. Pickers, the camera and the voice
 * recorder each leave a file in a cache directory for sendMediaMessage, and onDestroyView ends the
 * client and any recording.
 */
package com.alratec.vigilance.android.ui.chatandlivestream

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.data.remote.api.ScheduleDetailsApiService
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.ChatMediaModel
import com.alratec.vigilance.android.data.remote.model.twilio.JoinConversationRequestModel
import com.alratec.vigilance.android.data.remote.model.twilio.MessageModel
import com.alratec.vigilance.android.data.remote.model.twilio.TwilioRequestModel
import com.alratec.vigilance.android.databinding.FragmentChatBinding
import com.alratec.vigilance.android.databinding.LayoutChatBottomSheetBinding
import com.alratec.vigilance.android.databinding.LayoutChatCameraSheetBinding
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.ui.chatandlivestream.adapter.ChatAdapter
import com.alratec.vigilance.android.ui.chatandlivestream.conversation.QuickstartConversationsManager
import com.alratec.vigilance.android.ui.chatandlivestream.listeners.QuickstartConversationsManagerListener
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.DateUtils
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.Status
import com.alratec.vigilance.android.utils.getFileName
import com.alratec.vigilance.android.utils.getFileSize
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.ErrorInfo
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Group chat of the USR in AppCache.usrCode over Twilio Conversations: gets a chat token, lets
 * QuickstartConversationsManager open the conversation (asking the backend to add this user when
 * the conversation cannot be fetched yet), and shows, sends and receives text, media and voice
 * notes. The identity in the conversation is "NAME (LOGIN_ID)".
 */
@AndroidEntryPoint
class ChatFragment : Hilt_ChatFragment(), QuickstartConversationsManagerListener, ResultCallBack {

    /**
     * Written by ChatFragment_MembersInjector; QuickstartConversationsManager renews the chat
     * token with it.
     */
    @Inject
    lateinit var scheduleDetailsApiService: ScheduleDetailsApiService

    private var _binding: FragmentChatBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. The conversation's callbacks can arrive
     * after the view is gone, so they check _binding first.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the fragment, not its view, so the token and join LiveData outlive a view rebuild.
     */
    private val twilioViewModel: TwilioViewModel by viewModels()
    /**
     * Rebuilt in every onCreateView around the new binding; onDestroyView shuts its client down.
     */
    private lateinit var quickstartConversationsManager: QuickstartConversationsManager
    private lateinit var chatAdapter: ChatAdapter
    /**
     * Counts consecutive 401s; any success or non-401 error sets it back to 0.
     */
    private var tokenExpireRetryCount = 0
    /**
     * Recorded so that result() can replay the call that got a 401 after the sign-in refresh.
     */
    private var currentApi: String? = null
    /**
     * The last join body sent, kept so result() can send the same request again.
     */
    private var joinConversationRequest: JoinConversationRequestModel? = null
    /**
     * Index in quickstartConversationsManager.messages picked for deletion; null when nothing is
     * picked.
     */
    private var selectedPosition: Int? = null
    /**
     * Non-null only while a recording is running; stopRecording takes it and sets it back to null.
     */
    private var mediaRecorder: MediaRecorder? = null
    private var audioFile: File? = null
    /**
     * Ticks the on-screen timer; cancelled by stopRecording.
     */
    private var audioTimerJob: Job? = null
    /**
     * The file whose URI was last given to the camera; the capture callbacks send it only when the
     * camera reports it saved.
     */
    private var cameraFile: File? = null
    /**
     * Holds one pending action; a second request made before the first one is answered replaces
     * it.
     */
    private var permissionGrantedAction: (() -> Unit)? = null
    /**
     * Read once, when the fragment object is built. Example: NAME "Guard One" and LOGIN_ID "42"
     * give "Guard One (42)", which goes into the token request and to ChatAdapter.
     */
    private val identity =
        AppPreference.getStringValue(AppConstants.AppDataKeyEnum.NAME.toString()) + " (" + AppPreference.getStringValue(
            AppConstants.AppDataKeyEnum.LOGIN_ID.toString()
        ) + ")"

    /**
     * Registered as properties, during construction, which the Activity Result API requires to
     * happen before the fragment is created.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                permissionGrantedAction?.invoke()
            } else {
                Toast.makeText(requireContext(), "Permission required", Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * GetContent gives null when the picker is closed without a choice, and nothing is sent then.
     */
    private val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { sendPickedMedia(it) }
        }

    /**
     * TakePicture writes into the URI from cameraFileUri; when isSaved is false, cameraFile is not
     * sent.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->
            if (isSaved) cameraFile?.let { sendFile(it, "image/jpeg") }
        }

    private val captureVideoLauncher =
        registerForActivityResult(ActivityResultContracts.CaptureVideo()) { isSaved ->
            if (isSaved) cameraFile?.let { sendFile(it, "video/mp4") }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChatBinding.inflate(inflater, container, false)
        binding.tvUsername.text = AppCache.usrCode
        // The adapter reports positions that downloadMedia and selectMessage look up in
        // quickstartConversationsManager.messages, so the list it shows must keep that list's
        // order, as showMessages does.
        chatAdapter = ChatAdapter(identity, ::downloadMedia, ::selectMessage)
        binding.rclrViewChat.adapter = chatAdapter

        // The typing and error lambdas can fire after onDestroyView, hence _binding?. and the null
        // check inside error().
        quickstartConversationsManager = QuickstartConversationsManager(
            requireContext(),
            lifecycleScope,
            scheduleDetailsApiService,
            binding.progressBarFile,
            joinConversation = { joinConversation(it) },
            typingStarted = {
                _binding?.tvIsTyping?.text = "$it is typing..."
            },
            typingEnded = {
                _binding?.tvIsTyping?.text = ""
            },
            error = { error(it) }
        )
        quickstartConversationsManager.setListener(this)

        // Observers are attached before getChatKey sends the first request.
        setClickListeners()
        chatKeyObserver()
        joinConversationObserver()
        getChatKey()
        return binding.root
    }

    private fun setClickListeners() {
        binding.btnChatBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // An empty or blank message is not sent.
        binding.ivSend.setOnClickListener {
            // Example: "  hi " is sent as "hi"; "   " trims to empty and is dropped.
            val message = binding.etMessage.text.toString().trim()
            if (message.isNotEmpty()) {
                quickstartConversationsManager.sendMessage(message)
            }
        }
        // Clearing the field after a send is not typing.
        binding.etMessage.doOnTextChanged { text, _, _, _ ->
            if (!text.isNullOrEmpty()) quickstartConversationsManager.conversation?.typing()
        }
        binding.ivAttachment.setOnClickListener {
            showAttachmentSheet()
        }
        binding.ivCamera.setOnClickListener {
            showCameraSheet()
        }
        binding.ivAudio.setOnClickListener {
            // If RECORD_AUDIO is missing, recording starts from the permission callback once it is
            // granted.
            withPermission(Manifest.permission.RECORD_AUDIO) { startRecording() }
        }
        binding.ivAudioStop.setOnClickListener {
            stopRecording(true)
        }
        binding.ivAudioCancel.setOnClickListener {
            stopRecording(false)
        }
        binding.tvDeleteMessage.setOnClickListener {
            deleteSelectedMessage()
        }
    }

    /**
     * get the chat token from server
     */
    private fun getChatKey() {
        // Set before the call, so a 401 on it is replayed as a token request.
        currentApi = AppConstants.GET_TWILIO_CHAT_TOKEN
        // The URL is vendorServerBaseUrl plus the endpoint path; the token is requested for
        // AppCache.usrCode and this identity.
        twilioViewModel.getTwilioKey(
            getString(R.string.vendorServerBaseUrl) + AppConstants.GET_TWILIO_CHAT_TOKEN,
            resources.getString(R.string.code),
            TwilioRequestModel(AppCache.usrCode, identity)
        )
    }

    /**
     * asks the server to add this user to the USR's conversation, when the conversation could not
     * be fetched
     */
    private fun joinConversation(requestModel: JoinConversationRequestModel) {
        currentApi = AppConstants.JOIN_TWILIO_CONVERSATION
        joinConversationRequest = requestModel
        twilioViewModel.joinTwilioConversation(
            getString(R.string.vendorServerBaseUrl) + AppConstants.JOIN_TWILIO_CONVERSATION,
            resources.getString(R.string.code),
            requestModel
        )
    }

    /**
     * observer for the chat token: a token starts the conversations client
     */
    private fun chatKeyObserver() {
        twilioViewModel.twilioKey.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        // A token needs the wrapper, a false isError and a non-null data field; if
                        // any piece is missing, the general error is shown.
                        if (it.data != null && !it.data.isError && it.data.data != null) {
                            // A token arriving ends any 401 streak.
                            tokenExpireRetryCount = 0
                            quickstartConversationsManager.initializeWithAccessToken(
                                requireContext(),
                                it.data.data
                            )
                        } else {
                            error(getString(R.string.general_error_message))
                        }
                    }

                    Status.ERROR -> handleError(it.code, it.message)
                    Status.LOADING -> loading()
                }
            }
        }
    }

    /**
     * observer for the server join: once this user is added, the conversation is fetched again
     */
    private fun joinConversationObserver() {
        twilioViewModel.joinConversationResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data != null && !it.data.isError) {
                            tokenExpireRetryCount = 0
                            // Now that the backend has added this user, the manager tries the
                            // conversation again.
                            quickstartConversationsManager.loadChannels()
                        } else {
                            error("Error Joining Chat")
                        }
                    }

                    Status.ERROR -> handleError(it.code, it.message)
                    Status.LOADING -> loading()
                }
            }
        }
    }

    /**
     * A 401 refreshes the sign-in (counts 1, 2 and 3), which reports back through result(); the
     * fourth consecutive 401 and any other error are shown.
     */
    private fun handleError(code: Int?, message: String?) {
        if (code != null && code == 401) {
            // Example: three 401s in a row move the count to 1, 2 and 3, each starting a refresh;
            // the fourth makes it 4, shows the error and resets it to 0.
            tokenExpireRetryCount++
            if (tokenExpireRetryCount <= 3) {
                loading()
                // this is passed as the ResultCallBack, so the refresh outcome arrives in
                // result().
                MicrosoftClientApplication(requireContext(), this)
            } else {
                tokenExpireRetryCount = 0
                message?.let { error(it) }
                (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
            }
        } else {
            // A non-401 error shows its message, when there is one, and ends the streak.
            message?.let { error(it) }
            tokenExpireRetryCount = 0
        }
    }

    /**
     * Repeats the call that got the 401 once the sign-in is refreshed.
     */
    override fun result(resultStatus: Any?) {
        // Example: after joinConversation set currentApi to the join path, a successful refresh
        // resends joinConversationRequest; any other value refetches the token. A failed refresh
        // shows the general error.
        if ((resultStatus!! as MicrosoftAuthResponseModel).isLoggedIn) {
            if (currentApi == AppConstants.JOIN_TWILIO_CONVERSATION) {
                joinConversationRequest?.let { joinConversation(it) }
            } else {
                getChatKey()
            }
        } else {
            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
        }
    }

    /**
     * Maps the manager's messages for the list, with the date line flags of getDate().
     */
    private fun showMessages() {
        // Returns when the view is gone, since the listener can call in after onDestroyView.
        if (_binding == null) return
        // dateFlags is read by message index, so getDate must give one entry per message.
        val dateFlags = quickstartConversationsManager.getDate()
        chatAdapter.setMessages(quickstartConversationsManager.messages.mapIndexed { index, message ->
            MessageModel(
                message.author,
                message.sid,
                message.body,
                message.dateUpdated,
                message.hasMedia(),
                message.mediaType,
                message.mediaFileName,
                null,
                dateFlags[index]
            )
        })
        // Scrolls to the newest message, the last item; an empty list is left as it is.
        if (chatAdapter.itemCount > 0) {
            binding.rclrViewChat.scrollToPosition(chatAdapter.itemCount - 1)
        }
    }

    override fun receivedNewMessage() {
        showMessages()
    }

    override fun messageSentCallback() {
        _binding?.etMessage?.setText("")
    }

    override fun messageDeleteCallback(position: Int) {
        if (_binding == null) return
        chatAdapter.removeMessage(position)
    }

    override fun reloadMessages() {
        if (_binding == null) return
        // Hides the loading and error panes before the full list appears.
        success()
        showMessages()
    }

    /**
     * A long press on one of this user's messages offers to delete it.
     */
    private fun selectMessage(position: Int) {
        selectedPosition = position
        binding.clChatOption.visibility = View.VISIBLE
    }

    private fun deleteSelectedMessage() {
        // Nothing picked means nothing to delete.
        val position = selectedPosition ?: return
        selectedPosition = null
        binding.clChatOption.visibility = View.GONE
        // getOrNull returns null when the list has shrunk below the saved position, and the delete
        // is then dropped.
        val message = quickstartConversationsManager.messages.getOrNull(position) ?: return
        quickstartConversationsManager.conversation?.removeMessage(message) {
            // the list is updated by messageDeleteCallback
        }
    }

    /**
     * Opens a message's media from its temporary URL.
     */
    private fun downloadMedia(position: Int) {
        // Same index lookup as deleteSelectedMessage; a stale position does nothing.
        val message = quickstartConversationsManager.messages.getOrNull(position) ?: return
        message.getMediaContentTemporaryUrl(object : CallbackListener<String> {
            override fun onSuccess(result: String) {
                // Hands the temporary URL to whatever app handles ACTION_VIEW for it.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(result)))
            }

            override fun onError(errorInfo: ErrorInfo) {
                error(errorInfo.message)
            }
        })
    }

    private fun showAttachmentSheet() {
        val dialog = BottomSheetDialog(requireContext())
        val sheet = LayoutChatBottomSheetBinding.inflate(layoutInflater)
        sheet.clImages.setOnClickListener { dialog.dismiss(); pickMediaLauncher.launch("image/*") }
        sheet.clVideos.setOnClickListener { dialog.dismiss(); pickMediaLauncher.launch("video/*") }
        sheet.clAudios.setOnClickListener { dialog.dismiss(); pickMediaLauncher.launch("audio/*") }
        sheet.clDocument.setOnClickListener { dialog.dismiss(); pickMediaLauncher.launch("application/*") }
        dialog.setContentView(sheet.root)
        dialog.show()
    }

    private fun showCameraSheet() {
        val dialog = BottomSheetDialog(requireContext())
        val sheet = LayoutChatCameraSheetBinding.inflate(layoutInflater)
        sheet.clCapture.setOnClickListener {
            dialog.dismiss()
            // CAMERA is checked on each tap; without it, the capture starts only after the user
            // grants it.
            withPermission(Manifest.permission.CAMERA) {
                takePictureLauncher.launch(cameraFileUri("jpg"))
            }
        }
        sheet.clCaptureVideo.setOnClickListener {
            dialog.dismiss()
            withPermission(Manifest.permission.CAMERA) {
                captureVideoLauncher.launch(cameraFileUri("mp4"))
            }
        }
        dialog.setContentView(sheet.root)
        dialog.show()
    }

    /**
     * A new file in the external cache for the camera to write, shared through the app's
     * FileProvider.
     */
    private fun cameraFileUri(extension: String): Uri {
        // Named by the current time as ddMMyyyy_HHmmss plus the extension; cameraFile is set first
        // so the capture callback finds it.
        val file = File(
            requireActivity().externalCacheDir,
            SimpleDateFormat("ddMMyyyy_HHmmss").format(Date()) + "." + extension
        )
        cameraFile = file
        // getUriForFile throws IllegalArgumentException unless the authority matches a declared
        // FileProvider whose paths include the external cache.
        return FileProvider.getUriForFile(
            requireActivity(),
            "com.alratec.vigilance.android.provider",
            file
        )
    }

    private fun withPermission(permission: String, action: () -> Unit) {
        // If the permission is already granted, the action runs at once; otherwise it is parked
        // until the request is answered.
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            action()
        } else {
            permissionGrantedAction = action
            requestPermissionLauncher.launch(permission)
        }
    }

    /**
     * Copies a picked file into the cache and sends it as a media message.
     */
    private fun sendPickedMedia(uri: Uri) {
        val contentResolver = requireActivity().contentResolver
        // File(...).name keeps only the last path segment, e.g. "a/b.pdf" becomes "b.pdf", so the
        // copy always lands directly in cacheDir.
        val file = File(requireActivity().cacheDir, File(contentResolver.getFileName(uri)).name)
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // When openInputStream returns null, ?.use and withContext give null and
                // return@launch sends nothing; a successful copy returns the byte count.
                contentResolver.openInputStream(uri)?.use { input ->
                    FileOutputStream(file).use { input.copyTo(it) }
                }
            } ?: return@launch
            // Back on the main dispatcher; the size comes from getFileSize(uri) and the MIME type
            // from the resolver.
            quickstartConversationsManager.sendMediaMessage(
                ChatMediaModel(file, file.name, contentResolver.getFileSize(uri), contentResolver.getType(uri))
            )
        }
    }

    private fun sendFile(file: File, fileType: String) {
        // Size is the file length in bytes as text, e.g. "20480" for a 20 KiB file.
        quickstartConversationsManager.sendMediaMessage(
            ChatMediaModel(file, file.name, file.length().toString(), fileType)
        )
    }

    /**
     * Records a voice note into the cache while the recording bar shows the elapsed time.
     */
    private fun startRecording() {
        val file = File(
            requireActivity().cacheDir,
            "VoiceNote_" + SimpleDateFormat("ddMMyyyy_HHmmss").format(Date()) + ".m4a"
        )
        audioFile = file
        // The no-argument constructor, deprecated on newer API levels, is used on all of them.
        @Suppress("DEPRECATION")
        val recorder = MediaRecorder()
        try {
            // MediaRecorder needs this order: source, format, encoder, output file, then prepare
            // and start; a step out of order throws IllegalStateException.
            recorder.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
        } catch (e: Exception) {
            // Any failure releases the recorder and removes the empty file, leaving no recording
            // state behind.
            recorder.release()
            audioFile = null
            file.delete()
            Toast.makeText(requireContext(), "Unable to record audio", Toast.LENGTH_SHORT).show()
            return
        }
        // Stored only after start succeeded, so stopRecording treats a failed start as nothing to
        // stop.
        mediaRecorder = recorder
        binding.clMessage.visibility = View.GONE
        binding.clAudioRecord.visibility = View.VISIBLE
        val startTime = System.currentTimeMillis()
        audioTimerJob = viewLifecycleOwner.lifecycleScope.launch {
            // Runs until stopRecording cancels it or the view lifecycle ends, updating every
            // second. Example: when 65000 ms have elapsed, 65000 is passed to
            // getFormattedStopWatch.
            while (true) {
                binding.tvAudioTimer.text =
                    DateUtils.getFormattedStopWatch(System.currentTimeMillis() - startTime)
                delay(1000)
            }
        }
    }

    /**
     * Ends the recording; the voice note is sent when [send] is true and deleted otherwise.
     */
    private fun stopRecording(send: Boolean) {
        // The timer stops before the recorder check, so it never outlives an ended recording.
        audioTimerJob?.cancel()
        audioTimerJob = null
        // With no recording running this returns here, so onDestroyView can call it every time.
        val recorder = mediaRecorder ?: return
        mediaRecorder = null
        try {
            recorder.stop()
        } catch (e: RuntimeException) {
            // stop() throws when nothing was recorded yet; there is no voice note then.
            audioFile?.delete()
        }
        recorder.release()
        // Swaps the record bar back to the message bar when a view exists.
        _binding?.let {
            it.clAudioRecord.visibility = View.GONE
            it.clMessage.visibility = View.VISIBLE
        }
        val file = audioFile ?: return
        audioFile = null
        // exists() is false when stop() failed and the file was deleted, so no empty note is sent.
        if (send && file.exists()) {
            sendFile(file, "audio/mp4")
        } else {
            file.delete()
        }
    }

    private fun loading() {
        binding.clProgressBar.visibility = View.VISIBLE
        binding.clErrorMessage.visibility = View.GONE
    }

    private fun success() {
        binding.clProgressBar.visibility = View.GONE
        binding.clErrorMessage.visibility = View.GONE
    }

    private fun error(message: String) {
        // Manager callbacks can report errors after the view is gone; those errors are then
        // ignored.
        if (_binding == null) return
        binding.clProgressBar.visibility = View.GONE
        binding.clErrorMessage.visibility = View.VISIBLE
        binding.tvErrorMsg.text = message
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Stops the token and join calls and any recording, and shuts the conversations client down
     * before the binding is nulled, so no message reaches a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // A note still recording when the view goes is discarded, not sent.
        stopRecording(false)
        twilioViewModel.stopChatJob()
        quickstartConversationsManager.conversationsClient?.shutdown()
        _binding = null
    }
}
