/*
 * Read-only banner item holding only an image reference.
 */
package com.dalveza.blswlm.entity;

/**
 * Recommend banner item.
 */
public class RecommendBannerInfo {

    private String img;

    public String getImg() {
        return img;
    }
}
