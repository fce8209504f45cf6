/*
 * BuildBean: a JSON bean of the decoration screens; its fields are the JSON keys, with the members its users read and write.
 */
package com.bradedex.housekeeper.decoration.bean;

import java.io.Serializable;
import java.util.List;

public class BuildBean implements Serializable {

    private String buildId;

    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    private String buildName;

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }
}
