/*
 * Holds one petition's detail as a wrapper whose only field is a nested DataBean, which carries
 * text fields and a list of ImagesBean entries. Every value starts null and changes only through
 * its setter, so a reader must check getData() and each field for null before use.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * One petition or demand.
 */
public class PetitionInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String content;
        private String title;
        private String create_time;
        private String status;
        private String refuse_reason;
        /**
         * setImages stores the list reference it is given, so later changes the caller makes to
         * that list show through getImages. The list may also be null or empty.
         */
        private List<ImagesBean> images;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRefuse_reason() {
            return refuse_reason;
        }

        public void setRefuse_reason(String refuse_reason) {
            this.refuse_reason = refuse_reason;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }
    }
}
