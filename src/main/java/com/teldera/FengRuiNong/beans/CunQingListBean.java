/*
 * Wraps a list of villages, each a name and an id string.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Villages (id and name).
 */
public class CunQingListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The fields are village_name and village_id, not name and id, so this type is not
         * interchangeable with AreaBean.DataBean even where both describe a village.
         */
        private String village_name;
        private String village_id;

        public String getVillage_name() {
            return village_name;
        }

        public void setVillage_name(String village_name) {
            this.village_name = village_name;
        }

        public String getVillage_id() {
            return village_id;
        }

        public void setVillage_id(String village_id) {
            this.village_id = village_id;
        }
    }
}
