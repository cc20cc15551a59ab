/*
 * Only the id is fixed. Name, phone and head image have setters, so a local copy can take on an
 * edit without a refetch while keeping the same teacherId.
 */
package com.jalnetor.edu.gardener.api.data.resultEntity;

/**
 * A teacher of the kindergarten. The teacher screen writes an accepted edit back through the
 * setters.
 */
public class TeacherEntity {

    /**
     * 教师ID
     */
    private String teacherId;
    /**
     * 姓名
     */
    private String teacherName;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 头像url
     */
    private String headUrl;

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    /**
     * Stores the URL string only; no image is loaded or checked here.
     */
    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
