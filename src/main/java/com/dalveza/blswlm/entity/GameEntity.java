/*
 * Read-only game card holding an id, name, description and image reference, with no setters or
 * constructor arguments.
 */
package com.dalveza.blswlm.entity;

/**
 * Home game card.
 */
public class GameEntity {

    private String id;
    private String name;
    private String desc;
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }
}
