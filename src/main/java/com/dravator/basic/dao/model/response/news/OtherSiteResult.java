package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

/**
 * Another site whose paid content this site lists: its offer (title, price in fen) and the order
 * a payment of it pays; the answer's status (200 when the server knows the site).
 */
public class OtherSiteResult implements Serializable {
    private String siteId;
    private String siteName;
    private String title;
    private int payAmount;
    private String orderInfo;
    private int status;

    public String getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getTitle() {
        return title;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public int getStatus() {
        return status;
    }
}
