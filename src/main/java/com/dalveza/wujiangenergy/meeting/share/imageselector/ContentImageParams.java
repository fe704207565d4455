/*
 * Pairs an ImageParams with a checked flag so an image list can carry its selection through
 * Intents. The parcel holds the whole object as one Serializable value, so writeToParcel and
 * CREATOR must stay paired.
 */
package com.dalveza.wujiangenergy.meeting.share.imageselector;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalveza.wujiangenergy.meeting.annotation.Resource;

public class ContentImageParams implements Resource, Parcelable {
    private ImageParams imageParams;

    /**
     * Selection flag; the viewer counts and sends only entries where it is true.
     */
    private boolean checked;

    public ContentImageParams(ImageParams imageParams, boolean checked) {
        this.imageParams = imageParams;
        this.checked = checked;
    }


    public ImageParams getImageParams() {
        return imageParams;
    }

    public void setImageParams(ImageParams imageParams) {
        this.imageParams = imageParams;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returns 0 for every instance, whatever image it holds.
     */
    @Override
    public long getId() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Written as a single Serializable entry, not field by field.
        out.writeSerializable(this);
    }

    public static final Parcelable.Creator<ContentImageParams> CREATOR = new Parcelable.Creator<ContentImageParams>() {

        public ContentImageParams createFromParcel(Parcel in) {
            // Reads back that single entry and casts it.
            return (ContentImageParams) in.readSerializable();
        }

        @Override
        public ContentImageParams[] newArray(int size) {
            return new ContentImageParams[size];
        }
    };
}
