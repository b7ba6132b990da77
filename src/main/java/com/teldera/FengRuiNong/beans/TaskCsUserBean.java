/*
 * The users a task can be copied to, each with a uid, real name, two job titles and avatar. Each
 * entry also carries a checked boolean that starts false, the default for a boolean field, so a
 * freshly filled list shows no one ticked.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Users a task is copied to.
 */
public class TaskCsUserBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One cc candidate. Toggling checked changes this shared instance, so every holder of the same
     * list sees the new state.
     */
    public static class DataBean {
        private String uid;
        private String realname;
        private String job_name;
        private String headimg;
        private String village_job_name;
        /** Whether the user ticked this person in the cc picker; not sent by the server. */
        private boolean checked;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getJob_name() {
            return job_name;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getVillage_job_name() {
            return village_job_name;
        }

        public void setVillage_job_name(String village_job_name) {
            this.village_job_name = village_job_name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
