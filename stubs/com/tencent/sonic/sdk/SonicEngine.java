/* Stand-in for VasSonic (com.tencent.sonic:sdk), which no registry here serves: the single engine,
 * created once with its runtime and settings. Plain: it speeds up no pages. */
package com.tencent.sonic.sdk;

public class SonicEngine {
    private static SonicEngine sInstance;
    private final SonicRuntime mRuntime;
    private final SonicConfig mConfig;

    private SonicEngine(SonicRuntime runtime, SonicConfig config) {
        mRuntime = runtime;
        mConfig = config;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (sInstance == null) {
            sInstance = new SonicEngine(runtime, config);
        }
        return sInstance;
    }

    /** Whether the engine has been created. */
    public static synchronized boolean isGetInstanceAllowed() {
        return sInstance != null;
    }
}
