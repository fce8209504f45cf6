/*
 * Stand-in for the Hik ISMS core wrapper's API error (hik.common.isms.corewrapper, not served).
 */
package hik.common.isms.corewrapper;

import java.util.HashMap;
import java.util.Map;

public class HikApiException extends RuntimeException {
    public static final int UNKNOWN = -1;
    public static final int NETWORK_ERROR = 404;

    private final int errorCode;
    private final Map<String, Object> errorInfoMap;

    public HikApiException(String message) {
        this(UNKNOWN, message);
    }

    public HikApiException(int errorCode, String message) {
        this(errorCode, message, new HashMap<String, Object>());
    }

    public HikApiException(int errorCode, String message, Map<String, Object> errorInfoMap) {
        super(message);
        this.errorCode = errorCode;
        this.errorInfoMap = errorInfoMap;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Map<String, Object> getErrorInfoMap() {
        return errorInfoMap;
    }
}
