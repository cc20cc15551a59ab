/*
 * Page wrapper with a nested, getter-only video record. The list is returned as stored, so callers
 * share the same list object.
 */
package com.jalnetor.edu.gardener.api.data.resultEntity;

import java.util.List;

/**
 * One page of class videos. list stays null when the server leaves it out.
 */
public class VideoListEntity {

    /**
     * 视频列表
     */
    private List<VideoEntity> list;
    /**
     * 是否最后一页
     */
    private boolean isLastPage;

    public List<VideoEntity> getList() {
        return list;
    }

    /**
     * false when the field is missing, meaning more pages are assumed.
     */
    public boolean isIsLastPage() {
        return isLastPage;
    }

    /**
     * One video. createTime is a millisecond timestamp kept as a string; duration is in seconds.
     */
    public static class VideoEntity {

        /**
         * 视频ID
         */
        private String videoId;
        /**
         * 视频url
         */
        private String videoUrl;
        /**
         * 标题
         */
        private String videoTitle;
        /**
         * 封面url
         */
        private String cover;
        /**
         * 上传时间
         */
        private String createTime;
        /**
         * 时长（秒）
         */
        private int duration;
        /**
         * 班级名称
         */
        private String className;

        public String getVideoId() {
            return videoId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public String getCover() {
            return cover;
        }

        /**
         * Convert with Long.parseLong before formatting; non-numeric text throws
         * NumberFormatException.
         */
        public String getCreateTime() {
            return createTime;
        }

        /**
         * Whole seconds: 125 shows as 2:05, from 125 / 60 = 2 minutes with 5 seconds remaining.
         */
        public int getDuration() {
            return duration;
        }

        /**
         * Class name as text only; no class id comes with the video.
         */
        public String getClassName() {
            return className;
        }
    }
}
