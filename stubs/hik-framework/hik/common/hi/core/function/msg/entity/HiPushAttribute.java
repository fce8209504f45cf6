/*
 * Stand-in for the Hik framework's push settings (not served).
 */
package hik.common.hi.core.function.msg.entity;

public class HiPushAttribute {
    private HiPushType pushType;
    private String appId;
    private String deviceToken;
    private String pushUrl;

    public HiPushType getPushType() { return pushType; }
    public void setPushType(HiPushType pushType) { this.pushType = pushType; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getDeviceToken() { return deviceToken; }
    public void setDeviceToken(String deviceToken) { this.deviceToken = deviceToken; }
    public String getPushUrl() { return pushUrl; }
    public void setPushUrl(String pushUrl) { this.pushUrl = pushUrl; }
}
