/*
 * Nests one auction under a single data object: title, picture, count, the user's points and start
 * and end times as strings, plus one PaiMaiUserEntity for the bid record.
 */
package com.teldera.FengRuiNong.bean;

/**
 * One points auction: its item, times, bid count, the user's points and the last bid.
 */
public class PaiMaiInfoBean {
    /**
     * Null until set; check it before reading any nested field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String imgurl;
        /**
         * counts and my_integrate are Strings, so any comparison of points against a bid must
         * parse them first.
         */
        private String counts;
        private String my_integrate;
        /**
         * Start and end times are plain Strings, so a countdown or a before/after test must parse
         * them; this class enforces no order between the two.
         */
        private String start_time;
        private String end_time;
        /**
         * A single record, not a list, and it stays null until its setter runs.
         */
        private PaiMaiUserEntity auction_record;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getCounts() {
            return counts;
        }

        public void setCounts(String counts) {
            this.counts = counts;
        }

        public String getMy_integrate() {
            return my_integrate;
        }

        public void setMy_integrate(String my_integrate) {
            this.my_integrate = my_integrate;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public PaiMaiUserEntity getAuction_record() {
            return auction_record;
        }

        public void setAuction_record(PaiMaiUserEntity auction_record) {
            this.auction_record = auction_record;
        }
    }
}
