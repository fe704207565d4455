/*
 * Contract for a live room joined either as observer or as host. The view exposes its binding,
 * course, ids, managers and current RTC live role, and receives callbacks for opening as host or
 * observer, join failure, chat-room join, socket messages, leaving and the host agreeing to a mic
 * link. The presenter switches role, shows the matching video view, exits the RTC room through a
 * RongCloud result callback and manages the web socket and chat room. It also declares the same
 * connect-count endpoint as the host's member list.
 */
package com.dalveza.blswlm.mvp.live;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.base.RCRTCLiveRole;

import com.bl.live.ui.VideoViewManager;
import com.dalveza.blswlm.databinding.ActivityLiveObserverBinding;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.live.service.FromToUserMsg;
import com.dalveza.blswlm.live.service.ILiveService;
import com.dalveza.blswlm.live.service.SuccessMsg;
import com.dalveza.blswlm.manager.ScreenSwitchManager;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LiveObserverCovenant {

    interface MvpView extends BaseView {

        ActivityLiveObserverBinding getViewBinding();

        CourseEntity getCourse();

        String getRoomId();

        String getChatRoomId();

        ScreenSwitchManager getScreenSwitchManager();

        VideoViewManager getVideoViewManager();

        String getRoomNumber();

        RCRTCLiveRole getRole();

        boolean isHosterRole();

        void onOpenLiveSuccess();

        void onOpenObserverSuccess();

        void onJoinRoomFailure();

        void onJoinChartRoomSuccess();


        /**
         * socket消息
         */

        void onSocketMsgSendSuccessEvent(SuccessMsg msg);

        void onListenerLeaveRoom(int code);

        /**
         * 主播同意连麦
         *
         * @param msg 成员信息
         */
        void onHostAgreeMicMsgEvent(FromToUserMsg msg);
    }

    interface Presenter {

        /**
         * 切换角色
         */
        void switchRole();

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
         * 退出当前房间
         */
        void exitRoom(IRCRTCResultCallback callback);

        /**
         * 展示观察者渲染视频的view
         */
        void showObserver();

        /**
         * 展示主播渲染视频的view
         */
        void showHostLive();

        /**
         * websocket是否连了
         */
        boolean isWebSocketConnected();

    }

    interface MvpStores {

        /**
         * This is the same path that AnchorMemberApplyListCovenant declares; both post form fields
         * to the room's connect-count endpoint.
         */
        @POST("/common-api/classroom/getConnectWheatCount")
        @FormUrlEncoded
        Observable<BaseModel> getConnectWheatCount(@FieldMap Map<String, Object> params);
    }
}
