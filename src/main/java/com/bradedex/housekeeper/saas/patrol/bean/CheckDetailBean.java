/*
 * The approval record of a patrol plan: who checked it, when, with what result and remark.
 */
package com.bradedex.housekeeper.saas.patrol.bean;

import java.util.List;

public class CheckDetailBean {
    private List<ItemBean> listData;

    public List<ItemBean> getListData() {
        return listData;
    }

    public static class ItemBean {
        private String name;
        private String time;
        private String type;
        private String content;

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

    }

}
