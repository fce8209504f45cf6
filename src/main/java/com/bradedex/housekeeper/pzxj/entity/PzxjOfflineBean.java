/*
 * Bundles offline records into a tree where every level implements Serializable. Each OfflineBean
 * groups its task beans, one report payload and a canDelete flag.
 */
package com.bradedex.housekeeper.pzxj.entity;

import com.bradedex.housekeeper.pzxj.entity.params.CheckWorkDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.ReportCommitDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are public and have no accessors. Java serialization of an instance succeeds only if any
 * non-null CheckWorkDataBean and ReportCommitDataBean it reaches are serializable as well.
 */
public class PzxjOfflineBean implements Serializable {
    public List<OfflineBean> list;

    public static class OfflineBean implements Serializable {

        public int workProjectTaskId;
        public String thirdProjectId;
        public String workProjectTaskName;
        public String workProjectName;
        public int pollingType;
        public int type;
        public List<TaskBean> taskBeans;
        public ReportCommitDataBean reportCommitDataBeans;
        public boolean canDelete;

        public static class TaskBean implements Serializable {
            public String totalScore;
            public String workProjectName;
            public int workProjectTaskId;
            public String thirdProjectId;
            public String workProjectTaskName;
            public String score;
            public CheckWorkDataBean checkWorkDataBean;
            public String categoryName;
        }
    }
}
