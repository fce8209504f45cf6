/*
 * A picture patrol task: its name, creation time, share of pictures reviewed, state (3 overdue)
 * and its sub-tasks (one a patrolled organisation).
 */
package hik.business.bbg.pephone.bean;

import java.util.ArrayList;

public class TaskListBean {
    private String uuid;
    private String name;
    private String createTime;
    private float percent;
    private int status;
    private ArrayList<SubTaskListBean> subTaskList;

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public float getPercent() {
        return percent;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<SubTaskListBean> getSubTaskList() {
        return subTaskList;
    }

    /** The sub-tasks as the task list reads them; the sub-task screens take them as bean.SubTaskListBean. */
    public static class SubTaskListBean extends hik.business.bbg.pephone.bean.SubTaskListBean {
    }
}
