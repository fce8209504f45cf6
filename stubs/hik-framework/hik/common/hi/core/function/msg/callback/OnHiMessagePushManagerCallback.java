/*
 * Stand-in for the Hik framework's push-manager callback (not served).
 */
package hik.common.hi.core.function.msg.callback;

import hik.common.hi.core.function.msg.entity.HiPushType;

public interface OnHiMessagePushManagerCallback {
    void messagePushOpen(HiPushType type);

    void messagePushClose();
}
