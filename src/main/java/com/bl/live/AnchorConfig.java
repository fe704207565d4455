package com.bl.live;

import cn.rongcloud.rtc.base.RCRTCParamsType;

/**
 * Video settings of the published live stream (host and members on the mic), applied before
 * joining the room. Rates are in kbps.
 */
public class AnchorConfig {

    public static RCRTCParamsType.RCRTCVideoResolution resolution = RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_480_640;
    public static RCRTCParamsType.RCRTCVideoFps fps = RCRTCParamsType.RCRTCVideoFps.Fps_15;
    public static int mixRate = 200;//最小码率
    public static int maxRate = 900;//最大码率
    public static boolean enableSpeaker = true;//使用扬声器
}
