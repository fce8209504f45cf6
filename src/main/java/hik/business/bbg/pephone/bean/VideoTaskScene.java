/*
 * A scene of a PES video patrol subtask: its uuid and name (the server spells them "scense") and
 * its patrol items in groups.
 */
package hik.business.bbg.pephone.bean;

import java.util.List;

public class VideoTaskScene {

    private String scenseUuid;
    private String scenseName;
    private List<VideoTaskPatrolGroup> itemList;

    public String getScenseUuid() {
        return scenseUuid;
    }

    public String getScenseName() {
        return scenseName;
    }

    public List<VideoTaskPatrolGroup> getItemList() {
        return itemList;
    }
}
