/*
 * A bean of the environment server's answers, with the fields its users read.
 */
package com.bradedex.housekeeper.environment.bean;

import java.io.Serializable;
import java.util.List;

public class RepairsListBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<RepairsBean> repairs;

        public List<RepairsBean> getRepairs() {
            return repairs;
        }

        public static class RepairsBean implements Serializable {
            private Inventorybean.DataBean.StocksBean.ResourceBean resource;
            private String reason;
            private String createTime;
            private String createBy;

            public Inventorybean.DataBean.StocksBean.ResourceBean getResource() {
                return resource;
            }

            public String getReason() {
                return reason;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreateBy() {
                return createBy;
            }
        }
    }
}
