/*
 * A bean of the takeover server's answers, with the fields its users read.
 */
package com.bradedex.cjcy.bean;

import java.io.Serializable;
import java.util.List;

public class InformationHandOverBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<DocumentTransferDocumentInfoVoBean> resultData;

        public List<DocumentTransferDocumentInfoVoBean> getResultData() {
            return resultData;
        }
    }
}
