/*
 * Presenter for the search result screen that only attaches its view at construction and adds no
 * requests.
 */
package com.dalveza.blswlm.mvp.search;

import com.belratro.common.base.BasePresenter;

public class SearchResultPresenter extends BasePresenter<SearchResultCovenant.MvpView, SearchResultCovenant.MvpStores> implements SearchResultCovenant.Presenter {
    public SearchResultPresenter(SearchResultCovenant.MvpView mvpView) {
        attachView(mvpView);
    }
}
