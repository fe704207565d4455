/*
 * A lazily loaded fragment bound to SearchTypeListPresenter whose initView only marks the view as
 * ready and then calls lazyLoad.
 */
package com.dalveza.blswlm.ui.fragment.search;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalveza.blswlm.databinding.FragmentSearchTypeListBinding;
import com.dalveza.blswlm.mvp.search.SearchTypeListCovenant;
import com.dalveza.blswlm.mvp.search.SearchTypeListPresenter;
import com.belratro.common.base.BaseMvpLazyLoadFragment;

public class SearchTypeListFragment extends
        BaseMvpLazyLoadFragment<FragmentSearchTypeListBinding, SearchTypeListPresenter> implements SearchTypeListCovenant.MvpView {

    @Override
    protected void initView(@Nullable Bundle bundle) {
        // isPrepared is set before lazyLoad so its check sees a ready view.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared && mHasLoadedOnce) {

        }
    }

    @Override
    protected SearchTypeListPresenter createPresenter() {
        return new SearchTypeListPresenter(this);
    }
}
