package hik.business.bbg.appportal.entry;

public class PortalConstant {
    public static class PortalEvent {
        /** The platform address and port the portal logs in to. */
        public static class LoginModeValue {
            public static String address = "";
            public static String port = "";
        }
    }
}
