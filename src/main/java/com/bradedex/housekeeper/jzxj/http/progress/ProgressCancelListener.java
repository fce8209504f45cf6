/*
 * Lets a progress indicator cancel its request; JZProgressSubscriber implements it by
 * unsubscribing.
 */
package com.bradedex.housekeeper.jzxj.http.progress;

public interface ProgressCancelListener {
    void onCancelProgress();
}
