/*
 * Presenter with no requests or logic of its own; constructing it only attaches the given view
 * through BasePresenter.
 */
package com.dalveza.blswlm.mvp.course;

import com.belratro.common.base.BasePresenter;

public class PublishMeetingSuccessPresenter extends BasePresenter<PublishMeetingSuccessCovenant.MvpView, PublishMeetingSuccessCovenant.MvpStores> implements PublishMeetingSuccessCovenant.Presenter {


    public PublishMeetingSuccessPresenter(PublishMeetingSuccessCovenant.MvpView view) {
        attachView(view);
    }
}
