// Stand-in for Twilio Video's CameraCapturer: no camera is opened; it keeps which camera is chosen.
package com.twilio.video;

import android.content.Context;

public class CameraCapturer implements VideoCapturer {

    public enum CameraSource {
        FRONT_CAMERA,
        BACK_CAMERA
    }

    private CameraSource mCameraSource;

    public CameraCapturer(Context context, CameraSource cameraSource) {
        mCameraSource = cameraSource;
    }

    public CameraSource getCameraSource() {
        return mCameraSource;
    }

    /** Swaps the front and back camera. */
    public void switchCamera() {
        // Switches at once with no callback, while the SDK switches cameras asynchronously.
        mCameraSource = mCameraSource == CameraSource.FRONT_CAMERA
                ? CameraSource.BACK_CAMERA
                : CameraSource.FRONT_CAMERA;
    }
}
