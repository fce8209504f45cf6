/*
 * Live-view camera description that carries only the inherited BaseCameraInfo fields.
 */
package hik.business.bbg.pephone.bean;

public class RealplayCameraInfo extends BaseCameraInfo  {


    public RealplayCameraInfo() {
    }
}
