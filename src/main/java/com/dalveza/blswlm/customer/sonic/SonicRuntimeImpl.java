/*
 * Subclass of SonicRuntime that only passes the context to its parent constructor.
 */
package com.dalveza.blswlm.customer.sonic;

import android.content.Context;

import com.tencent.sonic.sdk.SonicRuntime;

/**
 * VasSonic 网页加速的宿主运行环境
 */
public class SonicRuntimeImpl extends SonicRuntime {

    public SonicRuntimeImpl(Context context) {
        super(context);
    }
}
