/* Stand-in for VasSonic (com.tencent.sonic:sdk), which no registry here serves: the engine's
 * settings; the app keeps the defaults. */
package com.tencent.sonic.sdk;

public class SonicConfig {

    private SonicConfig() {
    }

    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
