/*
 * Read-only points summary: the overall total and today's total, both ints defaulting to 0.
 */
package com.dalveza.blswlm.entity;

/**
 * Points summary.
 */
public class IntegralInfoEntity {

    private int integralCount;
    private int todayIntegralCount;

    public int getIntegralCount() {
        return integralCount;
    }

    public int getTodayIntegralCount() {
        return todayIntegralCount;
    }
}
