/*
 * Read-only row of a reservation list: the record id, the user's name and avatar, and the
 * reservation time as display text.
 */
package com.dalveza.blswlm.entity;

/**
 * User who reserved a live course.
 */
public class ReserveUserEntity {

    private String reserveRecordId;
    private String userName;
    private String avatar;
    private String addTimeFriendly;

    public String getReserveRecordId() {
        return reserveRecordId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAddTimeFriendly() {
        return addTimeFriendly;
    }
}
