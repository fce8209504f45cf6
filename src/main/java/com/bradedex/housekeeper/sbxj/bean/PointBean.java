/*
 * A point of a task with its tag code and the number of devices not yet inspected;
 * built from the stored point when offline.
 */
package com.bradedex.housekeeper.sbxj.bean;

import com.bradedex.housekeeper.sbxj.bean.database.DBPointBean;

public class PointBean {
    private String pointId;
    private String pointName;
    private String nfcCode;
    private int unPetrolNum;
    private int state;

    public PointBean() {
    }

    public PointBean(DBPointBean pointBean) {
        this.pointId = pointBean.getPointId();
        this.pointName = pointBean.getPointName();
        this.nfcCode = pointBean.getNfcCode();
        this.unPetrolNum = pointBean.getUnPetrolNum();
        this.state = pointBean.getState();
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getNfcCode() {
        return nfcCode;
    }

    public void setNfcCode(String nfcCode) {
        this.nfcCode = nfcCode;
    }

    public int getUnPetrolNum() {
        return unPetrolNum;
    }

    public void setUnPetrolNum(int unPetrolNum) {
        this.unPetrolNum = unPetrolNum;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
