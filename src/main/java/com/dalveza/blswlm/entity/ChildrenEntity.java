/*
 * Read-only bean for one minor: ids, name and avatar, several identity strings, school placement,
 * and two int status values. With no setters or constructor arguments, every field is filled from
 * outside, such as by deserialization.
 */
package com.dalveza.blswlm.entity;

/**
 * A minor bound to the account, with its identity code and school progress.
 */
public class ChildrenEntity {

    private String minorId;
    private String name;
    private String avatar;
    private String idCode;//身份码
    private String idCardNoShow;
    private String birthIdCodeShow;
    private String last6No;
    private String schoolName;
    /**
     * A String, not a number, so comparing or adding years needs parsing first.
     */
    private String enterSchoolYear;//入学年份
    private String className;
    /**
     * Primitive ints read 0 when a field is missing, so 0 cannot be told apart from absent.
     */
    private int activeState;
    private int currentProgress;

    public String getMinorId() {
        return minorId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIdCode() {
        return idCode;
    }

    public String getIdCardNoShow() {
        return idCardNoShow;
    }

    public String getBirthIdCodeShow() {
        return birthIdCodeShow;
    }

    public String getLast6No() {
        return last6No;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getEnterSchoolYear() {
        return enterSchoolYear;
    }

    public String getClassName() {
        return className;
    }

    public int getActiveState() {
        return activeState;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }
}
