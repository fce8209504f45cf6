/*
 * Cancellation hook for an in-flight request, which JJSNProgressSubscriber implements by
 * unsubscribing.
 */
package com.bradedex.housekeeper.storage.net.progress;

public interface ProgressCancelListener {
    void onCancelProgress();
}
