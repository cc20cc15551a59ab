/*
 * Getter-only record that declares no setters or constructors, so its values arrive only through
 * parsing. The region is held as three separate code/name pairs, and certificationUrl packs
 * several URLs into one string. No serialVersionUID is declared, so Java derives one from the
 * class shape, and adding or removing a field changes it.
 */
package com.jalnetor.edu.gardener.api.data.resultEntity;

import java.io.Serializable;

/**
 * Kindergarten information. Serializable because the info screen hands it to the edit screen as
 * an intent extra.
 */
public class KindergartenEntity implements Serializable {

    /**
     * 幼儿园ID
     */
    private String kindergartenId;
    /**
     * 幼儿园名称
     */
    private String kindergartenName;
    /**
     * 园徽url
     */
    private String logoUrl;
    /**
     * 联系电话
     */
    private String phone;
    /**
     * 简介
     */
    private String description;
    /**
     * 详细地址
     */
    private String address;
    /**
     * 证照url，多张以逗号分隔
     */
    private String certificationUrl;
    /**
     * 省
     */
    private String provinceCode;
    /**
     * Display name paired with provinceCode; the two are read through separate getters, so either
     * can be null on its own.
     */
    private String provinceName;
    /**
     * 市
     */
    private String cityCode;
    /**
     * Display name paired with cityCode; it can be null independently of the code.
     */
    private String cityName;
    /**
     * 区
     */
    private String districtCode;
    /**
     * Display name paired with districtCode; it can be null independently of the code.
     */
    private String districtName;

    public String getKindergartenId() {
        return kindergartenId;
    }

    public String getKindergartenName() {
        return kindergartenName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getCertificationUrl() {
        return certificationUrl;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }
}
