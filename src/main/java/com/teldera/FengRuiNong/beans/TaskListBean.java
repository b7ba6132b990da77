/*
 * One page of a task list: the entries in data, with pid stored beside them at the top level,
 * whereas StoryCommentBean nests its pid under data. Each entry is a summary with the sender's
 * avatar, name and job, the title, creation time and id, and three counts, all kept as text.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * A page of tasks and the key of the next page.
 */
public class TaskListBean {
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

    /**
     * One task summary. It has no content or media, only what a list row needs plus the id.
     */
    public static class DataBean {
        private String headimg;
        private String realname;
        private String title;
        private String job_name;
        /**
         * receive_user_num, have_reply_num and not_read_num are three separate counts held as
         * text. For example, "5", "2" and "3" parse to 5, 2 and 3, and nothing here checks that
         * the reply and unread counts stay within the 5 receivers.
         */
        private String receive_user_num;
        private String create_time;
        /**
         * The only identifier in an entry. Everything else is display text or a count.
         */
        private String id;
        private String have_reply_num;
        private String not_read_num;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getJob_name() {
            return job_name;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
        }

        public String getReceive_user_num() {
            return receive_user_num;
        }

        public void setReceive_user_num(String receive_user_num) {
            this.receive_user_num = receive_user_num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHave_reply_num() {
            return have_reply_num;
        }

        public void setHave_reply_num(String have_reply_num) {
            this.have_reply_num = have_reply_num;
        }

        public String getNot_read_num() {
            return not_read_num;
        }

        public void setNot_read_num(String not_read_num) {
            this.not_read_num = not_read_num;
        }
    }
}
