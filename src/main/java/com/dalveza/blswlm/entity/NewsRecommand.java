/*
 * Holds a recommended news item's id and title, with both getters returning "" for null. Unlike
 * its sibling entities, this class does not implement Serializable.
 */
package com.dalveza.blswlm.entity;

public class NewsRecommand {
    private String newsId;
    private String title;

    public String getNewsId() {
        return newsId==null?"":newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
