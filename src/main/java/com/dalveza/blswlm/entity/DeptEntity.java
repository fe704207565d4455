/*
 * Read-only department bean holding an id, display name and icon reference, with no setters or
 * constructor.
 */
package com.dalveza.blswlm.entity;

/**
 * Department a course is published under.
 */
public class DeptEntity {

    private String id;
    private String name;
    private String icon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
