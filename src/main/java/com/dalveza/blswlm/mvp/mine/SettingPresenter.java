/*
 * Presenter for the settings screen; it attaches its view in the constructor and does nothing
 * more.
 */
package com.dalveza.blswlm.mvp.mine;

import com.belratro.common.base.BasePresenter;

public class SettingPresenter extends BasePresenter<SettingCovenant.MvpView, SettingCovenant.MvpStores> implements SettingCovenant.Presenter {

    public SettingPresenter(SettingCovenant.MvpView view){
        attachView(view);
    }
}
