/*
 * Keeps a resource id and a list of file groups, and builds a path list from them; the path list
 * is filled only when setBean is called.
 */
package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UploadedFileGroupBean implements Serializable {


    private String resId;
    private List<FileGroupBean> bean;

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    private List<String> filePaths;

    public List<FileGroupBean> getBean() {
        return bean;
    }

    public void setBean(List<FileGroupBean> bean) {
        this.bean = bean;
        // A new list is built on every call from each group's getFileContent, so later changes to
        // the passed list are not reflected. A null argument throws NullPointerException in the
        // loop, and getFilePath returns null until this runs.
        filePaths = new ArrayList<>();
        for (FileGroupBean fileGroupBean : bean) {
            filePaths.add(fileGroupBean.getFileContent());
        }
    }

    public List<String> getFilePath() {
        return filePaths;
    }
}
