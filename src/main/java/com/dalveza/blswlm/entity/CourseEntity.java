/*
 * Serializable course record holding ids, publisher, department and region, categories, schedule,
 * review and run status, playback links and counters. Only the reservation flag and its count have
 * setters, so a reserve or cancel action can update the entity in place; all other fields are
 * read-only and come from outside, such as deserialization.
 */
package com.dalveza.blswlm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Cloud course, live course or parents meeting. type 3 is a recorded course; times are in ms.
 */
public class CourseEntity implements Serializable {

    private String classRoomId;
    private String roomId;
    private String roomNumber;
    private String userId;//发布人id
    private int type;
    private String name;
    private String desc;
    private String coverUrl;
    private String videoUrl;
    /**
     * The getter returns this same list, not a copy, so editing the result changes the course;
     * null until set.
     */
    private List<String> fileUrlList;//回放地址
    private String avatar;
    private String nickName;
    private String companyName;
    /**
     * Stored apart from companyName and nickName and never derived from them here.
     */
    private String companyNameOrNickName;
    private String resourceFrom;
    private String departmentId;
    private String departmentName;
    /**
     * Region codes are Strings here, unlike CityEntity's long cityCode, so matching the two needs
     * parsing.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private List<CourseTypeEntity> courseTypeList;
    /**
     * Both text forms are stored values, not built from courseTypeList, and the list has no setter
     * to change them.
     */
    private String courseTypeListText;
    private String courseTypeSingleText;
    private CircleEntity onlyCircle;
    /**
     * Primitive longs read 0 when missing, which is the epoch rather than an empty time.
     */
    private long startTime;
    private long endTime;
    private String timeFriendly;
    private String addTime;
    /**
     * An int code despite the is prefix, so test it against 0, 1 and 2 rather than as a flag.
     */
    private int isChecked;//0:待审核；1：未通过；2：已通过
    /**
     * Only the sign is tested: e.g. 3 counts as live, 0 as reserving and -2 as ended.
     */
    private int runStatus;//0:预约中；>0：直播中；<0：已结束
    private int viewCount;
    private int reserveRecordCount;
    private boolean reserveRecord;//我是否已预约
    private boolean playBack;//是否有回放

    public String getClassRoomId() {
        return classRoomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public String getUserId() {
        return userId;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public List<String> getFileUrlList() {
        return fileUrlList;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyNameOrNickName() {
        return companyNameOrNickName;
    }

    public String getResourceFrom() {
        return resourceFrom;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public List<CourseTypeEntity> getCourseTypeList() {
        return courseTypeList;
    }

    public String getCourseTypeListText() {
        return courseTypeListText;
    }

    public String getCourseTypeSingleText() {
        return courseTypeSingleText;
    }

    public CircleEntity getOnlyCircle() {
        return onlyCircle;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getTimeFriendly() {
        return timeFriendly;
    }

    public String getAddTime() {
        return addTime;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public int getRunStatus() {
        return runStatus;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getReserveRecordCount() {
        return reserveRecordCount;
    }

    /**
     * With setReserveRecord, the only mutators; neither adjusts the other, so a reserve updates
     * both, e.g. false with 12 becomes true with 13.
     */
    public void setReserveRecordCount(int reserveRecordCount) {
        this.reserveRecordCount = reserveRecordCount;
    }

    public boolean isReserveRecord() {
        return reserveRecord;
    }

    public void setReserveRecord(boolean reserveRecord) {
        this.reserveRecord = reserveRecord;
    }

    public boolean isPlayBack() {
        return playBack;
    }
}
