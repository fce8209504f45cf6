/*
 * A patrol task of the statistics screens' task choice: its uuid, name and state (0 under way,
 * 1 finished, 2 expired). Handed to the task list screen in an Intent, so it is Serializable.
 */
package hik.business.bbg.pephone.bean;

import java.io.Serializable;

public class StatisticsTaskBean implements Serializable {

    private String uuid;
    private String name;
    private int taskStatus;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public int getTaskStatus() {
        return taskStatus;
    }
}
