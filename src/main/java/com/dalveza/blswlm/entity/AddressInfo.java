/*
 * Serializable address bean with region parts, street detail, contact name and phone, and a
 * default flag. Every field but addressId has a setter, so an editor can fill or change an
 * instance field by field while the id can only be read.
 */
package com.dalveza.blswlm.entity;

import java.io.Serializable;

/**
 * Shipping/contact address; passed between the list and the editor in an Intent.
 */
public class AddressInfo implements Serializable {

    /**
     * Stays null on an instance built in code, since nothing here assigns it; only a copy made by
     * deserialization carries one.
     */
    private String addressId;
    private String province;//省
    private String city;//市
    private String district;//县或区
    private String linkAddress;//地址详情
    private String linkMobile;//联系人电话
    private String linkName;//联系人
    /**
     * Primitive, so an address never marked reads false rather than null.
     */
    private boolean defaultAddress;//是否默认地址

    public String getAddressId() {
        return addressId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public void setLinkMobile(String linkMobile) {
        this.linkMobile = linkMobile;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }
}
