/*
 * Hosts a tabbed pager with one SearchTypeAllFragment per title, each built with the current
 * keyword and given its tab index as pageType. The starting tab comes from the "index" argument.
 * Once the pager exists, a later setArguments call pushes the new keyword into every child's
 * arguments, and each child decides for itself whether to reload.
 */
package com.dalveza.blswlm.ui.fragment.search;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalveza.blswlm.databinding.FragmentSearchResultBinding;
import com.dalveza.blswlm.mvp.search.SearchResultCovenant;
import com.dalveza.blswlm.mvp.search.SearchResultPresenter;
import com.belratro.common.adapter.FragmentViewPagerAdapter;
import com.belratro.common.base.BaseMvpLazyLoadFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseMvpLazyLoadFragment<FragmentSearchResultBinding, SearchResultPresenter>
        implements SearchResultCovenant.MvpView {

    public static SearchResultFragment getInstance(int startPage) {
        SearchResultFragment fragment = new SearchResultFragment();
        // Only the starting tab is set here; the keyword arrives through a later setArguments
        // call.
        fragment.setArguments(new Intent().putExtra("index", startPage).getExtras());
        return fragment;
    }

    private FragmentViewPagerAdapter pagerAdapter;

    private int startPage;
    private String keyword = "";

    @Override
    protected void beforeSetView(@Nullable Bundle bundle) {
        if (getArguments() != null) {
            startPage = getArguments().getInt("index", 0);
            // getString yields null when the key is absent, replacing the "" default;
            // SearchTypeAllFragment turns a null keyword into an empty string.
            keyword = getArguments().getString("keyword");
        }
    }

    @Override
    protected void initView(@Nullable Bundle bundle) {
        String[] titles = new String[]{"全部", "直播", "课程", "动态", "家长会"};
        List<Fragment> list = new ArrayList<>();
        // Tab index i becomes each child's pageType, so the first title gets pageType 0.
        for (int i = 0; i < titles.length; i++) {
            list.add(SearchTypeAllFragment.getInstance(keyword, i));
        }
        pagerAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), list, titles);
        // Keeps all five children attached so each one's loaded state survives switching tabs.
        viewBinding.ntvpTypePager.setOffscreenPageLimit(titles.length);
        viewBinding.ntvpTypePager.setAdapter(pagerAdapter);
        viewBinding.ctlTypeTab.setViewPager(viewBinding.ntvpTypePager);
        viewBinding.ctlTypeTab.setSnapOnTabClick(true);
        // Passing false jumps straight to the starting tab without a scroll animation.
        viewBinding.ntvpTypePager.setCurrentItem(startPage, false);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && !isPrepared) {

        }
    }

    @Override
    public void setArguments(@Nullable Bundle bundle) {
        super.setArguments(bundle);
        String keyword = getArguments().getString("keyword");
        // Before initView there is no pagerAdapter, so only the stored arguments change and
        // initView later reads the keyword from them.
        if (isPrepared) {
            for(int i = 0; i < pagerAdapter.getCount(); i++) {
                // Each child's own Bundle is reused with only keyword overwritten, so its pageType
                // stays the same.
                SearchTypeAllFragment fragment = (SearchTypeAllFragment) pagerAdapter.getFragment(i);
                Bundle arguments = fragment.getArguments();
                arguments.putString("keyword", keyword);
                fragment.setArguments(arguments);
            }
        }
    }

    @Override
    protected SearchResultPresenter createPresenter() {
        return new SearchResultPresenter(this);
    }
}
