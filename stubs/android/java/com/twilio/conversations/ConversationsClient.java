// Stand-in for Twilio Conversations' ConversationsClient: no network; an in-process service keeps
// conversations, participants and messages, and callbacks run on the main thread.
package com.twilio.conversations;

import android.content.Context;
import android.util.Base64;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/**
 * The client's identity is read from the access token (see identityFromToken).
 */
public class ConversationsClient {

    public enum SynchronizationStatus {
        COMPLETED
    }

    public enum ConnectionState {
        CONNECTED
    }

    public static class Properties {

        Properties() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {

            Builder() {
            }

            public Properties createProperties() {
                return new Properties();
            }
        }
    }

    private final Context mContext;
    private final String mIdentity;
    /**
     * Token expiry is never checked here, so onTokenAboutToExpire and onTokenExpired never fire,
     * unlike the real client.
     */
    private volatile String mToken;
    private final List<ConversationsClientListener> mListeners = new ArrayList<>();
    private final List<Conversation> mConversations = new ArrayList<>();

    private ConversationsClient(Context context, String token, String identity) {
        mContext = context;
        mToken = token;
        mIdentity = identity;
    }

    /**
     * Creates the client (onSuccess on the main thread). Right after that callback the client
     * reports onConnectionStateChange(CONNECTED) and onClientSynchronization(COMPLETED) to the
     * listeners added by then (the app adds its listener inside onSuccess).
     */
    public static void create(Context context, String token, Properties properties,
                              CallbackListener<ConversationsClient> listener) {
        // The properties argument is ignored in this stub; the real client takes its settings from
        // it.
        if (token == null || token.trim().isEmpty()) {
            StandInConversationsService.post(() -> listener.onError(
                    new ErrorInfo(ErrorInfo.INVALID_TOKEN, "Access token is empty")));
            return;
        }
        StandInConversationsService.useApplication(context.getApplicationContext());
        final ConversationsClient client =
                new ConversationsClient(context.getApplicationContext(), token, identityFromToken(token));
        StandInConversationsService.post(() -> {
            listener.onSuccess(client);
            StandInConversationsService.post(client::reportSynchronized);
        });
    }

    public void addListener(ConversationsClientListener listener) {
        synchronized (mListeners) {
            if (listener != null && !mListeners.contains(listener)) {
                mListeners.add(listener);
            }
        }
    }

    /** Keeps the new token (the identity stays the one the client was created with). */
    public void updateToken(String token, StatusListener listener) {
        if (token == null || token.trim().isEmpty()) {
            StandInConversationsService.post(() -> listener.onError(
                    new ErrorInfo(ErrorInfo.INVALID_TOKEN, "Access token is empty")));
            return;
        }
        mToken = token;
        StandInConversationsService.post(listener::onSuccess);
    }

    /** The conversations this client's identity is a participant of; never null. */
    public List<Conversation> getMyConversations() {
        return StandInConversationsService.myConversations(this);
    }

    /**
     * By unique name or sid. Succeeds for a conversation the identity is a participant of.
     * Otherwise the first request fails with "Conversation not found" and registers a join for
     * (name, identity), the way the app's backend join adds the user; the next request by the same
     * identity creates the conversation if needed, adds the identity, and succeeds (JOINED).
     */
    public void getConversation(String conversationSidOrUniqueName, CallbackListener<Conversation> listener) {
        StandInConversationsService.getConversation(this, conversationSidOrUniqueName, listener);
    }

    /** Ends the client: neither it nor its conversations hear of anything afterwards. */
    public void shutdown() {
        synchronized (mListeners) {
            mListeners.clear();
        }
        synchronized (mConversations) {
            for (Conversation conversation : mConversations) {
                StandInConversationsService.forget(conversation);
            }
            mConversations.clear();
        }
    }

    // ---- stand-in internals ----------------------------------------------------------------

    String identity() {
        return mIdentity;
    }

    Context context() {
        return mContext;
    }

    /** This client's view of the conversation (one per conversation). */
    Conversation viewOf(StandInConversationsService.ConversationData data) {
        synchronized (mConversations) {
            for (Conversation conversation : mConversations) {
                if (conversation.data() == data) {
                    return conversation;
                }
            }
            Conversation conversation = new Conversation(this, data);
            mConversations.add(conversation);
            data.addView(conversation);
            return conversation;
        }
    }

    List<ConversationsClientListener> listenersSnapshot() {
        synchronized (mListeners) {
            return new ArrayList<>(mListeners);
        }
    }

    /**
     * Only CONNECTED and COMPLETED are ever reported here; the real client also passes through
     * states such as connecting and a started synchronization, and can report failures.
     */
    private void reportSynchronized() {
        for (ConversationsClientListener listener : listenersSnapshot()) {
            listener.onConnectionStateChange(ConnectionState.CONNECTED);
        }
        for (ConversationsClientListener listener : listenersSnapshot()) {
            listener.onClientSynchronization(SynchronizationStatus.COMPLETED);
        }
    }

    /**
     * The identity in a Twilio-style JWT ("grants":{"identity":...} in the payload) or in a
     * payload with a top-level "identity"; any dot-separated segment after the first is tried as
     * base64url JSON. A token that has neither is used as the identity itself.
     */
    static String identityFromToken(String token) {
        String[] parts = token.split("\\.");
        for (int i = 1; i < parts.length; i++) {
            try {
                byte[] json = Base64.decode(parts[i], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                JSONObject payload = new JSONObject(new String(json, StandardCharsets.UTF_8));
                JSONObject grants = payload.optJSONObject("grants");
                if (grants != null && !grants.optString("identity").isEmpty()) {
                    return grants.optString("identity");
                }
                if (!payload.optString("identity").isEmpty()) {
                    return payload.optString("identity");
                }
            } catch (Exception notJson) {
                // Not a JSON segment: try the next one.
            }
        }
        return token;
    }
}
