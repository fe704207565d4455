package com.dalveza.blswlm.entity;

import java.io.Serializable;

/**
 * Media attachment of a law-match topic or question; type 2 is a video with a cover.
 */
public class ApiMediaInfo implements Serializable {

    private int type;
    private String cover;//封面
    private String content;//地址

    public int getType() {
        return type;
    }

    public String getCover() {
        return cover;
    }

    public String getContent() {
        return content;
    }
}
