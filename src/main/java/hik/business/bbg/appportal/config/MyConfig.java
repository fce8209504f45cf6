package hik.business.bbg.appportal.config;

public class MyConfig {

    /** What the device offers, found at the splash. */
    public static final Device DEVICE = new Device();

    public static class Device {
        public boolean isSupportFinger = false;
        public boolean hasEnrolledFingerprints = false;

        public void setNotSupport() {
            isSupportFinger = false;
            hasEnrolledFingerprints = false;
        }
    }
}
