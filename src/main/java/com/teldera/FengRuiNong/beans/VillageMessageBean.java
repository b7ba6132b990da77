/*
 * Describes village statistics as a two-level tree. The top list holds forms with a name, a type
 * and a unit, and each form's children list holds named values with their own unit. Everything is
 * a string stored unchanged, and no link is kept from a child back to its form.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Village statistics forms, each with its values.
 */
public class VillageMessageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private List<ChildrenBean> children;
        private String type;
        /**
         * A form and each of its children both carry a unit, so a display has to choose between
         * them; the class sets no rule for which one wins.
         */
        private String unit;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public static class ChildrenBean {
            /**
             * value is text, so it can hold a number or a word alike, and a sum needs parsing
             * first.
             */
            private String value;
            private String name;
            private String unit;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}
