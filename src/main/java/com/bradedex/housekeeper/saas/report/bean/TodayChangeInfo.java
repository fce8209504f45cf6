/*
 * The reports rectified today against the day before.
 */
package com.bradedex.housekeeper.saas.report.bean;

public class TodayChangeInfo {
    private int todayNum;
    private int yesterdayNum;

    public int getTodayNum() {
        return todayNum;
    }

    public int getYesterdayNum() {
        return yesterdayNum;
    }

}
