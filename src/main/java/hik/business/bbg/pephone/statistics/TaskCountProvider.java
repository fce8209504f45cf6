/*
 * Holds the task counts of the last statistics answer; a video task overview is shown only when
 * the answer has entities to patrol.
 */
package hik.business.bbg.pephone.statistics;

import hik.business.bbg.pephone.bean.PatrolStatisticsBean;

public class TaskCountProvider {

    private static final TaskCountProvider INSTANCE = new TaskCountProvider();
    private int videoTaskEntityCount;

    public static TaskCountProvider getInstance() {
        return INSTANCE;
    }

    public boolean enableVideoTask(PatrolStatisticsBean bean) {
        videoTaskEntityCount = bean == null ? 0 : bean.getEnTotalNum();
        return videoTaskEntityCount > 0;
    }
}
