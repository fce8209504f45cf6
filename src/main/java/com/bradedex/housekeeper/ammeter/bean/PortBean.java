/*
 * Holds one port choice as the potrId and potrName strings plus a selection flag, which starts
 * false and changes only through setCheck.
 */
package com.bradedex.housekeeper.ammeter.bean;

public class PortBean {

    /**
     * potrId : 1
     * potrName : COMP(1)
     */

    private String potrId;
    private String potrName;

    private boolean isCheck;

    public String getPotrId() {
        return potrId;
    }

    public void setPotrId(String potrId) {
        this.potrId = potrId;
    }

    public String getPotrName() {
        return potrName;
    }

    public void setPotrName(String potrName) {
        this.potrName = potrName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
