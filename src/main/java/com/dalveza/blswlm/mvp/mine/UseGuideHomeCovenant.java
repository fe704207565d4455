/*
 * Empty contract that groups the presenter, view and store types for the use guide home screen.
 */
package com.dalveza.blswlm.mvp.mine;

import com.belratro.common.base.BaseView;

public interface UseGuideHomeCovenant {
    interface Presenter {
    }

    interface MvpView extends BaseView {
    }

    interface MvpStores {
    }
}
