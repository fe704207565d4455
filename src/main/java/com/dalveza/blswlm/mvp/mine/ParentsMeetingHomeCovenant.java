/*
 * Declares an empty contract: the view only inherits BaseView, and the presenter and store declare
 * no methods.
 */
package com.dalveza.blswlm.mvp.mine;

import com.belratro.common.base.BaseView;

public interface ParentsMeetingHomeCovenant {

    interface MvpView extends BaseView{

    }

    interface Presenter{

    }

    interface MvpStores{

    }
}
