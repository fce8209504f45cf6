/*
 * Stand-in for the Hik framework's last-error holder (hik.common.hi.framework, not served).
 */
package hik.common.hi.framework.manager;

public class HiErrorManager {
    private static volatile HiError lastError;

    public static HiError getLastError() {
        return lastError;
    }

    public static void setLastError(String module, int code, String message) {
        lastError = new HiError(module, code, message);
    }
}
