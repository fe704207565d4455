/*
 * Presenter for the search type list screen that attaches its view when constructed and defines no
 * requests of its own.
 */
package com.dalveza.blswlm.mvp.search;

import com.belratro.common.base.BasePresenter;

public class SearchTypeListPresenter extends BasePresenter<SearchTypeListCovenant.MvpView, SearchTypeListCovenant.MvpStores> implements SearchTypeListCovenant.Presenter {
    public SearchTypeListPresenter(SearchTypeListCovenant.MvpView mvpView) {
        attachView(mvpView);
    }
}
