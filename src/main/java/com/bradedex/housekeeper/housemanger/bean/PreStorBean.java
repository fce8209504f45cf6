/* PreStorBean: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreStorBean implements Serializable {
    private List<PreStoreListBean> preStoreList;

    public List<PreStoreListBean> getPreStoreList() {
        return preStoreList;
    }

    public void setPreStoreList(List<PreStoreListBean> preStoreList) {
        this.preStoreList = preStoreList;
    }

    public static class PreStoreListBean implements Serializable {
        private String houseNo;
        private String id;
        private String isHandover;

        public String getHouseNo() {
            return houseNo;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsHandover() {
            return isHandover;
        }

        public void setIsHandover(String isHandover) {
            this.isHandover = isHandover;
        }
    }
}
