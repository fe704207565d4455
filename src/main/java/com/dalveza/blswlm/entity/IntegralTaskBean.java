/*
 * Read-only points task with display text, an icon, an int status code, a total and today's count
 * against a daily cap.
 */
package com.dalveza.blswlm.entity;

/**
 * Points task.
 */
public class IntegralTaskBean {

    private String title;
    private String desc;
    private String icon;
    private int status;//0:去完成
    private int totalIntegral;
    /**
     * Read with dailyLimit, e.g. 2 of 3 done leaves one more today.
     */
    private int finishToDayTime;//今日已完成次数
    private int dailyLimit;//每日上限

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public int getFinishToDayTime() {
        return finishToDayTime;
    }

    public int getDailyLimit() {
        return dailyLimit;
    }
}
