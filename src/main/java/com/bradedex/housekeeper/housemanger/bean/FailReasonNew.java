/* FailReasonNew: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FailReasonNew implements Serializable {
    private List<ItemsDTO> items;
    private int total;

    public List<ItemsDTO> getItems() {
        return items;
    }

    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class ItemsDTO implements Serializable {
        private String easyHouseFullName;
        private String failedReason;
        private String mobile;

        public String getEasyHouseFullName() {
            return easyHouseFullName;
        }

        public void setEasyHouseFullName(String easyHouseFullName) {
            this.easyHouseFullName = easyHouseFullName;
        }

        public String getFailedReason() {
            return failedReason;
        }

        public void setFailedReason(String failedReason) {
            this.failedReason = failedReason;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
