/*
 * Callback that lets a progress holder cancel a running request.
 */
package com.bradedex.housekeeper.manager.facedoorhttp.progress;

public interface ProgressCancelListener {
    void onCancelProgress();
}
