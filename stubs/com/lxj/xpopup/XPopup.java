/* Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: the entry point, its
 * animation duration and the Builder that carries the options onto a popup. */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.Collections;
import java.util.List;

/**
 * Each as... method attaches the Builder's single PopupInfo to the popup it builds.
 * moveUpToKeyboard, enableDrag and asAttachList's two layout ids are accepted and then dropped in
 * this stub, whereas the library moves popups above the keyboard, lets sheets be dragged to close
 * and inflates the given layouts.
 */
public class XPopup {
    private static int sAnimationDuration = 400;

    /** Length of the fade in and out, in ms; onShow and dismissWith's action come after it. */
    public static void setAnimationDuration(int duration) {
        sAnimationDuration = duration;
    }

    public static int getAnimationDuration() {
        return sAnimationDuration;
    }

    public static class Builder {
        private final PopupInfo mInfo = new PopupInfo();
        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            mInfo.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            mInfo.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            mInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            mInfo.isDestroyOnDismiss = destroy;
            return this;
        }

        /** Whether the buttons and items of the built-in popups close them. */
        public Builder autoDismiss(boolean autoDismiss) {
            mInfo.autoDismiss = autoDismiss;
            return this;
        }

        public Builder autoOpenSoftInput(boolean open) {
            mInfo.autoOpenSoftInput = open;
            return this;
        }

        /** Touches outside the popup reach the screen below. */
        public Builder isClickThrough(boolean clickThrough) {
            mInfo.isClickThrough = clickThrough;
            return this;
        }

        // The window resizes for the keyboard itself, so there is nothing to move.
        public Builder moveUpToKeyboard(boolean moveUp) {
            return this;
        }

        // Sheets here are not dragged; they close by their buttons, back and outside touches.
        public Builder enableDrag(boolean enable) {
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            mInfo.maxWidth = maxWidth;
            return this;
        }

        public Builder atView(View view) {
            mInfo.atView = view;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            mInfo.popupPosition = position;
            return this;
        }

        public Builder offsetX(int offsetX) {
            mInfo.offsetX = offsetX;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = mInfo;
            return popup;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                          CharSequence confirmText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            return (ConfirmPopupView) asCustom(new ConfirmPopupView(mContext, title, content, cancelText,
                    confirmText, confirmListener, cancelListener, isHideCancel));
        }

        public ConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent,
                                               CharSequence hint, OnInputConfirmListener listener) {
            return (ConfirmPopupView) asCustom(new ConfirmPopupView(mContext, title, content, inputContent, hint, listener));
        }

        // The stand-in has no layouts of its own, so the list is always the built-in one.
        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener,
                                                int bindLayoutId, int bindItemLayoutId) {
            return (AttachListPopupView) asCustom(new AttachListPopupView(mContext, data, iconIds, listener));
        }

        public LoadingPopupView asLoading(CharSequence title) {
            return (LoadingPopupView) asCustom(new LoadingPopupView(mContext, title));
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<?> urls,
                                                  OnSrcViewUpdateListener srcViewUpdateListener,
                                                  XPopupImageLoader imageLoader) {
            return (ImageViewerPopupView) asCustom(new ImageViewerPopupView(mContext)
                    .setSrcView(srcView, currentPosition)
                    .setImageUrls(urls)
                    .setSrcViewUpdateListener(srcViewUpdateListener)
                    .setXPopupImageLoader(imageLoader));
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, boolean isInfinite,
                                                  int placeholderColor, int placeholderStroke,
                                                  int placeholderRadius, boolean isShowSaveBtn,
                                                  XPopupImageLoader imageLoader) {
            return (ImageViewerPopupView) asCustom(new ImageViewerPopupView(mContext)
                    .setSrcView(srcView, 0)
                    .setImageUrls(Collections.singletonList(url))
                    .isInfinite(isInfinite)
                    .setPlaceholderColor(placeholderColor)
                    .setPlaceholderStrokeColor(placeholderStroke)
                    .setPlaceholderRadius(placeholderRadius)
                    .isShowSaveButton(isShowSaveBtn)
                    .setXPopupImageLoader(imageLoader));
        }
    }
}
