/*
 * Gson-mapped PTZ preset point: its name, its numeric index and the index code of the camera it
 * belongs to.
 */
package hik.common.isms.vmslogic.data.bean;

import com.google.gson.annotations.SerializedName;

public class PtzPreset {

    @SerializedName("presetPointName")
    private String presetPointName;
    /**
     * An int; a missing presetPointIndex key leaves 0.
     */
    @SerializedName("presetPointIndex")
    private int presetPointIndex;
    @SerializedName("cameraIndexCode")
    private String cameraIndexCode;

    public String getPresetPointName() {
        return presetPointName;
    }

    public void setPresetPointName(String presetPointName) {
        this.presetPointName = presetPointName;
    }

    public int getPresetPointIndex() {
        return presetPointIndex;
    }

    public void setPresetPointIndex(int presetPointIndex) {
        this.presetPointIndex = presetPointIndex;
    }

    public String getCameraIndexCode() {
        return cameraIndexCode;
    }

    public void setCameraIndexCode(String cameraIndexCode) {
        this.cameraIndexCode = cameraIndexCode;
    }

    /**
     * Builds a debug string of all three fields. For name Gate, index 3 and code c1 the output is
     * PtzPreset{presetPointName='Gate', cameraIndex=c1', presetPointIndex='3'}.
     */
    @Override
    public String toString() {
        return "PtzPreset{" +
                "presetPointName='" + presetPointName + '\'' +
                ", cameraIndex=" + cameraIndexCode + '\'' +
                ", presetPointIndex='" + presetPointIndex + '\'' +
                '}';
    }
}
