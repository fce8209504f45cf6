/*
 * The fill-in records of one role for a patrol task: person, time, remark and photo addresses (joined by a pipe).
 */
package com.bradedex.housekeeper.saas.patrol.bean;

import java.util.List;

public class FillInDetailBean {
    private List<ItemData> listData;

    public List<ItemData> getListData() {
        return listData;
    }

    public static class ItemData {
        private String person;
        private String time;
        private String remark;
        private String imgAddress;

        public String getPerson() {
            return person;
        }

        public String getTime() {
            return time;
        }

        public String getRemark() {
            return remark;
        }

        public String getImgAddress() {
            return imgAddress;
        }

    }

}
