/* ArrearsDetailsBean: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ArrearsDetailsBean implements Serializable {
    private AuditedModel data;
    private int errcode;
    private int errmsg;

    public AuditedModel getData() {
        return data;
    }

    public void setData(AuditedModel data) {
        this.data = data;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public int getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(int errmsg) {
        this.errmsg = errmsg;
    }

    public static class DataBean implements Serializable {

        public static class DetailBean implements Serializable {
            private String money;
            private String name;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
