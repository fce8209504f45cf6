/*
 * Extends MyBaseBean with data held as a plain String; the nested DataBean is a separate type, not
 * the type of data.
 */
package com.bradedex.housekeeper.report.model;

import com.bradedex.housekeeper.report.http.MyBaseBean;

public class UploadBean extends MyBaseBean {

    public String data;


    public static class DataBean {
        public int code;
        public String fileName;
        public String fileId;
        public String url;
        public int fileSize;
        public String msg;
    }
}
