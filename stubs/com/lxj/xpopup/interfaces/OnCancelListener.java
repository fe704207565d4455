/* Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: a listener of the built-in
 * popups. */
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
