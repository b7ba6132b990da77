/*
 * Holds one expert's page: the outer object wraps a DataBean with the expert's name, picture,
 * texts, two flag strings, two identifiers and a list of videos. Every accessor only stores or
 * returns a field, so nothing keeps the flags or identifiers consistent with each other, and a
 * field never set reads as null. The realname, imgurl, des, profile and id fields repeat those of
 * ExpertListBean.DataBean without reusing that class, so a change to one shape has to be made in
 * the other by hand.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * One expert with the videos and the user's follow / friend state.
 */
public class ExpertInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * isattention and isfriend are Strings, not booleans, so a reader must compare their text
         * and also handle null when they were never set.
         */
        private String isattention;
        private String realname;
        private String profile;
        private String des;
        private String flag;
        private String imgurl;
        /**
         * Each video brings its own id, name and cover picture address; the list is stored and
         * returned as the same reference.
         */
        private List<VideoListBean> video_list;
        /**
         * The bean keeps id and user_id as separate values and nothing here ties one to the other,
         * so a caller must choose which one a request needs.
         */
        private String id;
        private String isfriend;
        private String user_id;

        public String getIsattention() {
            return isattention;
        }

        public void setIsattention(String isattention) {
            this.isattention = isattention;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public List<VideoListBean> getVideo_list() {
            return video_list;
        }

        public void setVideo_list(List<VideoListBean> video_list) {
            this.video_list = video_list;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsfriend() {
            return isfriend;
        }

        public void setIsfriend(String isfriend) {
            this.isfriend = isfriend;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * Uses imgurl, the same field name as the expert's own picture, so code reading both must
         * not confuse the two levels.
         */
        public static class VideoListBean {
            private String video_name;
            private String imgurl;
            private String id;

            public String getVideo_name() {
                return video_name;
            }

            public void setVideo_name(String video_name) {
                this.video_name = video_name;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
