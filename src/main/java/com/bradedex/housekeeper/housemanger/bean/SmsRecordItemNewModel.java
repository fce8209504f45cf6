/* SmsRecordItemNewModel: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmsRecordItemNewModel implements Serializable {
    private List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    public static class ItemsDTO implements Serializable {
        private String easyHouseFullName;
        private String easyHouseParentName;

        public String getEasyHouseFullName() {
            return easyHouseFullName;
        }

        public void setEasyHouseFullName(String easyHouseFullName) {
            this.easyHouseFullName = easyHouseFullName;
        }

        public String getEasyHouseParentName() {
            return easyHouseParentName;
        }

        public void setEasyHouseParentName(String easyHouseParentName) {
            this.easyHouseParentName = easyHouseParentName;
        }
    }
}
