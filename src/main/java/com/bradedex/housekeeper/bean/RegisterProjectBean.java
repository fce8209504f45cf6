/*
 * A list of projects (organisations of type project) the user may register with or switch to.
 */
package com.bradedex.housekeeper.bean;

import java.io.Serializable;
import java.util.List;

public class RegisterProjectBean implements Serializable {
    private List<ListObjBean> listObj;

    public List<ListObjBean> getListObj() {
        return listObj;
    }

    public void setListObj(List<ListObjBean> listObj) {
        this.listObj = listObj;
    }

    public static class ListObjBean implements Serializable {
        private String id;
        private String name;
        private String type;
        private String projectFlag;
        private String easyId;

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

        public String getType() {
            return type;
        }

        public String getEasyId() {
            return easyId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getProjectFlag() {
            return projectFlag;
        }

        public void setProjectFlag(String projectFlag) {
            this.projectFlag = projectFlag;
        }
    }
}
