/*
 * Read-only member row: the membership id, an int role and the member's UserInfo, with no setters.
 */
package com.dalveza.blswlm.entity;

import com.belratro.common.entity.UserInfo;

/**
 * Row of the circle members list.
 */
public class CircleMembers {

    private String circleMemberId;
    private int role;
    private UserInfo user;

    public String getCircleMemberId() {
        return circleMemberId;
    }

    public int getRole() {
        return role;
    }

    public UserInfo getUser() {
        return user;
    }
}
