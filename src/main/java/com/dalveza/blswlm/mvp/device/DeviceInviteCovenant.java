/*
 * Declares empty presenter, view and request-store contracts; the view gets only BaseView's
 * members.
 */
package com.dalveza.blswlm.mvp.device;

import com.belratro.common.base.BaseView;

public interface DeviceInviteCovenant {
    interface Presenter {

    }

    interface MvpView extends BaseView {

    }

    interface MvpStores {


    }
}
