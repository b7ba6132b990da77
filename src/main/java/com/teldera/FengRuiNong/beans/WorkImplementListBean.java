/*
 * Holds a list of work-implementation summaries, each with a name, content, finish time, status,
 * summary, a comment_btn string and an id. All fields are strings kept unchanged.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * A list of work-implementation items.
 */
public class WorkImplementListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String content;
        private String finish_time;
        /**
         * status is text, so a check on it must compare strings with equals on a String constant
         * rather than compare numbers.
         */
        private String status;
        private String summarize;
        /**
         * comment_btn also appears as a string on WorkImplementInfoBean; here too its meaning is
         * left to the caller.
         */
        private String comment_btn;
        private String id;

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

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSummarize() {
            return summarize;
        }

        public void setSummarize(String summarize) {
            this.summarize = summarize;
        }

        public String getComment_btn() {
            return comment_btn;
        }

        public void setComment_btn(String comment_btn) {
            this.comment_btn = comment_btn;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
