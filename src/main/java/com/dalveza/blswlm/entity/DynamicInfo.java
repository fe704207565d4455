/*
 * Circle post bean: identity, author, text, media and date are read-only, while the like, comment
 * and share counts and the like flag have setters so an action can be reflected in place.
 */
package com.dalveza.blswlm.entity;

import java.util.List;

/**
 * A circle post. type 1 has photos, type 2 a video whose url is photos[0].
 */
public class DynamicInfo {

    private String id;
    private String uid;//发布人id
    private String userName;
    private String avatar;
    private String text;
    private int type;
    /**
     * Check the list is non-empty before reading a video URL from index 0; null when unset.
     */
    private List<String> photos;
    private String createDateFriendly;
    private int likeNum;
    private int commentNum;
    private int shareNum;
    /**
     * A long, unlike the int counts beside it, and with no setter.
     */
    private long viewingCount;
    private boolean like;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public String getCreateDateFriendly() {
        return createDateFriendly;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public long getViewingCount() {
        return viewingCount;
    }

    public boolean isLike() {
        return like;
    }

    /**
     * Leaves likeNum alone; a caller toggling like moves the count itself, e.g. 5 to 6.
     */
    public void setLike(boolean like) {
        this.like = like;
    }
}
