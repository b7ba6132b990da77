/*
 * Bundles the option lists for the job filter in one DataBean. It holds four lists, and all of
 * them share the TypeBean shape of a code id and a code name.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Choices of the job filter.
 */
public class JobFilterBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Any of the four lists may be null when it was never set. Each list is read and written
     * independently of the others.
     */
    public static class DataBean {
        private List<TypeBean> xlType;  // education
        private List<TypeBean> xzType;  // pay
        private List<TypeBean> jyType;  // experience
        private List<TypeBean> hyType;  // trade

        public List<TypeBean> getXlType() {
            return xlType;
        }

        public void setXlType(List<TypeBean> xlType) {
            this.xlType = xlType;
        }

        public List<TypeBean> getXzType() {
            return xzType;
        }

        public void setXzType(List<TypeBean> xzType) {
            this.xzType = xzType;
        }

        public List<TypeBean> getJyType() {
            return jyType;
        }

        public void setJyType(List<TypeBean> jyType) {
            this.jyType = jyType;
        }

        public List<TypeBean> getHyType() {
            return hyType;
        }

        public void setHyType(List<TypeBean> hyType) {
            this.hyType = hyType;
        }

        /**
         * One option, pairing an identifying code with a readable name, both as strings.
         */
        public static class TypeBean {
            private String codeid;
            private String codename;

            public String getCodeid() {
                return codeid;
            }

            public void setCodeid(String codeid) {
                this.codeid = codeid;
            }

            public String getCodename() {
                return codename;
            }

            public void setCodename(String codename) {
                this.codename = codename;
            }
        }
    }
}
