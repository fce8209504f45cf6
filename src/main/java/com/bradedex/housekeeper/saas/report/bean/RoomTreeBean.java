/*
 * The buildings, units and rooms of a project as a tree for the room picker.
 */
package com.bradedex.housekeeper.saas.report.bean;

import java.util.List;

public class RoomTreeBean {
    private List<ItemBean> listObj;

    public List<ItemBean> getListObj() {
        return listObj;
    }

    public static class ItemBean {
        private String id;
        private String text;
        private String name;
        private String iconCls;
        private String phone;
        private List<RoomTreeBean.ItemBean> children;

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public String getName() {
            return name;
        }

        public String getIconCls() {
            return iconCls;
        }

        public String getPhone() {
            return phone;
        }

        public List<RoomTreeBean.ItemBean> getChildren() {
            return children;
        }

    }

}
