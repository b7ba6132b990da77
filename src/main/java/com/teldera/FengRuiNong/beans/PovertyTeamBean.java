/*
 * Holds help teams in three levels: a DataBean with an fp_sur string and a list of TeamListBean.
 * Each team has a name and a list of TeamMembersBean, and each member has a head image, real name
 * and job. Each level only stores and returns what its setters receive, and nulls can appear at
 * any level, so a loop over teams and members must check each list before iterating.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Poverty-help teams and their members.
 */
public class PovertyTeamBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String fp_sur;
        private List<TeamListBean> team_list;

        public String getFp_sur() {
            return fp_sur;
        }

        public void setFp_sur(String fp_sur) {
            this.fp_sur = fp_sur;
        }

        public List<TeamListBean> getTeam_list() {
            return team_list;
        }

        public void setTeam_list(List<TeamListBean> team_list) {
            this.team_list = team_list;
        }

        public static class TeamListBean {
            private String team_name;
            /**
             * The member list belongs to its team entry by reference, so passing the same list to
             * two teams makes them share members.
             */
            private List<TeamMembersBean> team_members;

            public String getTeam_name() {
                return team_name;
            }

            public void setTeam_name(String team_name) {
                this.team_name = team_name;
            }

            public List<TeamMembersBean> getTeam_members() {
                return team_members;
            }

            public void setTeam_members(List<TeamMembersBean> team_members) {
                this.team_members = team_members;
            }

            public static class TeamMembersBean {
                private String headimg;
                private String realname;
                /**
                 * All three member fields are independent Strings, and none has to be set before
                 * the others can be read.
                 */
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
        }
    }
}
