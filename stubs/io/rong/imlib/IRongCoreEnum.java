/* Stand-in for RongCloud IMLib's IRongCoreEnum (cn.rongcloud.sdk:im_libcore), native and served by no registry. */
package io.rong.imlib;

public interface IRongCoreEnum {

    /**
     * Joining, quitting and reading a chat room always succeed here, so no error is ever produced.
     */
    enum CoreErrorCode {
        ;
        public final int code;
        public final String msg;

        CoreErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    enum TimestampOrder {
        RC_TIMESTAMP_ASC
    }
}
