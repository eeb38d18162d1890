/*
 * Holds a forecast answer: ret and text give its status, and data holds the days as DataBean
 * entries. Unlike the public-field entities nearby, the fields are private and each has a setter.
 * The answer can therefore be built or changed by code as well as read.
 */
package com.pelmevex.app21751.entity.weather;

import java.util.List;

/**
 * A city's forecast, one entry a day from today.
 */
public class Weather15DayEntity {
    private int ret;
    private String text;
    private List<DataBean> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One day: its date, the weather in words and the highest and lowest temperature (°C). */
    public static class DataBean {
        /**
         * date stays as the text sent, and nothing here parses it.
         */
        private String date;
        private String weather;
        /**
         * high and low are ints, so temperatures are whole degrees. A day missing either value
         * reads as 0, which cannot be told apart from a real 0 °C.
         */
        private int high;
        private int low;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public int getHigh() {
            return high;
        }

        public void setHigh(int high) {
            this.high = high;
        }

        public int getLow() {
            return low;
        }

        public void setLow(int low) {
            this.low = low;
        }
    }
}
