// Part of the Twilio Conversations stand-in: the in-process service shared by every client in this
// process (a static registry); listener calls are posted to the main thread.
package com.twilio.conversations;

import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

final class StandInConversationsService {

    private static final Object LOCK = new Object();

    /** Conversations by unique name (a conversation without one is keyed by its sid). */
    private static final Map<String, ConversationData> CONVERSATIONS = new LinkedHashMap<>();
    /** "uniqueName\nidentity" pairs whose lookup failed once: the next lookup joins them. */
    private static final Set<String> PENDING_JOINS = new HashSet<>();
    /** A participant counts as typing until this long after its last typing() call. */
    private static final long TYPING_TIMEOUT_MS = 5000;
    /** The pending "typing ended" call per "sid\nidentity" (main thread only). */
    private static final Map<String, Runnable> TYPING_ENDS = new HashMap<>();
    private static Handler sTypingHandler;

    private StandInConversationsService() {
    }

    static final class ConversationData {
        final String sid;
        final String uniqueName;
        final Map<String, Participant> participants = new LinkedHashMap<>();
        final List<Message> messages = new ArrayList<>();
        final List<Conversation> views = new ArrayList<>();
        long nextIndex;

        ConversationData(String sid, String uniqueName) {
            this.sid = sid;
            this.uniqueName = uniqueName;
        }

