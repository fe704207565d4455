/*
 * Presenter for the parents meeting home screen; it only attaches the given view and declares no
 * requests of its own.
 */
package com.dalveza.blswlm.mvp.mine;

import com.belratro.common.base.BasePresenter;

public class ParentsMeetingHomePresenter extends BasePresenter<ParentsMeetingHomeCovenant.MvpView, ParentsMeetingHomeCovenant.MvpStores> implements ParentsMeetingHomeCovenant.Presenter {

    public ParentsMeetingHomePresenter(ParentsMeetingHomeCovenant.MvpView view){
        attachView(view);
    }
}
