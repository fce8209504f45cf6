/* LackPayStateEvent: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.event;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LackPayStateEvent implements Serializable {
    private String houseId;
    private String pay;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }
}
