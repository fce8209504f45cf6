/* A bean of the equipment-operations (zwmf) service or its offline store; fields are the JSON names its callers read. */
package com.bradedex.housekeeper.zwmf.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseListBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ChooseDepotBean.DataBean> depotList;
        private String configId;
        private String salesPrice;
        private String formateModel;
        private boolean choose;
        private int num;
        private String name;
        private String id;
        private String categoryName;
        private int type;

        public List<ChooseDepotBean.DataBean> getDepotList() {
            return depotList;
        }

        public void setDepotList(List<ChooseDepotBean.DataBean> depotList) {
            this.depotList = depotList;
        }

        public String getConfigId() {
            return configId;
        }

        public void setConfigId(String configId) {
            this.configId = configId;
        }

        public String getSalesPrice() {
            return salesPrice;
        }

        public void setSalesPrice(String salesPrice) {
            this.salesPrice = salesPrice;
        }

        public String getFormateModel() {
            return formateModel;
        }

        public void setFormateModel(String formateModel) {
            this.formateModel = formateModel;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
