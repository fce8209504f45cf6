package hik.common.isms.player.bean;

/**
 * 萤石设备信息
 */
public class EZDeviceInfo {
    public String deviceSerial;
    public int channelNum;
    public StreamType streamType;
    public String verifyCode;
}
