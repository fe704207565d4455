/*
 * Attaches the view and adds nothing else to BasePresenter, since its contract declares no
 * presenter methods or store endpoints.
 */
package com.dalveza.blswlm.mvp.course;

import com.belratro.common.base.BasePresenter;

public class CourseLiveIntroducePresenter extends BasePresenter<CourseLiveIntroduceCovenant.MvpView, CourseLiveIntroduceCovenant.MvpStores>
        implements CourseLiveIntroduceCovenant.Presenter {

    public CourseLiveIntroducePresenter(CourseLiveIntroduceCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

}
