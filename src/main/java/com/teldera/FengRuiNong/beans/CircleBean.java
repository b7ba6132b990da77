/*
 * Holds one page of posts: the list of entries and the pid that goes with it. Each entry has
 * author fields, text, tag, address, counts, media fields and two image lists, all filled as
 * strings or lists, plus three booleans that only the list code sets.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * A page of circle / story posts and the key of the next page. getLine, more and show are
 * list state of a row (text measured, text long, text expanded), not server data.
 */
public class CircleBean {
    private String pid;  // key of the next page
    /**
     * Null until set, so code that appends a new page must check it before adding.
     */
    private List<DataBean> data;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String realname;
        private String nickname;
        private String address;
        /**
         * support_num and comment_num are strings; raising a count after a like means parse, add
         * one and store the text back, so "7" becomes "8".
         */
        private String support_num;
        private String tag;
        private String createtime;
        private String comment_num;
        private String headimg;
        /**
         * is_support and issupport are distinct fields with their own accessors; setting one
         * leaves the other as it was, so code must read the one that was filled.
         */
        private String is_support;
        private String user_id;
        /**
         * media, video_url and video_cover are independent strings; the class itself does not
         * decide which kind of post an entry is.
         */
        private String media;
        private String video_cover;
        private String shortdes;
        /**
         * images holds ImagesBean objects while imgs holds plain strings; both can be set at once
         * and neither is derived from the other.
         */
        private List<ImagesBean> images;
        private String issupport;
        private String content;
        private List<String> imgs;
        private String id;
        private String video_url;
        /**
         * flag is free text here; the class gives it no meaning.
         */
        private String flag;
        /**
         * All three booleans start false on each new entry, so a freshly loaded page has no row
         * measured, marked long or expanded until list code sets them.
         */
        private boolean getLine;
        /**
         * Setting more or show does not touch getLine; the class keeps no link between the three
         * flags.
         */
        private boolean more;
        private boolean show;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSupport_num() {
            return support_num;
        }

        public void setSupport_num(String support_num) {
            this.support_num = support_num;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getIs_support() {
            return is_support;
        }

        public void setIs_support(String is_support) {
            this.is_support = is_support;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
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

        public String getShortdes() {
            return shortdes;
        }

        public void setShortdes(String shortdes) {
            this.shortdes = shortdes;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public String getIssupport() {
            return issupport;
        }

        public void setIssupport(String issupport) {
            this.issupport = issupport;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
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

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        /**
         * Named isGetLine because the boolean field itself is called getLine, following the usual
         * is/set accessor pattern.
         */
        public boolean isGetLine() {
            return getLine;
        }

        public void setGetLine(boolean getLine) {
            this.getLine = getLine;
        }

        public boolean isMore() {
            return more;
        }

        public void setMore(boolean more) {
            this.more = more;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
