/*
 * The unread counts of the message kinds.
 */
package com.bradedex.housekeeper.saas.report.bean;

import java.util.List;

public class NoReadBean {
    private List<NoReadBean.ItemBean> list;

    public List<NoReadBean.ItemBean> getList() {
        return list;
    }

    public static class ItemBean {
        private String type;
        private int num;

        public String getType() {
            return type;
        }

        public int getNum() {
            return num;
        }

    }

}
