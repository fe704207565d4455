/*
 * Groups the view, presenter and store contracts for the challenge-answer screen; all three
 * declare no members, so the view contract only inherits BaseView.
 */
package com.dalveza.blswlm.mvp.law;

import com.belratro.common.base.BaseView;

public interface LawChallengeAnswerCovenant {
    /**
     * Mvp View
     */
    public interface MvpView extends BaseView {



    }

    /**
     * Mvp Presenter
     */
    public interface Presenter {

    }

    /**
     * Mvp Stores
     */
    public interface MvpStores {

    }
}
