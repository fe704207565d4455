/* Stand-in for XYLink's layout-builder type (com.ainemo, vendor SDK that nothing here serves): the
 * policy given to NemoSDK.setLayoutBuilder. The SDK stand-in renders nothing, so it only keeps it. */
package com.ainemo.sdk.otf;

public interface LayoutBuilder {
}
