package com.dalveza.blswlm.entity;

import java.util.Date;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A search kept in Realm. Titles are unique; searching one again only refreshes createTime.
 */
public class SearchHistory extends RealmObject {

    @PrimaryKey
    private long id;
    private String title;
    private Date createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
