/* Stand-in for XYLink's VideoInfo (com.ainemo, vendor SDK that nothing here serves): one stream of
 * a call, as onVideoDataSourceChange reports it; its fields are those of SDKLayoutInfo. */
package com.ainemo.sdk.otf;

import com.ainemo.module.call.data.SDKLayoutInfo;

public class VideoInfo extends SDKLayoutInfo {
}
