/*
 * Lets a listener react when a progress display is cancelled.
 */
package com.bradedex.housekeeper.saas.report.http.progress;

public interface ProgressCancelListener {

    /**
     * Call before cancel progress.
     */
    void onCancelProgress();
}
