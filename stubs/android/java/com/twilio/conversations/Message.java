// Stand-in for Twilio Conversations' Message: a message kept by the in-process stand-in service.
// Dates are ISO-8601 UTC strings; media is a file in the app's cache dir.
package com.twilio.conversations;

import android.net.Uri;
import java.io.File;
import java.io.InputStream;

/**
 * Dates look like "2024-05-01T09:30:00.000Z". The media's "temporary URL" is its file:// URI.
 */
public class Message {

    public enum UpdateReason {
        // The app names this type only; the stand-in sends no message updates.
    }

    private final String mSid;
    private final long mIndex;
    private final String mAuthor;
    private final String mBody;
    private final String mDateCreated;
    private final String mMediaSid;
    private final String mMediaType;
    private final String mMediaFileName;
    private final File mMediaFile;

    Message(String sid, long index, String author, String body, String dateCreated,
            String mediaSid, String mediaType, String mediaFileName, File mediaFile) {
        mSid = sid;
        mIndex = index;
        mAuthor = author;
        mBody = body;
        mDateCreated = dateCreated;
        mMediaSid = mediaSid;
        mMediaType = mediaType;
        mMediaFileName = mediaFileName;
        mMediaFile = mediaFile;
    }

    public static Options options() {
        return new Options();
    }

    public String getSid() {
        return mSid;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public String getBody() {
        return mBody;
    }

    /** Messages are never edited here, so this is the date the message was sent. */
    public String getDateUpdated() {
        return mDateCreated;
    }

    public boolean hasMedia() {
        return mMediaSid != null;
    }

    public String getMediaType() {
        return mMediaType;
    }

    public String getMediaFileName() {
        return mMediaFileName;
    }

    /** The media's file:// URI, on the main thread; an error for a message without media. */
    public void getMediaContentTemporaryUrl(CallbackListener<String> listener) {
        if (mMediaFile == null) {
            StandInConversationsService.post(() -> listener.onError(
                    new ErrorInfo(ErrorInfo.INVALID_ARGUMENT, "Message has no media")));
            return;
        }
        final String url = Uri.fromFile(mMediaFile).toString();
        StandInConversationsService.post(() -> listener.onSuccess(url));
    }

    @Override
    public String toString() {
        return "Message{" + mSid + " #" + mIndex + " by " + mAuthor + ": " + mBody
                + (hasMedia() ? " [media " + mMediaFileName + "]" : "") + "}";
    }

    /** What sendMessage sends: a body and/or one media stream. */
    public static class Options {
        String body;
        InputStream media;
        String mediaContentType;
        String mediaFileName;
        ProgressListener mediaProgressListener;

        Options() {
        }

        public Options withBody(String body) {
            this.body = body;
            return this;
        }

        public Options withMedia(InputStream inputStream, String contentType) {
            this.media = inputStream;
            this.mediaContentType = contentType;
            return this;
        }

        public Options withMediaFileName(String fileName) {
            this.mediaFileName = fileName;
            return this;
        }

        public Options withMediaProgressListener(ProgressListener listener) {
            this.mediaProgressListener = listener;
            return this;
        }
    }
}
