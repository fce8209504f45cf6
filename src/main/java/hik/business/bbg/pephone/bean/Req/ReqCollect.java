/*
 * A request of the patrol module (ReqCollect): collect (type 1) or stop collecting (type 2) a
 * camera.
 */
package hik.business.bbg.pephone.bean.Req;

public class ReqCollect {

    private String cameraUuid;
    private int type;

    public String getCameraUuid() {
        return cameraUuid;
    }

    public void setCameraUuid(String cameraUuid) {
        this.cameraUuid = cameraUuid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
