/*
 * Every public method starts from gallery(), which opens PictureSelector for one mime type with
 * the Glide image engine. Each method then adds its selection mode, count limits, preselected
 * items or a crop engine. Finally forResult(requestCode) launches the screen. The cropping variant
 * plugs in centerCrop, which works in process on the picked image and answers the selector's
 * fragment the way a crop activity's result would.
 */
package com.belratro.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.belratro.common.customer.GlideEngine;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Opens PictureSelector; the picked media come back to the caller's onActivityResult under
 * requestCode (read with PictureSelector.obtainSelectorList). isCamera shows the camera tile.
 */
public final class MediaSelectUtil {

    private MediaSelectUtil() {
    }

    /**
     * Glide is set on every selector built here, and it is the same engine
     * PictureSelectorEngineImp returns after a restore.
     */
    private static PictureSelectionModel gallery(Context context, int mimeType) {
        return PictureSelector.create(context).openGallery(mimeType)
                .setImageEngine(GlideEngine.createGlideEngine());
    }

    public static void selectSingleImage(Context context, int requestCode, boolean isCamera) {
        gallery(context, SelectMimeType.ofImage()).setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(isCamera).forResult(requestCode);
    }

    /**
     * The picked image is cropped to aspectX:aspectY.
     */
    public static void selectSingleImage(Context context, int requestCode, boolean isCamera, int aspectX, int aspectY) {
        gallery(context, SelectMimeType.ofImage()).setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(isCamera).setCropEngine(centerCrop(aspectX, aspectY)).forResult(requestCode);
    }

    public static void selectSingleImageVideo(Context context, int requestCode) {
        // isDisplayCamera is not called here, so the camera tile follows whatever the library's
        // default is.
        gallery(context, SelectMimeType.ofAll()).setSelectionMode(SelectModeConfig.SINGLE).forResult(requestCode);
    }

    public static void selectSingleVideo(Context context, int requestCode, boolean isCamera) {
        gallery(context, SelectMimeType.ofVideo()).setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(isCamera).forResult(requestCode);
    }

    /**
     * This is the single-pick counterpart of selectMultipartVideo. The items in selected open
     * already marked as picked.
     */
    public static void selectSingleVideo(Context context, int requestCode, List<LocalMedia> selected) {
        gallery(context, SelectMimeType.ofVideo()).setSelectionMode(SelectModeConfig.SINGLE)
                .setSelectedData(selected).forResult(requestCode);
    }

    /**
     * Up to max images; selected (may be null) are shown as already picked.
     */
    public static void selectMultipartPhoto(Context context, int requestCode, int max, List<LocalMedia> selected) {
        gallery(context, SelectMimeType.ofImage()).setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(max).setSelectedData(selected).forResult(requestCode);
    }

    public static void selectMultipartVideo(Context context, int requestCode, int max, List<LocalMedia> selected) {
        // Both the overall cap and the video cap are set to max, so in this video-only gallery
        // neither limit is tighter than the other.
        gallery(context, SelectMimeType.ofVideo()).setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(max).setMaxVideoSelectNum(max).setSelectedData(selected).forResult(requestCode);
    }

    /**
     * Up to max files in all, of which at most maxVideo videos.
     */
    public static void selectMultipartPhotoAndVideo(Context context, int requestCode, int max, int maxVideo) {
        // isWithSelectVideoImage(true) allows images and videos to be mixed in one selection, and
        // maxVideo caps the videos within the max total.
        gallery(context, SelectMimeType.ofAll()).setSelectionMode(SelectModeConfig.MULTIPLE)
                .isWithSelectVideoImage(true).setMaxSelectNum(max).setMaxVideoSelectNum(maxVideo).forResult(requestCode);
    }

    /**
     * No crop screen is on hand, so the largest centred part with the ratio is kept and handed
     * back to PictureSelector as a crop result.
     */
    private static CropFileEngine centerCrop(int aspectX, int aspectY) {
        // PictureSelector calls this lambda when a picked image needs cropping. The lambda writes
        // the result to destUri, then reports through fragment.onActivityResult with the
        // requestCode it was given.
        return (fragment, srcUri, destUri, dataSource, requestCode) -> {
            Intent data = new Intent();
            try (InputStream in = fragment.requireContext().getContentResolver().openInputStream(srcUri);
                 OutputStream out = fragment.requireContext().getContentResolver().openOutputStream(destUri)) {
                // decodeStream returns null for data it cannot decode. The getWidth call that
                // follows then throws, and the catch below reports that as a crop error.
                Bitmap src = BitmapFactory.decodeStream(in);
                int w = src.getWidth(), h = src.getHeight();
                // This finds the largest box with the ratio that fits inside the image. For a
                // 4000x3000 image at 1:1, cw = min(4000, 3000) = 3000 and ch = min(3000, 4000) =
                // 3000. For a 1000x1000 image at 16:9, cw = min(1000, 1777) = 1000 and ch =
                // min(1000, 562) = 562. Integer division rounds down. A zero aspect value throws
                // ArithmeticException, which the catch handles.
                int cw = Math.min(w, h * aspectX / aspectY), ch = Math.min(h, w * aspectY / aspectX);
                // The offsets centre the box: 4000x3000 at 1:1 starts at x = 500, y = 0. The
                // output is always JPEG at quality 90, whatever the source format.
                Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch).compress(Bitmap.CompressFormat.JPEG, 90, out);
                // These extras are the ones a crop screen returns: the output uri, the output
                // size, and cw/ch as a float ratio (3000/3000 gives 1.0).
                data.putExtra(MediaStore.EXTRA_OUTPUT, destUri)
                        .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, cw).putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, ch)
                        .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) cw / ch);
                fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
            } catch (Exception e) {
                // Any exception, whether from opening the streams, decoding, cropping or writing,
                // comes back as RESULT_CROP_ERROR with the exception stored under
                // Crop.EXTRA_ERROR.
                fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, data.putExtra(Crop.EXTRA_ERROR, e));
            }
        };
    }
}
