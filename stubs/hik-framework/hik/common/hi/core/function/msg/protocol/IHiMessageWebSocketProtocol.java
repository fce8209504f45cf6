/*
 * Stand-in for the Hik framework's web-socket push protocol (not served): a module implements it.
 */
package hik.common.hi.core.function.msg.protocol;

import hik.common.hi.core.function.msg.callback.OnHiWebSocketCallback;

public interface IHiMessageWebSocketProtocol {
    void setHiWebSocketCallback(OnHiWebSocketCallback callback);

    boolean connect(String url);

    void close();
}
