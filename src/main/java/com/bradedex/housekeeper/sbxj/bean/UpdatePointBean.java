/*
 * The answer of saving a point (/Apis/dot/saveAndUpdate): the saved point's id.
 */
package com.bradedex.housekeeper.sbxj.bean;

public class UpdatePointBean {

    private String pointId;

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }
}
