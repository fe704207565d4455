/*
 * Contract for the all-types search screen; only the view adds something, a keyword getter.
 */
package com.dalveza.blswlm.mvp.search;

import com.belratro.common.base.BaseView;

public interface SearchTypeAllCovenant {
    interface Presenter {

    }

    interface MvpStores {

    }

    interface MvpView extends BaseView {
        String getKeyword();
    }
}
