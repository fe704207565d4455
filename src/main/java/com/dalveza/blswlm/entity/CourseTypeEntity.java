/*
 * Serializable category whose id and name are fixed at construction and whose check flag starts
 * false, so selection can be toggled per item while its identity stays the same.
 */
package com.dalveza.blswlm.entity;

import java.io.Serializable;

/**
 * Course category; check is the pick state on the category screen.
 */
public class CourseTypeEntity implements Serializable {

    private String id;
    private String name;
    private boolean check;

    public CourseTypeEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
