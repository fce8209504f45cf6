/*
 * Holds a set of counters and a ratio string as plain fields with accessors. Nothing here computes
 * the ratio or checks that total equals finished plus unfinished, so the values are only as
 * consistent as whoever sets them.
 */
package com.bradedex.housekeeper.manager.bean;

public class ListenStatisticsBean {
    private int completeNum;
    private int finished;
    /**
     * This is kept as text rather than derived from the counts, so calling a count setter does not
     * update it.
     */
    private String ratio;
    private int total;
    private int unfinished;

    public int getCompleteNum() {
        return completeNum;
    }

    public void setCompleteNum(int completeNum) {
        this.completeNum = completeNum;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getUnfinished() {
        return unfinished;
    }

    public void setUnfinished(int unfinished) {
        this.unfinished = unfinished;
    }

    public int getDailyListen() {
        return dailyListen;
    }

    public void setDailyListen(int dailyListen) {
        this.dailyListen = dailyListen;
    }

    /**
     * This field is declared after the accessors that use it, which Java allows for instance
     * fields. Like the other counts, it defaults to 0.
     */
    private int dailyListen;

}
