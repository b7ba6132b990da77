/*
 * Three levels: the bean wraps a data object, which wraps a list of petitions, each with id,
 * title, status and creation time as strings.
 */
package com.teldera.FengRuiNong.bean;

import java.util.List;

/**
 * One page of the user's or the public petitions (letters).
 */
public class PetitionListBean {
    /**
     * Null until set, and its inner list may be null too, so a reader checks both before
     * iterating.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String id;
            private String title;
            /**
             * status is a String; this class maps no values to meanings, so any test on it
             * compares text.
             */
            private String status;
            /**
             * create_time is kept unparsed; no format is enforced here.
             */
            private String create_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
