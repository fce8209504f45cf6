/*
 * The rooms of a building with their owners for the room check.
 */
package com.bradedex.housekeeper.saas.report.bean;

import java.util.List;

public class HouseMsgBean {
    private List<ListObjBean> listObj;

    public List<ListObjBean> getListObj() {
        return listObj;
    }

    public static class ListObjBean {
        private String id;
        private String name;
        private String phone;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

    }

}
