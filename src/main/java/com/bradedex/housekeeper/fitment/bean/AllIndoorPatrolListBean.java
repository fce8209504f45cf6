/*
 * AllIndoorPatrolListBean: a JSON bean of the decoration screens; its fields are the JSON keys, with the members its users read and write.
 */
package com.bradedex.housekeeper.fitment.bean;

import java.io.Serializable;
import java.util.List;

public class AllIndoorPatrolListBean implements Serializable {

    public static class ListsBean implements Serializable {
        private String unPortalNum;

        public String getUnPortalNum() {
            return unPortalNum;
        }

        public void setUnPortalNum(String unPortalNum) {
            this.unPortalNum = unPortalNum;
        }

        private String planNum;

        public String getPlanNum() {
            return planNum;
        }

        public void setPlanNum(String planNum) {
            this.planNum = planNum;
        }


        public static class PartolListBean implements Serializable {
        private String endTime;

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        private String houseNo;

        public String getHouseNo() {
            return houseNo;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String personName;

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        private String pointId;

        public String getPointId() {
            return pointId;
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        private String result;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private List<PartolListBean> partolList;

        public List<PartolListBean> getPartolList() {
            return partolList;
        }

        public void setPartolList(List<PartolListBean> partolList) {
            this.partolList = partolList;
        }

    }

    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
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
