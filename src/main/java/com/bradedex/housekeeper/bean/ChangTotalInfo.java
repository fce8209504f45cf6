/*
 * Statistics of a project: totals of reports and how many changed state (all, finished, open).
 */
package com.bradedex.housekeeper.bean;

import java.io.Serializable;

public class ChangTotalInfo implements Serializable {
    private int total;
    private int finished;
    private int unfinished;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public int getUnfinished() {
        return unfinished;
    }

    public void setUnfinished(int unfinished) {
        this.unfinished = unfinished;
    }
}
