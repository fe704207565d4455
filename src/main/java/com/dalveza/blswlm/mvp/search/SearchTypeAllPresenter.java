/*
 * Presenter for the all-types search screen; it attaches the view at construction and declares no
 * requests and no use of the keyword.
 */
package com.dalveza.blswlm.mvp.search;

import com.belratro.common.base.BasePresenter;

public class SearchTypeAllPresenter extends BasePresenter<SearchTypeAllCovenant.MvpView, SearchTypeAllCovenant.MvpStores> implements SearchTypeAllCovenant.Presenter {
    public SearchTypeAllPresenter(SearchTypeAllCovenant.MvpView mvpView) {
        attachView(mvpView);
    }
}
