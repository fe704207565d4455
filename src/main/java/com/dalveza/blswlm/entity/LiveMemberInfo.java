/*
 * Serializable, read-only live-room member row with user id, name, avatar and an int link-request
 * status whose codes are not defined here.
 */
package com.dalveza.blswlm.entity;

import java.io.Serializable;

/**
 * Live-room member row.
 */
public class LiveMemberInfo implements Serializable {

    private String userId;
    private String userName;
    private String avatar;
    private int applyMICStatus;//申请连线状态

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getApplyMICStatus() {
        return applyMICStatus;
    }
}
