/*
 * Carries the unread notice count one level deep in DataBean, as a plain holder with no checks.
 */
package com.teldera.FengRuiNong.beans;

/**
 * Number of unread notices.
 */
public class MessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The count is text, not a number, and it stays null until set.
         */
        private String message_notice_no_read;

        public String getMessage_notice_no_read() {
            return message_notice_no_read;
        }

        public void setMessage_notice_no_read(String message_notice_no_read) {
            this.message_notice_no_read = message_notice_no_read;
        }
    }
}
