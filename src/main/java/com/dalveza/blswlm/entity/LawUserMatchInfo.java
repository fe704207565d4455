/*
 * Carries one user's result for a topic: identity and school details, answer timing, and several
 * score figures held as BigDecimal. The score parts are kept apart, covering system-given,
 * admin-given, the total and the final score, plus a status value, and this class does no
 * arithmetic between them. Among the BigDecimal getters, only getTotalGiveScore substitutes a
 * value for null: it returns BigDecimal.ZERO, while the other score getters pass null through. Of
 * the string getters, only getSchoolName and getUserName replace null with "".
 */
package com.dalveza.blswlm.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class LawUserMatchInfo implements Serializable {

    /**
     * Held as a plain int with no unit given here. It defaults to 0 when the source omits it.
     */
    private int answerStartToEndTime;//答题所用时长
    /**
     * The admin-given part of the score. The getter returns null when it was never set.
     */
    private BigDecimal adminGiveScore;//管理员给出的分数
    /**
     * Numeric code, so an absent value reads as 0 rather than null.
     */
    private int cityCode;//城市编码
    private String cityName;//城市名称
    private String classInfo;//班级信息
    private String createDate;
    private String endAnswerDate;//结束答题时间
    private String getScoreDate;//获得分数时间
    /**
     * Status held as a BigDecimal rather than an int. Callers comparing it should use compareTo,
     * since BigDecimal equals also compares scale.
     */
    private BigDecimal getScoreStatus;//获得分数状态
    private String idCardNo;//身份证号/军官证编号等
    private String lastGiveScoreAdminId;//最后一次修改分数人
    private String mobile;//手机号
    private String schoolId;//学校id
    private String schoolName;//学校名称
    /**
     * Final score as delivered. Nothing here computes it from the system and admin parts.
     */
    private BigDecimal score;//得分
    private String startAnswerDate;//开始答题时间
    /**
     * The system-computed part of the score. This getter returns null when unset.
     */
    private BigDecimal systemGiveScore;//系统得到的分数
    private String topicId;//专题id
    /**
     * Sum of given scores. It is the one score field whose getter never returns null.
     */
    private BigDecimal totalGiveScore;//给出分数总和
    private String uid;//人员id
    private String updateDate;
    private String userFlagId;//人员唯一标识
    private String userName;//姓名

    public int getAnswerStartToEndTime() {
        return answerStartToEndTime;
    }

    public void setAnswerStartToEndTime(int answerStartToEndTime) {
        this.answerStartToEndTime = answerStartToEndTime;
    }

    public BigDecimal getAdminGiveScore() {
        return adminGiveScore;
    }

    public void setAdminGiveScore(BigDecimal adminGiveScore) {
        this.adminGiveScore = adminGiveScore;
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getClassInfo() {
        return classInfo;
    }

    public void setClassInfo(String classInfo) {
        this.classInfo = classInfo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getEndAnswerDate() {
        return endAnswerDate;
    }

    public void setEndAnswerDate(String endAnswerDate) {
        this.endAnswerDate = endAnswerDate;
    }

    public String getGetScoreDate() {
        return getScoreDate;
    }

    public void setGetScoreDate(String getScoreDate) {
        this.getScoreDate = getScoreDate;
    }

    public BigDecimal getGetScoreStatus() {
        return getScoreStatus;
    }

    public void setGetScoreStatus(BigDecimal getScoreStatus) {
        this.getScoreStatus = getScoreStatus;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getLastGiveScoreAdminId() {
        return lastGiveScoreAdminId;
    }

    public void setLastGiveScoreAdminId(String lastGiveScoreAdminId) {
        this.lastGiveScoreAdminId = lastGiveScoreAdminId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName==null?"":schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public BigDecimal getScore() {
        return score;
    }

    public void setScore(BigDecimal score) {
        this.score = score;
    }

    public String getStartAnswerDate() {
        return startAnswerDate;
    }

    public void setStartAnswerDate(String startAnswerDate) {
        this.startAnswerDate = startAnswerDate;
    }

    public BigDecimal getSystemGiveScore() {
        return systemGiveScore;
    }

    public void setSystemGiveScore(BigDecimal systemGiveScore) {
        this.systemGiveScore = systemGiveScore;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public BigDecimal getTotalGiveScore() {
        // Missing totals read as BigDecimal.ZERO, so callers can add or compare without a null
        // check. Note that the zero comes back even if the field was never set.
        return totalGiveScore == null?BigDecimal.ZERO:totalGiveScore;
    }

    public void setTotalGiveScore(BigDecimal totalGiveScore) {
        this.totalGiveScore = totalGiveScore;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUserFlagId() {
        return userFlagId;
    }

    public void setUserFlagId(String userFlagId) {
        this.userFlagId = userFlagId;
    }

    public String getUserName() {
        // Returns "" for a missing name, while getMobile and getCityName return null as stored.
        return userName==null?"":userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
