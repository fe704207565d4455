/*
 * Serializable circle bean whose only constructor takes the add flag, so an instance built in code
 * has null strings and zero role and status; real circles get their fields from outside, such as
 * deserialization.
 */
package com.dalveza.blswlm.entity;

import java.io.Serializable;

/**
 * A circle; the (boolean) constructor builds the "add" cell of a grid.
 */
public class CircleEntity implements Serializable {

    private String circleId;
    private String name;
    private String avatar;
    private String intro;
    private String uid;//圈主id
    private int role;
    private int status;
    /**
     * True marks a placeholder cell with no circle data; check it before using circleId.
     */
    private boolean add;

    public CircleEntity(boolean add) {
        this.add = add;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntro() {
        return intro;
    }

    public String getUid() {
        return uid;
    }

    public int getRole() {
        return role;
    }

    public int getStatus() {
        return status;
    }

    public boolean isAdd() {
        return add;
    }
}
