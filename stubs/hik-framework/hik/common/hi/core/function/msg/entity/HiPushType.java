/*
 * Stand-in for the Hik framework's push channel kinds (not served).
 */
package hik.common.hi.core.function.msg.entity;

public enum HiPushType {
    WEBSOCKET, UMENG, FCM
}
