/*
 * The handover room's configuration and handovers: the project and duty-room device configured
 * (activated or not), and a handover of that device with its number of the day and the items to
 * confirm at its end.
 */
package com.bradedex.housekeeper.saas.handoverroom.bean;

import java.util.List;

public class HandoverBean {
    private String handoverId;
    private String projectName;
    private String deviceSerial;
    private String deviceName;
    private boolean activated;
    private int sequence;
    private List<ItemBean> items;

    public String getHandoverId() {
        return handoverId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public boolean isActivated() {
        return activated;
    }

    public int getSequence() {
        return sequence;
    }

    public List<ItemBean> getItems() {
        return items;
    }

    public static class ItemBean {
        private String itemId;
        private String itemName;

        public String getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }
    }
}
