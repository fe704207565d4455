package com.dalveza.blswlm.entity;

/**
 * Result of the circle-admin check.
 */
public class CheckCircleRole {

    private boolean adminFlag;

    public boolean isAdminFlag() {
        return adminFlag;
    }
}
