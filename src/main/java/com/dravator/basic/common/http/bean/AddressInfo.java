/*
 * Holds a located place as a Serializable bean: coordinates, province, city and district names,
 * street address, place name and area code, plus the address lines by index. Each field has a
 * plain getter and setter, except the lines, which have only a getter.
 */
package com.dravator.basic.common.http.bean;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

/**
 * A located place: coordinates, the administrative names and the area code.
 */
public class AddressInfo implements Serializable {
    /**
     * Coordinates default to 0.0, so an unset position reads as 0,0.
     */
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String district;
    private String address;
    private String name;
    private String addressCode;
    /** The address lines of the place by their index, in index order. */
    private TreeMap<Integer, String> mAddressLines = new TreeMap<>();

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddressCode() { return addressCode; }
    public void setAddressCode(String addressCode) { this.addressCode = addressCode; }
    /**
     * Returns the map itself, so lines are added through it and come back in ascending index
     * order.
     */
    public Map<Integer, String> getmAddressLines() { return mAddressLines; }
}
