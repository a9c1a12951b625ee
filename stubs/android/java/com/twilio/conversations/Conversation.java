// Stand-in for Twilio Conversations' Conversation: one client's view of a conversation kept by
// the in-process stand-in service; listeners are called on the main thread.
package com.twilio.conversations;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages sent here reach every participant's listeners in this process, the sender's too.
 */
public class Conversation {

    public enum ConversationStatus {
        JOINED,
        NOT_PARTICIPATING
    }

    public enum UpdateReason {
        // The app names this type only; the stand-in sends no conversation updates.
    }

    private final ConversationsClient mClient;
    private final StandInConversationsService.ConversationData mData;
    private final List<ConversationListener> mListeners = new ArrayList<>();

    Conversation(ConversationsClient client, StandInConversationsService.ConversationData data) {
        mClient = client;
        mData = data;
    }

    /** JOINED while the client's identity is a participant, else NOT_PARTICIPATING. */
    public ConversationStatus getStatus() {
        return StandInConversationsService.isParticipant(mData, mClient.identity())
                ? ConversationStatus.JOINED
                : ConversationStatus.NOT_PARTICIPATING;
    }

    public void addListener(ConversationListener listener) {
        synchronized (mListeners) {
            if (listener != null && !mListeners.contains(listener)) {
                mListeners.add(listener);
            }
        }
    }

    /** Adds the client's identity as a participant (a no-op if it already is one). */
    public void join(StatusListener listener) {
        // Always succeeds in this stub, with no permission check, whereas the real join is a
        // service request that can fail.
        StandInConversationsService.join(mData, mClient.identity());
        StandInConversationsService.post(listener::onSuccess);
    }

    public void sendMessage(Message.Options options, CallbackListener<Message> listener) {
        StandInConversationsService.sendMessage(mClient, mData, options, listener);
    }

    /** Tells the other participants that this client's user is typing. */
    public void typing() {
        StandInConversationsService.typing(mData, mClient.identity());
    }

    /** Removes a message this client's user sent (onMessageDeleted for every participant). */
    public void removeMessage(Message message, StatusListener listener) {
        StandInConversationsService.removeMessage(mClient, mData, message, listener);
    }

    /** Up to count of the newest messages, oldest first. */
    public void getLastMessages(int count, CallbackListener<List<Message>> listener) {
        if (!StandInConversationsService.isParticipant(mData, mClient.identity())) {
            StandInConversationsService.post(() -> listener.onError(new ErrorInfo(
                    ErrorInfo.NOT_A_PARTICIPANT, "User is not a participant of this conversation")));
            return;
        }
        final List<Message> last = StandInConversationsService.lastMessages(mData, count);
        StandInConversationsService.post(() -> listener.onSuccess(last));
    }

    ConversationsClient client() {
        return mClient;
    }

    StandInConversationsService.ConversationData data() {
        return mData;
    }

    List<ConversationListener> listenersSnapshot() {
        synchronized (mListeners) {
            return new ArrayList<>(mListeners);
        }
    }

    @Override
    public String toString() {
        return "Conversation{" + mData.sid + ", " + mData.uniqueName + ", " + getStatus() + "}";
    }
}
