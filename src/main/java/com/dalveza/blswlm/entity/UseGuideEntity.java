package com.dalveza.blswlm.entity;

/**
 * User-guide node; minParent marks a leaf that opens the article.
 */
public class UseGuideEntity {

    private String id;
    private String name;
    private boolean minParent;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isMinParent() {
        return minParent;
    }
}
