package com.dalveza.blswlm.entity;

import com.belratro.common.entity.UserInfo;

/**
 * Member cell of circle details; the (boolean) constructor builds the "add" cell.
 */
public class CircleMemberInfo {

    private UserInfo user;
    private int role;
    private boolean add;

    public CircleMemberInfo(boolean add) {
        this.add = add;
    }

    public UserInfo getUser() {
        return user;
    }

    public int getRole() {
        return role;
    }

    public boolean isAdd() {
        return add;
    }
}
