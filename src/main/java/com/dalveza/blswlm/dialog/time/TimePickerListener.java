package com.dalveza.blswlm.dialog.time;

import android.view.View;

import java.util.Date;

/**
 * 时间选择回调
 */
public interface TimePickerListener {

    /**
     * 滚轮停在新的时间
     */
    void onTimeChanged(Date date);

    /**
     * 点击确定；返回 true 关闭弹窗，false 保持打开
     */
    boolean onTimeConfirm(Date date, View view);
}
