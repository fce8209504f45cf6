/* SuggestionsFeedbackBean: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuggestionsFeedbackBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<FaxTypeBean> faxType;

        public List<FaxTypeBean> getFaxType() {
            return faxType;
        }

        public void setFaxType(List<FaxTypeBean> faxType) {
            this.faxType = faxType;
        }

        public static class FaxTypeBean implements Serializable {
            private String tCode;
            private String tName;

            public String getTCode() {
                return tCode;
            }

            public void setTCode(String tCode) {
                this.tCode = tCode;
            }

            public String getTName() {
                return tName;
            }

            public void setTName(String tName) {
                this.tName = tName;
            }
        }
    }
}
