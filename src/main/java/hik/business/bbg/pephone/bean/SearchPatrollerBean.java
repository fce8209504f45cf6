/*
 * A patroller of a video task, as the patroller picker lists them; pinyin and firstName are worked
 * out on the phone to sort and index the list.
 */
package hik.business.bbg.pephone.bean;

public class SearchPatrollerBean {

    private String uuid;
    private String name;
    private String pinyin;
    private String firstName;
    private boolean showHead;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public boolean isShowHead() {
        return showHead;
    }

    public void setShowHead(boolean showHead) {
        this.showHead = showHead;
    }
}
