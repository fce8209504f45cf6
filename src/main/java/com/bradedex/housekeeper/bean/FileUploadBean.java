/*
 * Answer of a report file upload: the stored file's name and address.
 */
package com.bradedex.housekeeper.bean;

import java.io.Serializable;

public class FileUploadBean implements Serializable {
    private String fileName;
    private String address;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
