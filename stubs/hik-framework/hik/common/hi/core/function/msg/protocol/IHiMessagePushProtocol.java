/*
 * Stand-in for the Hik framework's vendor-push protocol (not served): a module implements it.
 */
package hik.common.hi.core.function.msg.protocol;

import hik.common.hi.core.function.msg.entity.HiPushAttribute;

public interface IHiMessagePushProtocol {
    boolean registerPush(HiPushAttribute attribute);

    void unRegisterPush(HiPushAttribute attribute);
}
