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

    /**
     * A picture of the user's own (uploaded, or the course's cover): every caller passes true, and
     * it is never the add cell.
     */
    public ThumbEntity(String coverUrl, boolean own) {
        this.coverUrl = coverUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public boolean isAdd() {
        return add;
    }
}
