/*
 * Holds one task's detail. DataBean pairs a MissionInfoBean with a list of VillageListBean entries
 * naming the villages the task reached. The MissionInfoBean carries the task's text, author,
 * media, counters, and who has or has not completed it. Completion is held in two parallel forms
 * for both the completed and the uncompleted side: name entries (NameBean with real name and
 * completion time) and a list of head image strings. Nothing here links the two lists or checks
 * their sizes against the count strings, so each is read as it was set. Every field starts null.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * One task (or to-do) with its people and the villages it went to.
 */
public class PubTaskInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The two parts are set separately, so either one can be null while the other is present.
         */
        private MissionInfoBean mission_info;
        /**
         * Each entry holds a village id and name, and the list keeps the order it was given in
         * setVillage_list.
         */
        private List<VillageListBean> village_list;

        public MissionInfoBean getMission_info() {
            return mission_info;
        }

        public void setMission_info(MissionInfoBean mission_info) {
            this.mission_info = mission_info;
        }

        public List<VillageListBean> getVillage_list() {
            return village_list;
        }

        public void setVillage_list(List<VillageListBean> village_list) {
            this.village_list = village_list;
        }

        public static class MissionInfoBean {
            /**
             * complete_realname and complete_headimg are separate lists with no enforced pairing.
             * If one has 3 entries and the other has 2, the getters return them as they are, and
             * indexing both with the same i up to 3 fails on the shorter list.
             */
            private List<NameBean> complete_realname;
            private List<String> complete_headimg;
            /**
             * The uncompleted side uses the same NameBean type as the completed side, so its
             * entries also carry a complete_time field, which can stay null.
             */
            private List<NameBean> uncomplete_realname;
            private List<String> uncomplete_headimg;
            private String title;
            private String content;
            private String create_time;
            private String realname;
            private String receive_user_name;
            /**
             * complete_status is a String whose values are not checked here; it is stored and
             * returned unchanged.
             */
            private String complete_status;
            /**
             * The counts are text, not ints: "5" comes back as "5". Nothing keeps them equal to
             * the sizes of the name or head image lists, so a count of "5" can sit next to a list
             * of 4 names.
             */
            private String complete_num;
            private String uncomplete_num;
            /**
             * media, video_cover and video_url are independent fields, and setting one does not
             * clear the others. A reader choosing between images and video must check each one for
             * null itself.
             */
            private String media;
            private String video_cover;
            private List<ImagesBean> images;
            private String video_url;
            private String job_name;
            /**
             * cc_user_num and receive_user_num are counts held as text and set apart from
             * receive_user_name, so a number and the name can disagree.
             */
            private String cc_user_num;
            private String receive_user_num;
            private String headimg;
            /**
             * The id is a String kept exactly as set, and it is the only identifier this class
             * holds for the task.
             */
            private String id;

            public List<NameBean> getComplete_realname() {
                return complete_realname;
            }

            public void setComplete_realname(List<NameBean> complete_realname) {
                this.complete_realname = complete_realname;
            }

            public List<String> getComplete_headimg() {
                return complete_headimg;
            }

            public void setComplete_headimg(List<String> complete_headimg) {
                this.complete_headimg = complete_headimg;
            }

            public List<NameBean> getUncomplete_realname() {
                return uncomplete_realname;
            }

            public void setUncomplete_realname(List<NameBean> uncomplete_realname) {
                this.uncomplete_realname = uncomplete_realname;
            }

            public List<String> getUncomplete_headimg() {
                return uncomplete_headimg;
            }

            public void setUncomplete_headimg(List<String> uncomplete_headimg) {
                this.uncomplete_headimg = uncomplete_headimg;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getReceive_user_name() {
                return receive_user_name;
            }

            public void setReceive_user_name(String receive_user_name) {
                this.receive_user_name = receive_user_name;
            }

            public String getComplete_status() {
                return complete_status;
            }

            public void setComplete_status(String complete_status) {
                this.complete_status = complete_status;
            }

            public String getComplete_num() {
                return complete_num;
            }

            public void setComplete_num(String complete_num) {
                this.complete_num = complete_num;
            }

            public String getUncomplete_num() {
                return uncomplete_num;
            }

            public void setUncomplete_num(String uncomplete_num) {
                this.uncomplete_num = uncomplete_num;
            }

            public String getMedia() {
                return media;
            }

            public void setMedia(String media) {
                this.media = media;
            }

            public String getVideo_cover() {
                return video_cover;
            }

            public void setVideo_cover(String video_cover) {
                this.video_cover = video_cover;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getJob_name() {
                return job_name;
            }

            public void setJob_name(String job_name) {
                this.job_name = job_name;
            }

            public String getCc_user_num() {
                return cc_user_num;
            }

            public void setCc_user_num(String cc_user_num) {
                this.cc_user_num = cc_user_num;
            }

            public String getReceive_user_num() {
                return receive_user_num;
            }

            public void setReceive_user_num(String receive_user_num) {
                this.receive_user_num = receive_user_num;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * One named entry in a completion list: a real name and a completion time, both
             * Strings stored and returned unchanged.
             */
            public static class NameBean {
                private String realname;
                private String complete_time;

                public String getRealname() {
                    return realname;
                }

                public void setRealname(String realname) {
                    this.realname = realname;
                }

                public String getComplete_time() {
                    return complete_time;
                }

                public void setComplete_time(String complete_time) {
                    this.complete_time = complete_time;
                }
            }
        }

        /**
         * One village the task went to, held as an id and a name that are set independently.
         */
        public static class VillageListBean {
            private String village_id;
            private String village_name;

            public String getVillage_id() {
                return village_id;
            }

            public void setVillage_id(String village_id) {
                this.village_id = village_id;
            }

            public String getVillage_name() {
                return village_name;
            }

            public void setVillage_name(String village_name) {
                this.village_name = village_name;
            }
        }
    }
}
