package com.bradedex.housekeeper.pzxj.entity;

/**
 * One uploaded picture: the file id the server gave it (sent back with a sign-in or check) and its address.
 */
public class UploadImgEntity {
    private String fileId;
    private String url;
    private String fileName;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
