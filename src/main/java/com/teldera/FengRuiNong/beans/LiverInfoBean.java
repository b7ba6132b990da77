/*
 * Holds one streamer's profile together with the list of that streamer's videos, all under a
 * single DataBean that is null until set.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * One streamer with the videos.
 */
public class LiverInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<VideoInfoBean> video_info;
        private String realname;
        private String imgurl;
        /**
         * attention_num and isattention are both text. Any counter change or yes/no test must
         * parse or compare the strings, since nothing here converts them.
         */
        private String attention_num;
        private String isattention;

        public List<VideoInfoBean> getVideo_info() {
            return video_info;
        }

        public void setVideo_info(List<VideoInfoBean> video_info) {
            this.video_info = video_info;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getAttention_num() {
            return attention_num;
        }

        public void setAttention_num(String attention_num) {
            this.attention_num = attention_num;
        }

        public String getIsattention() {
            return isattention;
        }

        public void setIsattention(String isattention) {
            this.isattention = isattention;
        }

        /**
         * A video entry carries only its media address in mediaUrl. It has no title or picture
         * field, so the list gives sources only.
         */
        public static class VideoInfoBean {
            private String mediaUrl;

            public String getMediaUrl() {
                return mediaUrl;
            }

            public void setMediaUrl(String mediaUrl) {
                this.mediaUrl = mediaUrl;
            }
        }
    }
}
