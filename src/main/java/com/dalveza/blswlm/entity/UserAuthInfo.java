package com.dalveza.blswlm.entity;

import java.io.Serializable;

/**
 * Real-name data read from the ID card.
 */
public class UserAuthInfo implements Serializable {

    private String fullName;
    private String identityNumber;

    public String getFullName() {
        return fullName;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }
}
