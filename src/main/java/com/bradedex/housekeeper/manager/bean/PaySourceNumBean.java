/*
 * Pairs a paySource string with an int totalNum count, both read and written through plain
 * accessors. The count reads 0 until set.
 */
package com.bradedex.housekeeper.manager.bean;

public class PaySourceNumBean {
    private String paySource;
    private int totalNum;

    public String getPaySource() {
        return paySource;
    }

    public void setPaySource(String paySource) {
        this.paySource = paySource;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
