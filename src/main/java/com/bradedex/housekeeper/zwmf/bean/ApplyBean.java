/*
 * Holds one integer value, read through isData and written through setData.
 */
package com.bradedex.housekeeper.zwmf.bean;

public class ApplyBean {
    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
