/*
 * Bean: an electricity-meter collector (gateway) of the project, as the collector list returns it; isCheck marks the row picked in the selection dialog.
 */
package com.bradedex.housekeeper.ammeter.bean;

public class GatewayBean {

    private String collectorId;
    private String collectorName;
    private String portQuantity;
    private boolean isCheck;

    public String getCollectorId() {
        return collectorId;
    }

    public void setCollectorId(String collectorId) {
        this.collectorId = collectorId;
    }

    public String getCollectorName() {
        return collectorName;
    }

    public void setCollectorName(String collectorName) {
        this.collectorName = collectorName;
    }

    public String getPortQuantity() {
        return portQuantity;
    }

    public void setPortQuantity(String portQuantity) {
        this.portQuantity = portQuantity;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
