/*
 * The dialog is a centred XPopup view built from the permission groups passed at construction.
 * onCreate writes one paragraph per group into the content text and wires the two buttons. The
 * listener is read only when a button is tapped, so it may be set before or after the dialog is
 * shown. With no listener set, the buttons only close the dialog.
 */
package com.belratro.common.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belratro.common.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Says which permissions are about to be asked for and why, before the system prompt. The buttons
 * close the dialog and then report to the listener.
 */
public class PermissionDialog extends CenterPopupView {

    /**
     * Each constant's name and reason are displayed as "name：reason", in the order the groups were
     * passed.
     */
    public enum PermissionGroup {
        CAMERA("相机", "用于扫码、拍照和视频通话"),
        STORAGE("存储", "用于读取和保存图片、视频"),
        MICROPHONE("麦克风", "用于语音和视频通话"),
        PHONE("电话", "用于获取通话状态");

        final String name;
        final String reason;

        PermissionGroup(String name, String reason) {
            this.name = name;
            this.reason = reason;
        }
    }

    public interface OnDialogClickListener {
        void onClose();

        void onSure();
    }

    private final PermissionGroup[] mGroups;
    private OnDialogClickListener mListener;

    /**
     * The groups keep the order they are given in. Passing none leaves only the heading line in
     * the text.
     */
    public PermissionDialog(@NonNull Context context, PermissionGroup... groups) {
        super(context);
        mGroups = groups;
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_permission;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The heading comes first; each group then adds a blank line followed by its name, a
        // full-width colon and its reason.
        StringBuilder sb = new StringBuilder("为了正常使用该功能，需要以下权限：");
        for (PermissionGroup group : mGroups) {
            sb.append("\n\n").append(group.name).append("：").append(group.reason);
        }
        ((TextView) findViewById(R.id.tvPermissionContent)).setText(sb);
        findViewById(R.id.tvPermissionClose).setOnClickListener(v -> dismissWith(() -> {
            // The listener is looked up at tap time, so one set after onCreate still receives the
            // callback.
            if (mListener != null) {
                mListener.onClose();
            }
        }));
        findViewById(R.id.tvPermissionSure).setOnClickListener(v -> dismissWith(() -> {
            if (mListener != null) {
                mListener.onSure();
            }
        }));
    }
}
