/*
 * Holds one page of mails together with pid. Each row in the list carries the sender's name and
 * picture, the title, the body, the creation time and the image addresses, all as plain strings.
 * No method does more than store or return a field, so the order of setter calls does not matter,
 * and any part never set reads as null. Lists are kept and returned as the same reference, so
 * changes to a returned list change the bean.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * A page of mails to the secretary and the key of the next page.
 */
public class EmailsBean {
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
     * One mail; realname and headimg describe the sender next to the mail's own title and content.
     */
    public static class DataBean {
        private String realname;
        /**
         * Kept as text, so sorting or comparing by time needs parsing by the reader.
         */
        private String create_time;
        private String title;
        private String content;
        private String headimg;
        /**
         * Plain strings here, whereas DiaryInfoBean.DataBean holds a list of ImagesBean, so the
         * two image lists cannot go through the same code without conversion.
         */
        private List<String> images;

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

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
