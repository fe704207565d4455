/*
 * First-level comment bean: id, author as UserInfo, text and date text are read-only, while the
 * like count, like flag and reply count have setters so a screen can update them after an action.
 */
package com.dalveza.blswlm.entity;

import com.belratro.common.entity.UserInfo;

/**
 * First-level comment on a post.
 */
public class FirstAppraiseInfo {

    private String id;
    private UserInfo fromUser;
    private String text;
    private String createDateFriendly;
    private int likeCount;
    private int secondLevelCommCount;//回复数
    private boolean like;

    public String getId() {
        return id;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public String getText() {
        return text;
    }

    public String getCreateDateFriendly() {
        return createDateFriendly;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getSecondLevelCommCount() {
        return secondLevelCommCount;
    }

    public void setSecondLevelCommCount(int secondLevelCommCount) {
        this.secondLevelCommCount = secondLevelCommCount;
    }

    public boolean isLike() {
        return like;
    }

    /**
     * Independent of likeCount: setting true leaves, e.g., 7 at 7 until setLikeCount(8) is called.
     */
    public void setLike(boolean like) {
        this.like = like;
    }
}
