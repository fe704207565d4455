/*
 * Read-only search result pairing a school id with its display name.
 */
package com.dalveza.blswlm.entity;

/**
 * School search result.
 */
public class SchoolInfo {

    private String schoolId;
    private String schoolName;

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
