/*
 * A list of departments (or of the users of a department): id, name and, for users, mobile and position.
 */
package com.bradedex.housekeeper.bean;

import java.io.Serializable;
import java.util.List;

public class RegisterDepartmentBean implements Serializable {
    private List<ListObjBean> listObj;
    private int totalItems;

    public List<ListObjBean> getListObj() {
        return listObj;
    }

    public void setListObj(List<ListObjBean> listObj) {
        this.listObj = listObj;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public static class ListObjBean implements Serializable {
        private String id;
        private String name;
        private String parentId;
        private String mobile;
        private String position;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

    }
}
