/*
 * Getter-only profile record that declares no setters or constructors, so its values arrive only
 * through parsing. Dictionary ids are ints, so a missing one reads as 0. The region is three
 * separate code/name pairs. Phone and card numbers are strings, which keeps leading zeros and any
 * letters.
 */
package com.jalnetor.edu.gardener.api.data.resultEntity;

/**
 * The teacher's own profile. The *TypeId fields are dictionary ids (CommonData); birthday and
 * joinday are millisecond timestamps kept as strings, as TimeUtils reads them.
 */
public class UserInfoEntity {

    /**
     * 教师ID
     */
    private String teacherId;
    /**
     * 姓名
     */
    private String teacherName;
    /**
     * 昵称
     */
    private String teacherNickName;
    /**
     * 头像url
     */
    private String headUrl;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 性别
     */
    private int genderTypeId;
    /**
     * 学历
     */
    private int educationTypeId;
    /**
     * 籍贯
     */
    private int birthplaceTypeId;
    /**
     * 民族
     */
    private int nationTypeId;
    /**
     * 政治面貌
     */
    private int politicalTypeId;
    /**
     * 职务
     */
    private String post;
    /**
     * 部门
     */
    private String department;
    /**
     * 身份证号
     */
    private String cardNo;
    /**
     * 生日
     */
    private String birthday;
    /**
     * 入职日期
     */
    private String joinday;
    /**
     * 家庭电话
     */
    private String homePhone;
    /**
     * 省
     */
    private String provinceCode;
    /**
     * Name shown for provinceCode; the pair is read through separate getters.
     */
    private String provinceName;
    /**
     * 市
     */
    private String cityCode;
    /**
     * Name shown for cityCode; it can be null independently of the code.
     */
    private String cityName;
    /**
     * 区
     */
    private String districtCode;
    /**
     * Name shown for districtCode; it can be null independently of the code.
     */
    private String districtName;
    /**
     * 详细地址
     */
    private String address;
    /**
     * 个人简介
     */
    private String introduction;
    /**
     * 获奖情况
     */
    private String award;

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherNickName() {
        return teacherNickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Look this id up in the matching CommonData dictionary to show a label; 0 also results when
     * the field is missing.
     */
    public int getGenderTypeId() {
        return genderTypeId;
    }

    public int getEducationTypeId() {
        return educationTypeId;
    }

    public int getBirthplaceTypeId() {
        return birthplaceTypeId;
    }

    public int getNationTypeId() {
        return nationTypeId;
    }

    public int getPoliticalTypeId() {
        return politicalTypeId;
    }

    /**
     * Free text, unlike the dictionary-backed int fields above.
     */
    public String getPost() {
        return post;
    }

    public String getDepartment() {
        return department;
    }

    /**
     * Kept as a string, because a number type could not hold letters or leading zeros.
     */
    public String getCardNo() {
        return cardNo;
    }

    /**
     * Convert with Long.parseLong before formatting; "0" would be the epoch, and the value is null
     * when missing.
     */
    public String getBirthday() {
        return birthday;
    }

    /**
     * Same millisecond-string form as birthday.
     */
    public String getJoinday() {
        return joinday;
    }

    public String getHomePhone() {
        return homePhone;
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

    /**
     * Street detail below the three region levels.
     */
    public String getAddress() {
        return address;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getAward() {
        return award;
    }
}
