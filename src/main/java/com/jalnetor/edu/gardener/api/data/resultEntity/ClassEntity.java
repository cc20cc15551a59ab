/*
 * Server fields have getters only, while selected alone has a setter, so a picker can toggle it
 * without touching server data.
 */
package com.jalnetor.edu.gardener.api.data.resultEntity;

/**
 * One class. selected is not sent by the server; the class pickers keep the user's choice in it.
 */
public class ClassEntity {

    /**
     * 班级ID
     */
    private String classId;
    /**
     * 班级名称
     */
    private String className;
    /**
     * 学年，如2019
     */
    private String year;
    /**
     * 任教身份
     */
    private String teachPost;
    /**
     * 是否选中
     */
    private boolean selected;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getYear() {
        return year;
    }

    public String getTeachPost() {
        return teachPost;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * A freshly parsed entry starts with false here, the default for a boolean field.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
