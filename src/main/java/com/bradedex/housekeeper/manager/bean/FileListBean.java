package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class FileListBean implements Serializable {
    private int fileType;
    private String fileContent;

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getFileContent() {
        return fileContent;
    }

    public void setFileContent(String fileContent) {
        this.fileContent = fileContent;
    }
}
