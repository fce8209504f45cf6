/*
 * AllIndoorPatrolListBean: a JSON bean of the decoration screens; its fields are the JSON keys, with the members its users read and write.
 */
package com.bradedex.housekeeper.fitment.bean;

import java.io.Serializable;
import java.util.List;

public class AllIndoorPatrolListBean implements Serializable {

    public static class ListsBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private List<Object> partolList;

        public List<Object> getPartolList() {
            return partolList;
        }

        public void setPartolList(List<Object> partolList) {
            this.partolList = partolList;
        }

    }

    private List<Object> lists;

    public List<Object> getLists() {
        return lists;
    }

    public void setLists(List<Object> lists) {
        this.lists = lists;
    }

    private String planNum;

    public String getPlanNum() {
        return planNum;
    }

    public void setPlanNum(String planNum) {
        this.planNum = planNum;
    }

    private String unPortalNum;

    public String getUnPortalNum() {
        return unPortalNum;
    }

    public void setUnPortalNum(String unPortalNum) {
        this.unPortalNum = unPortalNum;
    }
}
