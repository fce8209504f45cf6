/*
 * Summary reply of matter counts and two rates, plus per-type tallies in typeList. The sample
 * shows the counts as ints and the rates as percentages such as 75.0.
 */
package com.bradedex.housekeeper.report.model;

import java.util.List;

public class ReportIndexBean {


    /**
     * warnLogCount : 0
     * allMatterCount : 4
     * writtenCount : 0
     * auditCount : 2
     * mouthCount : 4
     * landAgentCount : 0
     * realEstateCount : 0
     * typeList : [{"typeName":"客诉","nums":"1"},{"typeName":"紧急维修","nums":"1"},{"typeName":"其他事项","nums":"1"},{"typeName":"调价","nums":"1"}]
     * notAnswerSheetCount : 0
     * satisfactionCount : 0
     * notCompleteCount : 1
     * complaintCount : 1
     * completeOdds : 75.0
     * satisfactionOdds : 0.0
     * completeCount : 3
     */

    public int warnLogCount; //预警日志
    public int allMatterCount; //全部工单
    public int writtenCount; //各类单据
    public int auditCount; //待审核工单
    public int mouthCount; //本月新增工单
    public int landAgentCount; //中介代看单据
    public int realEstateCount; //本月竟空房屋存单
    public int notAnswerSheetCount; //本月问卷未回复收集
    public int satisfactionCount; //满意度
    public int notCompleteCount; //异常工单
    public int complaintCount; //客诉
    /**
     * The two rates are boxed Double, so they stay null unless set, and unboxing a null into a
     * double throws NullPointerException.
     */
    public Double completeOdds; //准时完成率
    public Double satisfactionOdds; //本月问卷回复
    public int completeCount; //本月完成状态
    /**
     * typeName : 客诉
     * nums : 1
     */

    public List<TypeBean> typeList;

    public static class TypeBean {
        public String typeName;
        /**
         * nums is a string, such as "1", so parse it before summing or comparing.
         */
        public String nums;
    }
}
