/*
 * The zones with their projects, and each project's suppliers (feed/back/project/supplier/list).
 */
package com.bradedex.housekeeper.jzxj.bean;

import java.util.List;

public class ProjectBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String zoneName;
        private List<ProjectInfoVoListBean> projectInfoVoList;

        public String getZoneName() {
            return zoneName;
        }

        public List<ProjectInfoVoListBean> getProjectInfoVoList() {
            return projectInfoVoList;
        }
    }
}
