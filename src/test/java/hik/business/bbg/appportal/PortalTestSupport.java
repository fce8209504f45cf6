package hik.business.bbg.appportal;

import android.app.Activity;
import android.content.Intent;

import com.bradedex.housekeeper.AppTestSupport;
import com.google.gson.JsonNull;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import hik.business.bbg.appportal.utils.SharedPreferencesUtil;
import hik.common.hi.core.server.client.main.business.HiCoreServerClient;
import hik.common.isms.upmservice.UPMDataSource;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The portal's tests: its own Application, the host setting pointing at the server stand-in. */
public abstract class PortalTestSupport extends AppTestSupport {

    @Before
    public void pointAtServer() {
        SharedPreferencesUtil.putValue(RuntimeEnvironment.getApplication(), "ADDRESS", "127.0.0.1");
        SharedPreferencesUtil.putValue(RuntimeEnvironment.getApplication(), "PORT", String.valueOf(server.port()));
    }

    /** Puts the seed accounts' passwords back (a test may change one). */
    @After
    public void resetAccounts() {
        server.store().putValue("portal:cred:admin", JsonNull.INSTANCE);
        server.store().putValue("portal:cred:zhangsan", JsonNull.INSTANCE);
        HiCoreServerClient.getInstance().setAccountInfo(null);
    }

    /** Logs in by account as the login page does; returns the auto-login ticket. */
    protected static String logIn(String user, String password) {
        AtomicReference<String> ticket = new AtomicReference<>();
        APPPortalApplication.getUPMControl().login(user, password, "127.0.0.1", String.valueOf(server.port()), "",
                new UPMDataSource.UPMLoginCallback() {
                    @Override
                    public void onSuccess(String autoLoginTicket, int threshold) {
                        ticket.set(autoLoginTicket);
                    }

                    @Override
                    public void onError(int code, String msg, boolean verify, int threshold, long times) {
                        ticket.set("error " + msg);
                    }

                    @Override
                    public void onModifyPassword(int code, String msg, String id) {
                        ticket.set("modify " + msg);
                    }
                });
        waitFor(() -> ticket.get() != null);
        return ticket.get();
    }

    /** The activity the given one started last, checked to be of this class. */
    protected static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
