/*
 * Presenter with no requests of its own; constructing it only attaches the given view through
 * BasePresenter.
 */
package com.dalveza.blswlm.mvp.course;

import com.belratro.common.base.BasePresenter;

public class MyCourseHomePresenter extends BasePresenter<MyCourseHomeCovenant.MvpView, MyCourseHomeCovenant.MvpStores> implements MyCourseHomeCovenant.Presenter {


    public MyCourseHomePresenter(MyCourseHomeCovenant.MvpView view) {
        attachView(view);
    }
}
