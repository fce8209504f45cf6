/* EditSmsNewData: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditSmsNewData implements Serializable {
    private String buildId;
    private String buildName;
    private HashMap<String, SmsBuildingHouseBean> listData;

    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public HashMap<String, SmsBuildingHouseBean> getListData() {
        return listData;
    }

    public void setListData(HashMap<String, SmsBuildingHouseBean> listData) {
        this.listData = listData;
    }
}
