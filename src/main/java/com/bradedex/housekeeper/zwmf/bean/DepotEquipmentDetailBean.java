/* A bean of the equipment-operations (zwmf) service or its offline store; fields are the JSON names its callers read. */
package com.bradedex.housekeeper.zwmf.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DepotEquipmentDetailBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String name;
        private String quantity;
        private List<ListBean> list;
        private int type;
        private String code;
        private String systemName;
        private String categoryName;
        private String salesPrice;
        private String purchasePrice;
        private String formateModel;
        private String storehouseName;
        private String storageAddress;
        private int status;
        private ApproveDetailBean approveDetail;
        private MatterDetailDtoBean matterDetailDto;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getSystemName() {
            return systemName;
        }

        public void setSystemName(String systemName) {
            this.systemName = systemName;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getSalesPrice() {
            return salesPrice;
        }

        public void setSalesPrice(String salesPrice) {
            this.salesPrice = salesPrice;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(String purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public String getFormateModel() {
            return formateModel;
        }

        public void setFormateModel(String formateModel) {
            this.formateModel = formateModel;
        }

        public String getStorehouseName() {
            return storehouseName;
        }

        public void setStorehouseName(String storehouseName) {
            this.storehouseName = storehouseName;
        }

        public String getStorageAddress() {
            return storageAddress;
        }

        public void setStorageAddress(String storageAddress) {
            this.storageAddress = storageAddress;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public ApproveDetailBean getApproveDetail() {
            return approveDetail;
        }

        public void setApproveDetail(ApproveDetailBean approveDetail) {
            this.approveDetail = approveDetail;
        }

        public MatterDetailDtoBean getMatterDetailDto() {
            return matterDetailDto;
        }

        public void setMatterDetailDto(MatterDetailDtoBean matterDetailDto) {
            this.matterDetailDto = matterDetailDto;
        }

        public static class ListBean implements Serializable {
            private String createTime;
            private int type;
            private int eType;
            private String operateNum;
            private String applyUser;
            private String applyPhone;
            private int operateType;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int geteType() {
                return eType;
            }

            public void seteType(int eType) {
                this.eType = eType;
            }

            public String getOperateNum() {
                return operateNum;
            }

            public void setOperateNum(String operateNum) {
                this.operateNum = operateNum;
            }

            public String getApplyUser() {
                return applyUser;
            }

            public void setApplyUser(String applyUser) {
                this.applyUser = applyUser;
            }

            public String getApplyPhone() {
                return applyPhone;
            }

            public void setApplyPhone(String applyPhone) {
                this.applyPhone = applyPhone;
            }

            public int getOperateType() {
                return operateType;
            }

            public void setOperateType(int operateType) {
                this.operateType = operateType;
            }
        }

        public static class ApproveDetailBean implements Serializable {
            private String applyUser;
            private String applyPhone;
            private String applyTime;
            private String returnTime;
            private String code;
            private String returnedCount;
            private String returnCount;
            private String projectName;
            private String note;
            private String amount;
            private String removeName;

            public String getApplyUser() {
                return applyUser;
            }

            public void setApplyUser(String applyUser) {
                this.applyUser = applyUser;
            }

            public String getApplyPhone() {
                return applyPhone;
            }

            public void setApplyPhone(String applyPhone) {
                this.applyPhone = applyPhone;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public void setApplyTime(String applyTime) {
                this.applyTime = applyTime;
            }

            public String getReturnTime() {
                return returnTime;
            }

            public void setReturnTime(String returnTime) {
                this.returnTime = returnTime;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getReturnedCount() {
                return returnedCount;
            }

            public void setReturnedCount(String returnedCount) {
                this.returnedCount = returnedCount;
            }

            public String getReturnCount() {
                return returnCount;
            }

            public void setReturnCount(String returnCount) {
                this.returnCount = returnCount;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getRemoveName() {
                return removeName;
            }

            public void setRemoveName(String removeName) {
                this.removeName = removeName;
            }
        }

        public static class MatterDetailDtoBean implements Serializable {
            private String userName;
            private String phone;
            private String matterCode;
            private String projectName;
            private String addess;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getMatterCode() {
                return matterCode;
            }

            public void setMatterCode(String matterCode) {
                this.matterCode = matterCode;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getAddess() {
                return addess;
            }

            public void setAddess(String addess) {
                this.addess = addess;
            }
        }
    }
}
