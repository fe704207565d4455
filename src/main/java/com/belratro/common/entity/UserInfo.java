/*
 * The class holds the login user as plain fields that Gson fills by reflection. Profile fields
 * have setters; id, mobile, createDate and the three tokens have only getters, so only Gson writes
 * them. A parcel carries one JSON string: writeToParcel writes it with GsonUtils and CREATOR
 * parses it back. Because of that, a parcel round trip follows the same field mapping as the login
 * answer, including the realname spellings.
 */
package com.belratro.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user as the login answer gives it, kept in MmkvLoginScopeUtil. It is parcelled as
 * its JSON, so every field survives the store.
 */
public class UserInfo implements Parcelable {
    private String id;
    private String mobile;
    private String avatar;
    private String nickName;
    /**
     * getRealname and getRealName are the same field; the server spells it realname.
     */
    @SerializedName(value = "realname", alternate = {"realName"})
    private String realname;
    private String selfIntroduction;
    private String createDate;
    private String locCity;
    private String villagesTownsName;
    /**
     * These three tokens come from the login answer; this class only stores them and hands them
     * out.
     */
    private String jwtToken;
    private String bijieAppToken;
    private String ryToken;
    /**
     * The verified real-name holder; never null on a new object.
     */
    private Info info = new Info();

    /**
     * This is the no-argument constructor Gson uses. It keeps the initialised Info when the JSON
     * has no info key.
     */
    public UserInfo() {
    }

    public static class Info {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    /**
     * This getter and getRealname read the same field. Gson maps fields, not accessors, so both
     * names see one value.
     */
    public String getRealName() {
        return realname;
    }

    public void setRealName(String realName) {
        this.realname = realName;
    }

    public String getSelfIntroduction() {
        return selfIntroduction;
    }

    public void setSelfIntroduction(String selfIntroduction) {
        this.selfIntroduction = selfIntroduction;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getLocCity() {
        return locCity;
    }

    public void setLocCity(String locCity) {
        this.locCity = locCity;
    }

    public String getVillagesTownsName() {
        return villagesTownsName;
    }

    public void setVillagesTownsName(String villagesTownsName) {
        this.villagesTownsName = villagesTownsName;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public String getBijieAppToken() {
        return bijieAppToken;
    }

    public String getRyToken() {
        return ryToken;
    }

    public Info getInfo() {
        return info;
    }

    @Override
    public String toString() {
        // This gives the same JSON that writeToParcel puts into a parcel.
        return GsonUtils.toJson(this);
    }

    @Override
    public int describeContents() {
        // The parcel holds only a string, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object travels as this one string, so a new field needs no change here as long
        // as Gson can map it.
        dest.writeString(GsonUtils.toJson(this));
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            // This reads back the single string that writeToParcel wrote. Gson's key rules apply
            // here as well, so a parcel whose JSON says realName still fills realname.
            return GsonUtils.fromJson(in.readString(), UserInfo.class);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
