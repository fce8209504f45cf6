/*
 * Single callback that LedProgressSubscriber implements by unsubscribing itself.
 */
package com.bradedex.housekeeper.led.net.progress;

public interface ProgressCancelListener {
    void onCancelProgress();
}
