/*
 * Declares the answer-call start screen's contract. MvpStores is a Retrofit GET that fetches a
 * UserInfo by meeting user id. MvpView is what the presenter drives: call number and index, the
 * start view, enabling hang-up, finishing, and receiving the caller's info. Presenter exposes
 * start and getCallUser.
 */
package com.dalveza.wujiangenergy.call.mvp;

import android.content.Intent;

import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;
import com.belratro.common.entity.UserInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AnswerCallStartCovenant {
    interface MvpStores {
        @GET("/sys/user/findByMeetingUserId/{meetingUserId}")
        Observable<BaseModel<UserInfo>> getCallUser(@Path("meetingUserId") String meetingUserId);
    }

    interface MvpView extends BaseView {
        Intent getIntent();

        String getCallNumber();

        int getCallIndex();

        void showCallStartView();

        void enableHangupView();

        void finish();

        void onGetCallUser(UserInfo userInfo);
    }

    interface Presenter {
        void start();

        void getCallUser();
    }
}
