/* Stand-in for IPagerTitleView of MagicIndicator (net.lucode.hackware.magicindicator), which no
 * registry here serves: a title of a CommonNavigator (a View) that styles itself when its page is
 * selected or left. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
