/*
 * Carries one local image path across Intents as a Parcelable and through Java serialization.
 */
package com.dalveza.wujiangenergy.meeting.share.imageselector;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 待共享的本地图片。Parcelable 供 Intent 传递，Serializable 供 ContentImageParams 序列化
 */
public class ImageParams implements Parcelable, Serializable {
    /**
     * 本地文件路径
     */
    public String path;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // CREATOR reads the Parcel back in this order. Any new field must be written and read at
        // the same position in both.
        out.writeString(path);
    }

    public static final Creator<ImageParams> CREATOR = new Creator<ImageParams>() {
        @Override
        public ImageParams createFromParcel(Parcel in) {
            ImageParams params = new ImageParams();
            params.path = in.readString();
            return params;
        }

        @Override
        public ImageParams[] newArray(int size) {
            return new ImageParams[size];
        }
    };
}
