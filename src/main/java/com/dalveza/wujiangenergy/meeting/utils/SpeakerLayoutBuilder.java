package com.dalveza.wujiangenergy.meeting.utils;

import com.ainemo.sdk.otf.LayoutBuilder;

/**
 * 演讲者模式布局：交给 NemoSDK.setLayoutBuilder，由 SDK 按发言者排列画面
 */
public class SpeakerLayoutBuilder implements LayoutBuilder {
}
