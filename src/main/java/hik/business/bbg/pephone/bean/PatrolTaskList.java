/*
 * A page of picture patrol tasks: the tasks and how many match in all.
 */
package hik.business.bbg.pephone.bean;

import java.util.List;

public class PatrolTaskList {
    private int totalCount;
    private List<TaskListBean> tasks;

    public int getTotalCount() {
        return totalCount;
    }

    public List<TaskListBean> getTasks() {
        return tasks;
    }
}
