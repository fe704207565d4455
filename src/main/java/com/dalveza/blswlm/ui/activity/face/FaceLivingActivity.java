package com.dalveza.blswlm.ui.activity.face;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.belratro.common.base.BaseActivity;
import com.blankj.utilcode.util.ImageUtils;
import com.dalveza.blswlm.databinding.ActivityFaceLivingBinding;

import java.io.File;

/**
 * Face liveness step of real-name authentication. Once the preview is laid out it asks the face SDK
 * for the face image, saves it as a file and returns its path in the "path" extra with RESULT_OK.
 * When the SDK refuses (not initialised, e.g. no licence) it says so and returns nothing.
 */
public class FaceLivingActivity extends BaseActivity<ActivityFaceLivingBinding> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.flCameraPreview.post(() -> {
            Bitmap face = FaceSDKManager.getInstance().livenessCapture(viewBinding.flCameraPreview);
            if (face == null) {
                viewBinding.tvFaceTip.setText("人脸识别未授权，无法进行人脸检测");
                showToast("人脸识别未授权，无法进行人脸检测");
                return;
            }
            File file = new File(getCacheDir(), "face_living.jpg");
            ImageUtils.save(face, file, Bitmap.CompressFormat.JPEG);
            setResult(Activity.RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
            finish();
        });
    }
}
