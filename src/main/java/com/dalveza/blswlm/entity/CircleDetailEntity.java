/*
 * Bundles a circle with its owner's name, the current user's role and join status, and three
 * counts. Only checkAdmin can change after loading, so a result such as CheckCircleRole's
 * adminFlag can be stored into it.
 */
package com.dalveza.blswlm.entity;

/**
 * Circle details: the circle, its counters and my role and join status.
 */
public class CircleDetailEntity {

    private CircleEntity circle;
    private String realname;//圈主
    /**
     * Int codes with no meanings defined here; both read 0 when missing.
     */
    private int role;
    private int joinStatus;
    private int msgNum;
    private int circleMemberNum;
    private int discussNum;
    private boolean checkAdmin;

    public CircleEntity getCircle() {
        return circle;
    }

    public String getRealname() {
        return realname;
    }

    public int getRole() {
        return role;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public int getCircleMemberNum() {
        return circleMemberNum;
    }

    public int getDiscussNum() {
        return discussNum;
    }

    public boolean isCheckAdmin() {
        return checkAdmin;
    }

    public void setCheckAdmin(boolean checkAdmin) {
        this.checkAdmin = checkAdmin;
    }
}
