/*
 * Read-only points record: date text, description and signed amount.
 */
package com.dalveza.blswlm.entity;

/**
 * One points record.
 */
public class IntegralDetailBean {

    private String createDate;
    private String desc;
    /**
     * e.g. -20 is a spend of 20 and 15 a gain of 15.
     */
    private int getIntegral;//获得积分，负数为支出

    public String getCreateDate() {
        return createDate;
    }

    public String getDesc() {
        return desc;
    }

    public int getGetIntegral() {
        return getIntegral;
    }
}
