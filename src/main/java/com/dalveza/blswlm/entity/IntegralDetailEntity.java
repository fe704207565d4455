/*
 * Read-only day summary with separate added and subtracted totals plus its record list; the totals
 * are stored, not summed from the list.
 */
package com.dalveza.blswlm.entity;

import java.util.List;

/**
 * Points of one day: totals and records.
 */
public class IntegralDetailEntity {

    private int addIntegral;
    private int subIntegral;
    private List<IntegralDetailBean> list;

    public int getAddIntegral() {
        return addIntegral;
    }

    public int getSubIntegral() {
        return subIntegral;
    }

    public List<IntegralDetailBean> getList() {
        return list;
    }
}
