/*
 * Holds the grid statistics response as nested plain holders. The outer object wraps one DataBean,
 * which carries the area's name and level name, two CountBean tallies and one LogBean. Every value
 * is a String, the tallies included, so a reader parses any number it needs and checks for null
 * first, since nothing here sets a default. Getters return the stored reference as it is, so a
 * nested bean read from one getter is the same object this bean keeps.
 */
package com.teldera.FengRuiNong.beans;

/**
 * Grid statistics of the user's area: patrol and check-in counts and the latest log.
 */
public class GridStatisticalBean {
    /**
     * Null until setData is called; the getter hands back whatever was last set, with no copy and
     * no check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the area's identity with its figures; patrolData and gridData use the same
     * three-field CountBean, so code that reads one can read the other the same way.
     */
    public static class DataBean {
        private String name;
        private String level_name;
        private CountBean patrolData;  // patrols: how many users did none, one, two or more
        /**
         * Shares the CountBean type with patrolData, so any change to CountBean's fields changes
         * both tallies at once.
         */
        private CountBean gridData;
        private LogBean gridLog;  // latest work log, null when there is none

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public CountBean getPatrolData() {
            return patrolData;
        }

        public void setPatrolData(CountBean patrolData) {
            this.patrolData = patrolData;
        }

        public CountBean getGridData() {
            return gridData;
        }

        public void setGridData(CountBean gridData) {
            this.gridData = gridData;
        }

        public LogBean getGridLog() {
            return gridLog;
        }

        public void setGridLog(LogBean gridLog) {
            this.gridLog = gridLog;
        }

        /**
         * Three tallies kept as text that a reader turns into numbers itself: Integer.parseInt on
         * "3" gives 3, while a null or non-numeric value throws, so guard before parsing.
         */
        public static class CountBean {
            private String zero;
            private String one;
            private String two;

            public String getZero() {
                return zero;
            }

            public void setZero(String zero) {
                this.zero = zero;
            }

            public String getOne() {
                return one;
            }

            public void setOne(String one) {
                this.one = one;
            }

            public String getTwo() {
                return two;
            }

            public void setTwo(String two) {
                this.two = two;
            }
        }

        /**
         * Keeps the text of one log; month_work, quarterly_summary and annual_task sit side by
         * side whatever log_type says, and nothing here clears the ones that do not apply.
         */
        public static class LogBean {
            private String title;
            /**
             * A time kept as plain text in whatever form it was set; nothing here parses or checks
             * it.
             */
            private String create_time;
            private String log_type;  // "1" month work, "2" quarter summary, "3" year task
            private String month_work;
            private String work_content;
            private String quarterly_summary;
            private String annual_task;
            private String responsibility;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getLog_type() {
                return log_type;
            }

            public void setLog_type(String log_type) {
                this.log_type = log_type;
            }

            public String getMonth_work() {
                return month_work;
            }

            public void setMonth_work(String month_work) {
                this.month_work = month_work;
            }

            public String getWork_content() {
                return work_content;
            }

            public void setWork_content(String work_content) {
                this.work_content = work_content;
            }

            public String getQuarterly_summary() {
                return quarterly_summary;
            }

            public void setQuarterly_summary(String quarterly_summary) {
                this.quarterly_summary = quarterly_summary;
            }

            public String getAnnual_task() {
                return annual_task;
            }

            public void setAnnual_task(String annual_task) {
                this.annual_task = annual_task;
            }

            public String getResponsibility() {
                return responsibility;
            }

            public void setResponsibility(String responsibility) {
                this.responsibility = responsibility;
            }
        }
    }
}
