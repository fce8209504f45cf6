/*
 * Holds one integer result value, read through isData and written through setData.
 */
package com.bradedex.housekeeper.zwmf.bean;

public class Submit1Bean {
    private int data;

    public int isData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
