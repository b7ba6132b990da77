/*
 * Holds the same sixteen String fields as ExtAssestBean.DataBean, in the same order, but flat and
 * without the result wrapper, so it carries only the record itself. The fields are public and also
 * have getters and setters that neither check nor transform anything, so reading a field directly
 * and calling its getter give the same value. Every field starts as null.
 */
package com.teldera.FengRuiNong.bean;

public class ExtAssetsEntity {

    /**
     * Public, so any code can change it without calling setUser_id; a setter therefore cannot be
     * relied on as the only place a value changes.
     */
    public String user_id;
    public String contract_mode;
    public String purpose;
    public String contract_no;
    public String contract_period;
    public String contract_user;
    public String identity_card;
    /**
     * Same text-only rule as in ExtAssestBean: acreage, forest_acreage and contract_period must be
     * parsed before they can be used as numbers.
     */
    public String acreage;
    public String block_num;
    public String putdate;
    public String forest_no;
    public String termidate;
    public String use_person;
    public String right_person;
    public String forest_acreage;
    public String tree_species;

    /**
     * Each accessor pair below returns or replaces the field reference unchanged; passing null to
     * a setter is accepted and clears the value.
     */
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

    public String getAcreage() {
        return acreage;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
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
