/*
 * The answer of an image upload (decoration imageController/addImageArray, housefix
 * file/uploadImages): errcode 200 on success, and the stored images' url list under
 * data.imageUrl, comma separated.
 */
package com.bradedex.housekeeper.sbxj.bean;

public class UploadFileBean {
    private int errcode;
    private String errmsg;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The urls of the uploaded files, comma separated, in upload order.
         */
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
