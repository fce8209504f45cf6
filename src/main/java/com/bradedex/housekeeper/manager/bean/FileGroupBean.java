package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class FileGroupBean implements Serializable {
    public FileGroupBean() {
    }

    public FileGroupBean(PhotoBean photoBean) {
        this.fileContent = photoBean.getResult();
    }

    private String fileContent;
    private String fileName;

    public String getFileContent() {
        return fileContent;
    }

    public void setFileContent(String fileContent) {
        this.fileContent = fileContent;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
