/*
 * Holds the village introduction under one DataBean: house, people and area figures as text, a
 * description, and a list of image links.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * The village introduction.
 */
public class MyVillageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The house, people and area figures are text, not numbers, so they show as given and need
         * parsing for any sum.
         */
        private String house;
        private String people;
        private String area;
        private String description;
        /**
         * The getter returns this list itself; it is null until set, so callers must check before
         * counting images.
         */
        private List<String> images;

        public String getHouse() {
            return house;
        }

        public void setHouse(String house) {
            this.house = house;
        }

        public String getPeople() {
            return people;
        }

        public void setPeople(String people) {
            this.people = people;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
