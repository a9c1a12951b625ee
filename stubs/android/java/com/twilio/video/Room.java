// Stand-in for Twilio Video's Room: one client's connection to a room kept in this process (a
// static registry by room name); the other clients connected to the same name are its remote
// participants. Every listener call is posted to the main thread.
package com.twilio.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.json.JSONObject;

public class Room {

    public interface Listener {
        void onConnected(Room room);

        void onConnectFailure(Room room, TwilioException twilioException);

        void onDisconnected(Room room, TwilioException twilioException);

        void onParticipantConnected(Room room, RemoteParticipant remoteParticipant);

        void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant);
    }

    /** Connected clients by room name (used on the main thread only). */
    private static final Map<String, List<Room>> ROOMS = new HashMap<>();
    /** The application the rooms belong to: a new one (a new process) starts with no rooms. */
    private static Context sApplication;

    private final ConnectOptions mOptions;
    private final Listener mListener;
    private final String mName;
    private final LocalParticipant mLocalParticipant;
    /** The other clients of this room, each as this client sees it. */
    private final Map<Room, RemoteParticipant> mRemoteParticipants = new LinkedHashMap<>();
    private boolean mConnected;

    Room(Context context, ConnectOptions options, Listener listener) {
        if (sApplication != context.getApplicationContext()) {
            sApplication = context.getApplicationContext();
            ROOMS.clear();
        }
        mOptions = options;
        mListener = listener;
        // A missing or empty name gets a fresh random one, so such a client never meets another
        // client in this registry.
        mName = options.roomName == null || options.roomName.isEmpty()
                ? "RM" + UUID.randomUUID().toString().replace("-", "")
                : options.roomName;
        String token = options.accessToken == null ? "" : options.accessToken.trim();
        // Only a null or blank token leads to onConnectFailure; any other text yields some
        // identity, while the SDK has the server check the token.
        mLocalParticipant = new LocalParticipant(token.isEmpty() ? null : identityFromToken(token));
    }

    public String getName() {
        return mName;
    }

    public List<RemoteParticipant> getRemoteParticipants() {
        return new ArrayList<>(mRemoteParticipants.values());
    }

    /** Leaves the room: onDisconnected here, onParticipantDisconnected for the others. */
    public void disconnect() {
        post(() -> {
            if (!mConnected) {
                return;
            }
            mConnected = false;
            List<Room> others = ROOMS.get(mName);
            others.remove(this);
            for (Room other : others) {
                RemoteParticipant gone = other.mRemoteParticipants.remove(this);
                other.mListener.onParticipantDisconnected(other, gone);
            }
            mRemoteParticipants.clear();
            for (LocalAudioTrack track : mOptions.audioTracks) {
                track.mRoom = null;
            }
            for (LocalVideoTrack track : mOptions.videoTracks) {
                track.mRoom = null;
            }
            mListener.onDisconnected(this, null);
        });
    }

    void connect() {
        post(() -> {
            if (mLocalParticipant.getIdentity() == null) {
                mListener.onConnectFailure(this, new TwilioException("Invalid Access Token"));
                return;
            }
            List<Room> others = ROOMS.get(mName);
            if (others == null) {
                others = new ArrayList<>();
                ROOMS.put(mName, others);
            }
            for (Room other : others) {
                // Each pair of clients gets RemoteParticipant objects in both directions, built
                // from the connect options' track lists, so a client's tracks are fixed at connect
                // time and cannot be published later as in the SDK.
                mRemoteParticipants.put(other, other.asRemoteParticipant());
                other.mRemoteParticipants.put(this, asRemoteParticipant());
            }
            others.add(this);
            mConnected = true;
            for (LocalAudioTrack track : mOptions.audioTracks) {
                track.mRoom = this;
            }
            for (LocalVideoTrack track : mOptions.videoTracks) {
                track.mRoom = this;
            }
            mListener.onConnected(this);
            for (Room other : new ArrayList<>(mRemoteParticipants.keySet())) {
                other.mListener.onParticipantConnected(other, other.mRemoteParticipants.get(this));
            }
        });
    }

    /** A local track of this client was enabled or disabled: the others' listeners hear of it. */
    void localTrackChanged(Object track) {
        post(() -> {
            for (Room other : new ArrayList<>(mRemoteParticipants.keySet())) {
                RemoteParticipant me = other.mRemoteParticipants.get(this);
                if (me != null) {
                    me.trackChanged(track);
                }
            }
        });
    }

    private RemoteParticipant asRemoteParticipant() {
        return new RemoteParticipant(mLocalParticipant.getIdentity(), mOptions.audioTracks, mOptions.videoTracks);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * The identity in a Twilio-style JWT ("grants":{"identity":...} in the payload) or in a
     * payload with a top-level "identity"; any dot-separated segment after the first is tried as
     * base64url JSON. A token that has neither is used as the identity itself.
     */
    private static String identityFromToken(String token) {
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
        // A token with no dot, such as abc, has no later segment to try, so abc itself becomes the
        // identity.
        return token;
    }
}
