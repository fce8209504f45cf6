/*
 * Camera description for video patrol that extends the playback camera type from the ebg video
 * package, not the one in this package. It adds a preset point index and a recLocations string.
 */
package hik.business.bbg.pephone.bean;

public class VideoPatrolCameraInfo extends hik.business.ebg.video.bean.PlaybackCameraInfo {

    private String presetPointIndex;
    private String recLocations;

    public String getPresetPointIndex() {
        return presetPointIndex;
    }

    public void setPresetPointIndex(String presetPointIndex) {
        this.presetPointIndex = presetPointIndex;
    }

    public String getRecLocations() {
        return recLocations;
    }

    public void setRecLocations(String recLocations) {
        this.recLocations = recLocations;
    }
}
