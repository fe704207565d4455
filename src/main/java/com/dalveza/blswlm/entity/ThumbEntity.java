package com.dalveza.blswlm.entity;

/**
 * Cover cell of the publish screens; add marks the "add" cell.
 */
public class ThumbEntity {

    private String coverUrl;
    private boolean add;

    public ThumbEntity(boolean add) {
        this.add = add;
    }

    public ThumbEntity(String coverUrl, boolean add) {
        this.coverUrl = coverUrl;
        this.add = add;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public boolean isAdd() {
        return add;
    }
}
