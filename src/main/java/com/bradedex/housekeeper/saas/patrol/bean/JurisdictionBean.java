/*
 * Whether the user may fill in a patrol task report (ifPower), the task state, the role that fills it (fillRole), the reason written with the upload and the roles whose reports can be read.
 */
package com.bradedex.housekeeper.saas.patrol.bean;

import java.io.Serializable;
import java.util.List;

public class JurisdictionBean implements Serializable {
    private boolean ifPower;
    private String state;
    private String fillRole;
    private String reason;
    private List<ItemData> listData;

    public boolean getIfPower() {
        return ifPower;
    }

    public String getState() {
        return state;
    }

    public String getFillRole() {
        return fillRole;
    }

    public String getReason() {
        return reason;
    }

    public List<ItemData> getListData() {
        return listData;
    }

    public static class ItemData implements Serializable {
        private String roleId;
        private String name;

        public String getRoleId() {
            return roleId;
        }

        public String getName() {
            return name;
        }

    }

}
