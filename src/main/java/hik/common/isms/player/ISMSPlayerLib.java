package hik.common.isms.player;

import android.app.Application;

import com.hikvision.netsdk.HCNetSDK;
import com.videogo.openapi.EZOpenSDK;

/**
 * 播放库初始化：设备网络库与萤石库
 */
public class ISMSPlayerLib {
    private static boolean sInit;
    private static boolean sInitEZ;

    /**
     * @param hcNetSDK 是否初始化设备网络库（设备直连预览需要）
     */
    public static synchronized boolean init(boolean hcNetSDK) {
        if (hcNetSDK && !sInit) {
            sInit = HCNetSDK.getInstance().NET_DVR_Init();
        }
        return !hcNetSDK || sInit;
    }

    public static synchronized boolean initEZ(Application application, String appKey) {
        if (!sInitEZ) {
            sInitEZ = EZOpenSDK.initLib(application, appKey);
        }
        return sInitEZ;
    }

    public static void setPrintEZ(boolean print) {
        EZOpenSDK.showSDKLog(print);
    }
}
