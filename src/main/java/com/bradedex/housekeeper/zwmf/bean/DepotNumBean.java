/*
 * Holds a set of equipment counts plus an admin role inside one data object. getData returns null
 * until data is set, so callers must check it before reading any count. Every count is a String:
 * showing it needs no conversion, but any sum or comparison needs parsing and handling of null or
 * non-numeric text.
 */
package com.bradedex.housekeeper.zwmf.bean;

public class DepotNumBean {

    /**
     * data : {"adminRole":1,"equipmentTotalCount":"关联设备总数上报设备总数","equipmentRepertoryCount":"库存设备库存始终数量（库内减去借用）","equipmentBorrowCount":"借用设备借用数量","equipmentRecipientsCount":"待领用设备数量相关代领用","equipmentBeenUsedCount":"已领用数量","equipmentFailCount":"故障设备故障设备相关","equipmentDeleteCount":"报废设备报废设备数量"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A plain holder with one getter and one setter per value and no checks; every setter accepts
     * null.
     */
    public static class DataBean {
        /**
         * adminRole : 1
         * equipmentTotalCount : 关联设备总数上报设备总数
         * equipmentRepertoryCount : 库存设备库存始终数量（库内减去借用）
         * equipmentBorrowCount : 借用设备借用数量
         * equipmentRecipientsCount : 待领用设备数量相关代领用
         * equipmentBeenUsedCount : 已领用数量
         * equipmentFailCount : 故障设备故障设备相关
         * equipmentDeleteCount : 报废设备报废设备数量
         */

        private int adminRole;
        /**
         * Stored as a String rather than an int, so an absent total stays null instead of reading
         * as 0.
         */
        private String equipmentTotalCount;
        private String equipmentRepertoryCount;
        private String equipmentBorrowCount;
        private String equipmentRecipientsCount;
        /**
         * None of these counts is derived from another in this class, so whoever fills them must
         * keep them consistent.
         */
        private String equipmentBeenUsedCount;
        private String equipmentFailCount;
        private String equipmentDeleteCount;

        /**
         * adminRole is the only primitive here, so it reads 0 when never set; the sample data
         * shows 1.
         */
        public int getAdminRole() {
            return adminRole;
        }

        public void setAdminRole(int adminRole) {
            this.adminRole = adminRole;
        }

        public String getEquipmentTotalCount() {
            return equipmentTotalCount;
        }

        public void setEquipmentTotalCount(String equipmentTotalCount) {
            this.equipmentTotalCount = equipmentTotalCount;
        }

        public String getEquipmentRepertoryCount() {
            return equipmentRepertoryCount;
        }

        public void setEquipmentRepertoryCount(String equipmentRepertoryCount) {
            this.equipmentRepertoryCount = equipmentRepertoryCount;
        }

        public String getEquipmentBorrowCount() {
            return equipmentBorrowCount;
        }

        public void setEquipmentBorrowCount(String equipmentBorrowCount) {
            this.equipmentBorrowCount = equipmentBorrowCount;
        }

        public String getEquipmentRecipientsCount() {
            return equipmentRecipientsCount;
        }

        public void setEquipmentRecipientsCount(String equipmentRecipientsCount) {
            this.equipmentRecipientsCount = equipmentRecipientsCount;
        }

        public String getEquipmentBeenUsedCount() {
            return equipmentBeenUsedCount;
        }

        public void setEquipmentBeenUsedCount(String equipmentBeenUsedCount) {
            this.equipmentBeenUsedCount = equipmentBeenUsedCount;
        }

        public String getEquipmentFailCount() {
            return equipmentFailCount;
        }

        public void setEquipmentFailCount(String equipmentFailCount) {
            this.equipmentFailCount = equipmentFailCount;
        }

        public String getEquipmentDeleteCount() {
            return equipmentDeleteCount;
        }

        public void setEquipmentDeleteCount(String equipmentDeleteCount) {
            this.equipmentDeleteCount = equipmentDeleteCount;
        }
    }
}
