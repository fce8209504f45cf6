/*
 * Bundles one LawsuitAddPhotoBean with a list of FileGroupBean so both travel together as one
 * object.
 */
package com.bradedex.housekeeper.manager.bean;

import java.util.List;

/**
 * <p/>
 * 诉讼中的图片信息与文件分组信息
 */
public class LawsuitAddPhotoContainerBean {

    private LawsuitAddPhotoBean photoBean;
    private List<FileGroupBean> fileGroupBeans;

    /**
     * The only constructor, so no no-arg construction exists; both arguments are stored as given,
     * including null, and the list is kept by reference.
     */
    public LawsuitAddPhotoContainerBean(LawsuitAddPhotoBean photoBean, List<FileGroupBean> fileGroupBeans) {
        this.photoBean = photoBean;
        this.fileGroupBeans = fileGroupBeans;
    }

    public LawsuitAddPhotoBean getPhotoBean() {
        return photoBean;
    }

    public void setPhotoBean(LawsuitAddPhotoBean photoBean) {
        this.photoBean = photoBean;
    }

    public List<FileGroupBean> getFileGroupBeans() {
        return fileGroupBeans;
    }

    public void setFileGroupBeans(List<FileGroupBean> fileGroupBeans) {
        this.fileGroupBeans = fileGroupBeans;
    }
}
