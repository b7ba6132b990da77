/*
 * Describes one item as a flat object: title, image, cate_id, cate_name and a list of OptionsBean
 * choices. The chosen option is found by walking options and testing each isSelect, since no field
 * here records the choice directly.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * One scored item of a saved score record, as AppraisalCommitBean wrote it: category,
 * title, picture and the options with the chosen one marked.
 */
public class IntegralAppraisalInfoJsonBean {
    private String title;
    /**
     * Options keep the order they were stored in; with "A" marked "1" and "B" marked "0", B is the
     * chosen one, by the marking noted on isSelect.
     */
    private List<OptionsBean> options;
    private String image;
    private String cate_id;
    private String cate_name;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    /**
     * isSelect is a String, so compare it with equals; an unset value reads as null and matches
     * neither "0" nor "1".
     */
    public static class OptionsBean {
        private String value;
        private String isSelect;  // "0" chosen, "1" not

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
