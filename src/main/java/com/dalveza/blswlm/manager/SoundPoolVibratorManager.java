/*
 * Plays the bundled ring sound in a loop, optionally with repeating vibration, until
 * stopCallVibratorOrSoundPlay() is called. Each start method first stops any earlier pool and
 * vibration, then builds a new one-stream SoundPool. Playback starts only in the load-complete
 * callback, so nothing sounds until the sample has loaded.
 */
package com.dalveza.blswlm.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import com.dalveza.blswlm.R;

public class SoundPoolVibratorManager {

	private Vibrator mVibrator;
	private SoundPool mSoundPool;
	private int mSoundSid = 0;
	private int mStreamSid = 0;
	private Context mContext;

	public SoundPoolVibratorManager(Context c) {
		mContext = c;
	}

	public void startCallVibratorAndSoundPlay() {
		// Stopping first keeps just one pool and one vibration running from this manager.
		this.stopCallVibratorOrSoundPlay();

		mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 100);
		mSoundSid = mSoundPool.load(mContext, R.raw.ring, 1);

		mSoundPool.setOnLoadCompleteListener((arg0, arg1, arg2) -> {
			AudioManager am = (AudioManager) mContext
					.getSystemService(Context.AUDIO_SERVICE);
			float curr = am.getStreamVolume(AudioManager.STREAM_MUSIC);
			float max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// Volume is the current stream level over its maximum, so 6 of 15 gives 0.4 for both
			// channels; loop -1 repeats until stopped.
			float value = curr / max;
			mStreamSid = arg0.play(arg1, value, value, 1, -1, 1);
			mVibrator = (Vibrator) mContext
					.getSystemService(Context.VIBRATOR_SERVICE);
			// With repeat index 0, the pattern waits 1000 ms, vibrates for 1000 ms and loops from
			// the start.
			long[] pattern = {1000L,1000L}; // 等待时间
			mVibrator.vibrate(pattern, 0); // 0表示重复
		});

	}

	public void startCallOnlySoundPlay() {
		this.stopCallVibratorOrSoundPlay();

		mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 100);
		mSoundSid = mSoundPool.load(mContext, R.raw.ring, 1);

		mSoundPool.setOnLoadCompleteListener((arg0, arg1, arg2) -> {
			AudioManager am = (AudioManager) mContext
					.getSystemService(Context.AUDIO_SERVICE);
			float curr = am.getStreamVolume(AudioManager.STREAM_MUSIC);
			float max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			float value = curr / max;
			mStreamSid = arg0.play(arg1, value, value, 1, -1, 1);
		});

	}

	/**
	 * Skips anything that was never started; the ids are reset to 0, so a second call skips stop
	 * and unload.
	 */
	public void stopCallVibratorOrSoundPlay() {
		if (null != mSoundPool) {
			if (0 != mStreamSid) {
				mSoundPool.stop(mStreamSid);
				mStreamSid = 0;
			}
			if (0 != mSoundSid) {
				mSoundPool.unload(mSoundSid);
				mSoundSid = 0;
			}
			mSoundPool.release();
			mSoundPool = null;
		}

		if (null != mVibrator) {
			mVibrator.cancel();
			mVibrator = null;
		}
	}


}
