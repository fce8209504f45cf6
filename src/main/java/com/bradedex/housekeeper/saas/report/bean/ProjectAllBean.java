/*
 * The organisations the user may pick from, grouped (key = the group, e.g. the first letter of the
 * name; value = the organisations in it). ProjectSortPresent flattens the groups into an AllOrgBean.
 */
package com.bradedex.housekeeper.saas.report.bean;

import java.io.Serializable;
import java.util.List;

public class ProjectAllBean implements Serializable {
    private List<ListObjBean> listObj;

    public List<ListObjBean> getListObj() {
        return listObj;
    }

    public void setListObj(List<ListObjBean> listObj) {
        this.listObj = listObj;
    }

    public static class ListObjBean implements Serializable {
        private String key;
        private List<AllOrgBean.ListObjBean> value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public List<AllOrgBean.ListObjBean> getValue() {
            return value;
        }

        public void setValue(List<AllOrgBean.ListObjBean> value) {
            this.value = value;
        }
    }
}
