/* CarAddressModel: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarAddressModel implements Serializable {
    private List<GarageListBean> garageList;

    public List<GarageListBean> getGarageList() {
        return garageList;
    }

    public void setGarageList(List<GarageListBean> garageList) {
        this.garageList = garageList;
    }

    public static class GarageListBean implements Serializable {
        private String garageName;
        private String stallList;

        public String getGarageName() {
            return garageName;
        }

        public void setGarageName(String garageName) {
            this.garageName = garageName;
        }

        public String getStallList() {
            return stallList;
        }

        public void setStallList(String stallList) {
            this.stallList = stallList;
        }

        public static class StallListBean implements Serializable {
        }
    }
}
