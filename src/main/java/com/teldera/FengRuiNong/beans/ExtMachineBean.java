/*
 * Holds the user's machine facts as one DataBean with two strings, stored and returned without any
 * checking.
 */
package com.teldera.FengRuiNong.beans;

/**
 * The user's farm machine facts.
 */
public class ExtMachineBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A String, not a boolean, so a reader must compare its text and handle null when it was
         * never set.
         */
        private String isrent;
        private String machine_type;

        public String getIsrent() {
            return isrent;
        }

        public void setIsrent(String isrent) {
            this.isrent = isrent;
        }

        public String getMachine_type() {
            return machine_type;
        }

        public void setMachine_type(String machine_type) {
            this.machine_type = machine_type;
        }
    }
}
