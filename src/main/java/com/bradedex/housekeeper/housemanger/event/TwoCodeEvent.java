/* TwoCodeEvent: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.event;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TwoCodeEvent implements Serializable {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
