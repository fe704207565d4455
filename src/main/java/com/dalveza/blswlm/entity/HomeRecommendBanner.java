/*
 * Wraps the home notice list; getNotices returns null while the list is unset.
 */
package com.dalveza.blswlm.entity;

import java.util.List;

/**
 * Home recommend block.
 */
public class HomeRecommendBanner {

    private List<HomeNotice> notices;

    public List<HomeNotice> getNotices() {
        return notices;
    }
}
