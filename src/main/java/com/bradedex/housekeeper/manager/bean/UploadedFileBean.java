package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;
import java.util.List;

public class UploadedFileBean implements Serializable {
    private List<UploadedFileBean.ResFileGroupsBean> resFileGroups;

    public List<UploadedFileBean.ResFileGroupsBean> getResFileGroups() {
        return resFileGroups;
    }

    public void setResFileGroups(List<UploadedFileBean.ResFileGroupsBean> resFileGroups) {
        this.resFileGroups = resFileGroups;
    }

    public static class ResFileGroupsBean implements Serializable {
        private String resId;
        private List<FileGroupBean> resFiles;

        public String getResId() {
            return resId;
        }

        public void setResId(String resId) {
            this.resId = resId;
        }

        public List<FileGroupBean> getResFiles() {
            return resFiles;
        }

        public void setResFiles(List<FileGroupBean> resFiles) {
            this.resFiles = resFiles;
        }
    }
}
