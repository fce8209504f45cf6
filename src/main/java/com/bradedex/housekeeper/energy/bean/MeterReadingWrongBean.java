/*
 * Pairs a system explanation text with an int flag, isAbnormal, each with a plain getter and
 * setter. The flag defaults to 0 until it is set.
 */
package com.bradedex.housekeeper.energy.bean;

public class MeterReadingWrongBean {

    private String abnormalExplainSys;
    private int isAbnormal;

    public String getAbnormalExplainSys() {
        return abnormalExplainSys;
    }

    public void setAbnormalExplainSys(String abnormalExplainSys) {
        this.abnormalExplainSys = abnormalExplainSys;
    }

    public int getIsAbnormal() {
        return isAbnormal;
    }

    public void setIsAbnormal(int isAbnormal) {
        this.isAbnormal = isAbnormal;
    }
}
