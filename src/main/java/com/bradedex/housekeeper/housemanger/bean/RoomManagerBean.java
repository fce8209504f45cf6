/*
 * Holds a list of house entries, each with a house number, a stock string and a long keyId. The
 * outer class and the entry class both implement Serializable, so the whole object can go through
 * Java serialization.
 */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.List;

public class RoomManagerBean implements Serializable {

    /**
     * Java serialization of this bean succeeds only if the List set here is itself serializable,
     * such as an ArrayList.
     */
    private List<HouseListBean> houseList;

    public List<HouseListBean> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<HouseListBean> houseList) {
        this.houseList = houseList;
    }

    public static class HouseListBean implements Serializable{
        private String houseNo;
        private String stock;
        /**
         * Primitive long, so it is 0 when never set.
         */
        private long keyId;

        public String getHouseNo() {
            return houseNo;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public long getKeyId() {
            return keyId;
        }

        public void setKeyId(long keyId) {
            this.keyId = keyId;
        }
    }
}
