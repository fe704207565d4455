package com.dalveza.wujiangenergy.meeting.annotation;

import android.os.Parcelable;

import java.io.Serializable;

/**
 * 可共享的内容资源；ContentImageParams 以 Java 序列化写入 Parcel，所以也是 Serializable
 */
public interface Resource extends Parcelable, Serializable {
    long getId();
}
