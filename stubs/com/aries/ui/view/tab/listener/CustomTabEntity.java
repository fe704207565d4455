/* Stand-in for CustomTabEntity of UIWidget (com.aries.ui), which no registry here serves: one tab
 * of a CommonTabLayout. */
package com.aries.ui.view.tab.listener;

public interface CustomTabEntity {

    String getTabTitle();
}
