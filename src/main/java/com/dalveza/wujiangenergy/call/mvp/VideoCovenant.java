/*
 * Contract for the in-call video screen. MvpView supplies call parameters (index, into-type,
 * number, caller id, name and avatar) and receives video layout, network level, status,
 * elapsed-time and call-progress updates. Presenter exposes start and receiveAnswerCall, and
 * MvpStores declares no endpoints.
 */
package com.dalveza.wujiangenergy.call.mvp;

import com.ainemo.sdk.otf.VideoInfo;
import com.belratro.common.base.BaseView;

import java.util.List;

public interface VideoCovenant {
    interface MvpStores {

    }

    interface MvpView extends BaseView {
        int getCallIndex();

        int getIntoType();

        String getCallNumber();

        long getCallUserId();

        String getUserName();

        String getCallUserAvatar();

        void finish();

        void startVideo();

        void showVideoDataSourceChange(List<VideoInfo> videoInfoList, boolean hasVideoContent);

        void showNetLevel(int level);

        void showVideoStatusChange(int status);

        void onCallTiming(long timing);

        void showVideoPrepare();

        void showVideoMakeCallSuccess();

    }

    interface Presenter {
        void start();

        void receiveAnswerCall();
    }
}
