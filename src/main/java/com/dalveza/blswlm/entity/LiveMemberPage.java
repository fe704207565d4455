/*
 * Pairs one page of live-room members with a member count. The count is stored separately from the
 * list and is not derived from its size.
 */
package com.dalveza.blswlm.entity;

import java.io.Serializable;
import java.util.List;

public class LiveMemberPage implements Serializable {
    private List<LiveMemberInfo> memberList;
    private int memberCount;

    public List<LiveMemberInfo> getMemberList() {
        // No lazy initialisation here, so this returns null when no list was set.
        return memberList;
    }

    public void setMemberList(List<LiveMemberInfo> memberList) {
        this.memberList = memberList;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

}
