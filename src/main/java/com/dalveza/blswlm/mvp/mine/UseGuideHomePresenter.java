/*
 * Presenter for the use guide home screen; it only attaches the view passed to its constructor.
 */
package com.dalveza.blswlm.mvp.mine;

import com.belratro.common.base.BasePresenter;

public class UseGuideHomePresenter extends BasePresenter<UseGuideHomeCovenant.MvpView, UseGuideHomeCovenant.MvpStores> implements UseGuideHomeCovenant.Presenter {

    public UseGuideHomePresenter(UseGuideHomeCovenant.MvpView view){
        attachView(view);    }


}
