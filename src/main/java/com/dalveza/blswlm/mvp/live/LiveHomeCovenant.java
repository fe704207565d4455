/*
 * Contract between a live-room screen and its presenter. The view exposes its binding, course,
 * room and chat-room ids, room number and the screen and video managers. It receives callbacks for
 * opening the live session, joining the chat room, socket messages, leaving, and mic-link
 * applications and replies. The presenter side handles the live service, the web socket, chat-room
 * exit and leaving the room.
 */
package com.dalveza.blswlm.mvp.live;

import com.bl.live.ui.VideoViewManager;
import com.dalveza.blswlm.databinding.ActivityLiveHomeBinding;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.live.service.FromToUserMsg;
import com.dalveza.blswlm.live.service.ILiveService;
import com.dalveza.blswlm.live.service.SuccessMsg;
import com.dalveza.blswlm.manager.ScreenSwitchManager;
import com.belratro.common.base.BaseView;

public interface LiveHomeCovenant {

    interface MvpView extends BaseView {

        ActivityLiveHomeBinding getViewBinding();

        CourseEntity getCourse();

        String getRoomId();

        String getChatRoomId();

        String getRoomNumber();

        ScreenSwitchManager getScreenSwitchManager();

        VideoViewManager getVideoViewManager();

        void onOpenLiveSuccess();

        void onOpenLiveFailure();

        void onJoinChartRoomSuccess();


        /**
         * socket消息
         */

        void onSocketMsgSendSuccessEvent(SuccessMsg msg);

        void onListenerLeaveRoom(int code);

        /**
         * 收到连麦申请
         *
         * @param msg 成员信息
         */
        void onApplyMICMsgEvent(FromToUserMsg msg);

        /**
         * 成员同意连麦邀请
         */
        void onJoinerAgreeInvitationMicMsgEvent(FromToUserMsg msg);

        /**
         * 成员拒绝连麦邀请
         */
        void onJoinerRefuseInvitationMicMsgEvent(FromToUserMsg msg);
    }

    interface Presenter {

        /**
         * 获取直播服务
         */
        ILiveService getLiveService();

        /**
         * 开启websocket
         */
        void startWebSocket();

        /**
         * 退出聊天室
         */
        void exitChatRoom();

        /**
         * 离开直播间
         */
        void leaveRoom();

        /**
         * websocket是否连了
         */
        boolean isWebSocketConnected();

    }

    /**
     * Empty, so this screen's presenter declares no Retrofit calls of its own.
     */
    interface MvpStores {
    }
}
