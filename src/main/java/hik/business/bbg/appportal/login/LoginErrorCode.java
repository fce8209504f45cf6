package hik.business.bbg.appportal.login;

public class LoginErrorCode {
    /** The network failed (the ISMS client's code for an unreachable server). */
    public static final int UPM_ERROR_NET_EXCEPTION = -1;
}
