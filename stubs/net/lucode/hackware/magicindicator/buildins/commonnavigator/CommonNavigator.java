/* Stand-in for CommonNavigator of MagicIndicator (net.lucode.hackware.magicindicator), which no
 * registry here serves: lays out its adapter's title views in a row (spread over the width in
 * adjust mode, else scrolling) with the indicator over them, and passes the pager's scroll and
 * selection on to both. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds its views inside setAdapter, so setAdjustMode must come first. The titles sit in one row,
 * and the indicator is layered over them. In adjust mode they take equal weights; otherwise they
 * wrap their content inside a scroll view with no scrollbar. A selection restyles every title and
 * moves the indicator, and in scroll mode it also smooth-scrolls to centre the chosen title.
 * Scroll progress reaches only the indicator, never the titles.
 */
public class CommonNavigator extends FrameLayout {

    private final List<View> mTitles = new ArrayList<>();
    private HorizontalScrollView mScrollView;
    private IPagerIndicator mIndicator;
    private boolean mAdjustMode;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** true: the titles share the width equally and do not scroll. */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        removeAllViews();
        mTitles.clear();
        FrameLayout content = new FrameLayout(getContext());
        LinearLayout titleRow = new LinearLayout(getContext());
        content.addView(titleRow, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            mTitles.add(title);
            titleRow.addView(title, mAdjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mIndicator = adapter.getIndicator(getContext());
        if (mIndicator != null) {
            mIndicator.onTitlesProvide(mTitles);
            content.addView((View) mIndicator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        if (mAdjustMode) {
            mScrollView = null;
            addView(content, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addView(mScrollView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        for (int i = 0; i < mTitles.size(); i++) {
            IPagerTitleView title = (IPagerTitleView) mTitles.get(i);
            if (i == position) {
                title.onSelected(i, mTitles.size());
            } else {
                title.onDeselected(i, mTitles.size());
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        // keep the selected title in view, centred where the row allows
        if (mScrollView != null && position >= 0 && position < mTitles.size()) {
            View title = mTitles.get(position);
            mScrollView.smoothScrollTo(title.getLeft() - (mScrollView.getWidth() - title.getWidth()) / 2, 0);
        }
    }
}
