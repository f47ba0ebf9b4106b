/*
 * Holds a location as strings: address, area, city, province, coordinates and an extra parameter.
 * Every field has a getter and setter, so code can read a filled instance or build one field by
 * field.
 */
package com.dravator.basic.dao.model.others.jsbridge;

import java.io.Serializable;

public class XhJsLocationBean implements Serializable {
    private String address;
    private String area;
    private String city;
    /**
     * Latitude and longitude are strings, so any numeric use needs parsing, and an empty or null
     * value must be handled before parsing.
     */
    private String latitude;
    private String longitude;
    private String parameter;
    private String provinces;

    public XhJsLocationBean() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getProvinces() {
        return provinces;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }
}
