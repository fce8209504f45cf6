/*
 * A patrol scene (the image centre's scene filter, the video tasks' scene list).
 */
package hik.business.bbg.pephone.bean;

public class Scene {

    private String uuid;
    private String name;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
