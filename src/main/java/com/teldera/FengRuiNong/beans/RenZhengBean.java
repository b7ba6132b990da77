/*
 * Holds one examine String inside a DataBean; the value is stored and returned unchanged, and both
 * levels stay null until set.
 */
package com.teldera.FengRuiNong.beans;

/**
 * The user's certification state.
 */
public class RenZhengBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String examine;

        public String getExamine() {
            return examine;
        }

        public void setExamine(String examine) {
            this.examine = examine;
        }
    }
}
