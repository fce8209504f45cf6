/* ContractBean: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractBean implements Serializable {
    private List<ContractListBean> contractList;

    public List<ContractListBean> getContractList() {
        return contractList;
    }

    public void setContractList(List<ContractListBean> contractList) {
        this.contractList = contractList;
    }

    public static class ContractListBean implements Serializable {
        private String buyers;
        private String contractCode;
        private String contractStatus;
        private String id;
        private String imgUrl;
        private String projectId;
        private String shareDescribe;
        private String shareType;
        private SubjectBean subject;

        public String getBuyers() {
            return buyers;
        }

        public void setBuyers(String buyers) {
            this.buyers = buyers;
        }

        public String getContractCode() {
            return contractCode;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public String getContractStatus() {
            return contractStatus;
        }

        public void setContractStatus(String contractStatus) {
            this.contractStatus = contractStatus;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getShareDescribe() {
            return shareDescribe;
        }

        public void setShareDescribe(String shareDescribe) {
            this.shareDescribe = shareDescribe;
        }

        public String getShareType() {
            return shareType;
        }

        public void setShareType(String shareType) {
            this.shareType = shareType;
        }

        public SubjectBean getSubject() {
            return subject;
        }

        public void setSubject(SubjectBean subject) {
            this.subject = subject;
        }

        public static class SubjectBean implements Serializable {
            private String contractFileCode;
            private String endTime;
            private String floorArea;
            private String floorPrice;
            private String getType;
            private String houseAddress;
            private String houseNum;
            private String houseType;
            private String houseUse;
            private String innerArea;
            private String innerPrice;
            private String landArea;
            private String landCode;
            private String landUse;
            private String physicalStorey;
            private String preLicense;
            private String publiArea;
            private String storey;
            private String structure;
            private String subjectName;
            private String totalPrice;
            private String totalStorey;

            public String getContractFileCode() {
                return contractFileCode;
            }

            public void setContractFileCode(String contractFileCode) {
                this.contractFileCode = contractFileCode;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getFloorArea() {
                return floorArea;
            }

            public void setFloorArea(String floorArea) {
                this.floorArea = floorArea;
            }

            public String getFloorPrice() {
                return floorPrice;
            }

            public void setFloorPrice(String floorPrice) {
                this.floorPrice = floorPrice;
            }

            public String getGetType() {
                return getType;
            }

            public void setGetType(String getType) {
                this.getType = getType;
            }

            public String getHouseAddress() {
                return houseAddress;
            }

            public void setHouseAddress(String houseAddress) {
                this.houseAddress = houseAddress;
            }

            public String getHouseNum() {
                return houseNum;
            }

            public void setHouseNum(String houseNum) {
                this.houseNum = houseNum;
            }

            public String getHouseType() {
                return houseType;
            }

            public void setHouseType(String houseType) {
                this.houseType = houseType;
            }

            public String getHouseUse() {
                return houseUse;
            }

            public void setHouseUse(String houseUse) {
                this.houseUse = houseUse;
            }

            public String getInnerArea() {
                return innerArea;
            }

            public void setInnerArea(String innerArea) {
                this.innerArea = innerArea;
            }

            public String getInnerPrice() {
                return innerPrice;
            }

            public void setInnerPrice(String innerPrice) {
                this.innerPrice = innerPrice;
            }

            public String getLandArea() {
                return landArea;
            }

            public void setLandArea(String landArea) {
                this.landArea = landArea;
            }

            public String getLandCode() {
                return landCode;
            }

            public void setLandCode(String landCode) {
                this.landCode = landCode;
            }

            public String getLandUse() {
                return landUse;
            }

            public void setLandUse(String landUse) {
                this.landUse = landUse;
            }

            public String getPhysicalStorey() {
                return physicalStorey;
            }

            public void setPhysicalStorey(String physicalStorey) {
                this.physicalStorey = physicalStorey;
            }

            public String getPreLicense() {
                return preLicense;
            }

            public void setPreLicense(String preLicense) {
                this.preLicense = preLicense;
            }

            public String getPubliArea() {
                return publiArea;
            }

            public void setPubliArea(String publiArea) {
                this.publiArea = publiArea;
            }

            public String getStorey() {
                return storey;
            }

            public void setStorey(String storey) {
                this.storey = storey;
            }

            public String getStructure() {
                return structure;
            }

            public void setStructure(String structure) {
                this.structure = structure;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public String getTotalStorey() {
                return totalStorey;
            }

            public void setTotalStorey(String totalStorey) {
                this.totalStorey = totalStorey;
            }
        }
    }
}
