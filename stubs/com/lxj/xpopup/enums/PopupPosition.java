/* Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: where an attach popup opens
 * against its anchor. */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Bottom
}
