/*
 * A picture the camera took at its preset for a reform: its address.
 */
package hik.business.bbg.pephone.bean.Res;

public class ResReformCapture {

    private String presetPointPictureUrl;

    public String getPresetPointPictureUrl() {
        return presetPointPictureUrl;
    }
}
