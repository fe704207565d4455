/*
 * Records the microphone to a new AMR-NB file in the cache's voice folder on its own thread and
 * reports through the given Handler. While recording it sends what=2 about every 100 ms with a
 * decibel level. After stopRecording it stops the recorder and sends what=1 once, with the length
 * in whole seconds or -1 if anything threw. The file path is fixed in the constructor, so
 * getRecordFile works before, during and after run.
 */
package com.dalveza.blswlm.wechat;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;

/**
 * 录音线程：录到缓存目录的 amr 文件，录音中每 100ms 发 what=2（arg1 音量 0~90 分贝），
 * 结束时发 what=1（arg1 时长秒数，出错为 -1）
 */
public class RecorderThread extends Thread {

    private static final String TAG = "RecorderThread";

    private final Handler mHandler;
    private final File mRecordFile;
    /**
     * Volatile because stopRecording is called from another thread; the loop sees the change
     * within one 100 ms sleep.
     */
    private volatile boolean isRecording = true;

    public RecorderThread(Context context, Handler handler) {
        mHandler = handler;
        File dir = new File(context.getCacheDir(), "voice");
        dir.mkdirs();
        mRecordFile = new File(dir, System.currentTimeMillis() + ".amr");
    }

    @Override
    public void run() {
        MediaRecorder recorder = new MediaRecorder();
        // Taken before prepare, and the result is truncated, so 2.9 s of elapsed time reports 2.
        long start = System.currentTimeMillis();
        int seconds;
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(mRecordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            while (isRecording) {
                // Readings of 0 and 1 both map to 0, so log10 never gets 0, which would give
                // negative infinity.
                int amplitude = recorder.getMaxAmplitude();
                // 20 * log10(amplitude) gives 0 for silence and about 90 for the loudest input.
                int db = amplitude > 1 ? (int) (20 * Math.log10(amplitude)) : 0;
                send(2, db);
                sleep(100);
            }
            recorder.stop();
            seconds = (int) ((System.currentTimeMillis() - start) / 1000);
        } catch (Exception e) {
            Log.e(TAG, "record failed", e);
            seconds = -1;
        } finally {
            recorder.release();
        }
        // Sent after release, once per run, and delivered on the handler's looper thread.
        send(1, seconds);
    }

    private void send(int what, int arg1) {
        Message msg = mHandler.obtainMessage(what);
        msg.arg1 = arg1;
        mHandler.sendMessage(msg);
    }

    public void stopRecording() {
        isRecording = false;
    }

    public File getRecordFile() {
        return mRecordFile;
    }
}
