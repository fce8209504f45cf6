/*
 * A bean of the environment server's answers, with the fields its users read.
 */
package com.bradedex.housekeeper.environment.bean;

import java.io.Serializable;
import java.util.List;

public class AssessmentAuditDetailBean implements Serializable {
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean implements Serializable {
        private List<DeductionListBean> deductionList;
        private List<LeveListBean> leveList;
        private List<RecordListBean> recordList;
        private String breachAmount;
        private String id;
        private String projectName;
        private String evaluateStartDate;
        private String company;
        private String supplierName;
        private String businType;
        private String examineState;
        private String monthActualAmount;
        private String monthPayableAmount;
        private String postNumberMonth;
        private String attendanceRate;
        private String monthOnPostPersons;
        private String monthOffPostPersons;
        private String evaluateTotalScore;
        private String evaluateLevel;
        private String createBy;
        private String createTime;
        private String currentNode;

        public List<DeductionListBean> getDeductionList() {
            return deductionList;
        }

        public List<LeveListBean> getLeveList() {
            return leveList;
        }

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public String getBreachAmount() {
            return breachAmount;
        }

        public String getId() {
            return id;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getEvaluateStartDate() {
            return evaluateStartDate;
        }

        public String getCompany() {
            return company;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getBusinType() {
            return businType;
        }

        public String getExamineState() {
            return examineState;
        }

        public String getMonthActualAmount() {
            return monthActualAmount;
        }

        public String getMonthPayableAmount() {
            return monthPayableAmount;
        }

        public String getPostNumberMonth() {
            return postNumberMonth;
        }

        public String getAttendanceRate() {
            return attendanceRate;
        }

        public String getMonthOnPostPersons() {
            return monthOnPostPersons;
        }

        public String getMonthOffPostPersons() {
            return monthOffPostPersons;
        }

        public String getEvaluateTotalScore() {
            return evaluateTotalScore;
        }

        public String getEvaluateLevel() {
            return evaluateLevel;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCurrentNode() {
            return currentNode;
        }

        public static class DeductionListBean implements Serializable {
            private String content;
            private String reason;
            private String number;

            public String getContent() {
                return content;
            }

            public String getReason() {
                return reason;
            }

            public String getNumber() {
                return number;
            }
        }

        public static class LeveListBean implements Serializable {
            private String content;
            private String number;
            private String reason;

            public String getContent() {
                return content;
            }

            public String getNumber() {
                return number;
            }

            public String getReason() {
                return reason;
            }
        }

        public static class RecordListBean implements Serializable {
            private String note;
            private String nickname;
            private String userPhone;
            private int state;
            private String userRolesNames;
            private String createTime;

            public String getNote() {
                return note;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public int getState() {
                return state;
            }

            public String getUserRolesNames() {
                return userRolesNames;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
