/*
 * Receives the events that LiveService relays from the live-room WebSocket: connection open and
 * close, server error events, send acknowledgements, and the mic-linking and room messages.
 */
package com.dalveza.blswlm.live.service;

/**
 * Every method has an empty default, so a listener overrides only the events it needs.
 * onWebSocketClosed carries either the server's close code or -100 for a local "socket closed"
 * failure.
 */
public interface LiveServiceCallBack {

    /**
     * socket连接成功
     */
    default void onWebSocketOpen() {

    }

    /**
     * socket连接出错
     */
    default void onWebSocketClosed(int code, String reason) {

    }


    /**
     * socket错误消息
     */
    default void onErrorMsgEvent(BaseSocketMsg errorMsg) {

    }

    /**
     * 消息发送成功回复
     */
    default void onSocketMsgSendSuccessEvent(SuccessMsg msg) {

    }

    /**
     * 主播端收到观众的连麦申请
     */
    default void onApplyMICMsgEvent(FromToUserMsg msg) {

    }

    /**
     * 观众端收到主播的拒绝连麦
     */
    default void onHostRefuseMicMsgEvent(FromToUserMsg msg) {

    }

    /**
     * 观众端收到主播的同意连麦
     */
    default void onHostAgreeMicMsgEvent(FromToUserMsg msg) {

    }

    /**
     * 主播端收到观众的结束连麦
     */
    default void onJoinerEndMicMsgEvent(BaseSocketMsg msg) {

    }

    /**
     * 观众端收到主播的邀请连麦
     */
    default void onHostInviteMicMsgEvent(FromToUserMsg msg) {

    }

    /**
     * 主播端收到观众拒绝的邀请连麦
     */
    default void onJoinerRefuseInvitationMicMsgEvent(FromToUserMsg msg) {

    }

    /**
     * 全端收到观众同意被邀请的连麦回复
     */
    default void onJoinerAgreeInvitationMicMsgEvent(FromToUserMsg msg) {

    }

    /**
     * 主播端收到主播端端强制连麦成功的回复
     */
    default void onHostForceMicMsgEvent(FromToUserMsg msg) {

    }

    /**
     * 全端收到直播间人数和列表
     */
    default void onPushMemberCountAndListMsgEvent(PushMemberCountAndListMsg msg) {

    }

    /**
     * 全端收到主播结束直播间的提醒
     */
    default void onHostEndLiveMsgEvent(BaseSocketMsg msg){

    }

    /**
     * 主播端收到观众的取消连麦
     */
    default void onJoinerCancelMicMsgEvent(FromToUserMsg msg) {
    }


}
