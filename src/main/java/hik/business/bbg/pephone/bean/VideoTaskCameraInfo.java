/*
 * Camera description for a video task that extends the ebg video playback camera type with a
 * record location, an integer preset type, a preset UUID and a preset point index. Setters store
 * values unchecked; cameraPresetType starts at 0 and the strings at null.
 */
package hik.business.bbg.pephone.bean;

public class VideoTaskCameraInfo extends hik.business.ebg.video.bean.PlaybackCameraInfo {

    private String recordLocation;
    private int cameraPresetType;
    private String presetUuid;
    private String presetPointIndex;

    public String getRecordLocation() {
        return recordLocation;
    }

    public void setRecordLocation(String recordLocation) {
        this.recordLocation = recordLocation;
    }

    public int getCameraPresetType() {
        return cameraPresetType;
    }

    public void setCameraPresetType(int cameraPresetType) {
        this.cameraPresetType = cameraPresetType;
    }

    public String getPresetUuid() {
        return presetUuid;
    }

    public void setPresetUuid(String presetUuid) {
        this.presetUuid = presetUuid;
    }

    public String getPresetPointIndex() {
        return presetPointIndex;
    }

    public void setPresetPointIndex(String presetPointIndex) {
        this.presetPointIndex = presetPointIndex;
    }
}
