/*
 * Declares nothing beyond a constructor, which attaches the view it is given so the inherited
 * presenter machinery can reach it.
 */
package com.dalveza.blswlm.mvp.law;

import com.belratro.common.base.BasePresenter;

public class LawChallengeAnswerPresenter extends BasePresenter<LawChallengeAnswerCovenant.MvpView, LawChallengeAnswerCovenant.MvpStores> implements LawChallengeAnswerCovenant.Presenter {
    public LawChallengeAnswerPresenter(LawChallengeAnswerCovenant.MvpView mvpView) {
        attachView(mvpView);
    }


}
