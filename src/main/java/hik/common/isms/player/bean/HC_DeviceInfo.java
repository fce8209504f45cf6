package hik.common.isms.player.bean;

/**
 * 设备直连预览的设备信息
 */
public class HC_DeviceInfo {
    public String deviceIp;
    public int devicePort;
    public String deviceUsername;
    public String devicePassword;
    public int channelNum;
    public StreamType streamType;
}
