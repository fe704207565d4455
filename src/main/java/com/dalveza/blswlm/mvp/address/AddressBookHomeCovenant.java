/*
 * Empty contract tying together the view, presenter and stores types of the address-book home
 * screen.
 */
package com.dalveza.blswlm.mvp.address;

import com.belratro.common.base.BaseView;

public interface AddressBookHomeCovenant {

    interface MvpStores {

    }

    interface Presenter {

    }

    interface MvpView extends BaseView {

    }

}
