/*
 * Wraps a list of area entries, each with id, name, code, level and pid, plus two view flags,
 * index and selected, that neither constructor sets.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Areas under one area code (province, city, county, town or village).
 */
public class AreaBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        /**
         * Starts false under both constructors; only setIndex changes it.
         */
        private boolean index;
        /**
         * Also starts false; the five-argument constructor does not take it, so marking an entry
         * selected needs a separate setSelected(true).
         */
        private boolean selected;
        private String id;
        private String pid;  // key of the next page
        private String code;
        private String level;

        /**
         * Leaves all five strings null and both flags false.
         */
        public DataBean() {
        }

        /**
         * The parameter order id, name, pid, code, level differs from the field order, and since
         * all five are strings, swapping two of them at a call site still compiles.
         */
        public DataBean(String id, String name, String pid, String code, String level) {
            this.id = id;
            this.name = name;
            this.pid = pid;
            this.code = code;
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isIndex() {
            return index;
        }

        public void setIndex(boolean index) {
            this.index = index;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }
}
