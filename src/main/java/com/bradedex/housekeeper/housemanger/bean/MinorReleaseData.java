/* MinorReleaseData: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MinorReleaseData implements Serializable {
    private AuditedModel data;

    public AuditedModel getData() {
        return data;
    }

    public void setData(AuditedModel data) {
        this.data = data;
    }
}
