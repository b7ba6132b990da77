/*
 * Holds a list of replies, each a DataBean with content, job name, real name, creation time, head
 * image and a list of ImagesBean. Besides getters and setters, each reply has a constructor that
 * sets only the content and leaves every other field null.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Replies of a village's users to a task.
 */
public class PubTaskFeedBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String content;
        private String job_name;
        private String realname;
        private String create_time;
        private String headimg;
        private List<ImagesBean> images;

        /**
         * Leaves all fields null, so the values are filled in later through the setters.
         */
        public DataBean() {
        }

        /**
         * Builds a reply that holds only content. A reader that shows the name, time or images of
         * such an entry gets null for each.
         */
        public DataBean(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getJob_name() {
            return job_name;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }
    }
}
