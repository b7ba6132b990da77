/*
 * Holds the party branch page as a tree of plain value objects: the outer object wraps one
 * DataBean, which holds a JobBean, the member list, the honour wall pictures and the survey text.
 * Every method only stores or returns one field, so there is no shared state, no call order to
 * keep and no checking of values. Any field, list or nested object stays null until its setter is
 * called. Setters keep the given list reference itself and getters return that same list, so a
 * change made to a returned list shows in the bean.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Party branch page: leaders, committee members, honour wall and a short survey text.
 */
public class DangZhiBuBean {
    /**
     * Single root of the tree; a reader must check it for null before going down to any nested
     * field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The four parts are set and read on their own, so one part can be present while another is
     * still null.
     */
    public static class DataBean {
        private JobBean job;
        /**
         * Each entry carries only a picture address, and entries keep the order the list was given
         * in.
         */
        private List<HonorWallBean> honorWall;
        private List<JobMembersBean> jobMembers;
        /**
         * One plain string rather than a list, so the whole survey arrives and is shown as a
         * single text.
         */
        private String survey;

        public JobBean getJob() {
            return job;
        }

        public void setJob(JobBean job) {
            this.job = job;
        }

        public List<HonorWallBean> getHonorWall() {
            return honorWall;
        }

        public void setHonorWall(List<HonorWallBean> honorWall) {
            this.honorWall = honorWall;
        }

        public List<JobMembersBean> getJobMembers() {
            return jobMembers;
        }

        public void setJobMembers(List<JobMembersBean> jobMembers) {
            this.jobMembers = jobMembers;
        }

        public String getSurvey() {
            return survey;
        }

        public void setSurvey(String survey) {
            this.survey = survey;
        }

        /**
         * One member row; unlike FirstBean and SecondBean it also carries a phone number, held as
         * a String so leading zeros and symbols stay exactly as given.
         */
        public static class JobMembersBean {
            private String headimg;
            private String realname;
            private String job;
            private String phone;

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getJob() {
                return job;
            }

            public void setJob(String job) {
                this.job = job;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        /**
         * Splits the leaders into a single FirstBean and a list of SecondBean entries; both hold a
         * picture, a name and a title, but in two distinct types.
         */
        public static class JobBean {
            private FirstBean first;
            private List<SecondBean> second;

            public FirstBean getFirst() {
                return first;
            }

            public void setFirst(FirstBean first) {
                this.first = first;
            }

            public List<SecondBean> getSecond() {
                return second;
            }

            public void setSecond(List<SecondBean> second) {
                this.second = second;
            }

            /**
             * Same three facts as FirstBean, but the title field is named job instead of job_name,
             * so code showing either kind must call a different getter for the title.
             */
            public static class SecondBean {
                private String headimg;
                private String realname;
                private String job;

                public String getHeadimg() {
                    return headimg;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }

                public String getRealname() {
                    return realname;
                }

                public void setRealname(String realname) {
                    this.realname = realname;
                }

                public String getJob() {
                    return job;
                }

                public void setJob(String job) {
                    this.job = job;
                }
            }

            /**
             * The only leader held outside a list; if it was never set, getFirst returns null even
             * when the second list has entries.
             */
            public static class FirstBean {
                private String headimg;
                private String realname;
                private String job_name;

                public String getHeadimg() {
                    return headimg;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }

                public String getRealname() {
                    return realname;
                }

                public void setRealname(String realname) {
                    this.realname = realname;
                }

                public String getJob_name() {
                    return job_name;
                }

                public void setJob_name(String job_name) {
                    this.job_name = job_name;
                }
            }
        }

        /**
         * Wraps a single address string, so the honour wall list holds objects rather than plain
         * strings, unlike the image list of EmailsBean.DataBean.
         */
        public static class HonorWallBean {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
