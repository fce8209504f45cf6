/*
 * A bean of the takeover server's answers, with the fields its users read.
 */
package com.bradedex.cjcy.bean;

import java.io.Serializable;
import java.util.List;

public class BargainHouseHandOverBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<HouseTransferCommentTransferInfoVoBean> resultData;

        public List<HouseTransferCommentTransferInfoVoBean> getResultData() {
            return resultData;
        }
    }
}
