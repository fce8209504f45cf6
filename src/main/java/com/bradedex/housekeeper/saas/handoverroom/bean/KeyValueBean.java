/*
 * A row of the handover room's pickers: the id (key) and the name shown (value).
 */
package com.bradedex.housekeeper.saas.handoverroom.bean;

public class KeyValueBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
