/*
 * Scans a QR code or barcode, from the live camera or from one picked photo, and returns the
 * decoded text to the caller as the "result" extra with RESULT_OK. The camera starts in onStart,
 * once camera permission is held or granted, and stops in onStop. Scan outcomes come back through
 * the QRCodeView.Delegate callbacks. A non-blank result triggers a vibration and a short sound,
 * and the activity finishes only after the sound ends. A blank result restarts spotting instead.
 */
package com.dalveza.blswlm.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityQrcodeScanerBinding;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.MediaSelectUtil;

import java.io.IOException;
import java.util.List;

public class QrCodeScannerActivity extends BaseActivity<ActivityQrcodeScanerBinding> implements QRCodeView.Delegate {

    /**
     * Tracks the torch state locally, so each tap can choose between closing and opening it and
     * keep the button's selected look in step.
     */
    private boolean isOpenFlash = false;//手电筒是否打开

    /**
     * 启动当前页面
     * @param activity
     * @param requestCode
     */
    public static void start(Activity activity, int requestCode){
        // Zero enter and exit animation ids make the scanner appear without a transition; the
        // caller receives the scan through onActivityResult with this requestCode.
        activity.startActivityForResult(
                new Intent(activity, QrCodeScannerActivity.class),
                requestCode,
                ActivityOptionsCompat.makeCustomAnimation(activity, 0, 0).toBundle());
        // Activity option bundles are only honoured from API 16, so older devices fall back to
        // overridePendingTransition to suppress the animation.
        if (Build.VERSION.SDK_INT < 16) {
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        titleBar.setOnLeftTextClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Marks the close as a cancel before onBackPressed finishes the activity without
                // an animation.
                setResult(RESULT_CANCELED);
                onBackPressed();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.zvScanner.setDelegate(this);
        // Places the scan box top 125dp above the screen's vertical centre; for example, a 1920px
        // screen at density 3 gives 960 - 375 = 585px.
        viewBinding.zvScanner.getScanBoxView().setTopOffset(ScreenUtils.getScreenHeight()/2- SizeUtils.dp2px(125));//自定义扫描框的顶部偏移
        viewBinding.zvScanner.setType(BarcodeType.ALL, null);//设置扫描二维码类型
        viewBinding.rtvFlight.setOnClickListener(v -> {
            if (isOpenFlash) {
                viewBinding.zvScanner.closeFlashlight();// 关闭手电筒
            } else {
                viewBinding.zvScanner.openFlashlight();// 打开手电筒
            }
            isOpenFlash = !isOpenFlash;
            viewBinding.rtvFlight.getDelegate().setSelected(isOpenFlash);
        });
        viewBinding.rtvPhoto.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Request code 90 must match the check in onActivityResult, where the picked image
                // is decoded.
                MediaSelectUtil.selectSingleImage(mContext, 90, false);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the camera restarts after onStop closed it, such as on return
        // from the image picker.
        if(XXPermissions.isGranted(mContext, Permission.CAMERA)){
            viewBinding.zvScanner.startCamera();
            viewBinding.zvScanner.startSpotAndShowRect();
        } else {
            checkPermissions();
        }
    }

    /**
     * 检测相机权限
     */
    private void checkPermissions() {
        XXPermissions.with(mContext).permission(Permission.CAMERA).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                viewBinding.zvScanner.startCamera();
                viewBinding.zvScanner.startSpotAndShowRect();
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                // On denial the camera stays off and only a toast is shown; the next onStart asks
                // again.
                showToast("获取相机权限失败， 请授予！");
            }
        });
    }

    @Override
    protected void onStop() {
        // Pairs with the startCamera in onStart, so the camera is held only while the activity is
        // visible.
        viewBinding.zvScanner.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        viewBinding.zvScanner.onDestroy();
        super.onDestroy();
    }

    /**
     * 震动提示
     */
    private void vibrate(String result) {
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200);
        // The result is delivered from the completion listener, so the caller gets it only after
        // the sound has played.
        final MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.raw_di);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            } finally {
                // Closed right after setDataSource; MediaPlayer no longer needs the caller's
                // descriptor once that call returns.
                file.close();
            }
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer arg0) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.release();
                    setResult(RESULT_OK, new Intent().putExtra("result", result));
                    finish();
                }
            });
            // Preparation runs asynchronously; onPrepared starts playback, and onCompletion
            // releases the player, sets the result and finishes.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // If the sound resource cannot be opened, the scan result is still returned at once
            // rather than lost.
            mediaPlayer.release();
            setResult(RESULT_OK, new Intent().putExtra("result", result));
            finish();
        }
    }

    /**
     * 扫码结果
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        // A null or whitespace-only result restarts the camera and spotting so scanning continues;
        // otherwise feedback runs and the text is returned.
        if (StringUtils.isTrimEmpty(result)) {
            viewBinding.zvScanner.startCamera();
            viewBinding.zvScanner.startSpotAndShowRect();
        } else vibrate(result);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0,0);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = viewBinding.zvScanner.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            // Appends the dark-scene hint only once, so repeated dark callbacks do not stack it.
            if (!tipText.contains(ambientBrightnessTip)) {
                viewBinding.zvScanner.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cuts the tip back at the hint's start, restoring the text from before the hint
                // was added; for example, "X" + hint becomes "X" again.
                tipText = tipText.substring(0,tipText.indexOf(ambientBrightnessTip));
                viewBinding.zvScanner.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showToast("打开相机出错");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && requestCode == 90){
            // Only the first selected item is used; its path goes to the scanner's decoder, which
            // reports back through the delegate callbacks.
            List<LocalMedia> selectData = PictureSelector.obtainSelectorList(data);
            if(selectData != null && selectData.size()>0){
                String imageUrl = selectData.get(0).getPath();
                viewBinding.zvScanner.decodeQRCode(imageUrl);
            }
        }
    }
}
