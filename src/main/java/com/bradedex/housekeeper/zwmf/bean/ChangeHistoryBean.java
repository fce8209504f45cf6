/* A bean of the equipment-operations (zwmf) service or its offline store; fields are the JSON names its callers read. */
package com.bradedex.housekeeper.zwmf.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChangeHistoryBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String replaceTime;
        private String name;
        private String code;

        public String getReplaceTime() {
            return replaceTime;
        }

        public void setReplaceTime(String replaceTime) {
            this.replaceTime = replaceTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
