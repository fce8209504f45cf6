/*
 * Stand-in for the Hik framework's error record (hik.common.hi.framework, not served).
 */
package hik.common.hi.framework.manager;

public class HiError {
    private final String module;
    private final int errorCode;
    private final String errorMessage;

    public HiError(String module, int errorCode, String errorMessage) {
        this.module = module;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getModule() {
        return module;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return module + " " + errorCode + ": " + errorMessage;
    }
}
