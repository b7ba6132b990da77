/*
 * Wraps a result string and one nested DataBean of eight String fields with plain accessors, in
 * the same envelope shape as ExtAssestBean. Nothing here validates or converts values, so unset
 * fields are null and numeric-looking ones stay text.
 */
package com.teldera.FengRuiNong.bean;

/**
 * 农田添加附属信息
 */
public class ExtPlantingBean {

    private String result;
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
     * Static nested class, so it can be created without an enclosing ExtPlantingBean.
     */
    public static class DataBean {
        /**
         * The order fields are declared in differs from the order of their accessors; a
         * field-name-based mapper such as Gson goes by the names, not the order.
         */
        private String acreage;
        private String user_id;
        private String land_type;
        private String owner_type;
        private String grow_type;
        private String seed;
        private String fertilizer;
        /**
         * profit is text like the others; parse it before summing or comparing, since comparing
         * the strings would rank "9" above "10".
         */
        private String profit;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getAcreage() {
            return acreage;
        }

        public void setAcreage(String acreage) {
            this.acreage = acreage;
        }

        public String getLand_type() {
            return land_type;
        }

        public void setLand_type(String land_type) {
            this.land_type = land_type;
        }

        public String getOwner_type() {
            return owner_type;
        }

        public void setOwner_type(String owner_type) {
            this.owner_type = owner_type;
        }

        public String getGrow_type() {
            return grow_type;
        }

        public void setGrow_type(String grow_type) {
            this.grow_type = grow_type;
        }

        public String getSeed() {
            return seed;
        }

        public void setSeed(String seed) {
            this.seed = seed;
        }

        public String getFertilizer() {
            return fertilizer;
        }

        public void setFertilizer(String fertilizer) {
            this.fertilizer = fertilizer;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }
    }
}
