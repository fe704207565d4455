/*
 * Read-only holder of the user's points total, 0 when unset.
 */
package com.dalveza.blswlm.entity;

/**
 * Extra profile counters.
 */
public class UserExtraInfo {

    private int integralCount;

    public int getIntegralCount() {
        return integralCount;
    }
}
