/*
 * Holds one scored item: its category name and id, title, image and the list of answer options,
 * each option a value and a selection flag. Instances are built whole through the constructor and
 * changed through the setters; nothing is checked or derived.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * One scored item as sent with a score record (and read back as IntegralAppraisalInfoJsonBean).
 */
public class AppraisalCommitBean {
    private String cate_name;
    private String cate_id;
    private String title;
    private String image;
    private List<OptionsBean> options;

    /**
     * The only constructor takes all five values, so the class has no no-arg constructor; every
     * field, the options list included, is stored exactly as passed, with null kept as null.
     */
    public AppraisalCommitBean(String cate_name, String cate_id, String title, String image, List<OptionsBean> options) {
        this.cate_name = cate_name;
        this.cate_id = cate_id;
        this.title = title;
        this.image = image;
        this.options = options;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<OptionsBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    /**
     * One answer of the item; its selection flag is a string, not a boolean, so any check must
     * compare the text.
     */
    public static class OptionsBean {
        private String value;
        private String isSelect;  // "0" chosen, "1" not

        /**
         * As with the outer class, this full constructor is the only one, so every option is made
         * with both its value and its flag.
         */
        public OptionsBean(String value, String isSelect) {
            this.value = value;
            this.isSelect = isSelect;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(String isSelect) {
            this.isSelect = isSelect;
        }
    }
}
