/*
 * Holds the result of a file upload as public fields: a code, a message, and for each file its
 * url, id, int size and name.
 */
package com.bradedex.housekeeper.pzxj.entity;

import java.util.List;

public class UploadFilesEntity {
    public int code;
    public String msg;
    public List<ResultMapListBean> resultMapList;

    public static class ResultMapListBean {

        public String url;
        public String fileId;
        public int fileSize;
        public String fileName;
    }
}
