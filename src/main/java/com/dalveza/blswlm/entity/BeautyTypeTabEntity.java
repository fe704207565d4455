package com.dalveza.blswlm.entity;

import com.aries.ui.view.tab.listener.CustomTabEntity;

/**
 * A tab of the live beauty panel (滤镜, 美白, ...), shown by its title.
 */
public class BeautyTypeTabEntity implements CustomTabEntity {

    private String title;

    public BeautyTypeTabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
