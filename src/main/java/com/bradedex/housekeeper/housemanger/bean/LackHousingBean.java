/* LackHousingBean: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LackHousingBean implements Serializable {
    private List<HouseArrearsListBean> houseArrearsList;

    public List<HouseArrearsListBean> getHouseArrearsList() {
        return houseArrearsList;
    }

    public void setHouseArrearsList(List<HouseArrearsListBean> houseArrearsList) {
        this.houseArrearsList = houseArrearsList;
    }

    public static class HouseArrearsListBean implements Serializable {
        private String arrearageTotal;
        private String houseId;
        private String houseName;

        public String getArrearageTotal() {
            return arrearageTotal;
        }

        public void setArrearageTotal(String arrearageTotal) {
            this.arrearageTotal = arrearageTotal;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }
    }
}
