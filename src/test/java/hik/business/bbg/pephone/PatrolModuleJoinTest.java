package hik.business.bbg.pephone;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.bradedex.housekeeper.AppTestSupport;

import hik.business.bbg.appportal.event.EventManager;
import hik.business.bbg.appportal.implentry.home.HomeLoaderManager;
import hik.common.hi.framework.manager.HiFrameworkApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import static org.junit.Assert.assertTrue;

/**
 * The patrol module as the Hik framework and the portal join it: its application delegate is
 * declared to the framework, and the portal's login event registers the module's home task.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolModuleJoinTest extends AppTestSupport {

    @Test
    public void thePortalLoginRegistersTheModulesHomeTask() throws Exception {
        if (HiFrameworkApplication.getInstance() == null) {
            HiFrameworkApplication app = new HiFrameworkApplication();
            Method attach = Application.class.getDeclaredMethod("attach", Context.class);
            attach.setAccessible(true);
            attach.invoke(app, new ContextWrapper(RuntimeEnvironment.getApplication()));
            app.onCreate();
        }
        EventManager.sendLoginRemoteNotification("0", null);
        assertTrue(HomeLoaderManager.getInstance().getHomeLoadListener().contains(PEPhoneManager.getInstance()));
    }
}
