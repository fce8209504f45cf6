/*
 * A bean of the environment server's answers, with the fields its users read.
 */
package com.bradedex.housekeeper.environment.bean;

import java.io.Serializable;

public class ReturnPushInfoListBean implements Serializable {
    private String createTime;
    private int idleReturn;
    private String idleDay;
    private String isRead;
    private String projectName;
    private int dimension;
    private String templateName;
    private String catalogName;
    private String id;
    private boolean equipment;
    private String companyName;
    private String spec;
    private String number;
    private String price;
    private String brand;
    private String pledgePost;
    private String serialNumber;
    private String fromType;
    private String purpose;
    private String outName;
    private String outPost;

    public String getCreateTime() {
        return createTime;
    }

    public int getIdleReturn() {
        return idleReturn;
    }

    public String getIdleDay() {
        return idleDay;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getDimension() {
        return dimension;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getId() {
        return id;
    }

    public boolean isEquipment() {
        return equipment;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getSpec() {
        return spec;
    }

    public String getNumber() {
        return number;
    }

    public String getPrice() {
        return price;
    }

    public String getBrand() {
        return brand;
    }

    public String getPledgePost() {
        return pledgePost;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getFromType() {
        return fromType;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getOutName() {
        return outName;
    }

    public String getOutPost() {
        return outPost;
    }
}
