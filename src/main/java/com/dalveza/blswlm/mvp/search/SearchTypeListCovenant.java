/*
 * Empty contract for the search type list screen; its view only inherits BaseView.
 */
package com.dalveza.blswlm.mvp.search;

import com.belratro.common.base.BaseView;

public interface SearchTypeListCovenant {
    interface Presenter {

    }

    interface MvpStores {

    }

    interface MvpView extends BaseView {

    }
}
