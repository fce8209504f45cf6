/*
 * Bean: the switch state of a meter as the status call returns it; isCheck marks the row picked in the selection dialog.
 */
package com.bradedex.housekeeper.ammeter.bean;

public class AmmeterStatusBean {

    private String meterId;
    private String status;

    public String getMeterId() {
        return meterId;
    }

    public void setMeterId(String meterId) {
        this.meterId = meterId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
