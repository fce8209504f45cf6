/*
 * Callback reporting bytes read against total length, with a completion flag.
 */
package com.bradedex.housekeeper.exam.http;

public interface ProgressResponseListener {
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
