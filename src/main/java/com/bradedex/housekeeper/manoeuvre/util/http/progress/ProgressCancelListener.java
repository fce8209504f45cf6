/*
 * Callback contract for cancelling a request that is still in progress.
 */
package com.bradedex.housekeeper.manoeuvre.util.http.progress;

public interface ProgressCancelListener {

    void onCancelProgress();

}
