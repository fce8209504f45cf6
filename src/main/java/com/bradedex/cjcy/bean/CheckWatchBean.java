/*
 * A bean of the takeover server's answers, with the fields its users read.
 */
package com.bradedex.cjcy.bean;

import java.io.Serializable;

public class CheckWatchBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private ResultDataBean resultData;

        public ResultDataBean getResultData() {
            return resultData;
        }

        public static class ResultDataBean implements Serializable {
            private String submitPersonName;
            private String submitPhoneNo;
            private String receivePersonName;
            private String receivePhoneNo;
            private String transferAddress;
            private String transferTime;

            public String getSubmitPersonName() {
                return submitPersonName;
            }

            public String getSubmitPhoneNo() {
                return submitPhoneNo;
            }

            public String getReceivePersonName() {
                return receivePersonName;
            }

            public String getReceivePhoneNo() {
                return receivePhoneNo;
            }

            public String getTransferAddress() {
                return transferAddress;
            }

            public String getTransferTime() {
                return transferTime;
            }
        }
    }
}
