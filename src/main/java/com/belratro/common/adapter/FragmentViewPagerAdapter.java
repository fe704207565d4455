/*
 * Supplies a pager with fragments from a caller-held list and optional tab titles, looked up by
 * position; both can be set through a constructor or later through setters.
 */
package com.belratro.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList;
    private String[] mTitles;

    public FragmentViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public FragmentViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    public FragmentViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] mTitles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.mTitles = mTitles;
    }

    public void setTitles(String[] mTitles) {
        this.mTitles = mTitles;
    }

    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager stays empty until a list is set; getItem and
        // getFragment have no such check and expect a list to be present.
        return fragmentList != null ? fragmentList.size() : 0;
    }

    public Fragment getFragment(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be shorter than the list: with three titles and five fragments, positions 3
        // and 4 get an empty title.
        if (mTitles != null && mTitles.length > position) {
            return mTitles[position];
        }
        return "";
    }
}
