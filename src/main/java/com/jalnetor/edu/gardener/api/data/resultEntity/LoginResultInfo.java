/*
 * Getter-only record filled by parsing. Int fields read 0 when the server leaves them out, and 0
 * matches neither teacherType value 2300 nor 2301.
 */
package com.jalnetor.edu.gardener.api.data.resultEntity;

/**
 * Account data returned by every login request; UserPreferences.saveLoginInfo stores each field.
 * An empty teacherId keeps the user on the login screens.
 */
public class LoginResultInfo {

    /**
     * 教师ID
     */
    private String teacherId;
    /**
     * 昵称
     */
    private String teacherNickName;
    /**
     * 姓名
     */
    private String teacherName;
    /**
     * 是否参与分成，1为是
     */
    private int divided;
    /**
     * 头像url
     */
    private String headUrl;
    /**
     * 幼儿园ID
     */
    private String kindergartenId;
    /**
     * 幼儿园名称
     */
    private String kindergartenName;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 教师类型 2300园长 2301教师
     */
    private int teacherType;

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherNickName() {
        return teacherNickName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    /**
     * 1 means the teacher takes part in the split; any other value, including 0 when the field is
     * missing, means not.
     */
    public int getDivided() {
        return divided;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getKindergartenId() {
        return kindergartenId;
    }

    public String getKindergartenName() {
        return kindergartenName;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * 2300 and 2301 are the only values named; 0 arrives when the field is missing.
     */
    public int getTeacherType() {
        return teacherType;
    }
}
