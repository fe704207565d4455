package com.dalveza.blswlm.wechat;

/**
 * 手表微聊记录
 */
public class Record {
    //消息类型：1 语音
    public int type;
    //发送方：1 手表，2 手机
    public int source;
    //语音地址
    public String voiceUrl;
    //语音时长（秒）
    public long voiceTime;
    //发送时间（毫秒），翻页用
    public long sendTime;
}
