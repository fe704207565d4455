/*
 * Read-only banner bean: an image URL and its link target, with no setters.
 */
package com.dalveza.blswlm.entity;

/**
 * Home banner item.
 */
public class BannerInfo {

    private String imgUrl;
    private String linkUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
