/*
 * Carries a title, a depot id and a list of item lines. The whole object can be passed between
 * components because every part of it is Serializable.
 */
package com.bradedex.housekeeper.zwmf.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ECBean implements Serializable {

    public String title;
    public String depotId;
    /**
     * Starts as an empty list, so items can be added at once. ListBean must stay Serializable, or
     * serializing the outer object fails.
     */
    public List<ListBean> listBeans = new ArrayList<>();

    public static class ListBean implements Serializable {
        public String eqType;
        public String title;
        public String model;

        /**
         * 供应商名称
         */
        public String formateModel;
        public String configId;
        public String eId;

        /**
         * type 类型 0-供应商id 1-工程结算价 2-报丢价 3-销售价
         */
        public int type;
        public int num;
        public String price;
        public String salesPrice;
    }
}
