/*
 * Presenter for the invite contract; it only attaches the given view when built and sends no
 * requests.
 */
package com.dalveza.blswlm.mvp.device;

import com.belratro.common.base.BasePresenter;

public class DeviceInvitePresenter extends BasePresenter<DeviceInviteCovenant.MvpView, DeviceInviteCovenant.MvpStores> implements DeviceInviteCovenant.Presenter {


    public DeviceInvitePresenter(DeviceInviteCovenant.MvpView view) {
        attachView(view);
    }

}
