/*
 * Stand-in for the Hik ISMS core wrapper's operation log (not served): keeps the entries in memory
 * (the platform's log service is not reached by this stand-in).
 */
package hik.common.isms.corewrapper.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HikBusinessLog {
    private static final HikBusinessLog INSTANCE = new HikBusinessLog();
    private final List<List<Object>> entries = new ArrayList<>();

    public static HikBusinessLog getIns() {
        return INSTANCE;
    }

    public synchronized void writeVMSLog(String module, String objectType, String objectName, String objectId,
                                         String action, String description, String messageId, boolean result,
                                         String errorCode) {
        entries.add(Arrays.<Object>asList(module, objectType, objectName, objectId, action, description,
                messageId, result, errorCode));
    }

    public synchronized List<List<Object>> entries() {
        return new ArrayList<>(entries);
    }
}
