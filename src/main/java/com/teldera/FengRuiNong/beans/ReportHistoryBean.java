/*
 * Holds report history as a DataBean with a count string and a list of ListBean rows. Each row is
 * one report with the reporter's nickname, report and creation times, guard and temperature
 * values, flag fields, a city text and a disinfection start time. Every value is a String stored
 * and returned unchanged. count is set separately from list, so it need not equal the list size.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Epidemic duty reports and their count.
 */
public class ReportHistoryBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * count is text and is not derived from list: a count of "12" beside a list of 10 rows
         * comes back exactly so. Parsing it to a number, including a null or non-numeric value, is
         * left to the caller.
         */
        private String count;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String nickname;
            private String report_time;
            private String mount_guard;
            /**
             * The temperature is a String, so "36.5" must be parsed before any numeric comparison.
             * A null or non-numeric value throws at that parse, as Double.parseDouble does.
             */
            private String mount_guard_temperature;
            /**
             * is_fever, is_risk and is_disinfection hold flag values as Strings, not booleans. A
             * check on them compares text, and a null matches neither state.
             */
            private String is_fever;
            private String is_risk;
            private String city_content;
            private String is_disinfection;
            /**
             * The disinfection start time is set apart from is_disinfection, so a row can hold one
             * without the other.
             */
            private String disinfection_start_time;
            /**
             * report_time and create_time are two separate time strings kept unchanged; this class
             * neither parses nor orders them.
             */
            private String create_time;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getReport_time() {
                return report_time;
            }

            public void setReport_time(String report_time) {
                this.report_time = report_time;
            }

            public String getMount_guard() {
                return mount_guard;
            }

            public void setMount_guard(String mount_guard) {
                this.mount_guard = mount_guard;
            }

            public String getMount_guard_temperature() {
                return mount_guard_temperature;
            }

            public void setMount_guard_temperature(String mount_guard_temperature) {
                this.mount_guard_temperature = mount_guard_temperature;
            }

            public String getIs_fever() {
                return is_fever;
            }

            public void setIs_fever(String is_fever) {
                this.is_fever = is_fever;
            }

            public String getIs_risk() {
                return is_risk;
            }

            public void setIs_risk(String is_risk) {
                this.is_risk = is_risk;
            }

            public String getCity_content() {
                return city_content;
            }

            public void setCity_content(String city_content) {
                this.city_content = city_content;
            }

            public String getIs_disinfection() {
                return is_disinfection;
            }

            public void setIs_disinfection(String is_disinfection) {
                this.is_disinfection = is_disinfection;
            }

            public String getDisinfection_start_time() {
                return disinfection_start_time;
            }

            public void setDisinfection_start_time(String disinfection_start_time) {
                this.disinfection_start_time = disinfection_start_time;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
