package com.belratro.common.customer;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;

/**
 * The app's full-screen image viewer; configured by the caller through ImageViewerPopupView's
 * setters and shown with XPopup.Builder.asCustom.
 */
public class CustomerImageViewerPopupView extends ImageViewerPopupView {

    public CustomerImageViewerPopupView(@NonNull Context context) {
        super(context);
    }
}
