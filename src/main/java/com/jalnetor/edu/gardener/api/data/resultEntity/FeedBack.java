/*
 * Feedback record holding the content, numeric ID and image URL with accessors, plus handler ID,
 * submission time, handled flag, contact phone, handling content and handling time.
 */
package com.jalnetor.edu.gardener.api.data.resultEntity;

public class FeedBack {

    /**
     * 反馈内容
     */
    private String feedbackContent;
    /**
     * 反馈ID
     */
    private int feedbackId;

    /**
     * 反馈图片url
     */
    private String feedbackUrl;

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public int getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(int feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getFeedbackUrl() {
        return feedbackUrl;
    }

    /**
     * The fields declared below have no getters or setters, so only reflection or code inside this
     * class reads or writes them; isHandle is a String, not a boolean.
     */
    public void setFeedbackUrl(String feedbackUrl) {
        this.feedbackUrl = feedbackUrl;
    }

    /**
     * 处理人ID
     */
    private String handleUserId;

    /**
     * 反馈时间
     */
    private String feedbackTime;

    /**
     * 是否处理
     */
    private String isHandle;

    /**
     * 联系电话
     */
    private String phone;

    /**
     * 处理内容
     */
    private String handleContent;

    /**
     * 处理时间
     */
    private String handleTime;

}
