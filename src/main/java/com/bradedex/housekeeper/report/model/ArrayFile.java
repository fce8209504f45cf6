/*
 * Mutable holder of three file path strings. As NodePicUploadBean's sample shows, srcPath holds a
 * device storage path. Lists of it travel inside NodePicUploadBean and OfflineBean.
 */
package com.bradedex.housekeeper.report.model;

public class ArrayFile {

    private String httpFileName;
    private String httpSrcPath;
    private String srcPath;

    public String getHttpFileName() {
        return httpFileName;
    }

    public void setHttpFileName(String httpFileName) {
        this.httpFileName = httpFileName;
    }

    public String getHttpSrcPath() {
        return httpSrcPath;
    }

    public void setHttpSrcPath(String httpSrcPath) {
        this.httpSrcPath = httpSrcPath;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }
}
