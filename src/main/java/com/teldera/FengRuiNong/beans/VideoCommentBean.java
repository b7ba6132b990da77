/*
 * Wraps one page of video comments. The outer class holds a single DataBean, which carries the
 * total count as a string, the list of comments and pid. Each ListBean gives one comment's author
 * name, text, creation time and head-image string. Nothing is parsed or checked, and getters hand
 * back the stored references, so getList returns the bean's own list rather than a copy.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Comments on a video, their count and the key of the next page.
 */
public class VideoCommentBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The count is text, so a caller that needs a number has to parse it and handle a null or
         * non-numeric value itself.
         */
        private String count;
        private List<ListBean> list;
        private String pid;  // key of the next page

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        /**
         * One comment; create_time is kept as an unparsed string, in whatever form it was set.
         */
        public static class ListBean {
            private String user_name;
            private String content;
            private String create_time;
            private String user_headimg;

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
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

            public String getUser_headimg() {
                return user_headimg;
            }

            public void setUser_headimg(String user_headimg) {
                this.user_headimg = user_headimg;
            }
        }
    }
}
