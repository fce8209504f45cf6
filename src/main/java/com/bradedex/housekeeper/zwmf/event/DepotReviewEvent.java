/*
 * Holds a num and a status string, both set by the constructor.
 */
package com.bradedex.housekeeper.zwmf.event;

public class DepotReviewEvent {
    public String num;
    public String status;

    public DepotReviewEvent(String num,String status) {
        this.num = num;
        this.status = status;

    }
}
