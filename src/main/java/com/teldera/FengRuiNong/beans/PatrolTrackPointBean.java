/*
 * Holds one patrol under a single DataBean: distance, temperature, humidity and time as text, plus
 * the route as a list of CoordinatesBean points. The accessors pass references through unchanged,
 * so every part can be null until set.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * One patrol: length, weather, time and route.
 */
public class PatrolTrackPointBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String km;
        private String temperature;
        private String humidity;
        private String patrol_time;
        /**
         * Route points in the order they were set; the bean neither sorts nor checks them, and the
         * list may be null or empty, which readers must handle before drawing.
         */
        private List<CoordinatesBean> coordinates;

        public String getKm() {
            return km;
        }

        public void setKm(String km) {
            this.km = km;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getHumidity() {
            return humidity;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public String getPatrol_time() {
            return patrol_time;
        }

        public void setPatrol_time(String patrol_time) {
            this.patrol_time = patrol_time;
        }

        public List<CoordinatesBean> getCoordinates() {
            return coordinates;
        }

        public void setCoordinates(List<CoordinatesBean> coordinates) {
            this.coordinates = coordinates;
        }

        /**
         * Same latitude and longitude pair as PatrolLatLngBean, but with only the implicit
         * no-argument constructor, so it is created empty and filled through the setters.
         */
        public static class CoordinatesBean {
            private String latitude;
            private String longitude;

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
}
