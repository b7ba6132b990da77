/*
 * Holds a live-channel list reply: a result string wrapping a DataBean that carries a count string
 * and a list of ChannelListBean entries. Each entry gathers one channel's identifiers, chat
 * details, image links and size, play link, counters and flags, all as Strings. Nothing here
 * parses or validates values, links the count to the list size, or guards against a missing list.
 * Callers must handle null data, a null list and unparsable counters themselves.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

public class LiveListBean {

    /**
     * Status text whose values are not checked here.
     */
    private String result;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the total count with one page or set of channels. Both fields are null until set.
     */
    public static class DataBean {

        /**
         * A String, not derived from channel_list, so its value can differ from
         * channel_list.size(). Use the list size when you iterate.
         */
        private String all_count;
        /**
         * The stored list reference is returned as is, so changes made through the getter change
         * this object's list.
         */
        private List<ChannelListBean> channel_list;

        public String getAll_count() {
            return all_count;
        }

        public void setAll_count(String all_count) {
            this.all_count = all_count;
        }

        public List<ChannelListBean> getChannel_list() {
            return channel_list;
        }

        public void setChannel_list(List<ChannelListBean> channel_list) {
            this.channel_list = channel_list;
        }

        /**
         * Every field is a String, and the only constructor needs all twenty-one values. Building
         * an entry in code means supplying each one, even if only as null.
         */
        public static class ChannelListBean {

            private String channel_id;
            private String chat_id;
            private String chat_name;
            private String imgurl;
            private String des;
            private String channel_name;
            private String phone;
            private String headimg;
            /**
             * attention_num, support_num and init_num are text, so raising a count means parsing
             * it, adding, and storing the text back.
             */
            private String attention_num;
            private String support_num;
            private String init_num;
            private String create_time;
            /**
             * The image size is kept as text, so layout code that scales by it must parse both
             * values and handle empty strings.
             */
            private String img_width;
            private String img_height;
            private String playurl;
            /**
             * isattention and issupport are Strings whose allowed values are not defined here, so
             * comparisons against them must match the exact text.
             */
            private String isattention;
            private String issupport;
            /**
             * These three share one declaration but each has its own getter and setter.
             */
            private String periods_id, subject_id, type;
            /**
             * Unlike the other fields it is public, so code can read or write it without going
             * through getLive_num or setLive_num.
             */
            public String live_num;

            /**
             * The parameter order differs from the field order: img_width is followed by
             * periods_id, subject_id and type, and only then by img_height. Because all arguments
             * are Strings, a call that follows the field order still compiles but puts values in
             * the wrong fields.
             */
            public ChannelListBean(String channel_id, String chat_id, String chat_name, String imgurl, String des, String channel_name, String phone, String headimg, String attention_num, String support_num, String init_num, String create_time, String img_width, String periods_id, String subject_id, String type, String img_height, String playurl, String isattention, String issupport, String live_num) {
                this.channel_id = channel_id;
                this.chat_id = chat_id;
                this.chat_name = chat_name;
                this.imgurl = imgurl;
                this.des = des;
                this.channel_name = channel_name;
                this.phone = phone;
                this.headimg = headimg;
                this.attention_num = attention_num;
                this.support_num = support_num;
                this.init_num = init_num;
                this.create_time = create_time;
                this.img_width = img_width;
                this.periods_id = periods_id;
                this.subject_id = subject_id;
                this.type = type;
                this.img_height = img_height;
                this.playurl = playurl;
                this.isattention = isattention;
                this.issupport = issupport;
                this.live_num = live_num;
            }

            public String getPeriods_id() {
                return periods_id;
            }

            public void setPeriods_id(String periods_id) {
                this.periods_id = periods_id;
            }

            public String getSubject_id() {
                return subject_id;
            }

            public void setSubject_id(String subject_id) {
                this.subject_id = subject_id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getLive_num() {
                return live_num;
            }

            public void setLive_num(String live_num) {
                this.live_num = live_num;
            }

            public String getChannel_id() {
                return channel_id;
            }

            public void setChannel_id(String channel_id) {
                this.channel_id = channel_id;
            }

            public String getChat_id() {
                return chat_id;
            }

            public void setChat_id(String chat_id) {
                this.chat_id = chat_id;
            }

            public String getChat_name() {
                return chat_name;
            }

            public void setChat_name(String chat_name) {
                this.chat_name = chat_name;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public String getChannel_name() {
                return channel_name;
            }

            public void setChannel_name(String channel_name) {
                this.channel_name = channel_name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getAttention_num() {
                return attention_num;
            }

            public void setAttention_num(String attention_num) {
                this.attention_num = attention_num;
            }

            public String getSupport_num() {
                return support_num;
            }

            public void setSupport_num(String support_num) {
                this.support_num = support_num;
            }

            public String getInit_num() {
                return init_num;
            }

            public void setInit_num(String init_num) {
                this.init_num = init_num;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getImg_width() {
                return img_width;
            }

            public void setImg_width(String img_width) {
                this.img_width = img_width;
            }

            public String getImg_height() {
                return img_height;
            }

            public void setImg_height(String img_height) {
                this.img_height = img_height;
            }

            public String getPlayurl() {
                return playurl;
            }

            public void setPlayurl(String playurl) {
                this.playurl = playurl;
            }

            public String getIsattention() {
                return isattention;
            }

            public void setIsattention(String isattention) {
                this.isattention = isattention;
            }

            public String getIssupport() {
                return issupport;
            }

            public void setIssupport(String issupport) {
                this.issupport = issupport;
            }
        }
    }
}
