package hik.common.isms.player;

/**
 * 播放错误码：各库的错误码加上各自的区段，便于上层区分来源
 */
public class ErrorCode {
    /** 播放库（PlayM4）错误码区段 */
    public static final int PLAYER_ERROR_BASE = 0x00200000;
    /** 设备网络库（HCNetSDK）错误码区段 */
    public static final int HCNET_ERROR_BASE = 0x00100000;
    /** 萤石库错误码区段 */
    public static final int EZ_ERROR_BASE = 0x00300000;

    public static int getPlayerErrorCode(int error) {
        return PLAYER_ERROR_BASE + error;
    }

    public static int getHCNetErrorCode(int error) {
        return HCNET_ERROR_BASE + error;
    }

    public static int getEZErrorCode(int error) {
        return EZ_ERROR_BASE + error;
    }
}
