/*
 * Holds the detail of one helped person: name, head image, village name and progress percent, plus
 * a list of SituationBean entries. Each entry is one help project with a status and the ids of a
 * before image and an after image. The class only stores what its setters receive and returns the
 * same values from its getters. Every field starts null.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * One helped household (getPovertyDetails): the person, the progress and the help projects with
 * their before/after photos.
 */
public class PovertyTargetInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String realname;
        private String headimg;
        private String village_name;
        /**
         * Held as a String exactly as set, so numeric use needs parsing, and the caller must
         * handle a null or non-numeric value.
         */
        private String percent;
        private List<SituationBean> situation;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getVillage_name() {
            return village_name;
        }

        public void setVillage_name(String village_name) {
            this.village_name = village_name;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public List<SituationBean> getSituation() {
            return situation;
        }

        public void setSituation(List<SituationBean> situation) {
            this.situation = situation;
        }

        public static class SituationBean {
            private String project_name;
            private String status;
            /**
             * These fields hold image ids, not images or addresses, and the id is turned into a
             * picture outside this class. Each id has its own setter, so either one can be null
             * while the other is set.
             */
            private String before_img_id;
            private String after_img_id;

            public String getProject_name() {
                return project_name;
            }

            public void setProject_name(String project_name) {
                this.project_name = project_name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getBefore_img_id() {
                return before_img_id;
            }

            public void setBefore_img_id(String before_img_id) {
                this.before_img_id = before_img_id;
            }

            public String getAfter_img_id() {
                return after_img_id;
            }

            public void setAfter_img_id(String after_img_id) {
                this.after_img_id = after_img_id;
            }
        }
    }
}
