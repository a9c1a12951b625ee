// Stand-in for Twilio Video's Video entry point: no media server; rooms are kept in this process
// (see Room), and every callback runs on the main thread.
package com.twilio.video;

import android.content.Context;

public abstract class Video {

    private Video() {
    }

    /**
     * Joins the named room as the identity in the access token. An empty token fails with
     * onConnectFailure; otherwise onConnected follows, and the clients already in the room get
     * onParticipantConnected.
     */
    public static Room connect(Context context, ConnectOptions connectOptions, Room.Listener roomListener) {
        Room room = new Room(context, connectOptions, roomListener);
        room.connect();
        return room;
    }
}
