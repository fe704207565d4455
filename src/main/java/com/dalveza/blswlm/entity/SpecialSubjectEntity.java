/*
 * Read-only subject card holding an id, an image URL and the subject's display name, without
 * setters.
 */
package com.dalveza.blswlm.entity;

/**
 * Course special-subject card.
 */
public class SpecialSubjectEntity {

    private String id;
    private String imgUrl;
    private String specialSubjectName;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSpecialSubjectName() {
        return specialSubjectName;
    }
}
