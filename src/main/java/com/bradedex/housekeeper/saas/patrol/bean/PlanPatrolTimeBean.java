/*
 * The planned patrol times of a plan: cycle type (1 every day, 2 chosen days, 3 calendar), its days, patrols a day and the times.
 */
package com.bradedex.housekeeper.saas.patrol.bean;

import java.util.List;

public class PlanPatrolTimeBean {
    private String cycType;
    private String cycDay;
    private String planNum;
    private List<PlanPatrolTimeBean.itemData> listData;

    public String getCycType() {
        return cycType;
    }

    public String getCycDay() {
        return cycDay;
    }

    public String getPlanNum() {
        return planNum;
    }

    public List<PlanPatrolTimeBean.itemData> getListData() {
        return listData;
    }

    public static class itemData {
        private String time;

        public String getTime() {
            return time;
        }

    }

}
