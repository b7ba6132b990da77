/*
 * Holds a list of rent entries, each a DataBean with type, id, category, latitude, longitude and
 * title. All are Strings, stored and returned unchanged.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * Rent offers for the map.
 */
public class RentInitBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * type and cate are separate Strings, and nothing checks one against the other.
         */
        private String type;
        private String id;
        private String cate;
        /**
         * Coordinates are text, so placing an entry needs parsing, for example
         * Double.parseDouble("30.5"). A null or non-numeric value throws at that parse, not here.
         */
        private String latitude;
        private String longitude;
        private String title;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCate() {
            return cate;
        }

        public void setCate(String cate) {
            this.cate = cate;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
