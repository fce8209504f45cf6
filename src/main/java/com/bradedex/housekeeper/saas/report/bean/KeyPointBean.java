/*
 * The key points of a project (places with most reports).
 */
package com.bradedex.housekeeper.saas.report.bean;

import java.util.List;

public class KeyPointBean {
    private List<KeyPointBean.ItemBean> listObj;

    public List<KeyPointBean.ItemBean> getListObj() {
        return listObj;
    }

    public static class ItemBean {
        private String id;
        private String name;
        private int num;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

    }

}
