/* A bean of the equipment-operations (zwmf) service or its offline store; fields are the JSON names its callers read. */
package com.bradedex.housekeeper.zwmf.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckListBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String checkName;
        private String checkRequire;
        private String checkScope;
        private String checkType;
        private Integer imgMust;
        private int followUpType;
        private String result;
        private String imgUrl;

        public String getCheckName() {
            return checkName;
        }

        public void setCheckName(String checkName) {
            this.checkName = checkName;
        }

        public String getCheckRequire() {
            return checkRequire;
        }

        public void setCheckRequire(String checkRequire) {
            this.checkRequire = checkRequire;
        }

        public String getCheckScope() {
            return checkScope;
        }

        public void setCheckScope(String checkScope) {
            this.checkScope = checkScope;
        }

        public String getCheckType() {
            return checkType;
        }

        public void setCheckType(String checkType) {
            this.checkType = checkType;
        }

        public Integer getImgMust() {
            return imgMust;
        }

        public void setImgMust(Integer imgMust) {
            this.imgMust = imgMust;
        }

        public int getFollowUpType() {
            return followUpType;
        }

        public void setFollowUpType(int followUpType) {
            this.followUpType = followUpType;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public static class ListBean implements Serializable {
        }
    }
}
