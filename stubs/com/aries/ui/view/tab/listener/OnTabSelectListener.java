/* Stand-in for OnTabSelectListener of UIWidget (com.aries.ui), which no registry here serves:
 * told when the user taps a tab. */
package com.aries.ui.view.tab.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
