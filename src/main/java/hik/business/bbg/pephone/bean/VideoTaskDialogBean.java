/*
 * A scene of a video task with its patrol items not saved yet, or one such item, as the unsaved
 * items dialog lists them.
 */
package hik.business.bbg.pephone.bean;

import java.util.List;

public class VideoTaskDialogBean {

    private VideoTaskScene scene;
    private VideoTaskPatrolItem item;
    private List<VideoTaskPatrolItem> itemList;

    public VideoTaskScene getScene() {
        return scene;
    }

    public void setScene(VideoTaskScene scene) {
        this.scene = scene;
    }

    public VideoTaskPatrolItem getItem() {
        return item;
    }

    public void setItem(VideoTaskPatrolItem item) {
        this.item = item;
    }

    public List<VideoTaskPatrolItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<VideoTaskPatrolItem> itemList) {
        this.itemList = itemList;
    }
}
