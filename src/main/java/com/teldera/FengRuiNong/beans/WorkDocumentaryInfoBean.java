/*
 * Holds one work record inside a single DataBean. The record has the person's name, the superior
 * department, the responsibility name, three time strings (finish_time, one_time and two_time),
 * the work requirement and the work measure. The class only stores and returns these strings; it
 * checks no order between the times and converts nothing.
 */
package com.teldera.FengRuiNong.beans;

/**
 * One work record.
 */
public class WorkDocumentaryInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String user_name;
        private String superior_department;
        private String responsibility_name;
        private String finish_time;
        /**
         * one_time and two_time are separate strings with no tie to finish_time in this class, so
         * a screen that shows them in order must parse and compare them itself.
         */
        private String one_time;
        private String two_time;
        private String work_requirement;
        /**
         * work_measure sits beside work_requirement; both are free text with no length limit set
         * here.
         */
        private String work_measure;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getSuperior_department() {
            return superior_department;
        }

        public void setSuperior_department(String superior_department) {
            this.superior_department = superior_department;
        }

        public String getResponsibility_name() {
            return responsibility_name;
        }

        public void setResponsibility_name(String responsibility_name) {
            this.responsibility_name = responsibility_name;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public String getOne_time() {
            return one_time;
        }

        public void setOne_time(String one_time) {
            this.one_time = one_time;
        }

        public String getTwo_time() {
            return two_time;
        }

        public void setTwo_time(String two_time) {
            this.two_time = two_time;
        }

        public String getWork_requirement() {
            return work_requirement;
        }

        public void setWork_requirement(String work_requirement) {
            this.work_requirement = work_requirement;
        }

        public String getWork_measure() {
            return work_measure;
        }

        public void setWork_measure(String work_measure) {
            this.work_measure = work_measure;
        }
    }
}
