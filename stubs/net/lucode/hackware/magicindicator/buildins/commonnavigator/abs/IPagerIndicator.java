/* Stand-in for IPagerIndicator of MagicIndicator (net.lucode.hackware.magicindicator), which no
 * registry here serves: the indicator of a CommonNavigator (a View laid over the titles), which
 * follows the pager over the title views it is given. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    void onTitlesProvide(List<View> titles);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
