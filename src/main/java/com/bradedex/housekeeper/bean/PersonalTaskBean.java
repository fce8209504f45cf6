/*
 * Keeps two integer counters, agencyNum and haveDoNum, behind plain accessors; both read 0 until
 * set, and nothing here checks or derives them.
 */
package com.bradedex.housekeeper.bean;

public class PersonalTaskBean {

    private int agencyNum;
    private int haveDoNum;

    public int getAgencyNum() {
        return agencyNum;
    }

    public void setAgencyNum(int agencyNum) {
        this.agencyNum = agencyNum;
    }

    public int getHaveDoNum() {
        return haveDoNum;
    }

    public void setHaveDoNum(int haveDoNum) {
        this.haveDoNum = haveDoNum;
    }
}
