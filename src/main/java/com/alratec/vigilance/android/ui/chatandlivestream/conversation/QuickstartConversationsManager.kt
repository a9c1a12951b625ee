/*
 * Wraps a Twilio ConversationsClient to run one chat conversation for a screen, the one whose
 * identifier is AppCache.usrCode. It creates the client from an access token, and once client
 * synchronization completes it fetches that conversation, either joining it or passing a join
 * request to the caller, attaches a message listener and loads up to 200 earlier messages. The
 * shared messages list is filled both by that history load and by live message events, and the
 * registered QuickstartConversationsManagerListener is told to reload, append or delete rows, with
 * positions given as indices into this list. Text and media sends use the conversation field,
 * which stays null until a fetch or join succeeds. Other participants' typing events and failures
 * go to the constructor's lambdas, and a token near expiry is refreshed through
 * ScheduleDetailsApiService.
 */
package com.alratec.vigilance.android.ui.chatandlivestream.conversation

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.data.remote.api.ScheduleDetailsApiService
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.ChatMediaModel
import com.alratec.vigilance.android.data.remote.model.twilio.JoinConversationRequestModel
import com.alratec.vigilance.android.data.remote.model.twilio.TwilioRequestModel
import com.alratec.vigilance.android.ui.chatandlivestream.listeners.AccessTokenListener
import com.alratec.vigilance.android.ui.chatandlivestream.listeners.QuickstartConversationsManagerListener
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.DateUtils
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.ErrorInfo
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import com.twilio.conversations.ProgressListener
import com.twilio.conversations.StatusListener
import com.twilio.conversations.User
import java.io.ByteArrayInputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * fileLoader is the progress bar driven by media uploads. The joinConversation lambda receives a
 * request model when the conversation lookup fails. typingStarted and typingEnded get a display
 * name without the bracketed login id. error gets user-facing text or an exception message.
 */
