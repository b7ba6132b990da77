/*
 * Holds one page of system notices, with pid as the key for the next page and a list of DataBean
 * entries, each a title, a body and a creation time.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * A page of system notices and the key of the next page.
 */
public class NoticeBean {
    private String pid;  // key of the next page
    private List<DataBean> data;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String content;
        /**
         * Text, not parsed here, so it is shown or compared as given.
         */
        private String create_time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
