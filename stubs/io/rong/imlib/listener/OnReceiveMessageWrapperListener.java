/* Stand-in for RongCloud IMLib's receive listener (cn.rongcloud.sdk:im_libcore), native and served by no registry; RongCoreClient calls it. */
package io.rong.imlib.listener;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

public abstract class OnReceiveMessageWrapperListener {
    public abstract void onReceivedMessage(Message message, ReceivedProfile profile);
}
