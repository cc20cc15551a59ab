/*
 * Lookup lists of type options, one List of CommonTypeEntity per category, such as payment
 * channel, gender, ethnicity, education, user and teacher types, course and courseware types,
 * notice types and kindergarten type and scale. Gson fills each list from a JSON key written in
 * Chinese, so the key string in each annotation, not the Java field name, decides which server
 * list lands in which field.
 */
package com.jalnetor.edu.gardener.api.data.resultEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Field names and keys do not always line up, for example platform_type reads the key for platform
 * business client and client_type reads the key for business client type, so check the annotation
 * before relying on a field name. A key absent from the response leaves its field null rather than
 * an empty list.
 */
public class CommonData {

    /**
     * 支付渠道
     *
     */
    @SerializedName("支付渠道")
    public List<CommonTypeEntity> pay_channel_type;
    /**
     * 性别
     *
     */
    @SerializedName("性别")
    public List<CommonTypeEntity> gender_type;
    /**
     * 称谓
     *
     */
    @SerializedName("称谓")
    public List<CommonTypeEntity> appellation_type;
    /**
     * 民族
     *
     */
    @SerializedName("民族")
    public List<CommonTypeEntity> nation_type;
    /**
     * 政治面貌
     *
     */
    @SerializedName("政治面貌")
    public List<CommonTypeEntity> political_type;
    /**
     * 籍贯
     *
     */
    @SerializedName("籍贯")
    public List<CommonTypeEntity> birthplace_type;
    /**
     * 学历类型
     *
     */
    @SerializedName("学历类型")
    public List<CommonTypeEntity> education_type;
    /**
     * 登录来源
     *
     */
    @SerializedName("登录来源")
    public List<CommonTypeEntity> login_terminal;
    /**
     * 业务端类型
     *
     */
    @SerializedName("业务端类型")
    public List<CommonTypeEntity> platform_type;
    /**
     * 平台业务端
     *
     */
    @SerializedName("平台业务端")
    public List<CommonTypeEntity> client_type;
    /**
     * 用户类型
     *
     */
    @SerializedName("用户类型")
    public List<CommonTypeEntity> user_type;

    /**
     * 教师类型
     *
     */
    @SerializedName("教师类型")
    public List<CommonTypeEntity> teacher_type;
    /**
     * 任教职位
     *
     */
    @SerializedName("任教职位")
    public List<CommonTypeEntity> teaching_post;
    /**
     * 课程类型
     *
     */
    @SerializedName("课程类型")
    public List<CommonTypeEntity> course_type;
    /**
     * 课件类型
     *
     */
    @SerializedName("课件类型")
    public List<CommonTypeEntity> course_ware_type;
    /**
     * 学生在园状态
     *
     */
    @SerializedName("学生在园状态")
    public List<CommonTypeEntity> student_status;
    /**
     * 订单售后类型
     *
     */
    @SerializedName("订单售后类型")
    public List<CommonTypeEntity> apply_type;
    /**
     * 课程审核状态
     *
     */
    @SerializedName("课程审核状态")
    public List<CommonTypeEntity> course_audit_type;
    /**
     * 课程规格
     *
     */
    @SerializedName("课程规格")
    public List<CommonTypeEntity> course_specification;

    /**
     * 课程价格展示方式
     *
     */
    @SerializedName("课程价格展示方式")
    public List<CommonTypeEntity> course_price_show_type;

    /**
     * 教师在职状态
     *
     */
    @SerializedName("教师在职状态")
    public List<CommonTypeEntity> teacher_status;

    /**
     * 通知类型
     *
     */
    @SerializedName("通知类型")
    public List<CommonTypeEntity> notice_type;

    /**
     * 通知范围类型
     *
     */
    @SerializedName("通知范围类型")
    public List<CommonTypeEntity> notice_range_type;

    /**
     * 幼儿园类型
     *
     */
    @SerializedName("幼儿园类型")
    public List<CommonTypeEntity> kindergarten_type;

    /**
     * 幼儿园规模
     *
     */
    @SerializedName("幼儿园规模")
    public List<CommonTypeEntity> kindergarten_scale;
}
