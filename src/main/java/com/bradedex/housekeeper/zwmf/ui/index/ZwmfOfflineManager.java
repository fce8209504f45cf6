/*
 * Whether the equipment-operations screens work offline (from ZwmfSyncManager's local records) or
 * against the server. The home page switches the mode and listens for the change; the task lists
 * read it before each load. One instance for the process.
 */
package com.bradedex.housekeeper.zwmf.ui.index;

public class ZwmfOfflineManager {

    /** Told each time the mode changes. */
    public interface OfflineCallback {
        void onOfflineChange(boolean isOffline);

        void onAutoOffline();
    }

    private static final ZwmfOfflineManager INSTANCE = new ZwmfOfflineManager();

    private boolean offline;
    private OfflineCallback callback;

    public static ZwmfOfflineManager getInstance() {
        return INSTANCE;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        boolean changed = this.offline != offline;
        this.offline = offline;
        if (changed && callback != null) {
            callback.onOfflineChange(offline);
        }
    }

    public void setCallback(OfflineCallback callback) {
        this.callback = callback;
    }
}
