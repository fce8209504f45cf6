package hik.common.hi.core.function.msg.business;

import hik.common.hi.core.function.msg.entity.HiPushAttribute;
import hik.common.hi.core.function.msg.entity.HiPushType;
import hik.common.hi.framework.manager.HiErrorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Opening the push channel: a vendor push needs its app id and device token, and a channel whose
 * protocol no module of the app provides does not open; each refusal leaves its reason as the
 * framework's last error.
 */
@RunWith(RobolectricTestRunner.class)
public class HiMessagePushManagerTest {

    @Test
    public void aPushWithoutItsSettingsOrItsProtocolDoesNotOpen() {
        HiMessagePushManager push = HiMessagePushManager.getInstance();
        HiPushAttribute vendor = new HiPushAttribute();
        vendor.setPushType(HiPushType.UMENG);
        vendor.setDeviceToken("device-1");
        push.setPushAttribute(vendor);
        assertFalse(push.open());
        assertEquals("appId can not be null", HiErrorManager.getLastError().getErrorMessage());

        HiPushAttribute socket = new HiPushAttribute();
        socket.setPushType(HiPushType.WEBSOCKET);
        socket.setPushUrl("ws://127.0.0.1/push");
        push.setPushAttribute(socket);
        assertFalse(push.open());
        assertEquals(101, HiErrorManager.getLastError().getErrorCode());
        assertEquals("websocket push protocol don't implemented", HiErrorManager.getLastError().getErrorMessage());
    }
}
