/*
 * Models a response that lists work projects, each with its own list of check items, as three
 * nested serializable classes. The outer object keeps a total, a code and the rows. Each row holds
 * project, task and category identifiers, per-state check item counts and the items themselves,
 * and each item keeps its id, type, name, content, two status values and a problem count.
 * Everything is a plain getter and setter pair except the template description getter, which turns
 * null into an empty string. A row also carries a display flag and a task name that are not part
 * of the sample payload shown in its comment.
 */
package com.bradedex.housekeeper.pzxj.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class WorkInfoDetailEntity implements Serializable {

    /**
     * total : 0
     * code : 0
     * rows : [{"workProjectId":0,"thirdProjectId":"string","workProjectName":"string","workProjectTaskId":0,"isOverTaskTimeStatus":0,"totalProblemFindingNumber":0,"taskTemplateDesc":"string","totalCheckItem":0,"completeCheckItem":0,"unfinishedCheckItem":0,"unApplicableCheckItem":0,"categoryName":"string","categoryItemId":0,"workProjectStatus":0,"taskCheckItemParamsInfoDaoList":[{"checkItemId":0,"pollingType":0,"checkItemName":"string","checkItemContent":"string","checkItemStatus":0,"actionStatus":0,"problemFindingNumber":0}]}]
     */

    private int total;
    /**
     * total is stored exactly as given and is not tied to rows.size(), so the two can differ; code
     * that pages by total should not assume it matches the number of rows.
     */
    private int code;
    /**
     * Null until set, so an absent list and an empty list look different to callers; check for
     * null before iterating.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Implements Serializable so a whole row, including its nested item list, can be serialized
     * together; every element placed in that list must therefore be serializable too.
     */
    public static class RowsBean implements Serializable {
        /**
         * workProjectId : 0
         * thirdProjectId : string
         * workProjectName : string
         * workProjectTaskId : 0
         * isOverTaskTimeStatus : 0
         * totalProblemFindingNumber : 0
         * taskTemplateDesc : string
         * totalCheckItem : 0
         * completeCheckItem : 0
         * unfinishedCheckItem : 0
         * unApplicableCheckItem : 0
         * categoryName : string
         * categoryItemId : 0
         * workProjectStatus : 0
         * taskCheckItemParamsInfoDaoList : [{"checkItemId":0,"pollingType":0,"checkItemName":"string","checkItemContent":"string","checkItemStatus":0,"actionStatus":0,"problemFindingNumber":0}]
         */

        private int workProjectId;
        private String thirdProjectId;
        private String workProjectName;
        private int workProjectTaskId;
        private int isOverTaskTimeStatus;
        private int totalProblemFindingNumber;
        private String taskTemplateDesc;
        /**
         * The four counts are independent fields; nothing here keeps completeCheckItem plus
         * unfinishedCheckItem plus unApplicableCheckItem equal to totalCheckItem, so any such sum
         * is only as good as the values the setters were given.
         */
        private int totalCheckItem;
        private int completeCheckItem;
        private int unfinishedCheckItem;
        private int unApplicableCheckItem;
        private String categoryName;
        private int categoryItemId;
        private int workProjectStatus;
        private List<TaskCheckItemParamsInfoDaoListBean> taskCheckItemParamsInfoDaoList;
        /**
         * Defaults to false and is absent from the sample payload above; its accessors are named
         * isShowItem and setShowItem rather than following the get and set pattern of the other
         * fields.
         */
        private boolean isShowItem;
        private String workProjectTaskName; //巡查任务名称

        /**
         * Primitive status ints like this one default to 0, so an unset value reads the same as a
         * received 0.
         */
        public int getIsOverTaskTimeStatus() {
            return isOverTaskTimeStatus;
        }

        public void setIsOverTaskTimeStatus(int isOverTaskTimeStatus) {
            this.isOverTaskTimeStatus = isOverTaskTimeStatus;
        }

        public String getWorkProjectTaskName() {
            return workProjectTaskName;
        }

        public void setWorkProjectTaskName(String workProjectTaskName) {
            this.workProjectTaskName = workProjectTaskName;
        }

        public boolean isShowItem() {
            return isShowItem;
        }

        public void setShowItem(boolean showItem) {
            isShowItem = showItem;
        }

        public int getWorkProjectId() {
            return workProjectId;
        }

        public void setWorkProjectId(int workProjectId) {
            this.workProjectId = workProjectId;
        }

        /**
         * Unlike the description getter, String getters such as this one return null when the
         * field was never set.
         */
        public String getThirdProjectId() {
            return thirdProjectId;
        }

        public void setThirdProjectId(String thirdProjectId) {
            this.thirdProjectId = thirdProjectId;
        }

        public String getWorkProjectName() {
            return workProjectName;
        }

        public void setWorkProjectName(String workProjectName) {
            this.workProjectName = workProjectName;
        }

        public int getWorkProjectTaskId() {
            return workProjectTaskId;
        }

        public void setWorkProjectTaskId(int workProjectTaskId) {
            this.workProjectTaskId = workProjectTaskId;
        }

        public int getTotalProblemFindingNumber() {
            return totalProblemFindingNumber;
        }

        public void setTotalProblemFindingNumber(int totalProblemFindingNumber) {
            this.totalProblemFindingNumber = totalProblemFindingNumber;
        }

        /**
         * TextUtils.isEmpty is true for both null and a zero-length string, so this getter never
         * returns null: null gives "", "" gives "", and "abc" comes back unchanged. The field
         * itself can still hold null, because the setter stores whatever it is given.
         */
        public String getTaskTemplateDesc() {
            if(TextUtils.isEmpty(taskTemplateDesc)){
                return "";
            }
            return taskTemplateDesc;
        }

        public void setTaskTemplateDesc(String taskTemplateDesc) {
            this.taskTemplateDesc = taskTemplateDesc;
        }

        public int getTotalCheckItem() {
            return totalCheckItem;
        }

        public void setTotalCheckItem(int totalCheckItem) {
            this.totalCheckItem = totalCheckItem;
        }

        public int getCompleteCheckItem() {
            return completeCheckItem;
        }

        public void setCompleteCheckItem(int completeCheckItem) {
            this.completeCheckItem = completeCheckItem;
        }

        public int getUnfinishedCheckItem() {
            return unfinishedCheckItem;
        }

        public void setUnfinishedCheckItem(int unfinishedCheckItem) {
            this.unfinishedCheckItem = unfinishedCheckItem;
        }

        public int getUnApplicableCheckItem() {
            return unApplicableCheckItem;
        }

        public void setUnApplicableCheckItem(int unApplicableCheckItem) {
            this.unApplicableCheckItem = unApplicableCheckItem;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getCategoryItemId() {
            return categoryItemId;
        }

        public void setCategoryItemId(int categoryItemId) {
            this.categoryItemId = categoryItemId;
        }

        public int getWorkProjectStatus() {
            return workProjectStatus;
        }

        public void setWorkProjectStatus(int workProjectStatus) {
            this.workProjectStatus = workProjectStatus;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes made through it are seen
         * by every holder of this row.
         */
        public List<TaskCheckItemParamsInfoDaoListBean> getTaskCheckItemParamsInfoDaoList() {
            return taskCheckItemParamsInfoDaoList;
        }

        public void setTaskCheckItemParamsInfoDaoList(List<TaskCheckItemParamsInfoDaoListBean> taskCheckItemParamsInfoDaoList) {
            this.taskCheckItemParamsInfoDaoList = taskCheckItemParamsInfoDaoList;
        }

        /**
         * Holds one check item within a row; its fields match the keys in the sample below one for
         * one, with no extra local state.
         */
        public static class TaskCheckItemParamsInfoDaoListBean implements Serializable {
            /**
             * checkItemId : 0
             * pollingType : 0
             * checkItemName : string
             * checkItemContent : string
             * checkItemStatus : 0
             * actionStatus : 0
             * problemFindingNumber : 0
             */

            private int checkItemId;
            private int pollingType;
            private String checkItemName;
            private String checkItemContent;
            /**
             * checkItemStatus and actionStatus are separate ints with no link enforced here, so
             * updating one leaves the other unchanged.
             */
            private int checkItemStatus;
            private int actionStatus;
            private int problemFindingNumber;

            public int getCheckItemId() {
                return checkItemId;
            }

            public void setCheckItemId(int checkItemId) {
                this.checkItemId = checkItemId;
            }

            public int getPollingType() {
                return pollingType;
            }

            public void setPollingType(int pollingType) {
                this.pollingType = pollingType;
            }

            public String getCheckItemName() {
                return checkItemName;
            }

            public void setCheckItemName(String checkItemName) {
                this.checkItemName = checkItemName;
            }

            public String getCheckItemContent() {
                return checkItemContent;
            }

            public void setCheckItemContent(String checkItemContent) {
                this.checkItemContent = checkItemContent;
            }

            public int getCheckItemStatus() {
                return checkItemStatus;
            }

            public void setCheckItemStatus(int checkItemStatus) {
                this.checkItemStatus = checkItemStatus;
            }

            public int getActionStatus() {
                return actionStatus;
            }

            public void setActionStatus(int actionStatus) {
                this.actionStatus = actionStatus;
            }

            public int getProblemFindingNumber() {
                return problemFindingNumber;
            }

            public void setProblemFindingNumber(int problemFindingNumber) {
                this.problemFindingNumber = problemFindingNumber;
            }
        }
    }
}
