/*
 * Centered XPopup dialog built from popup_auth_submit_tip with a close icon and a confirm button.
 * Both clicks pass through a double-click guard. Close just dismisses. Confirm dismisses and calls
 * the listener's onSure only once dismissal has finished.
 */
package com.dalveza.blswlm.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalveza.blswlm.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.utils.NoDoubleClickUtils;

public class AuthSubmitTipPopup extends CenterPopupView implements View.OnClickListener {
    /**
     * Must be non-null if confirm is tapped, because onSure is called without a check.
     */
    private OnPopupListener onPopupListener;

    public AuthSubmitTipPopup(@NonNull Context context, OnPopupListener onPopupListener) {
        super(context);
        this.onPopupListener = onPopupListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_auth_submit_tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.ivClose).setOnClickListener(this);
        findViewById(R.id.rtvSure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps so one confirm cannot trigger onSure twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ivClose) {
            dismiss();
        } else if (id == R.id.rtvSure) {
            // The callback runs after dismissal completes, so onSure can open another popup
            // without overlapping this one.
            dismissWith(() -> {
                onPopupListener.onSure();
            });
        }
    }

    public interface OnPopupListener {
        void onSure();
    }
}
