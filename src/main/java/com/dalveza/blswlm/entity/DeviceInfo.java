/*
 * Read-only watch bean with identifiers, display name and image, and two separate int status
 * fields.
 */
package com.dalveza.blswlm.entity;

/**
 * A bound watch.
 */
public class DeviceInfo {

    private String id;
    private String imei;
    private String watchName;
    private String watchImage;
    private int status;
    /**
     * Only 0 has a meaning given here; other values are not defined in this class.
     */
    private int onlineStatus;//0:离线

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getWatchName() {
        return watchName;
    }

    public String getWatchImage() {
        return watchImage;
    }

    public int getStatus() {
        return status;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }
}
