/* A bean of the equipment-operations (zwmf) service or its offline store; fields are the JSON names its callers read. */
package com.bradedex.housekeeper.zwmf.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskUserBean implements Serializable {
    private ArrayList<TaskUserData> data;

    public ArrayList<TaskUserData> getData() {
        return data;
    }

    public void setData(ArrayList<TaskUserData> data) {
        this.data = data;
    }

    public static class TaskUserData implements Serializable {
        private String nickName;
        private String phone;
        private String userId;
        private ArrayList<TaskDetailBean.DataBean.ListBean> deviceBean;
        private boolean select;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public ArrayList<TaskDetailBean.DataBean.ListBean> getDeviceBean() {
            return deviceBean;
        }

        public void setDeviceBean(ArrayList<TaskDetailBean.DataBean.ListBean> deviceBean) {
            this.deviceBean = deviceBean;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class DataBean implements Serializable {
    }
}
