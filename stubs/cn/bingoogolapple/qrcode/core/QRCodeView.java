/* Stand-in for BGAQRCode (cn.bingoogolapple:bga-qrcode-zxing), which no registry here serves: the
 * scanner view with its scan box and delegate. There is no camera here: starting and stopping it
 * only shows and hides the scan box, and the flashlight has nothing to light. Pictures are decoded
 * for real: decodeQRCode reads the file on the io scheduler and hands the text (null when no code
 * is found) to onScanQRCodeSuccess on the main thread. The camera's frames are handed in through
 * onPreviewFrame (the one entry the real view does not have): while spotting, a frame with a code
 * ends the spotting and its text goes to onScanQRCodeSuccess; a frame without one is passed over. */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class QRCodeView extends RelativeLayout {
    private final ScanBoxView mScanBoxView;
    private Delegate mDelegate;
    private boolean mSpotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScanBoxView = new ScanBoxView(context);
        mScanBoxView.setVisibility(GONE);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
    }

    public void stopCamera() {
        mSpotting = false;
        mScanBoxView.setVisibility(GONE);
    }

    public void startSpotAndShowRect() {
        mSpotting = true;
        mScanBoxView.setVisibility(VISIBLE);
    }

    /** A frame of the camera's preview. */
    public void onPreviewFrame(Bitmap frame) {
        if (!mSpotting) {
            return;
        }
        Schedulers.io().scheduleDirect(() -> {
            String result = processBitmapData(frame);
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                if (result != null && mSpotting && mDelegate != null) {
                    mSpotting = false;
                    mDelegate.onScanQRCodeSuccess(result);
                }
            });
        });
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    public void decodeQRCode(String picturePath) {
        Schedulers.io().scheduleDirect(() -> {
            // Large pictures are read scaled down to at most 1600 px a side.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picturePath, options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > 1600) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath, options);
            String result = bitmap == null ? null : processBitmapData(bitmap);
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                if (mDelegate != null) {
                    mDelegate.onScanQRCodeSuccess(result);
                }
            });
        });
    }

    /** The text of the code in the picture, or null. Called off the main thread. */
    protected abstract String processBitmapData(Bitmap bitmap);

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
