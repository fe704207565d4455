/*
 * A MagicIndicator pager title that turns bold when its tab is selected and goes back to the
 * default typeface when deselected.
 */
package com.dalveza.blswlm.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 首页样式的页签标题：选中时加粗
 */
public class HomePagerTitleView extends SimplePagerTitleView {

    public HomePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // Set after super, so the base class's selection handling runs first and the typeface is
        // applied on top.
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}
