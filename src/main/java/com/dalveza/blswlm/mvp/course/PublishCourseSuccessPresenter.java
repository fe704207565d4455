/*
 * Presenter with no requests or logic of its own; constructing it only attaches the given view
 * through BasePresenter.
 */
package com.dalveza.blswlm.mvp.course;

import com.belratro.common.base.BasePresenter;

public class PublishCourseSuccessPresenter extends BasePresenter<PublishCourseSuccessCovenant.MvpView, PublishCourseSuccessCovenant.MvpStores> implements PublishCourseSuccessCovenant.Presenter {


    public PublishCourseSuccessPresenter(PublishCourseSuccessCovenant.MvpView view) {
        attachView(view);
    }
}
