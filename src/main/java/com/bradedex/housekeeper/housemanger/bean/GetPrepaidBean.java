/* GetPrepaidBean: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetPrepaidBean implements Serializable {
    private ListDatasBean listDatas;

    public ListDatasBean getListDatas() {
        return listDatas;
    }

    public void setListDatas(ListDatasBean listDatas) {
        this.listDatas = listDatas;
    }

    public static class ListDatasBean implements Serializable {
        private List<PropertyBean> property;

        public List<PropertyBean> getProperty() {
            return property;
        }

        public void setProperty(List<PropertyBean> property) {
            this.property = property;
        }

        public static class PropertyBean implements Serializable {
            private String discountRate;
            private String month;
            private String type;

            public String getDiscountRate() {
                return discountRate;
            }

            public void setDiscountRate(String discountRate) {
                this.discountRate = discountRate;
            }

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public PropertyBean() {
            }

            public PropertyBean(String month, String discountRate, String type) {
                this.month = month;
                this.discountRate = discountRate;
                this.type = type;
            }
        }
    }
}
