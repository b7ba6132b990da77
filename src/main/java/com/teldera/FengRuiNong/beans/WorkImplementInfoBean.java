/*
 * Holds one work-implementation item in a single DataBean. The item has two picture lists (images
 * and finish_images), text fields for its name, content, people and dates, and status strings. It
 * also holds a list of WorkUserBean, one per person taking part, each with that person's own
 * status, end time, summary, record and finished pictures. Three ScoreBean objects hold quality,
 * attitude and degree scores from the three scoring sources. Every value is a string or a list of
 * strings stored as given; the class computes nothing and ties no WorkUserBean to the item's own
 * fields.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * One work-implementation item with its people, pictures and scores.
 */
public class WorkImplementInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * images and finish_images are two separate lists; nothing here ties an entry in one to an
         * entry in the other, and either can be null or empty.
         */
        private List<String> images;
        private List<String> finish_images;
        private String name;
        private String content;
        /**
         * head_user_name and user_name are both plain name strings; the item-level user_name is
         * separate from the user_name of each WorkUserBean below.
         */
        private String head_user_name;
        private String user_name;
        private String finish_time;
        private String cat_id;
        private String stage;
        private String prompt;
        /**
         * The item has status and own_status, and each WorkUserBean has its own own_status too, so
         * the same field name appears at two levels with values that can differ.
         */
        private String status;
        private String own_status;
        /**
         * summarize, record and finish_images exist both on the item and on each WorkUserBean as
         * separate fields, and setting one never changes the other.
         */
        private String summarize;
        private String record;
        /**
         * comment_btn is kept as a string, not a boolean, so a caller has to compare its text and
         * decide itself how a null value reads.
         */
        private String comment_btn;
        /**
         * Holds one entry per participant, in the order the list was set; this class neither sorts
         * it nor removes duplicates.
         */
        private List<WorkUserBean> work_user;
        private ScoreBean self;  // own score
        private ScoreBean mutual;  // score by colleagues
        private ScoreBean crowd;  // score by the villagers

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public List<String> getFinish_images() {
            return finish_images;
        }

        public void setFinish_images(List<String> finish_images) {
            this.finish_images = finish_images;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getHead_user_name() {
            return head_user_name;
        }

        public void setHead_user_name(String head_user_name) {
            this.head_user_name = head_user_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public String getPrompt() {
            return prompt;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOwn_status() {
            return own_status;
        }

        public void setOwn_status(String own_status) {
            this.own_status = own_status;
        }

        public String getSummarize() {
            return summarize;
        }

        public void setSummarize(String summarize) {
            this.summarize = summarize;
        }

        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }

        public String getComment_btn() {
            return comment_btn;
        }

        public void setComment_btn(String comment_btn) {
            this.comment_btn = comment_btn;
        }

        public List<WorkUserBean> getWork_user() {
            return work_user;
        }

        public void setWork_user(List<WorkUserBean> work_user) {
            this.work_user = work_user;
        }

        public ScoreBean getSelf() {
            return self;
        }

        public void setSelf(ScoreBean self) {
            this.self = self;
        }

        public ScoreBean getMutual() {
            return mutual;
        }

        public void setMutual(ScoreBean mutual) {
            this.mutual = mutual;
        }

        public ScoreBean getCrowd() {
            return crowd;
        }

        public void setCrowd(ScoreBean crowd) {
            this.crowd = crowd;
        }

        /**
         * A per-person view of the item; end_time here is separate from the item's finish_time, so
         * one person can show a different date from the item.
         */
        public static class WorkUserBean {
            private String user_name;
            private String own_status;
            private String end_time;
            private String summarize;
            private String record;
            /**
             * The participant's own picture list, separate from the item's finish_images.
             */
            private List<String> finish_images;

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getOwn_status() {
                return own_status;
            }

            public void setOwn_status(String own_status) {
                this.own_status = own_status;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getSummarize() {
                return summarize;
            }

            public void setSummarize(String summarize) {
                this.summarize = summarize;
            }

            public String getRecord() {
                return record;
            }

            public void setRecord(String record) {
                this.record = record;
            }

            public List<String> getFinish_images() {
                return finish_images;
            }

            public void setFinish_images(List<String> finish_images) {
                this.finish_images = finish_images;
            }
        }

        /**
         * The same three-part shape serves self, mutual and crowd. quality, attitude and degree
         * are strings, so a total such as 4 + 5 + 3 = 12 needs each one parsed first, and a null
         * field must be handled before parsing.
         */
        public static class ScoreBean {
            private String quality;
            private String attitude;
            private String degree;

            public String getQuality() {
                return quality;
            }

            public void setQuality(String quality) {
                this.quality = quality;
            }

            public String getAttitude() {
                return attitude;
            }

            public void setAttitude(String attitude) {
                this.attitude = attitude;
            }

            public String getDegree() {
                return degree;
            }

            public void setDegree(String degree) {
                this.degree = degree;
            }
        }
    }
}
