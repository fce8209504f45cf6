/*
 * A project of a zone with its suppliers.
 */
package com.bradedex.housekeeper.jzxj.bean;

import java.io.Serializable;
import java.util.List;

public class ProjectInfoVoListBean implements Serializable {
    private String projectId;
    private String projectName;
    private List<SupplierInfoVoListBean> supplierInfoVoList;

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public List<SupplierInfoVoListBean> getSupplierInfoVoList() {
        return supplierInfoVoList;
    }
}
