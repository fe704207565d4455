/*
 * Shows search results for one keyword and result type in a RecyclerView driven by a vlayout
 * DelegateAdapter, starting from the empty state. The keyword and pageType come from the
 * arguments; a later setArguments call with a different keyword clears mHasLoadedOnce and runs
 * lazyLoad again. The presenter reads the current keyword through getKeyword.
 */
package com.dalveza.blswlm.ui.fragment.search;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dalveza.blswlm.databinding.FragmentSearchTypeAllBinding;
import com.dalveza.blswlm.mvp.search.SearchTypeAllCovenant;
import com.dalveza.blswlm.mvp.search.SearchTypeAllPresenter;
import com.belratro.common.base.BaseMvpLazyLoadFragment;

public class SearchTypeAllFragment extends BaseMvpLazyLoadFragment<FragmentSearchTypeAllBinding, SearchTypeAllPresenter>
        implements SearchTypeAllCovenant.MvpView {

    public static SearchTypeAllFragment getInstance(String keyword, int pageType) {
        SearchTypeAllFragment fragment = new SearchTypeAllFragment();
        fragment.setArguments(new Intent().putExtra("keyword", keyword).putExtra("pageType", pageType).getExtras());
        return fragment;
    }

    private String keyword;

    private int pageType;

    private DelegateAdapter delegateAdapter;

    @Override
    protected void beforeSetView(@Nullable Bundle bundle) {
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword");
            pageType = getArguments().getInt("pageType");
        }
        // Normalises keyword so getKeyword returns an empty string rather than null when none was
        // passed.
        keyword = keyword == null ? "" : keyword;
    }

    @Override
    protected void initView(@Nullable Bundle bundle) {
        viewBinding.loadingLayout.showEmptyStatus();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        // The DelegateAdapter and the RecyclerView share one VirtualLayoutManager, which the
        // adapter needs to lay out its sections.
        delegateAdapter = new DelegateAdapter(layoutManager);
        viewBinding.recycler.setLayoutManager(layoutManager);
        viewBinding.recycler.setAdapter(delegateAdapter);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Runs once per keyword while visible and after initView; mHasLoadedOnce blocks repeats
        // until setArguments resets it.
        if (isVisible && isPrepared && !mHasLoadedOnce) {
            viewBinding.loadingLayout.showEmptyStatus();
            mHasLoadedOnce = true;
        }
    }

    @Override
    public void setArguments(@Nullable Bundle bundle) {
        super.setArguments(bundle);
        // Before initView the new arguments are simply stored, and beforeSetView reads them when
        // the view is created.
        if(isPrepared) {
            String keyword =  bundle.getString("keyword");
            // An unchanged keyword does nothing, so resending the same search keeps the current
            // page as it is.
            if (!keyword.equals(this.keyword)) {
                this.keyword = keyword;
                mHasLoadedOnce = false;
                lazyLoad();
            }
        }
    }

    @Override
    protected SearchTypeAllPresenter createPresenter() {
        return new SearchTypeAllPresenter(this);
    }

    @Override
    public String getKeyword() {
        return keyword;
    }
}
