/* Stand-in for HMS Scan Kit (com.huawei.hms:scan), which no registry here serves: which code types
 * the scanner reads (0: all). */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public final int mode;

    private HmsScanAnalyzerOptions(int mode) {
        this.mode = mode;
    }

    public static class Creator {
        private int mMode;

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            mMode = type;
            for (int more : moreTypes) {
                mMode |= more;
            }
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(mMode);
        }
    }
}
