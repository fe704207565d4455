/*
 * Plays a looping ring sound, with or without a repeating vibration, and stops both on request.
 * Each start method first tears down any earlier playback through the stop method. It then creates
 * a fresh SoundPool and starts playback from that pool's load callback. The pool, sound id, stream
 * id and vibrator are the shared state that the stop method releases.
 */
package com.dalveza.wujiangenergy.call.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import com.dalveza.blswlm.R;

public class SoundPoolVibratorManager {
    // 控制声音
    private SoundPool mSoundPool;
    /**
     * Sound id from load; 0 means none is held, so the stop method skips unloading it.
     */
    private int mSoundSid = 0;
    /**
     * Stream id from play; 0 means no stream is playing, so the stop method skips stopping it.
     */
    private int mStreamSid = 0;

    // 振动器
    private Vibrator mVibrator;

    private Context mContext;

    public SoundPoolVibratorManager(Context context) {
        mContext = context;
    }

    public void startCallVibratorAndSoundPlay() {
        // Clears any ring still running, so a second call never leaves an older pool or vibration
        // active.
        stopCallVibratorOrSoundPlay();

        // Allows one stream at a time, on the music stream.
        mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 100);
        mSoundSid = mSoundPool.load(mContext, R.raw.ring, 1);
        // Playback waits for this callback because a sample can be played only after it has
        // loaded.
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool arg0, int arg1, int arg2) {
                AudioManager am = (AudioManager) mContext.getSystemService(android.content.Context.AUDIO_SERVICE);
                float mStreamVolumeCur = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                float mStreamVolumeMax = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Scales to the current media volume; for example, level 6 of 15 gives 0.4 for
                // both channels.
                float volume = mStreamVolumeCur / mStreamVolumeMax;
                // A loop value of -1 repeats the ring until stopped, and the returned stream id is
                // kept for the stop method.
                mStreamSid = arg0.play(arg1, volume, volume, 1, -1, 1F);

                //振动图案
                mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                // Waits 1000 ms, then vibrates for 1000 ms, and repeat index 0 restarts the
                // pattern until cancel is called.
                mVibrator.vibrate(new long[]{1000L, 1000L}, 0);
            }
        });
    }

    public void startCallOnlySoundPlay() {
        // Also cancels any vibration left running by the other start method.
        stopCallVibratorOrSoundPlay();

        mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 100);
        mSoundSid = mSoundPool.load(mContext, R.raw.ring, 1);
        mSoundPool.setOnLoadCompleteListener((arg0, arg1, arg2) -> {
            AudioManager am = (AudioManager) mContext.getSystemService(android.content.Context.AUDIO_SERVICE);
            float mStreamVolumeCur = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            float mStreamVolumeMax = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float volume = mStreamVolumeCur / mStreamVolumeMax;
            mStreamSid = arg0.play(arg1, volume, volume, 1, -1, 1F);
        });
    }

    /**
     * Stops the stream before unloading the sample and releasing the pool. Each field is reset
     * afterwards, so calling this again does nothing.
     */
    public void stopCallVibratorOrSoundPlay() {
        if (mSoundPool != null) {
            if(mStreamSid != 0) {
                mSoundPool.stop(mStreamSid);
                mStreamSid = 0;
            }
            if (mSoundSid != 0) {
                mSoundPool.unload(mSoundSid);
                mSoundSid = 0;
            }
            mSoundPool.release();
            mSoundPool = null;
        }
        if (mVibrator != null) {
            mVibrator.cancel();
            mVibrator = null;
        }
    }

}
