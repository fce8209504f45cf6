/*
 * A bean of the environment server's answers, with the fields its users read.
 */
package com.bradedex.housekeeper.environment.bean;

import java.io.Serializable;

public class CoresBean implements Serializable {
    private String name;
    private String coreValue;

    public String getName() {
        return name;
    }

    public String getCoreValue() {
        return coreValue;
    }

    public void setCoreValue(String coreValue) {
        this.coreValue = coreValue;
    }
}
