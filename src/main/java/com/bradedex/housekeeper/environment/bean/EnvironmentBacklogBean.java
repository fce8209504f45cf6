/*
 * A bean of the environment server's answers, with the fields its users read.
 */
package com.bradedex.housekeeper.environment.bean;

import java.io.Serializable;

public class EnvironmentBacklogBean implements Serializable {
    private String type;
    private String companyname;
    private String model;
    private String typename;
    private String price;
    private String num;
    private String status;
    private String time;

    public String getType() {
        return type;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getModel() {
        return model;
    }

    public String getTypename() {
        return typename;
    }

    public String getPrice() {
        return price;
    }

    public String getNum() {
        return num;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
