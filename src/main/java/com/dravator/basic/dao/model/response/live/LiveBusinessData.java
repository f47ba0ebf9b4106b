/*
 * Mutable product card for a live stream: name, picture, shop, link and two price strings, with a
 * getter and setter for each field so it can be filled from data or built in code.
 */
package com.dravator.basic.dao.model.response.live;

import java.io.Serializable;

public class LiveBusinessData implements Serializable {
    private String name;
    private String pic;
    /**
     * prize and prizeFake are both kept as strings, so any number formatting is left to whoever
     * sets or shows them.
     */
    private String prize;
    private String prizeFake;
    private String shop;
    private String url;

    public LiveBusinessData() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public String getPrizeFake() {
        return prizeFake;
    }

    public void setPrizeFake(String prizeFake) {
        this.prizeFake = prizeFake;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
