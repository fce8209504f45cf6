/*
 * A problem a patrol item of a video task may be found with; selected when it was found.
 */
package hik.business.bbg.pephone.bean;

public class VideoTaskProblem {

    private String itemUuid;
    private String itemName;
    private boolean selected;

    public String getItemUuid() {
        return itemUuid;
    }

    public String getItemName() {
        return itemName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
