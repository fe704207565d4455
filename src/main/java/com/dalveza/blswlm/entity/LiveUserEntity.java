/*
 * Describes one participant of a live room: ids, name and avatar, mic-request and speaking flags,
 * and enter, exit, add and update timestamps kept as strings. Every string getter returns "" for
 * null. getAddTimeFriendly parses the add time and renders it relative to now.
 */
package com.dalveza.blswlm.entity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.Serializable;
import java.util.Date;

public class LiveUserEntity implements Serializable {

    private String memberId;
    private String roomId;
    private String userId;
    private String userName;
    private String avatar;
    /**
     * Integer status for a request to join the call. Its codes are not interpreted anywhere in
     * this class.
     */
    private int applyMICStatus;//申请连线状态
    /**
     * Boolean property named isSpeaker. Its accessors are isSpeaker and setSpeaker, so any mapping
     * by property name uses "speaker".
     */
    private boolean isSpeaker;//是否开麦
    /**
     * Exposed as isValid and setValid, following the same naming as isSpeaker.
     */
    private boolean isValid;//是否有效用户
    private String exitTime;
    private String enterTime;
    private String addTime;
    private String updateTime;

    public String getMemberId() {
        return memberId==null?"":memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getRoomId() {
        return roomId==null?"":roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUserId() {
        return userId==null?"":userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName==null?"":userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar==null?"":avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getApplyMICStatus() {
        return applyMICStatus;
    }

    public void setApplyMICStatus(int applyMICStatus) {
        this.applyMICStatus = applyMICStatus;
    }

    public boolean isSpeaker() {
        return isSpeaker;
    }

    public void setSpeaker(boolean speaker) {
        isSpeaker = speaker;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public String getExitTime() {
        return exitTime==null?"":exitTime;
    }

    public void setExitTime(String exitTime) {
        this.exitTime = exitTime;
    }

    public String getEnterTime() {
        return enterTime==null?"":enterTime;
    }

    public void setEnterTime(String enterTime) {
        this.enterTime = enterTime;
    }

    public String getAddTime() {
        return addTime==null?"":addTime;
    }
    public String getAddTimeFriendly() {
        // Blank or whitespace-only add times give "" before any parsing is attempted.
        if(StringUtils.isTrimEmpty(addTime)){
            return "";
        }
        // Parses with TimeUtils' default pattern. A string in another format gives null, and then
        // "" is returned below.
        Date date = TimeUtils.string2Date(addTime);
        if(date==null){
            return "";
        }
        // Produces a text relative to the current time via TimeUtils, so the same object gives
        // different text as time passes.
        return TimeUtils.getFriendlyTimeSpanByNow(date);
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getUpdateTime() {
        return updateTime==null?"":updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
