/*
 * Carries the filter choices as one DataBean: a level string and a list of VillageListBean rows,
 * each naming a town and a village with their ids and a num count. All values are Strings that
 * stay null until set, and the list is returned as the same object the bean holds.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Sub-areas of one level with their head counts, for the user filter.
 */
public class GridStatisticalUserFilterBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<VillageListBean> villageList;
        /**
         * Kept as text beside the list; nothing here links its value to which fields of the rows
         * are filled.
         */
        private String level;

        public List<VillageListBean> getVillageList() {
            return villageList;
        }

        public void setVillageList(List<VillageListBean> villageList) {
            this.villageList = villageList;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        /**
         * Each row carries both a town and a village, each as a name and an id pair; a field that
         * was never set stays null rather than empty.
         */
        public static class VillageListBean {
            private String town_name;
            private String village_name;
            /**
             * The count is text, so parse it before comparing or sorting, because string order
             * puts "10" before "9".
             */
            private String num;
            private String town_id;
            private String village_id;

            public String getTown_name() {
                return town_name;
            }

            public void setTown_name(String town_name) {
                this.town_name = town_name;
            }

            public String getVillage_name() {
                return village_name;
            }

            public void setVillage_name(String village_name) {
                this.village_name = village_name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getTown_id() {
                return town_id;
            }

            public void setTown_id(String town_id) {
                this.town_id = town_id;
            }

            public String getVillage_id() {
                return village_id;
            }

            public void setVillage_id(String village_id) {
                this.village_id = village_id;
            }
        }
    }
}