        void addView(Conversation view) {
            synchronized (LOCK) {
                views.add(view);
            }
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The application the conversations belong to: a new one (a new process) starts afresh. */
    private static Object sApplication;

    static void useApplication(Object application) {
        if (sApplication != application) {
            sApplication = application;
            synchronized (LOCK) {
                CONVERSATIONS.clear();
                PENDING_JOINS.clear();
            }
            TYPING_ENDS.clear();
        }
    }

    static void getConversation(ConversationsClient client, String name, CallbackListener<Conversation> listener) {
        if (name == null || name.isEmpty()) {
            post(() -> listener.onError(new ErrorInfo(ErrorInfo.CONVERSATION_NOT_FOUND, "Conversation not found")));
            return;
        }
        final String identity = client.identity();
        ConversationData data;
        boolean joinedNow = false;
        synchronized (LOCK) {
            data = find(name);
            if (data == null || !data.participants.containsKey(identity)) {
                String pendingKey = name + "\n" + identity;
                if (!PENDING_JOINS.remove(pendingKey)) {
                    PENDING_JOINS.add(pendingKey);
                    post(() -> listener.onError(
                            new ErrorInfo(ErrorInfo.CONVERSATION_NOT_FOUND, "Conversation not found")));
                    return;
                }
                if (data == null) {
                    data = new ConversationData(newSid("CH"), name);
                    CONVERSATIONS.put(name, data);
                }
                joinedNow = true;
            }
        }
        final Conversation view = client.viewOf(data);
        if (joinedNow) {
            join(data, identity);
            for (ConversationsClientListener clientListener : client.listenersSnapshot()) {
                post(() -> clientListener.onConversationAdded(view));
            }
        }
        post(() -> listener.onSuccess(view));
    }

    static List<Conversation> myConversations(ConversationsClient client) {
        List<ConversationData> mine = new ArrayList<>();
        synchronized (LOCK) {
            for (ConversationData data : CONVERSATIONS.values()) {
                if (data.participants.containsKey(client.identity())) {
                    mine.add(data);
                }
            }
        }
        List<Conversation> views = new ArrayList<>();
        for (ConversationData data : mine) {
            views.add(client.viewOf(data));
        }
        return views;
    }

    static boolean isParticipant(ConversationData data, String identity) {
        synchronized (LOCK) {
            return data.participants.containsKey(identity);
        }
    }

    /** Adds the identity as a participant and tells the participants' listeners. */
    static void join(ConversationData data, String identity) {
        Participant participant;
        synchronized (LOCK) {
            if (data.participants.containsKey(identity)) {
                return;
            }
            participant = new Participant(newSid("MB"), identity);
            data.participants.put(identity, participant);
        }
        for (Conversation view : participantViews(data)) {
            for (ConversationListener listener : view.listenersSnapshot()) {
                post(() -> listener.onParticipantAdded(participant));
            }
        }
    }

    /**
     * The identity is typing: the other participants hear onTypingStarted once, and
     * onTypingEnded when TYPING_TIMEOUT_MS pass without another call (main thread only).
     */
    static void typing(ConversationData data, String identity) {
        final Participant participant;
        synchronized (LOCK) {
            participant = data.participants.get(identity);
        }
        if (participant == null) {
            return;
        }
        if (sTypingHandler == null || sTypingHandler.getLooper() != Looper.getMainLooper()) {
            sTypingHandler = new Handler(Looper.getMainLooper());
        }
        final String key = data.sid + "\n" + identity;
        Runnable pendingEnd = TYPING_ENDS.remove(key);
        if (pendingEnd != null) {
            sTypingHandler.removeCallbacks(pendingEnd);
        } else {
            for (Conversation view : participantViews(data)) {
                if (!view.client().identity().equals(identity)) {
                    for (ConversationListener listener : view.listenersSnapshot()) {
                        post(() -> listener.onTypingStarted(view, participant));
                    }
                }
            }
        }
        Runnable end = () -> {
            TYPING_ENDS.remove(key);
            for (Conversation view : participantViews(data)) {
                if (!view.client().identity().equals(identity)) {
                    for (ConversationListener listener : view.listenersSnapshot()) {
                        listener.onTypingEnded(view, participant);
                    }
                }
            }
        };
        TYPING_ENDS.put(key, end);
        sTypingHandler.postDelayed(end, TYPING_TIMEOUT_MS);
    }

    /** Removes a message its author sent and tells every participant (onMessageDeleted). */
    static void removeMessage(ConversationsClient client, ConversationData data, Message message,
                              StatusListener listener) {
        boolean removed;
        synchronized (LOCK) {
            removed = message != null && client.identity().equals(message.getAuthor())
                    && data.messages.remove(message);
        }
        if (!removed) {
            post(() -> listener.onError(new ErrorInfo(ErrorInfo.INVALID_ARGUMENT,
                    "Only its author can remove a message of this conversation")));
            return;
        }
        for (Conversation view : participantViews(data)) {
            for (ConversationListener conversationListener : view.listenersSnapshot()) {
                post(() -> conversationListener.onMessageDeleted(message));
            }
        }
        post(listener::onSuccess);
    }

    /** The view stops hearing of the conversation (its client was shut down). */
    static void forget(Conversation view) {
        synchronized (LOCK) {
            view.data().views.remove(view);
        }
    }

    static List<Message> lastMessages(ConversationData data, int count) {
        synchronized (LOCK) {
            int from = Math.max(0, data.messages.size() - Math.max(0, count));
            return new ArrayList<>(data.messages.subList(from, data.messages.size()));
        }
    }

    /**
     * Stores the message (media bytes go to a file in the app's cache dir, with the progress
     * listener told started / bytes / completed) and then tells every participant's listeners
     * (onMessageAdded) before the sender's callback.
     */
    static void sendMessage(ConversationsClient client, ConversationData data, Message.Options options,
                            CallbackListener<Message> listener) {
        final String identity = client.identity();
        if (!isParticipant(data, identity)) {
            post(() -> listener.onError(new ErrorInfo(ErrorInfo.NOT_A_PARTICIPANT,
                    "User is not a participant of this conversation")));
            return;
        }
        if (options == null || (options.body == null && options.media == null)) {
            post(() -> listener.onError(new ErrorInfo(ErrorInfo.INVALID_ARGUMENT,
                    "A message needs a body or media")));
            return;
        }

        String mediaSid = null;
        File mediaFile = null;
        long mediaSize = 0;
        if (options.media != null) {
            mediaSid = newSid("ME");
            final ProgressListener progress = options.mediaProgressListener;
            if (progress != null) {
                post(progress::onStarted);
            }
            try {
                byte[] bytes = readAll(options.media);
                mediaSize = bytes.length;
                File dir = new File(client.context().getCacheDir(), "twilio-conversations-standin");
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("Cannot create " + dir);
                }
                mediaFile = new File(dir, mediaSid);
                try (FileOutputStream out = new FileOutputStream(mediaFile)) {
                    out.write(bytes);
                }
            } catch (IOException e) {
                final String reason = e.getMessage();
                post(() -> listener.onError(new ErrorInfo(ErrorInfo.INVALID_ARGUMENT,
                        "Media could not be read: " + reason)));
                return;
            }
            if (progress != null) {
                final long size = mediaSize;
                final String sid = mediaSid;
                // Progress is reported once, with the full byte count, after the whole stream has
                // been read and written, where the real SDK reports it as the upload proceeds.
                post(() -> progress.onProgress(size));
                post(() -> progress.onCompleted(sid));
            }
        }

        final Message message;
        synchronized (LOCK) {
            message = new Message(newSid("IM"), data.nextIndex++, identity, options.body, now(),
                    mediaSid, options.media == null ? null : options.mediaContentType,
                    options.media == null ? null : options.mediaFileName, mediaFile);
            data.messages.add(message);
        }
        for (Conversation view : participantViews(data)) {
            for (ConversationListener conversationListener : view.listenersSnapshot()) {
                post(() -> conversationListener.onMessageAdded(message));
            }
        }
        post(() -> listener.onSuccess(message));
    }

    private static List<Conversation> participantViews(ConversationData data) {
        List<Conversation> views = new ArrayList<>();
        synchronized (LOCK) {
            for (Conversation view : data.views) {
                if (data.participants.containsKey(view.client().identity())) {
                    views.add(view);
                }
            }
        }
        return views;
    }

    private static ConversationData find(String sidOrUniqueName) {
        ConversationData data = CONVERSATIONS.get(sidOrUniqueName);
        if (data != null) {
            return data;
        }
        for (ConversationData candidate : CONVERSATIONS.values()) {
            if (candidate.sid.equals(sidOrUniqueName)) {
                return candidate;
            }
        }
        return null;
    }

    private static String newSid(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "");
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
