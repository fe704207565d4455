package com.dalveza.blswlm.entity;

/**
 * Notice shown in the home marquee.
 */
public class HomeNotice {

    private String noticesId;
    private String noticesTitle;

    public String getNoticesId() {
        return noticesId;
    }

    public String getNoticesTitle() {
        return noticesTitle;
    }
}
