/*
 * Holds one reply that pairs a result string with one DataBean of contract and forest details for
 * a user. Every field is a String that is read and written only through plain getters and setters.
 * Nothing here parses, checks or converts a value, so numbers, dates and identity numbers reach
 * callers exactly as they were stored. The snake_case field names are kept as written, so any
 * mapping that matches fields by name depends on them staying unchanged.
 */
package com.teldera.FengRuiNong.beans;

public class ExtAssestBean {

    /**
     * A String status for the whole reply. Its possible values are not checked here, so callers
     * decide what counts as success.
     */
    private String result;
    /**
     * Stays null until setData is called, so callers must check it before reading any detail
     * field.
     */
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Sixteen String fields, each with its own getter and setter and no other logic. A field that
     * is never set stays null.
     */
    public static class DataBean {

        private String user_id;
        private String contract_mode;
        private String purpose;
        /**
         * Kept as text, so a caller that needs to calculate with the area has to parse it and
         * handle empty or malformed values itself.
         */
        private String acreage;
        private String contract_no;
        private String contract_period;
        private String contract_user;
        /**
         * Stored as given, with no length or format check.
         */
        private String identity_card;
        private String block_num;
        /**
         * putdate and termidate are plain strings, not dates, so comparing or sorting them follows
         * string order unless a caller parses them first.
         */
        private String putdate;
        private String forest_no;
        private String termidate;
        private String use_person;
        private String right_person;
        /**
         * A separate area value from acreage, also kept as unparsed text.
         */
        private String forest_acreage;
        private String tree_species;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getContract_mode() {
            return contract_mode;
        }

        public void setContract_mode(String contract_mode) {
            this.contract_mode = contract_mode;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getAcreage() {
            return acreage;
        }

        public void setAcreage(String acreage) {
            this.acreage = acreage;
        }

        public String getContract_no() {
            return contract_no;
        }

        public void setContract_no(String contract_no) {
            this.contract_no = contract_no;
        }

        public String getContract_period() {
            return contract_period;
        }

        public void setContract_period(String contract_period) {
            this.contract_period = contract_period;
        }

        public String getContract_user() {
            return contract_user;
        }

        public void setContract_user(String contract_user) {
            this.contract_user = contract_user;
        }

        public String getIdentity_card() {
            return identity_card;
        }

        public void setIdentity_card(String identity_card) {
            this.identity_card = identity_card;
        }

        public String getBlock_num() {
            return block_num;
        }

        public void setBlock_num(String block_num) {
            this.block_num = block_num;
        }

        public String getPutdate() {
            return putdate;
        }

        public void setPutdate(String putdate) {
            this.putdate = putdate;
        }

        public String getForest_no() {
            return forest_no;
        }

        public void setForest_no(String forest_no) {
            this.forest_no = forest_no;
        }

        public String getTermidate() {
            return termidate;
        }

        public void setTermidate(String termidate) {
            this.termidate = termidate;
        }

        public String getUse_person() {
            return use_person;
        }

        public void setUse_person(String use_person) {
            this.use_person = use_person;
        }

        public String getRight_person() {
            return right_person;
        }

        public void setRight_person(String right_person) {
            this.right_person = right_person;
        }

        public String getForest_acreage() {
            return forest_acreage;
        }

        public void setForest_acreage(String forest_acreage) {
            this.forest_acreage = forest_acreage;
        }

        public String getTree_species() {
            return tree_species;
        }

        public void setTree_species(String tree_species) {
            this.tree_species = tree_species;
        }
    }
}
