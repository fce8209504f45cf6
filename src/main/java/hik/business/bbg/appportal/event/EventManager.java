/*
 * Tells the modules what happens in the portal: a message from module "b-bbg-appportal" to every
 * module's application delegate, with the event's type_id (1001000 login, 1001001 logout or
 * password changed, 1001002 exit) and its result.
 */
package hik.business.bbg.appportal.event;

import java.util.HashMap;
import java.util.Map;

import hik.common.hi.framework.manager.HiModuleManager;

public class EventManager {

    private static void send(String typeId, String result, String mode) {
        Map<String, String> message = new HashMap<>();
        message.put("module", "b-bbg-appportal");
        message.put("type_id", typeId);
        message.put("result", result);
        if (mode != null) {
            message.put("mode", mode);
        }
        HiModuleManager.getInstance().receiveRemoteNotification(false, message);
    }

    public static void sendLoginRemoteNotification(String result, String mode) {
        send("1001000", result, mode);
    }

    public static void sendLogoutNotification(String result) {
        send("1001001", result, null);
    }

    public static void sendModifyPasswordNotification() {
        send("1001001", "modifypwd", null);
    }

    public static void sendPressBackExitNotification(String result) {
        send("1001002", result, null);
    }
}
