/* Stand-in for AndroidEventBus (org.simple.eventbus): a small working replacement written from the project's calls. */
package org.simple.eventbus;

/** Where a subscriber method runs: on the main thread, on the posting thread, or on a background thread. */
public enum ThreadMode {
    MAIN, POST, ASYNC
}
