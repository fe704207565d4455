/* Stand-in for RongCloud IMLib's MessageContent (cn.rongcloud.sdk:im_libcore), native and served by no registry: base of message bodies, with their extra. */
package io.rong.imlib.model;

public abstract class MessageContent {

    private String mExtra;

    public String getExtra() {
        return mExtra;
    }

    public void setExtra(String extra) {
        mExtra = extra;
    }
}
