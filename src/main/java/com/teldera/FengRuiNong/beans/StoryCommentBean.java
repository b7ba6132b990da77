/*
 * One page of comments on a story, kept under a data wrapper. data carries the comment count as
 * text, the comment entries in the order they were set, and pid. Each entry holds the author's
 * nickname and avatar, the text and the creation time, all as Strings.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Comments on a story, their count and the key of the next page.
 */
public class StoryCommentBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stored apart from comment_info, and nothing here keeps the two in step. Because it is
         * text, it has to be parsed before any arithmetic.
         */
        private String comment_num;
        private List<CommentInfoBean> comment_info;
        private String pid;  // key of the next page

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public List<CommentInfoBean> getComment_info() {
            return comment_info;
        }

        public void setComment_info(List<CommentInfoBean> comment_info) {
            this.comment_info = comment_info;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        /**
         * One comment. No field is parsed or checked, so createtime stays in whatever format it
         * was set in.
         */
        public static class CommentInfoBean {
            private String nickname;
            private String content;
            private String createtime;
            private String headimg;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }
        }
    }
}
