/*
 * The answer of a photo upload of the equipment-operations service: the usual envelope
 * ({code, serviceSuccess, errors}) whose data holds the stored file's address in data.data.
 */
package com.bradedex.housekeeper.zwmf.bean;

import com.bradedex.housekeeper.storage.net.HttpResult;

public class UplFile1Bean extends HttpResult<UplFile1Bean.DataBean> {

    public static class DataBean {
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
