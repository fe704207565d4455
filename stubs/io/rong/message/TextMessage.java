/* Stand-in for RongCloud IMLib's TextMessage (cn.rongcloud.sdk:im_lib), native and served by no registry: a plain text body. */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {

    private String mContent;

    public static TextMessage obtain(String text) {
        TextMessage message = new TextMessage();
        message.mContent = text;
        return message;
    }

    public String getContent() {
        return mContent;
    }
}
