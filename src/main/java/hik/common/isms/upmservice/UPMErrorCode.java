/*
 * Collects the integer error codes that the UPM services report and that the callbacks pass as
 * errorCode. As interface fields they are implicitly public static final. They are therefore
 * compile-time constants that can serve as switch labels and are inlined into callers, so changing
 * a value needs those callers recompiled.
 */
package hik.common.isms.upmservice;

/**
 * Error codes returned by the UPM services.
 */
public interface UPMErrorCode {
    /**
     * The only code outside the 0x6b01xxx group. The others are not declared in numeric order, so
     * check the whole list before choosing a new value to avoid a duplicate.
     */
    int UPM_UNKNOW_ERROR = 0x6b00003;

    int UPM_MAC_FORMAT_ERROR = 0x6b01001;

    int UPM_IP_FORMAT_ERROR = 0x6b01002;

    int UPM_PASSWORD_EMPTY = 0x6b01003;

    int UPM_USER_ID_EMPTY = 0x6b01006;

    int UPM_USER_PASSWORD_ERROR = 0x6b01007;

    int UPM_GET_COEDID_FAIL = 0x6b01005;

    int UPM_CODEID_EMPTY = 0x6b01004;

    int UPM_AD_AUTH_FAIL = 0x6b01008;

    int UPM_CODEID_EXPIRED = 0x6b0100a;

    int UPM_CODEID_INVALID = 0x6b0100b;

    int UPM_USERNAME_DUPLICATE = 0x6b01009;

    int UPM_PASSWORD_WEAK = 0x6b0100d;

    int UPM_PASSWORD_DANGEROUS = 0x6b0100e;

    int UPM_PASSWORD_EXPIRED = 0x6b0100f;

    int UPM_USER_WAS_DISABLED = 0x6b0100c;

    int UPM_PASSWORD_MODIFY_TYPE_ERROR = 0x6b01010;

    int UPM_PASSWORD_LENGTH_ERROR = 0x6b01011;

    int UPM_PASSWORD_ID_EMPTY = 0x6b01012;

    int UPM_PASSWORD_ID_LENGTH_OVER = 0x6b01013;

    int UPM_SALT_VALUE_ERROR = 0x6b01014;

    int UPM_OPERATOR_USERID_OR_PASSWORD_ERROR = 0x6b01015;

    int UPM_CODEID_OR_PASSWORD_ERROR = 0x6b01017;

    int UPM_AES_DECODE_FAIL = 0x6b01016;

    int UPM_FIRST_LOGIN_MODI_PASSW = 0x6b0101a;

    int UPM_USER_MODI_NOTI_SEND_FAIL = 0x6b01018;

    int UPM_USER_GROUP_EMPTY = 0x6b01019;

    int UPM_USER_WAS_LOCKED = 0x6b0101b;

    int UPM_VERIFY_CODE_ID_EMPTY = 0x6b0101c;

    int UPM_VERIFY_CODE_VALUE_EMPTY = 0x6b0101d;

    int UPM_VERIFY_CODE_VALUE_ERROR = 0x6b0101e;

    int UPM_VERIFY_CODE_INFO_EMPTY = 0x6b0101f;

    int UPM_AUTO_LOGIN_TIKET_INVALID = 0x6b01020;

    /**
     * Reported when the core service or login service has not been configured.
     */
    int UPM_CORE_OR_LOGIN_SEVICE_NOT_CONFIG = 0x6b01021; //未配置core服务或登录服务。

    /**
     * The uppercase hex digit gives the same kind of int literal as the lowercase ones. This is
     * the highest value in the list.
     */
    int UPM_ONLINE_USER_EXCEEDED_LIMIT = 0x6B01022; //在线用户数超过限制数
}
