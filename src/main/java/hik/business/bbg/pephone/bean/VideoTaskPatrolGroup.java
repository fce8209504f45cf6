/*
 * A group of the patrol items of a PES video patrol subtask (or of one of its scenes).
 */
package hik.business.bbg.pephone.bean;

import java.util.List;

public class VideoTaskPatrolGroup {

    private String itemName;
    private List<VideoTaskPatrolItem> list;

    public String getItemName() {
        return itemName;
    }

    public List<VideoTaskPatrolItem> getList() {
        return list;
    }
}
