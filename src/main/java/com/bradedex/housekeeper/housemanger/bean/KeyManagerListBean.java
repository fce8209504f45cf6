/* KeyManagerListBean: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyManagerListBean implements Serializable {
    private String applicationIcon;
    private String applicationName;

    public String getApplicationIcon() {
        return applicationIcon;
    }

    public void setApplicationIcon(String applicationIcon) {
        this.applicationIcon = applicationIcon;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public KeyManagerListBean() {
    }

    public KeyManagerListBean(String applicationName, String applicationIcon) {
        this.applicationName = applicationName;
        this.applicationIcon = applicationIcon;
    }
}
