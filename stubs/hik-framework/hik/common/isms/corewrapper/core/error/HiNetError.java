/*
 * Stand-in for the ISMS core wrapper's network error (not served): an API answer that failed or an
 * I/O failure.
 */
package hik.common.isms.corewrapper.core.error;

public class HiNetError {
    public static final int ERROR_TYPE_API = 1;
    public static final int ERROR_TYPE_IO = 2;
    public static final int ERROR_TYPE_OTHER = 3;

    private final int type;
    private final String message;

    public HiNetError(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
