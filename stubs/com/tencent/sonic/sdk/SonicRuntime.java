/* Stand-in for VasSonic (com.tencent.sonic:sdk), which no registry here serves: the host's side of
 * the engine, extended by the app. The stand-in engine loads no pages, so it asks nothing of it. */
package com.tencent.sonic.sdk;

import android.content.Context;

public abstract class SonicRuntime {

    public SonicRuntime(Context context) {
    }
}
