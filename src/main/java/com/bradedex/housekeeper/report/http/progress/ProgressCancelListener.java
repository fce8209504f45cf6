/*
 * Single cancel callback; ReportProgressSubscriber implements it by unsubscribing from its Rx
 * stream.
 */
package com.bradedex.housekeeper.report.http.progress;

public interface ProgressCancelListener {
    void onCancelProgress();
}
