/*
 * Empty contract whose interfaces only serve as type arguments for PublishCourseSuccessPresenter.
 */
package com.dalveza.blswlm.mvp.course;

import com.belratro.common.base.BaseView;

public interface PublishCourseSuccessCovenant {

    interface MvpView extends BaseView {

    }

    interface MvpStores {

    }

    interface Presenter {

    }
}
