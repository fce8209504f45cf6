/*
 * The service categories that the order filter offers as a grid; choose marks the ones ticked.
 */
package com.bradedex.housekeeper.storage.bean;

import java.util.List;

public class ServiceCateBean {

    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public static class ResultDataBean {
        private int cateId;
        private String cateName;
        private boolean isChoose;

        public int getCateId() {
            return cateId;
        }

        public String getCateName() {
            return cateName;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }
    }
}
