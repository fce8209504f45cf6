/*
 * The quality figures of today: reports registered, handled and open.
 */
package com.bradedex.housekeeper.saas.report.bean;

public class TodayWorkInfo {
    private int registerNum;
    private int dealNum;
    private int openNum;

    public int getRegisterNum() {
        return registerNum;
    }

    public int getDealNum() {
        return dealNum;
    }

    public int getOpenNum() {
        return openNum;
    }

}
