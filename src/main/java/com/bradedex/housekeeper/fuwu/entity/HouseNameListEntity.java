/*
 * A page of houses of a project matching a name (tbSyncHourse/getHourseName).
 */
package com.bradedex.housekeeper.fuwu.entity;

import java.util.List;

public class HouseNameListEntity {

    private int total;
    private List<HousesBean> houses;

    public int getTotal() {
        return total;
    }

    public List<HousesBean> getHouses() {
        return houses;
    }

    public static class HousesBean {
        private String houseId;
        private String houseName;

        public String getHouseId() {
            return houseId;
        }

        public String getHouseName() {
            return houseName;
        }
    }
}
