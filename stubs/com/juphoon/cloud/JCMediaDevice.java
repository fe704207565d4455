/* Stand-in for Juphoon's JCMediaDevice (com.juphoon.cloud, vendor SDK that nothing here serves):
 * the speaker is the system's speakerphone; the camera only switches sides, as nothing is
 * captured. */
package com.juphoon.cloud;

import android.content.Context;
import android.media.AudioManager;

public class JCMediaDevice {

    private final AudioManager mAudioManager;
    private boolean mFrontCamera = true;

    private JCMediaDevice(JCClient client) {
        mAudioManager = (AudioManager) client.mContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public static JCMediaDevice create(JCClient client, JCMediaDeviceCallback callback) {
        return new JCMediaDevice(client);
    }

    public boolean enableSpeaker(boolean enable) {
        mAudioManager.setSpeakerphoneOn(enable);
        return true;
    }

    public boolean isSpeakerOn() {
        return mAudioManager.isSpeakerphoneOn();
    }

    /** The stand-in has no video-file source (the real one opens it with startVideoFile). */
    public boolean isVideoFileOpen() {
        return false;
    }

    public boolean switchCamera() {
        mFrontCamera = !mFrontCamera;
        return true;
    }
}