class QuickstartConversationsManager(
    private val fragmentContext: Context,
    private val lifecycleScope: CoroutineScope,
    private val scheduleDetailsApiService: ScheduleDetailsApiService,
    private var fileLoader: ProgressBar,
    private var joinConversation: (JoinConversationRequestModel) -> Unit,
    private var typingStarted: (String) -> Unit,
    private var typingEnded: (String) -> Unit,
    private val error: (String) -> Unit,
) {

    /**
     * Identity of the last participant seen by either typing callback, overwritten on each event.
     */
    private var typingParticipant: String? = null

    var conversationsClient: ConversationsClient? = null
    var conversationsManagerListener: QuickstartConversationsManagerListener? = null
    var conversation: Conversation? = null
    /**
     * Read once at construction, so a later change to AppCache.usrCode does not change which
     * conversation is fetched or joined.
     */
    private val DEFAULT_CONVERSATION_NAME = AppCache.usrCode
    /**
     * Messages in arrival order from history loads and live additions; getDate flags and listener
     * positions index into this list.
     */
    val messages = arrayListOf<Message>()

    /*
     * Callback for ConversationsClient creation; registers the client listener on success
     */
    private val mConversationsClientCallback = object : CallbackListener<ConversationsClient> {

        override fun onSuccess(client: ConversationsClient) {
            conversationsClient = client
            try {
                // Registering this listener is what later triggers loadChannels through
                // onClientSynchronization, so a failure here leaves the chat unloaded and is
                // reported as a join error.
                conversationsClient!!.addListener(mConversationsClientListener)
            } catch (e: Exception) {
                error("Error Joining Chat")
                MyFirebaseCrashlytics().recordMyException(e)
            }
        }

        override fun onError(errorInfo: ErrorInfo) {
            error("Error Joining Chat")
        }
    }

    /*
     * ConversationsClient listener for synchronization, connection state and token renewal
     */
    private val mConversationsClientListener = object : ConversationsClientListener {
        override fun onConversationAdded(conversation: Conversation) {
        }

        override fun onConversationUpdated(
            conversation: Conversation,
            updateReason: Conversation.UpdateReason
        ) {
        }

        override fun onConversationDeleted(conversation: Conversation) {
        }

        override fun onConversationSynchronizationChange(conversation: Conversation) {
        }

        override fun onError(errorInfo: ErrorInfo) {
        }

        override fun onUserUpdated(user: User, updateReason: User.UpdateReason) {
        }

        override fun onUserSubscribed(user: User) {
        }

        override fun onUserUnsubscribed(user: User) {
        }

        override fun onClientSynchronization(synchronizationStatus: ConversationsClient.SynchronizationStatus) {
            // Earlier synchronization statuses are ignored; only COMPLETED fetches the
            // conversation.
            if (synchronizationStatus == ConversationsClient.SynchronizationStatus.COMPLETED) {
                loadChannels()
            }
        }

        override fun onConnectionStateChange(connectionState: ConversationsClient.ConnectionState) {
            val str: String = connectionState.name.lowercase(Locale.ROOT)
            // Only states whose lowercase name contains "disconnected" show a toast; "connected",
            // for example, does not match.
            if (str.contains("disconnected")) {
                Toast.makeText(
                    fragmentContext,
                    "Chat " + connectionState.name.lowercase(Locale.ROOT),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        override fun onTokenExpired() {
        }

        override fun onTokenAboutToExpire() {
            // If the request throws, the listener gets a null token and the client keeps its old
            // one. An error response or an empty body never calls the listener at all.
            retrieveToken(object : AccessTokenListener {
                override fun receivedAccessToken(token: String?, exception: Exception?) {
                    if (token != null)
                        conversationsClient!!.updateToken(token) {
                            // chat updated successfully
                        }
                }
            })
        }

        override fun onNewMessageNotification(
            conversationSid: String,
            messageSid: String,
            messageIndex: Long
        ) {
        }

        override fun onAddedToConversationNotification(conversationSid: String) {
        }

        override fun onRemovedFromConversationNotification(conversationSid: String) {

        }

        override fun onNotificationSubscribed() {
        }

        override fun onNotificationFailed(errorInfo: ErrorInfo) {
        }
    }

    /*
     * Conversation listener that keeps the message list up to date and reports typing events
     */
    private val mDefaultConversationListener = object : ConversationListener {
        // Live messages are appended after any history already in the list, and the listener is
        // told only that one arrived.
        override fun onMessageAdded(message: Message) {
            messages.add(message)
            conversationsManagerListener?.receivedNewMessage()
        }

        override fun onMessageUpdated(message: Message, updateReason: Message.UpdateReason) {
        }

        override fun onMessageDeleted(message: Message) {


            // The first equal message is located by index so its position reaches the listener
            // before removal; with no listener set, the message stays in the list.
            for (i in 0..messages.size - 1) {
                if (message == messages.get(i)) {
                    if (conversationsManagerListener != null) {
                        conversationsManagerListener!!.messageDeleteCallback(position = i)
                        messages.remove(message)
                        return
                    }
                }
            }
        }

        override fun onParticipantAdded(participant: Participant) {
        }

        override fun onParticipantUpdated(
            participant: Participant,
            updateReason: Participant.UpdateReason
        ) {
        }

        override fun onParticipantDeleted(participant: Participant) {
        }

        // Identities have the form NAME (LOGIN_ID), built from preferences as in loadChannels and
        // retrieveToken, so the local user's own events are skipped. For "Sam (42)" the text
        // before "(" trimmed gives "Sam", which is passed to typingStarted.
        override fun onTypingStarted(conversation: Conversation, participant: Participant) {
            typingParticipant = participant.identity

            if (typingParticipant != null) {

                var selfId =
                    AppPreference.getStringValue(AppConstants.AppDataKeyEnum.NAME.toString()) + " (" + AppPreference.getStringValue(
                        AppConstants.AppDataKeyEnum.LOGIN_ID.toString()
                    ) + ")"

                if (participant.identity != selfId)
                    typingStarted(typingParticipant!!.substringBefore("(").trim())
            }
        }

        // Uses the same self check and name trimming as onTypingStarted to decide whether
        // typingEnded fires.
        override fun onTypingEnded(conversation: Conversation, participant: Participant) {

            typingParticipant = participant.identity

            if (typingParticipant != null) {

                var selfId =
                    AppPreference.getStringValue(AppConstants.AppDataKeyEnum.NAME.toString()) + " (" + AppPreference.getStringValue(
                        AppConstants.AppDataKeyEnum.LOGIN_ID.toString()
                    ) + ")"

                if (participant.identity != selfId)
                    typingEnded(typingParticipant!!.substringBefore("(").trim())
            }
        }

        override fun onSynchronizationChanged(conversation: Conversation) {
        }
    }

    /**
     * Returns one flag per message, in list order. The first message is always true, and a later
     * message is true when it falls on a different day from previousDate. Because the continue
     * skips the update, previousDate moves only when a true flag is added.
     */
    fun getDate(): ArrayList<Boolean> {
        var dateFlags: ArrayList<Boolean> = arrayListOf()

        var previousDate: Date? = null
        // No explicit Locale is given, so month names are parsed in the device default locale and
        // must match what DateUtils produces.
        val simpleDateFormat = SimpleDateFormat("dd MMM yyyy")

        for (message in messages) {
            val formattedDateTime =
                DateUtils.getDateWithServerTimeStampChat(message.dateUpdated)
            // Formatting and then parsing back with a day-only pattern drops the time of day,
            // leaving midnight of each message's date.
            val messageDate = simpleDateFormat.parse(formattedDateTime)

            var diff: Long = 0
            if (previousDate != null) {
                diff = previousDate.time - messageDate.time
                // convert truncates toward zero. A previous date of 10 Mar against 11 Mar gives
                // diff -86,400,000 ms, which becomes -1 and flags true. Two messages on 10 Mar
                // give 0 and flag false.
                val dayCount = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
                if (dayCount == 0L) {
                    dateFlags.add(false)
                    continue
                } else
                    dateFlags.add(true)
            } else {
                dateFlags.add(true)
            }
            previousDate = messageDate
        }
        return dateFlags
    }

    /**
     * Both arguments must be non-null or the !! checks throw. Creation is asynchronous: the client
     * arrives in mConversationsClientCallback, and loading waits for synchronization.
     */
    fun initializeWithAccessToken(context: Context?, token: String?) {
        /*
         * Create a ConversationsClient with default ConversationsClient.Properties
         */
        val props = ConversationsClient.Properties.newBuilder().createProperties()
        ConversationsClient.create(context!!, token!!, props, mConversationsClientCallback)
    }

    fun loadChannels() {
        // Returns silently until a client exists and its conversation list is available.
        if (conversationsClient == null || conversationsClient!!.myConversations == null)
            return

        try {
            conversationsClient!!.getConversation(
                DEFAULT_CONVERSATION_NAME,
                object : CallbackListener<Conversation> {
                    override fun onSuccess(conversation: Conversation?) {
                        if (conversation != null) {
                            // This call takes a Conversation, so it resolves to the private
                            // joinConversation method, not the constructor lambda. Conversations
                            // already JOINED or NOT_PARTICIPATING are adopted directly.
                            if (conversation.status != Conversation.ConversationStatus.JOINED && conversation.status != Conversation.ConversationStatus.NOT_PARTICIPATING)
                                joinConversation(conversation!!)
                            else {
                                this@QuickstartConversationsManager.conversation = conversation
                                this@QuickstartConversationsManager.conversation?.addListener(
                                    mDefaultConversationListener
                                )
                                // A new Timer runs loadPreviousMessages on its own thread after
                                // 2000 ms. The Timer is neither kept nor cancelled.
                                val timer = Timer()
                                timer.schedule(object : TimerTask() {
                                    override fun run() {
                                        loadPreviousMessages(
                                            conversation
                                        )
                                    }
                                }, 2000)
                            }
                        }
                    }

                    override fun onError(errorInfo: ErrorInfo) {
                        // On lookup failure the request goes to the constructor lambda instead of
                        // joining here. The model gets the user code twice, the stored NAME or
                        // "UnAvailable" when that is null, and the NAME (LOGIN_ID) identity.
                        if (DEFAULT_CONVERSATION_NAME != null) {

                            var arr = AppPreference.getStringValue(AppConstants.AppDataKeyEnum.NAME.toString()) + " (" + AppPreference.getStringValue(
                                AppConstants.AppDataKeyEnum.LOGIN_ID.toString()
                            ) + ")"

                            joinConversation(
                                JoinConversationRequestModel(
                                    DEFAULT_CONVERSATION_NAME,
                                    DEFAULT_CONVERSATION_NAME,
                                    AppPreference.getStringValue(AppConstants.AppDataKeyEnum.NAME.toString())
                                        ?: "UnAvailable",
                                    arr
                                )
                            )
                        }
                    }
                })
        } catch (e: Exception) {
            // Exceptions thrown while starting the lookup are shown through error and recorded in
            // Crashlytics.
            error(e.message!!)
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    fun setListener(listener: QuickstartConversationsManagerListener) {
        this.conversationsManagerListener = listener
    }

    /**
     * Does nothing while conversation is null, i.e. before a fetch or join succeeds. The listener
     * is notified when the send callback runs, whatever its result.
     */
    fun sendMessage(messageBody: String) {
        conversation?.let {
            val messageOptions = Message.options().withBody(messageBody)
            it.sendMessage(messageOptions) { result ->
                conversationsManagerListener?.messageSentCallback()
            }
        }
    }

    fun sendMediaMessage(attachment: ChatMediaModel) {
        // Unlike sendMessage, this needs conversation, fileSize and file to be non-null. The bar's
        // max is the file size and each progress event sets bytes sent, so 500000 of 2000000 bytes
        // shows a quarter.
        fileLoader.max = attachment.fileSize!!.toLong().toInt()

        val messageOptions = Message.options()
            .withMedia(
                ByteArrayInputStream(attachment.file!!.readBytes()),
                attachment.fileType
            )
            .withMediaFileName(attachment.fileName)
            .withMediaProgressListener(object : ProgressListener {
                // The bar is shown when the upload starts and hidden on completion; progress
                // events in between move it.
                override fun onStarted() {
                    fileLoader.visibility = View.VISIBLE
                }

                override fun onProgress(bytes: Long) {
                    fileLoader.progress = bytes.toInt()
                }

                override fun onCompleted(mediaSid: String?) {
                    fileLoader.visibility = View.GONE
                }
            })

        this.conversation!!.sendMessage(
            messageOptions
        ) { result ->
            conversationsManagerListener?.messageSentCallback()
        }
    }

    /**
     * Requests the latest 200 messages and appends them to messages without clearing it, then asks
     * the listener to reload. Errors from the SDK call go to the error lambda.
     */
    internal fun loadPreviousMessages(conversation: Conversation) {
        try {
            conversation.getLastMessages(
                200,
                object : CallbackListener<List<Message>> {
                    override fun onSuccess(newMessages: List<Message>) {
                        messages.addAll(newMessages)
                        if (conversationsManagerListener != null) {
                            conversationsManagerListener!!.reloadMessages()
                        }
                    }

                    override fun onError(errorInfo: ErrorInfo) {
                        error(errorInfo.message)
                    }
                }
            )
        } catch (e: Exception) {
            error(e.message!!)
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    private fun joinConversation(conversationToJoin: Conversation) {
        try {
            // An already joined conversation is adopted and listened to without loading history
            // here.
            if (conversationToJoin.status == Conversation.ConversationStatus.JOINED) {
                conversation = conversationToJoin
                conversation!!.addListener(mDefaultConversationListener)
                return
            }
            conversationToJoin.join(object : StatusListener {
                override fun onSuccess() {
                    // The listener is attached before history is requested, so messages arriving
                    // during the load also reach the list.
                    this@QuickstartConversationsManager.conversation = conversationToJoin
                    this@QuickstartConversationsManager.conversation!!.addListener(
                        mDefaultConversationListener
                    )
                    loadPreviousMessages(conversationToJoin)
                }

                override fun onError(errorInfo: ErrorInfo) {
                    error("Error Joining Chat")
                }
            })
        } catch (e: Exception) {
            error(e.message!!)
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    private fun retrieveToken(listener: AccessTokenListener) {
        // Runs in the caller's lifecycle scope, so the request is dropped if that scope is
        // cancelled first.
        lifecycleScope.launch {
            try {

                val identity = AppPreference.getStringValue(AppConstants.AppDataKeyEnum.NAME.toString()) + " (" + AppPreference.getStringValue(
                    AppConstants.AppDataKeyEnum.LOGIN_ID.toString()
                ) + ")"

                // The endpoint URL is the vendorServerBaseUrl string with
                // "GetTwilioChatTokenForMobile" appended. The request carries the user code and
                // the same NAME (LOGIN_ID) identity used for typing checks.
                val response = scheduleDetailsApiService.getTwilioKey(
                    fragmentContext.getString(R.string.vendorServerBaseUrl) + "GetTwilioChatTokenForMobile",
                    fragmentContext.resources.getString(R.string.code),
                    TwilioRequestModel(
                        AppCache.usrCode,
                        identity
                    )
                )

                response.body()?.let {
                    // The listener is called only for a non-null body that is not flagged isError,
                    // and then with its data as the token.
                    if (!response.body()!!.isError) {
                        listener.receivedAccessToken(response.body()!!.data, null)
                    }
                }
            } catch (e: Exception) {
                // Any exception, including network failures, reaches the listener as a null token
                // with the exception and is recorded.
                listener.receivedAccessToken(null, e)
                MyFirebaseCrashlytics().recordMyException(e)
            }
        }
    }
}
