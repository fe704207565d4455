/* Stand-in for XPopup's PhotoView (com.lxj:xpopup), which no registry here serves: a tap on the
 * picture. */
package com.lxj.xpopup.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
