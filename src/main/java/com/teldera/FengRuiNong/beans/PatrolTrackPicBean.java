/*
 * Holds the pictures of one patrol as a list of DataBean entries; each entry groups several image
 * links with one remark, one creation time and one latitude-longitude pair.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Pictures taken on a patrol, with where and when.
 */
public class PatrolTrackPicBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String create_time;
        private String remark;
        /**
         * All images in this list share their entry's place and time; the getter returns the list
         * itself, which is null until set.
         */
        private List<String> img;
        /**
         * Coordinates are text, so a map needs them parsed to numbers first.
         */
        private String latitude;
        private String longitude;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
