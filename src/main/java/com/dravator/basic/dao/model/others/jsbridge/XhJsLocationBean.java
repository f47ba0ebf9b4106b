package com.dravator.basic.dao.model.others.jsbridge;

import java.io.Serializable;

public class XhJsLocationBean implements Serializable {
    private String brief;
    private String contentURL;
    private String imageLink;
    private int index;
    private int serviceType;
    private String service_id;
    private String service_name;
    private boolean showShareButton;
    private String title;
    private String updateShareData;
    private String url;
    private String urls;
    private String address;
    private String area;
    private String city;
    private String latitude;
    private String longitude;
    private String parameter;
    private String provinces;

    public XhJsLocationBean() {
    }

    public String getBrief() {
        return brief;
    }

    public String getContentURL() {
        return contentURL;
    }

    public String getImageLink() {
        return imageLink;
    }

    public int getIndex() {
        return index;
    }

    public int getServiceType() {
        return serviceType;
    }

    public String getService_id() {
        return service_id;
    }

    public String getService_name() {
        return service_name;
    }

    public boolean getShowShareButton() {
        return showShareButton;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateShareData() {
        return updateShareData;
    }

    public String getUrl() {
        return url;
    }

    public String getUrls() {
        return urls;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }
}
