package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class AddFaceBean implements Serializable {
    private String relation;
    private String eshouseid;
    private String grantPhone;

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getEshouseid() {
        return eshouseid;
    }

    public void setEshouseid(String eshouseid) {
        this.eshouseid = eshouseid;
    }

    public String getGrantPhone() {
        return grantPhone;
    }

    public void setGrantPhone(String grantPhone) {
        this.grantPhone = grantPhone;
    }
}
