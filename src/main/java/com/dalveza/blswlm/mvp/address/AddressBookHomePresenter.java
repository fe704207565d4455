/*
 * Presenter for the address-book home screen; it only attaches the given view in its constructor
 * and sends no requests.
 */
package com.dalveza.blswlm.mvp.address;

import com.belratro.common.base.BasePresenter;

public class AddressBookHomePresenter extends BasePresenter<AddressBookHomeCovenant.MvpView,
        AddressBookHomeCovenant.MvpStores> implements AddressBookHomeCovenant.Presenter {

    public AddressBookHomePresenter(AddressBookHomeCovenant.MvpView mvpView) {
        this.attachView(mvpView);
    }
}
