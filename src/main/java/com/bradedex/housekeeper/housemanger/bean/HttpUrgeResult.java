/* HttpUrgeResult: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpUrgeResult implements Serializable {
    private String code;
    private DataBean data;
    private String errors;
    private boolean serviceSuccess;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public boolean isServiceSuccess() {
        return serviceSuccess;
    }

    public boolean getServiceSuccess() {
        return serviceSuccess;
    }

    public void setServiceSuccess(boolean serviceSuccess) {
        this.serviceSuccess = serviceSuccess;
    }

    public static class DataBean implements Serializable {
        private PageBeanBean pageBean;

        public PageBeanBean getPageBean() {
            return pageBean;
        }

        public void setPageBean(PageBeanBean pageBean) {
            this.pageBean = pageBean;
        }

        public static class PageBeanBean implements Serializable {
            private List<ListBean> list;
            private String pageNum;
            private int pages;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public String getPageNum() {
                return pageNum;
            }

            public void setPageNum(String pageNum) {
                this.pageNum = pageNum;
            }

            public int getPages() {
                return pages;
            }

            public void setPages(int pages) {
                this.pages = pages;
            }

            public static class ListBean implements Serializable {
                private String arrearReason;
                private int arrearsAmount;
                private String createTime;
                private String dunningResult;
                private String dunningTime;
                private String dunningTypeText;
                private String operatorUserName;
                private int recordId;
                private String returnTime;

                public String getArrearReason() {
                    return arrearReason;
                }

                public void setArrearReason(String arrearReason) {
                    this.arrearReason = arrearReason;
                }

                public int getArrearsAmount() {
                    return arrearsAmount;
                }

                public void setArrearsAmount(int arrearsAmount) {
                    this.arrearsAmount = arrearsAmount;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getDunningResult() {
                    return dunningResult;
                }

                public void setDunningResult(String dunningResult) {
                    this.dunningResult = dunningResult;
                }

                public String getDunningTime() {
                    return dunningTime;
                }

                public void setDunningTime(String dunningTime) {
                    this.dunningTime = dunningTime;
                }

                public String getDunningTypeText() {
                    return dunningTypeText;
                }

                public void setDunningTypeText(String dunningTypeText) {
                    this.dunningTypeText = dunningTypeText;
                }

                public String getOperatorUserName() {
                    return operatorUserName;
                }

                public void setOperatorUserName(String operatorUserName) {
                    this.operatorUserName = operatorUserName;
                }

                public int getRecordId() {
                    return recordId;
                }

                public void setRecordId(int recordId) {
                    this.recordId = recordId;
                }

                public String getReturnTime() {
                    return returnTime;
                }

                public void setReturnTime(String returnTime) {
                    this.returnTime = returnTime;
                }
            }
        }
    }
}
