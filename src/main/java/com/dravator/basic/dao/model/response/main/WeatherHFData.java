/*
 * Holds current weather: a link string and a NowBean whose icon and temperature are both strings,
 * so a caller needing a number must parse temp itself.
 */
package com.dravator.basic.dao.model.response.main;

import java.io.Serializable;

public class WeatherHFData implements Serializable {
    private String fxLink;
    private WeatherHFData.NowBean now;

    public String getFxLink() {
        return fxLink;
    }

    public WeatherHFData.NowBean getNow() {
        return now;
    }

    public static class NowBean implements Serializable {
        private String icon;
        private String temp;

        public String getIcon() {
            return icon;
        }

        public String getTemp() {
            return temp;
        }
    }
}
