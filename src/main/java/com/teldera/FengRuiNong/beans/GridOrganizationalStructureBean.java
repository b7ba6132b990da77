/*
 * Holds one level of the grid structure: a level string plus two lists, levelData rows that name
 * an area with a head count, and villageData rows that name a staff member and a grid job. Both
 * lists sit side by side and nothing here ties the list in use to the value of level, so either
 * list, or both, may be null and readers must check. Every accessor only stores or returns a
 * field, and lists are stored and returned as the same reference.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Grid organisation at one level: the sub-areas with their head counts, or the grid staff.
 */
public class GridOrganizationalStructureBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<LevelDataBean> levelData;
        /**
         * A String, not a number or enum, so comparing levels means comparing text.
         */
        private String level;
        private List<VillageDataBean> villageData;

        public List<LevelDataBean> getLevelData() {
            return levelData;
        }

        public void setLevelData(List<LevelDataBean> levelData) {
            this.levelData = levelData;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public List<VillageDataBean> getVillageData() {
            return villageData;
        }

        public void setVillageData(List<VillageDataBean> villageData) {
            this.villageData = villageData;
        }

        /**
         * One row can name a town or a village, since both name and id pairs are held in the same
         * type; nothing says which pair is filled, so readers must handle nulls in the other.
         */
        public static class LevelDataBean {
            private String town_name;
            private String village_name;
            /**
             * A count held as text; parse it before any sum and handle null or non-numeric values.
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

        /**
         * One person at this level: a name and a grid job, both as plain text with no checking.
         */
        public static class VillageDataBean {
            private String name;
            private String grid_job;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getGrid_job() {
                return grid_job;
            }

            public void setGrid_job(String grid_job) {
                this.grid_job = grid_job;
            }
        }
    }
}
