/*
 * Holds four equipment counts inside one data object: borrowed, awaiting pickup, already used and
 * faulty, going by its sample data. getData is null until set, and every count is a String, so
 * callers null-check and parse before doing arithmetic.
 */
package com.bradedex.housekeeper.zwmf.bean;

public class StaffNumBean {

    /**
     * data : {"equipmentBorrowCount":"借用设备数量","equipmentRecipientsCount":"待领用设备数量","equipmentBeenUsedCount":"已领用数量","equipmentFailCount":"故障设备"}
     */

    private DataBean data;

    /**
     * Returns null until setData runs, so counts are read only after a null check.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Stores each count as given with no checks; a null or empty string passes through unchanged.
     */
    public static class DataBean {
        /**
         * equipmentBorrowCount : 借用设备数量
         * equipmentRecipientsCount : 待领用设备数量
         * equipmentBeenUsedCount : 已领用数量
         * equipmentFailCount : 故障设备
         */

        private String equipmentBorrowCount;
        /**
         * As Strings, absent counts stay null rather than 0, so a missing value can be told apart
         * from zero.
         */
        private String equipmentRecipientsCount;
        private String equipmentBeenUsedCount;
        private String equipmentFailCount;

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
    }
}
