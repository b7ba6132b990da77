/*
 * Wraps a list of patrol rows: one DataBean holding a list of ListBean entries, each with a name,
 * a patrol time, km, an id and a user_id. Every field is a String left null until set, and the
 * list is stored and returned by reference.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Patrols.
 */
public class GridStatisticalPatrolBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String name;
            private String patrol_time;
            /**
             * Distance stays text, so summing patrols means parsing each one;
             * Double.parseDouble("2.5") plus Double.parseDouble("1.5") gives 4.0, while a null or
             * non-numeric km makes the parse throw.
             */
            private String km;
            /**
             * Two separate keys sit in each row, id and user_id; keep them apart when matching a
             * row to a user.
             */
            private String id;
            private String user_id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPatrol_time() {
                return patrol_time;
            }

            public void setPatrol_time(String patrol_time) {
                this.patrol_time = patrol_time;
            }

            public String getKm() {
                return km;
            }

            public void setKm(String km) {
                this.km = km;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}
