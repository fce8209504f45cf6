/*
 * Holds the meterId and number strings given to the add-meter view after a successful submit; it
 * is Serializable, so instances can go through Java serialization.
 */
package com.bradedex.housekeeper.ammeter.bean;

import java.io.Serializable;

public class AmmeterSuccessBean implements Serializable {

    private String meterId;

    private String number;

    public String getMeterId() {
        return meterId;
    }

    public void setMeterId(String meterId) {
        this.meterId = meterId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
