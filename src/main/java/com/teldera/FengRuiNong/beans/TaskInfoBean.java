/*
 * The detail of one task, nested three levels deep: the wrapper's data, then mission_info, which
 * holds every field. Callers reach a field through getData().getMission_info(), and each step is
 * null until set. The task carries a title and content, the sender's name, job and avatar,
 * creation and end times, receiver and cc counts, and media as images, a video url and a video
 * cover.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * One received task.
 */
public class TaskInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The only field at this level. It adds nesting and nothing else, so all task detail lives
         * in MissionInfoBean.
         */
        private MissionInfoBean mission_info;

        public MissionInfoBean getMission_info() {
            return mission_info;
        }

        public void setMission_info(MissionInfoBean mission_info) {
            this.mission_info = mission_info;
        }

        public static class MissionInfoBean {
            /**
             * Both times are Strings kept as set, so ordering or comparing them needs parsing
             * first.
             */
            private String create_time;
            private String end_time;
            private String title;
            private String content;
            private String job_name;
            private String realname;
            /**
             * receive_user_num and cc_user_num are counts held as text, so they have to be parsed
             * before arithmetic. Nothing here ties them to any list of users.
             */
            private String receive_user_num;
            private String cc_user_num;
            /**
             * A text marker with no restriction on its value. Whether a reader uses images,
             * video_url or video_cover is decided outside this class.
             */
            private String media;
            private String video_cover;
            private String headimg;
            /**
             * Null until a setter runs, so a loop over it needs a null check.
             */
            private List<ImagesBean> images;
            /**
             * Identifies the task. All the other fields describe it.
             */
            private String id;
            private String video_url;

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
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

            public String getJob_name() {
                return job_name;
            }

            public void setJob_name(String job_name) {
                this.job_name = job_name;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getReceive_user_num() {
                return receive_user_num;
            }

            public void setReceive_user_num(String receive_user_num) {
                this.receive_user_num = receive_user_num;
            }

            public String getCc_user_num() {
                return cc_user_num;
            }

            public void setCc_user_num(String cc_user_num) {
                this.cc_user_num = cc_user_num;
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

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }
        }
    }
}
