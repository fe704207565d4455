/*
 * Read-only address-book row: a supervisor name and mobile number stored apart from the linked
 * UserInfo.
 */
package com.dalveza.blswlm.entity;

import com.belratro.common.entity.UserInfo;

/**
 * Supervisor address-book row.
 */
public class SupervisorBookEntity {

    private String supervisorSName;
    private String mobile;
    private UserInfo user;

    public String getSupervisorSName() {
        return supervisorSName;
    }

    public String getMobile() {
        return mobile;
    }

    public UserInfo getUser() {
        return user;
    }
}
