/*
 * Getter-only record filled by parsing. Every field is a string and any of them, the parent's
 * phone included, can be null when the server omits it.
 */
package com.jalnetor.edu.gardener.api.data.resultEntity;

/**
 * One student of a class, with the parent to contact.
 */
public class StudentEntity {

    /**
     * 学生姓名
     */
    private String studentName;
    /**
     * 家长姓名
     */
    private String parentName;
    /**
     * 家长电话
     */
    private String phone;
    /**
     * 头像url
     */
    private String headUrl;

    public String getStudentName() {
        return studentName;
    }

    public String getParentName() {
        return parentName;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadUrl() {
        return headUrl;
    }
}
