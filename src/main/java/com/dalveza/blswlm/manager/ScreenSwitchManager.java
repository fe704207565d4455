/*
 * Turns accelerometer readings into a landscape orientation and reports a change at most once per
 * 1.5 second tick. The sensor listener turns each reading into an angle in degrees and posts it to
 * a Handler. The Handler records landscape or reverse landscape in lastOrientation. An RxJava
 * interval on the main thread compares that value with currentOrientation and calls the registered
 * listener when they differ and the manager is enabled. open() must come before enable() for the
 * sensor to be registered, and release() stops both the sensor and the timer.
 */
package com.dalveza.blswlm.manager;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * @description 延时防抖旋转屏幕管理类
 */
public class ScreenSwitchManager {
    private SensorManager sm;
    private Sensor sensor;
    private OrientationSensorListener listener;
    private OnOrientationChangedListener onOrientationChangedListener;

    /**
     * enable() has no effect unless open() was called since the last close().
     */
    private boolean opened;
    /**
     * Read on every interval tick; while false, sensor changes are still recorded in
     * lastOrientation but not reported.
     */
    private boolean enable;

    private Disposable disposable;

    /**
     * currentOrientation is the last reported or caller-set value, and lastOrientation is the
     * newest landscape value from the sensor; both start at 0, so nothing is reported until the
     * handler records a different value.
     */
    private int currentOrientation = 0;
    private int lastOrientation = 0;

    /**
     * The timer starts here and runs until release() disposes it; ticks before enable() do
     * nothing.
     */
    @SuppressLint("CheckResult")
    public ScreenSwitchManager(Context context) {
        sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        int sensorType = Sensor.TYPE_ACCELEROMETER;
        sensor = sm.getDefaultSensor(sensorType);
        listener = new OrientationSensorListener();

        // Debounces by sampling: if the device turns to reverse landscape and back to landscape
        // within one 1500 ms tick, lastOrientation again equals currentOrientation and no callback
        // fires.
        disposable = Observable.interval(1500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    if (enable && currentOrientation != lastOrientation) {
                        currentOrientation = lastOrientation;
                        if (onOrientationChangedListener != null) {
                            onOrientationChangedListener.onOrientationChanged(lastOrientation, lastOrientation);
                        }
                    }
                });
    }

    public void setOnOrientationChangedListener(OnOrientationChangedListener onOrientationChangedListener) {
        this.onOrientationChangedListener = onOrientationChangedListener;
    }

    /**
     * Only marks the manager as allowed to listen; the sensor is registered by enable().
     */
    public void open() {
        opened = true;
    }

    /**
     * Clears both flags, so a later enable() needs a new open() first.
     */
    public void close() {
        opened = false;
        enable = false;
        sm.unregisterListener(listener);
    }

    public void enable() {
        if (opened) {
            enable = true;
            sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * Keeps opened set, so enable() can register the sensor again without open().
     */
    public void disable() {
        enable = false;
        sm.unregisterListener(listener);
    }

    /**
     * sm is null after this, so close(), enable() and disable() must not be called afterwards; the
     * null rotateHandler also stops any further sensor posts.
     */
    public void release() {
        if (sm != null) {
            sm.unregisterListener(listener);
        }
        sm = null;
        sensor = null;
        listener = null;

        if (rotateHandler != null) {
            rotateHandler.removeCallbacksAndMessages(null);

            if (rotateHandler.mWeakReference != null) {
                rotateHandler.mWeakReference.clear();
                rotateHandler.mWeakReference = null;
            }
        }
        rotateHandler = null;

        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = null;
        }
        onOrientationChangedListener = null;
    }

    public interface OnOrientationChangedListener {
        void onOrientationChanged(int currentOrientation, int lastOrientation);
    }

    /**
     * Converts each accelerometer event into an angle of 0-359 degrees, or -1 when the device lies
     * too flat.
     */
    private class OrientationSensorListener implements SensorEventListener {
        public static final int ORIENTATION_UNKNOWN = -1;
        private static final int _DATA_X = 0;
        private static final int _DATA_Y = 1;
        private static final int _DATA_Z = 2;

        public OrientationSensorListener() {
        }

        @Override
        public void onAccuracyChanged(Sensor arg0, int arg1) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            int orientation = ORIENTATION_UNKNOWN;
            float X = -values[_DATA_X];
            float Y = -values[_DATA_Y];
            float Z = -values[_DATA_Z];
            float magnitude = X * X + Y * Y;
// Don't trust the angle if the magnitude is small compared to the z value
            if (magnitude * 4 >= Z * Z) {
                // 57.29577957855 converts radians to degrees. A reading of (0, 9.8, 0) gives X=0
                // and Y=-9.8, so atan2(9.8, 0)=90° and the orientation is 0. A reading of (9.8, 0,
                // 0) gives X=-9.8, so atan2(0, -9.8)=180° and the orientation is -90, normalized
                // to 270.
                float angle = (float) Math.atan2(-Y, X) * 57.29577957855f;
                orientation = 90 - Math.round(angle);
// normalize to 0 - 359 range
                while (orientation >= 360) {
                    orientation -= 360;
                }
                // atan2 returns -180..180, so 90 minus the rounded angle lies in -90..270, and one
                // added 360 brings any negative value into range.
                while (orientation < 0) {
                    orientation += 360;
                }
            }

            if (rotateHandler != null) {
                // The angle travels in arg1; -1 is posted too and falls outside both of the
                // handler's ranges.
                rotateHandler.obtainMessage(888, orientation, 0).sendToTarget();
            }
        }
    }

    /**
     * Created without a Looper argument during construction, so it binds to the Looper of the
     * thread that builds the manager, and that thread must have one.
     */
    private MyHandler rotateHandler = new MyHandler();

    /**
     * Angles 45-134 set reverse landscape and 225-314 set landscape; every other angle, including
     * the portrait ranges and -1, leaves lastOrientation unchanged.
     */
    private class MyHandler extends Handler {
        /**
         * Only cleared in release(); handleMessage writes the outer fields directly.
         */
        private WeakReference<ScreenSwitchManager> mWeakReference;

        public MyHandler() {
            mWeakReference = new WeakReference<>(ScreenSwitchManager.this);
        }

        @Override
        public void handleMessage(Message msg) {
            // 888 is the what code posted by onSensorChanged.
            if (msg.what == 888) {
                int orientation = msg.arg1;
                if (orientation >= 45 && orientation < 135) {
                    lastOrientation = SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else if (orientation >= 225 && orientation < 315) {
                    lastOrientation = SCREEN_ORIENTATION_LANDSCAPE;
                }
            }
        }
    }


    public int getCurrentOrientation() {
        return currentOrientation;
    }

    /**
     * If the value set here differs from lastOrientation while enabled, the next tick reports
     * lastOrientation.
     */
    public void setCurrentOrientation(int screen) {
        currentOrientation = screen;
    }

    /**
     * Because the handler records only landscape values, this is true only after
     * setCurrentOrientation stored a portrait constant.
     */
    public boolean isPortrait() {
        return (currentOrientation == SCREEN_ORIENTATION_PORTRAIT
                || currentOrientation == SCREEN_ORIENTATION_REVERSE_PORTRAIT);
    }
}
