/* Stand-in for RongCloud IMLib's IRongCallback (cn.rongcloud.sdk:im_lib), native and served by no registry: the send callback. */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
