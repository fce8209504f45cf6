/*
 * Plain data holder pairing a count with a status code; both are ints and read as zero until their
 * setters are called.
 */
package com.bradedex.housekeeper.housefitment.bean;

public class OrderNumberBean {
    private int countNum;
    private int status;

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
