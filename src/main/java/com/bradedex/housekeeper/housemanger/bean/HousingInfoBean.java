/* HousingInfoBean: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HousingInfoBean implements Serializable {
    private String des;
    private String res;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public HousingInfoBean() {
    }

    public HousingInfoBean(String des, String res) {
        this.des = des;
        this.res = res;
    }
}
