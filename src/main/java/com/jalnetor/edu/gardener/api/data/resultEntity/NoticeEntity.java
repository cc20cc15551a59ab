/*
 * Notice record with getters only, except isRead, which can be changed locally. For example,
 * setIsRead(1) marks the notice read without reloading the record.
 */
package com.jalnetor.edu.gardener.api.data.resultEntity;

/**
 * One notice. createTime is a millisecond timestamp kept as a string, as TimeUtils reads it;
 * noticePicUrl holds the picture URLs separated by commas.
 */
public class NoticeEntity {

    /**
     * 通知ID
     */
    private String noticeId;
    /**
     * 通知类型
     */
    private int noticeTypeId;
    /**
     * 标题
     */
    private String noticeTitle;
    /**
     * 内容
     */
    private String noticeContent;
    /**
     * 图片url，多张以逗号分隔
     */
    private String noticePicUrl;
    /**
     * 视频url
     */
    private String noticeVideoUrl;
    /**
     * 视频封面url
     */
    private String noticeVideoCoverUrl;
    /**
     * 发布人头像
     */
    private String headUrl;
    /**
     * 发布人昵称
     */
    private String sendUserNickName;
    /**
     * 发布时间
     */
    private String createTime;
    /**
     * 是否已读，1为已读
     */
    private int isRead;

    public String getNoticeId() {
        return noticeId;
    }

    public int getNoticeTypeId() {
        return noticeTypeId;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    /**
     * One string holds all the pictures: "a.jpg,b.jpg" splits on the comma into two URLs. The
     * string is returned unsplit.
     */
    public String getNoticePicUrl() {
        return noticePicUrl;
    }

    public String getNoticeVideoUrl() {
        return noticeVideoUrl;
    }

    public String getNoticeVideoCoverUrl() {
        return noticeVideoCoverUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getSendUserNickName() {
        return sendUserNickName;
    }

    /**
     * Convert with Long.parseLong before formatting; non-numeric text would throw
     * NumberFormatException there.
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * 1 means read; 0, which is also the value when the field is missing, means unread.
     */
    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
