/*
 * Holds one listing with a business name, logo, industry text and post name. It also keeps a
 * minimum and maximum wage and int flags for famous business, recommend and salary type.
 */
package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

public class CloudRctBean implements Serializable {
    private String businessName;
    private int famousBusiness;
    private String industryInfo;
    private String logo;
    /**
     * The wage range is two separate ints; nothing here checks that minimumWage is not above
     * maximumWage.
     */
    private int maximumWage;
    private int minimumWage;
    private String postName;
    private int recommend;
    private int salaryType;

    public String getBusinessName() {
        return businessName;
    }

    public int getFamousBusiness() {
        return famousBusiness;
    }

    public String getIndustryInfo() {
        return industryInfo;
    }

    public String getLogo() {
        return logo;
    }

    public int getMaximumWage() {
        return maximumWage;
    }

    public int getMinimumWage() {
        return minimumWage;
    }

    public String getPostName() {
        return postName;
    }

    public int getRecommend() {
        return recommend;
    }

    public int getSalaryType() {
        return salaryType;
    }
}
