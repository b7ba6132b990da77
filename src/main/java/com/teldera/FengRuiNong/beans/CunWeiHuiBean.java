/*
 * Maps one nested object, not a list: data holds the village_job object, two texts and a member
 * list. village_job splits people into a single first entry and a list of second entries. Every
 * person type, first, second and member, holds the same three strings: head image, name and job.
 * They are separate classes, so a value of one cannot be passed where another is expected even
 * though the fields match.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * The village committee (getVillageCommittee): the head and the committee row (village_job),
 * the overview and target texts and the members.
 */
public class CunWeiHuiBean {
    /**
     * A single object, not a list; null until set, so every path into the committee data must
     * check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All four fields are independent; filling one says nothing about whether the others are set.
     */
    public static class DataBean {
        /**
         * This field and the String field inside each person share the name village_job; the outer
         * one is an object, the inner ones are text.
         */
        private VillageJobBean village_job;
        private String villageSur;
        private String villageTarget;
        /**
         * The class keeps no link between this list and the people under village_job.
         */
        private List<VillageJobMembersBean> villageJobMembers;

        public VillageJobBean getVillage_job() {
            return village_job;
        }

        public void setVillage_job(VillageJobBean village_job) {
            this.village_job = village_job;
        }

        public String getVillageSur() {
            return villageSur;
        }

        public void setVillageSur(String villageSur) {
            this.villageSur = villageSur;
        }

        public String getVillageTarget() {
            return villageTarget;
        }

        public void setVillageTarget(String villageTarget) {
            this.villageTarget = villageTarget;
        }

        public List<VillageJobMembersBean> getVillageJobMembers() {
            return villageJobMembers;
        }

        public void setVillageJobMembers(List<VillageJobMembersBean> villageJobMembers) {
            this.villageJobMembers = villageJobMembers;
        }

        /**
         * Groups the people into first and second; the class does not enforce how many of each
         * there are beyond first being one object.
         */
        public static class VillageJobBean {
            /**
             * One first entry or null; code that shows it must handle the null case.
             */
            private FirstBean first;
            /**
             * A list of second entries; null until set, and nothing limits its length.
             */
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
             * FirstBean, SecondBean and VillageJobMembersBean have the same three fields, but
             * moving a person between them has to be done field by field.
             */
            public static class FirstBean {
                private String headimg;
                private String realname;
                private String village_job;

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

                public String getVillage_job() {
                    return village_job;
                }

                public void setVillage_job(String village_job) {
                    this.village_job = village_job;
                }
            }

            /**
             * Same shape as FirstBean, kept as its own type.
             */
            public static class SecondBean {
                private String headimg;
                private String realname;
                private String village_job;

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

                public String getVillage_job() {
                    return village_job;
                }

                public void setVillage_job(String village_job) {
                    this.village_job = village_job;
                }
            }
        }

        /**
         * Members use the same three-string shape; here village_job is the person's own job text.
         */
        public static class VillageJobMembersBean {
            private String headimg;
            private String realname;
            private String village_job;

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

            public String getVillage_job() {
                return village_job;
            }

            public void setVillage_job(String village_job) {
                this.village_job = village_job;
            }
        }
    }
}
