/*
 * Holds the user's breeding facts: the outer object wraps one DataBean with five values, every one
 * a String. Nothing checks, converts or relates the values, and any field never set reads as null.
 */
package com.teldera.FengRuiNong.beans;

/**
 * The user's breeding facts.
 */
public class ExtBreedingBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * raise_num, space and profit are held as text, so no unit, sign or range is enforced
         * here; a reader doing sums must parse each one and handle null or non-numeric text.
         */
        private String raise_num;
        private String space;
        private String feed;
        private String profit;
        /**
         * A free string; no set of allowed values is checked here.
         */
        private String raise_type;

        public String getRaise_num() {
            return raise_num;
        }

        public void setRaise_num(String raise_num) {
            this.raise_num = raise_num;
        }

        public String getSpace() {
            return space;
        }

        public void setSpace(String space) {
            this.space = space;
        }

        public String getFeed() {
            return feed;
        }

        public void setFeed(String feed) {
            this.feed = feed;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getRaise_type() {
            return raise_type;
        }

        public void setRaise_type(String raise_type) {
            this.raise_type = raise_type;
        }
    }
}
