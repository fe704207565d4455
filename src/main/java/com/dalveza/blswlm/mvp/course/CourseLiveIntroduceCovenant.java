/*
 * Declares presenter, store and view contracts that add no methods of their own.
 */
package com.dalveza.blswlm.mvp.course;

import com.belratro.common.base.BaseView;

public interface CourseLiveIntroduceCovenant {

    interface Presenter {

    }

    interface MvpStores {

    }

    interface MvpView extends BaseView {


    }

}
