/*
 * The patrol points of a plan (chosen points) or the points a task missed.
 */
package com.bradedex.housekeeper.saas.patrol.bean;

import java.util.List;

public class HaveChoicePointBean {
    private List<ItemData> listData;

    public List<ItemData> getListData() {
        return listData;
    }

    public static class ItemData {
        private String pointId;
        private String pointName;
        private String pointRemark;

        public String getPointId() {
            return pointId;
        }

        public String getPointName() {
            return pointName;
        }

        public String getPointRemark() {
            return pointRemark;
        }

    }

}
