/*
 * Read-only version record: int version code, display name, download URL, change log and a force
 * flag.
 */
package com.dalveza.blswlm.entity;

/**
 * Latest app version.
 */
public class UpdateInfo {

    private int versioNo;//版本号
    private String versioName;
    private String url;
    private String log;
    /**
     * A missing field reads 0, which counts as not forced.
     */
    private int must;//1:强制更新

    public int getVersioNo() {
        return versioNo;
    }

    public String getVersioName() {
        return versioName;
    }

    public String getUrl() {
        return url;
    }

    public String getLog() {
        return log;
    }

    public int getMust() {
        return must;
    }
}
