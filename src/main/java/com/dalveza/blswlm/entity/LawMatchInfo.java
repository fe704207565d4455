/*
 * Holds one quiz contest or topic as delivered to the client, with its schedule, award notice,
 * media and counters, and turns its date strings into a status and display text. The start and end
 * strings feed two separate paths: getOpenStatus parses them and compares them with the current
 * time, while getStartEndYearMonthTime formats them but picks its wording from the stored
 * ingStatus code. So the two can disagree when ingStatus has not been refreshed. Parsing goes
 * through TimeUtils with its default pattern, and every path that parses returns a fallback value
 * rather than throwing when a string is blank or cannot be parsed.
 */
package com.dalveza.blswlm.entity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LawMatchInfo implements Serializable {

    /**
     * Status code set from outside: 0 not started, 1 in progress, -1 ended. It is never derived
     * here from startDate or endDate.
     */
    private int ingStatus;//0:未开始；1：进行中；-1：已结束
    private String topic;
    private String topicId;
    private String startDate;
    private String endDate;
    private String lastSubmitDate;
    private String areaId;
    private String awardAnnouncementContent;
    private List<ApiMediaInfo> multiMediaList;
    private boolean awardAnnouncementFlag;
    private String awardAnnouncementDate;
    private boolean resultCanSee;//是否可以看结果
    private int participatingCount;//参与人数
    private int answerTime;//答题时长

    private String desc;
    private int getScoreCount;//获得分数
    private int status;//题目状态
    private int sort;//排序号
    private String articleId;//详情文章id
    private int subjectType;//题目领域

    private String createDate;//创建时间
    private String updateDate;//更新时间
    private int submitUserCount;//提交用户数量

    public String getArticleId() {
        // Returns "" rather than null, so callers can concatenate or compare the id without a null
        // check.
        return articleId == null ? "" : articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public boolean isResultCanSee() {
        return resultCanSee;
    }

    public void setResultCanSee(boolean resultCanSee) {
        this.resultCanSee = resultCanSee;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAwardAnnouncementContent() {
        return awardAnnouncementContent;
    }

    public void setAwardAnnouncementContent(String awardAnnouncementContent) {
        this.awardAnnouncementContent = awardAnnouncementContent;
    }

    public String getAwardAnnouncementDate() {
        return awardAnnouncementDate;
    }

    public void setAwardAnnouncementDate(String awardAnnouncementDate) {
        this.awardAnnouncementDate = awardAnnouncementDate;
    }

    public boolean isAwardAnnouncementFlag() {
        return awardAnnouncementFlag;
    }

    public void setAwardAnnouncementFlag(boolean awardAnnouncementFlag) {
        this.awardAnnouncementFlag = awardAnnouncementFlag;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getGetScoreCount() {
        return getScoreCount;
    }

    public void setGetScoreCount(int getScoreCount) {
        this.getScoreCount = getScoreCount;
    }

    public int getIngStatus() {
        return ingStatus;
    }

    public String getIngStatusStr() {
        // Labels the stored ingStatus code. Any code other than 1, 0 or -1 yields "", not a
        // fallback label.
        return ingStatus == 1 ? "进行中" : ingStatus == 0 ? "未开始" : ingStatus == -1 ? "已结束" : "";
    }
    public String getOpenStatusStr() {
        // Uses the same three labels as getIngStatusStr, but the code is computed from the dates
        // and the clock rather than read from the stored field.
        int openStatus = getOpenStatus();
        return openStatus == 1 ? "进行中" : openStatus == 0 ? "未开始" : openStatus == -1 ? "已结束" : "";
    }
    public int getOpenStatus() {//0:未开始；1：进行中；-1：已结束
        // -1 is both the "ended" code and the fallback for missing or unparseable dates, so
        // callers cannot tell the two apart.
        int res = -1;
        if(StringUtils.isTrimEmpty(startDate)||StringUtils.isTrimEmpty(endDate)){
            return res;
        }
        // A string that does not match TimeUtils' default pattern parses to null and is caught by
        // the check below.
        Date beginDate = TimeUtils.string2Date(startDate);
        Date close = TimeUtils.string2Date(endDate);
        if(beginDate==null||close==null){
            return res;
        }
        long beginTime = beginDate.getTime();
        long endTime = close.getTime();
        long nowTime = TimeUtils.getNowMills();
        // The start instant itself already counts as in progress, because only times strictly
        // before it give 0.
        if(nowTime<beginTime){
            res = 0;
        }else if(nowTime<=endTime){
            res = 1;
        }
        return res;
    }

    public void setIngStatus(int ingStatus) {
        this.ingStatus = ingStatus;
    }

    public String getLastSubmitDate() {
        return lastSubmitDate;
    }

    public void setLastSubmitDate(String lastSubmitDate) {
        this.lastSubmitDate = lastSubmitDate;
    }

    public List<ApiMediaInfo> getMultiMediaList() {
        // Lazily creates and stores an empty list. Items a caller adds to the returned list
        // therefore stay on this object, and the getter never returns null.
        if(multiMediaList==null){
            multiMediaList = new ArrayList<>();
        }
        return multiMediaList;
    }

    public void setMultiMediaList(List<ApiMediaInfo> multiMediaList) {
        this.multiMediaList = multiMediaList;
    }

    public int getParticipatingCount() {
        return participatingCount;
    }

    public void setParticipatingCount(int participatingCount) {
        this.participatingCount = participatingCount;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public int getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public int getSubmitUserCount() {
        return submitUserCount;
    }

    public void setSubmitUserCount(int submitUserCount) {
        this.submitUserCount = submitUserCount;
    }

    public String getTopic() {
        return topic==null?"":topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Builds the schedule text shown for the contest: the end time with "结束" while ingStatus is 1,
     * the start time with "开始" while it is 0, and otherwise a "start至end" range. Each time uses
     * the "yyyy.MM.dd HH:mm" pattern. It returns "" when either date is blank, unparseable or not
     * after the epoch.
     */
    public String getStartEndYearMonthTime(){
        if(StringUtils.isTrimEmpty(startDate)||StringUtils.isTrimEmpty(endDate)){
            return "";
        }
        Date beginDate = TimeUtils.string2Date(startDate);
        Date close = TimeUtils.string2Date(endDate);
        if(beginDate==null||close==null){
            return "";
        }
        long beginTime = beginDate.getTime();
        long endTime = close.getTime();
        // A parsed instant at or before the epoch, such as a zero or negative millisecond value,
        // is treated like a missing date.
        if(beginTime<=0||endTime<=0){
            return "";
        }
        long time = beginTime%(1000 * 60 * 60 * 24);
        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(beginTime);
        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(endTime);
        // The branch is chosen from the stored ingStatus, not from getOpenStatus. A contest whose
        // end time has passed but whose ingStatus is still 1 keeps showing the "结束" form.
        if(ingStatus==1){
            return TimeUtils.date2String(endCal.getTime(),"yyyy.MM.dd HH:mm")+"结束";
        }
        if(ingStatus==0){
            return TimeUtils.date2String(startCal.getTime(),"yyyy.MM.dd HH:mm")+"开始";
        }
        // Every ingStatus other than 0 or 1, including -1 and unknown codes, falls through to the
        // full range text.
        return TimeUtils.date2String(startCal.getTime(),"yyyy.MM.dd HH:mm")+"至"+TimeUtils.date2String(endCal.getTime(),"yyyy.MM.dd HH:mm");
    }
}
