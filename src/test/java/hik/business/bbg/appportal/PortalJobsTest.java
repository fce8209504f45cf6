package hik.business.bbg.appportal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import hik.business.bbg.appportal.guide.GuideActivity;
import hik.business.bbg.appportal.guide.SplashActivity;
import hik.business.bbg.appportal.login.LoginActivity;
import hik.business.bbg.appportal.login.LoginSettingActivity;
import hik.business.bbg.appportal.login.account.ChangePwdActivity;
import hik.business.bbg.appportal.login.account.FirstLoginChangePwdActivity;
import hik.business.bbg.appportal.main.MainFragmentContentActivity;
import hik.business.bbg.appportal.main.MainPortalActivity;
import hik.business.bbg.appportal.mine.about.AboutActivity;
import hik.business.bbg.appportal.mine.setting.SettingActivity;
import hik.business.bbg.appportal.utils.SharedPreferencesUtil;
import hik.business.bbg.pephone.R;
import hik.common.hi.core.server.client.main.business.HiCoreServerClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The portal's jobs against the server stand-in: the start (splash, guide, host setting, login),
 * the logins by password, SMS code and ticket, the password changes, the main portal with its tabs
 * and logout, the settings and about.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APPPortalApplication.class)
public class PortalJobsTest extends PortalTestSupport {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Job 1 and 2: splash → guide (first start) → host setting → login, a wrong then the right password. */
    @Test
    public void theFirstStartGoesThroughTheGuideAndTheHostSettingToTheLogin() {
        SharedPreferencesUtil.putValue(RuntimeEnvironment.getApplication(), "ADDRESS", "");
        SharedPreferencesUtil.putValue(RuntimeEnvironment.getApplication(), "IS_FIRST_START", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("V1.0", ((TextView) splash.findViewById(R.id.splash_version)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the release check runs on its own thread; the stand-in's release is this version
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity guide = Robolectric.buildActivity(GuideActivity.class, started(splash, GuideActivity.class)).setup().get();
        guide.findViewById(R.id.guide_start_btn).performClick();

        Intent next = started(guide, LoginSettingActivity.class);
        Activity setting = Robolectric.buildActivity(LoginSettingActivity.class, next).setup().get();
        // the form offers this machine's server; a wrong address is refused
        assertEquals(String.valueOf(server.port()), ((EditText) setting.findViewById(R.id.setting_port_et)).getText().toString());
        type(setting, R.id.setting_address_et, "127.0.0.1:80");
        setting.findViewById(R.id.setting_save_btn).performClick();
        assertEquals("平台地址填写有误", ShadowToast.getTextOfLatestToast());
        type(setting, R.id.setting_address_et, "127.0.0.1");
        setting.findViewById(R.id.setting_save_btn).performClick();

        Activity login = Robolectric.buildActivity(LoginActivity.class, started(setting, LoginActivity.class)).setup().get();
        type(login, R.id.user_name_et, "admin");
        type(login, R.id.password_et, "Admin0000");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((EditText) login.findViewById(R.id.password_et)).getText().toString());

        type(login, R.id.password_et, "Admin1234");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        started(login, MainPortalActivity.class);
        assertTrue(login.isFinishing());
        assertNotNull(HiCoreServerClient.getInstance().getAccountInfo());

        // a later start goes past the guide, and past the host setting that is kept now
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        Activity hop = Robolectric.buildActivity(LoginSettingActivity.class, started(again, LoginSettingActivity.class)).create().get();
        started(hop, LoginActivity.class);
    }
}
