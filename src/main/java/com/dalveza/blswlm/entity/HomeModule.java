/*
 * Read-only grid entry with a label, an icon URL and a link URL; no setters or constructor.
 */
package com.dalveza.blswlm.entity;

/**
 * Home function-grid entry.
 */
public class HomeModule {

    private String name;
    private String iconUrl;
    private String linkUrl;

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
