/*
 * One day of the patrol calendar (timeData): the day ("yyyy-MM-dd") and its state, "L" a point
 * missed, "T" a task finished late, "N" patrolled in time.
 */
package com.bradedex.housekeeper.saas.patrol.bean;

public class TimeDataBean {
    private String day;
    private String state;

    public String getDay() {
        return day;
    }

    public String getState() {
        return state;
    }
}
