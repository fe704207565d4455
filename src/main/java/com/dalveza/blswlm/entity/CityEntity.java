package com.dalveza.blswlm.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Region tree node (province, city, district).
 * The four-argument constructor builds the entry that stands for the whole parent level.
 */
public class CityEntity {

    private String id;
    private String name;
    private long cityCode;
    private List<CityEntity> children;
    private boolean all;//整级条目

    public CityEntity(String id, String name, long cityCode, boolean all) {
        this.id = id;
        this.name = name;
        this.cityCode = cityCode;
        this.all = all;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getCityCode() {
        return cityCode;
    }

    /**
     * Never null: a node without children gets a stored empty list, so callers can add to it.
     */
    public List<CityEntity> getChildren() {
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }
}
