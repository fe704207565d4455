/* Stand-in for RongCloud IMLib's IRongCoreCallback (cn.rongcloud.sdk:im_libcore), native and served by no registry: chat-room callbacks. */
package io.rong.imlib;

import io.rong.imlib.model.Message;

import java.util.List;

public interface IRongCoreCallback {

    abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(IRongCoreEnum.CoreErrorCode coreErrorCode);
    }

    interface IChatRoomHistoryMessageCallback {
        void onSuccess(List<Message> messages, long syncTime);

        void onError(IRongCoreEnum.CoreErrorCode code);
    }
}
