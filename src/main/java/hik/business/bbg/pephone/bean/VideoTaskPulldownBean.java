/*
 * A row of the video task's item list: a group's head (no item) or one of its patrol items.
 */
package hik.business.bbg.pephone.bean;

public class VideoTaskPulldownBean {

    private VideoTaskPatrolGroup group;
    private VideoTaskPatrolItem item;

    public VideoTaskPatrolGroup getGroup() {
        return group;
    }

    public void setGroup(VideoTaskPatrolGroup group) {
        this.group = group;
    }

    public VideoTaskPatrolItem getItem() {
        return item;
    }

    public void setItem(VideoTaskPatrolItem item) {
        this.item = item;
    }
}
