/*
 * Holds a code and a NowBean with temperature, condition text and humidity, all as strings stored
 * unchanged.
 */
package com.teldera.FengRuiNong.beans;

/**
 * Answer of the weather service: code "200" on success and the weather now.
 */
public class WeatherBean {
    /**
     * Compare with "200".equals(code) rather than ==, since == on a String tests identity, not
     * content; this form also gives false on a null code.
     */
    private String code;
    private NowBean now;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public NowBean getNow() {
        return now;
    }

    public void setNow(NowBean now) {
        this.now = now;
    }

    public static class NowBean {
        private String temp;
        private String text;
        private String humidity;

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getHumidity() {
            return humidity;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }
    }
}
