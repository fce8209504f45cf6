package hik.common.isms.upmservice;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import com.bradedex.housekeeper.AppTestSupport;
import com.google.gson.JsonObject;

import hik.business.bbg.publicbiz.address.AddressFetcher;
import hik.business.bbg.publicbiz.model.BBGException;
import hik.common.hi.core.server.client.main.business.HiCoreServerClient;
import hik.common.hi.core.server.client.main.entity.HiAccount;
import hik.common.hi.framework.manager.HiFrameworkApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The Hik platform login (UPM, by the housekeeper user's openId) against the server stand-in, and
 * the service look-up that the Hik business layers build their addresses from.
 */
@RunWith(RobolectricTestRunner.class)
public class UPMLoginTest extends AppTestSupport {

    private final UPMDataSource upm = UPMDataSourceInjection.provideDataSourceFactory();
    private String port;

    @Before
    public void setUp() {
        port = String.valueOf(server.port());
        HiCoreServerClient.getInstance().setAccountInfo(null);
        if (HiFrameworkApplication.getInstance() == null) {
            // The host the Hik modules run in, created as PatrolSDKManager.sdkInit creates it.
            HiFrameworkApplication app = new HiFrameworkApplication();
            try {
                Method attach = Application.class.getDeclaredMethod("attach", Context.class);
                attach.setAccessible(true);
                attach.invoke(app, new ContextWrapper(RuntimeEnvironment.getApplication()));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            app.onCreate();
        }
    }

    /** Logs in and waits; answers null on success, else the error message. */
    private String login(String userId, String openId) {
        AtomicReference<String> result = new AtomicReference<>();
        upm.login(userId, "admin", openId, "127.0.0.1", port, new UPMDataSource.UPMLoginCallback() {
            @Override
            public void onSuccess(String autoLoginTicket, int verifyCodeThreshold) {
                result.set("");
            }

            @Override
            public void onError(int errorCode, String errorMessage, boolean requireVerifyCode,
                                int verifyCodeThreshold, long loginFailTimes) {
                result.set(errorCode + " " + errorMessage);
            }

            @Override
            public void onModifyPassword(int errorCode, String errorMessage, String modifyPasswordId) {
                result.set("modify " + errorMessage);
            }
        });
        waitFor(() -> result.get() != null);
        return result.get().isEmpty() ? null : result.get();
    }

    private String openIdOfAdmin() {
        JsonObject admin = server.store().userByName("admin");
        return server.store().openIdFor(admin, "hik");
    }

    @Test
    public void loginByOpenIdSetsTheAccountAndAWrongOpenIdShowsTheServerMessage() {
        String error = login("10001", "oid-unknown");
        assertNotNull(error);
        assertTrue(error, error.contains("openId"));
        assertNull(HiCoreServerClient.getInstance().getAccountInfo());

        assertNull(login("10001", openIdOfAdmin()));
        HiAccount account = HiCoreServerClient.getInstance().getAccountInfo();
        assertEquals("10001", account.getUserIndexCode());
        assertEquals("王管家", account.getPersonName());
        assertEquals("https://127.0.0.1:" + port + "/isupm/", account.getPlatformAddress());
    }

    @Test
    public void aLoggedInUserFindsThePlatformServicesAndAMissingOneFailsWithThePlatformError() {
        assertNull(login("10001", openIdOfAdmin()));
        String pes = AddressFetcher.getInstance().getAddressObservable("pes", "pesweb").blockingGet();
        assertEquals("http://127.0.0.1:" + port + "/pes/", pes);
        assertNotNull(AddressFetcher.getInstance().getToken());
        try {
            AddressFetcher.getInstance().getAddressObservable("nothing", "none").blockingGet();
            fail("a service the platform lacks has no address");
        } catch (RuntimeException e) {
            BBGException cause = (BBGException) e.getCause();
            assertEquals(112202001, cause.getCode());
        }
    }

    @Test
    public void theCaptchaIsAPictureOfTheServer() {
        AtomicReference<Bitmap> picture = new AtomicReference<>();
        upm.getVerifyCode("admin", 120, 40, "127.0.0.1", port, new UPMDataSource.UPMInfoCallback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                picture.set(bitmap);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                fail(errorMessage);
            }
        });
        waitFor(() -> picture.get() != null);
        assertEquals(120, picture.get().getWidth());
        assertEquals(40, picture.get().getHeight());
    }
}
