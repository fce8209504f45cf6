/*
 * A report (incident) category for a patrol report: its value id and name.
 */
package com.bradedex.housekeeper.patrol.bean;

import java.io.Serializable;

public class PatrolReportTypeBean implements Serializable {

    private String valueId;
    private String name;

    public String getValueId() {
        return valueId;
    }

    public void setValueId(String valueId) {
        this.valueId = valueId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
