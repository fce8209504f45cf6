/*
 * Holds the switches a caller sets before playing a camera: resource privilege checking, hardware
 * decoding, smart detection display, direct device connection and two ezviz direct modes. Every
 * flag starts false and each constructor sets only a leading subset, so the two ezviz flags change
 * only by assigning the public fields after construction.
 */
package hik.common.isms.vmslogic.data.bean;

public class CameraPlayCondition {
    public boolean checkResourcePrivilege = false;
    public boolean openHardDecode = false;
    public boolean showSmartDetect = false;
    public boolean deviceDirectlyConnect = false;
    public boolean ezvizDirectPreview = false;
    public boolean ezvizDirectPlayback = false;

    public CameraPlayCondition(boolean checkResourcePrivilege) {
        this.checkResourcePrivilege = checkResourcePrivilege;
    }

    public CameraPlayCondition(boolean checkResourcePrivilege, boolean openHardDecode, boolean showSmartDetect) {
        this.checkResourcePrivilege = checkResourcePrivilege;
        this.openHardDecode = openHardDecode;
        this.showSmartDetect = showSmartDetect;
    }

    /**
     * Widest constructor; a caller needing deviceDirectlyConnect true must also pass the three
     * earlier flags explicitly.
     */
    public CameraPlayCondition(boolean checkResourcePrivilege, boolean openHardDecode, boolean showSmartDetect, boolean deviceDirectlyConnect) {
        this.checkResourcePrivilege = checkResourcePrivilege;
        this.openHardDecode = openHardDecode;
        this.showSmartDetect = showSmartDetect;
        this.deviceDirectlyConnect = deviceDirectlyConnect;
    }
}
