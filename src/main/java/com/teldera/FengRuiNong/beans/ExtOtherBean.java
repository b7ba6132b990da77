/*
 * Holds the user's other facts: the outer object wraps one DataBean with five text values. Every
 * accessor only stores or returns its field, so nothing checks their contents or links one value
 * to another, and any value never set reads as null.
 */
package com.teldera.FengRuiNong.beans;

/**
 * The user's other facts.
 */
public class ExtOtherBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each of these five fields is free text; no list of allowed answers is checked here.
         */
        private String act;
        private String health;
        private String interest;
        /**
         * Held as text like the rest, so any numeric use means parsing it and handling null.
         */
        private String income;
        private String insurance;

        public String getAct() {
            return act;
        }

        public void setAct(String act) {
            this.act = act;
        }

        public String getHealth() {
            return health;
        }

        public void setHealth(String health) {
            this.health = health;
        }

        public String getInterest() {
            return interest;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getInsurance() {
            return insurance;
        }

        public void setInsurance(String insurance) {
            this.insurance = insurance;
        }
    }
}
