/*
 * Callback for the camera screen's left and right buttons; onClick carries no arguments.
 */
package com.bradedex.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
