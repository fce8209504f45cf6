/*
 * Stand-in for the Hik framework's web-socket callback (not served).
 */
package hik.common.hi.core.function.msg.callback;

import java.util.Map;

public interface OnHiWebSocketCallback {
    void connectFailed();

    void receivedMessage(Map<String, String> message);
}
