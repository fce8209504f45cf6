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
import hik.business.bbg.pephone.MenuContainerActivity;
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

    /** Splash → guide (first start) → host setting → login, a wrong then the right password. */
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
        Intent portal = started(login, MainPortalActivity.class);
        assertTrue(login.isFinishing());
        assertNotNull(HiCoreServerClient.getInstance().getAccountInfo());
        assertEquals("", SharedPreferencesUtil.getValue(login, "PASSWORD", ""));
        // the login signed the patrol module in: its Home tiles open (问题中心, the fifth)
        MainPortalActivity main = Robolectric.buildActivity(MainPortalActivity.class, portal).setup().get();
        idle();
        android.support.v7.widget.RecyclerView tiles = main.findViewById(R.id.home_menu_list);
        tiles.measure(720, 1280);
        tiles.layout(0, 0, 720, 1280);
        tiles.getChildAt(4).performClick();
        Intent problems = started(main, MenuContainerActivity.class);
        assertEquals("pephone_problem", problems.getStringExtra(MenuContainerActivity.MENU_KEY));
        Activity centre = Robolectric.buildActivity(MenuContainerActivity.class, problems).setup().get();
        assertTrue(!centre.isFinishing());
        centre.finish();
        while (shadowOf(centre).getNextStartedActivity() != null) {
            idle();
        }

        // a later start goes past the guide, and past the host setting that is kept now
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        Activity hop = Robolectric.buildActivity(LoginSettingActivity.class, started(again, LoginSettingActivity.class)).create().get();
        started(hop, LoginActivity.class);
    }

    /** The SMS code login, a wrong code first. */
    @Test
    public void theSmsLoginTakesTheCodeTheServerSent() {
        SharedPreferencesUtil.putValue(RuntimeEnvironment.getApplication(), "RECENT_LOGIN_MODE", "SMS");
        SharedPreferencesUtil.putValue(RuntimeEnvironment.getApplication(), "AUTO_LOGIN_TICKET", "");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.sms_layout).getVisibility());
        type(login, R.id.phone_no_et, "13900000009");
        login.findViewById(R.id.get_sms_verify_btn).performClick();
        waitFor(() -> "手机号未在人员基本信息中登记".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.phone_no_et, "13900000001");
        login.findViewById(R.id.get_sms_verify_btn).performClick();
        waitFor(() -> server.store().getValue("portal:sms:13900000001") != null);
        String code = server.store().getValue("portal:sms:13900000001").getAsString();
        type(login, R.id.sms_verify_et, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> "验证码错误或过期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((EditText) login.findViewById(R.id.sms_verify_et)).getText().toString());

        type(login, R.id.sms_verify_et, code);
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        started(login, MainPortalActivity.class);
        assertEquals("SMS", SharedPreferencesUtil.getValue(login, "RECENT_LOGIN_MODE", ""));
    }

    /** A kept ticket logs in again by itself; with fingerprint login on, a device without one falls back. */
    @Test
    public void aKeptTicketLogsInAgainUnlessTheFingerprintItWantsIsMissing() {
        String ticket = logIn("admin", "Admin1234");
        SharedPreferencesUtil.putValue(RuntimeEnvironment.getApplication(), "USER_NAME", "admin");
        SharedPreferencesUtil.putValue(RuntimeEnvironment.getApplication(), "RECENT_LOGIN_MODE", "ACCOUNT");
        SharedPreferencesUtil.putValue(RuntimeEnvironment.getApplication(), "AUTO_LOGIN_TICKET", ticket);
        SharedPreferencesUtil.putValue(RuntimeEnvironment.getApplication(), "adminFINGER_LOGIN", false);
        Activity auto = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("admin", ((TextView) auto.findViewById(R.id.recent_user_tv)).getText().toString());
        waitFor(() -> shadowOf(auto).peekNextStartedActivity() != null);
        started(auto, MainPortalActivity.class);

        // the ticket was used up: a second automatic login fails and forgets it
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> SharedPreferencesUtil.getValue(again, "AUTO_LOGIN_TICKET", "x").isEmpty());
        assertTrue(again.findViewById(R.id.login_btn).isEnabled());
        assertEquals(null, shadowOf(again).peekNextStartedActivity());

        // fingerprint login wanted, but the device has no fingerprint: it is switched off, the form shows
        SharedPreferencesUtil.putValue(RuntimeEnvironment.getApplication(), "AUTO_LOGIN_TICKET", logIn("admin", "Admin1234"));
        SharedPreferencesUtil.putValue(RuntimeEnvironment.getApplication(), "adminFINGER_LOGIN", true);
        Activity finger = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("您的设备尚未录入指纹!", ShadowToast.getTextOfLatestToast());
        assertEquals(false, SharedPreferencesUtil.getValue(finger, "adminFINGER_LOGIN", true));
        assertEquals("", SharedPreferencesUtil.getValue(finger, "AUTO_LOGIN_TICKET", "x"));
        idle();
        assertEquals(null, shadowOf(finger).peekNextStartedActivity());
    }

    /** The first login must change the password; mismatched new passwords are refused. */
    @Test
    public void theFirstLoginChangesThePasswordBeforeItGoesOn() {
        SharedPreferencesUtil.putValue(RuntimeEnvironment.getApplication(), "RECENT_LOGIN_MODE", "ACCOUNT");
        SharedPreferencesUtil.putValue(RuntimeEnvironment.getApplication(), "AUTO_LOGIN_TICKET", "");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.user_name_et, "zhangsan");
        type(login, R.id.password_et, "Zhang1234");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent change = started(login, FirstLoginChangePwdActivity.class);
        assertNotNull(change.getStringExtra("modify_id"));

        Activity first = Robolectric.buildActivity(FirstLoginChangePwdActivity.class, change).setup().get();
        assertEquals(View.GONE, first.findViewById(R.id.layout_old_password).getVisibility());
        type(first, R.id.account_new_pwd_view, "Newpass123");
        type(first, R.id.account_confirm_pwd_view, "Newpass124");
        first.findViewById(R.id.pwd_submit_btn).performClick();
        assertEquals("新密码与确认密码不一致", ShadowToast.getTextOfLatestToast());
        type(first, R.id.account_confirm_pwd_view, "Newpass123");
        first.findViewById(R.id.pwd_submit_btn).performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(ChangePwdActivity.RES_CODE_CHANGE_SUCCESS, shadowOf(first).getResultCode());

        assertTrue(logIn("zhangsan", "Zhang1234").startsWith("error"));
        assertTrue(!logIn("zhangsan", "Newpass123").startsWith("error"));
    }

    /** The password change from the settings checks the old password at the server. */
    @Test
    public void theSettingsChangeThePasswordWithTheOldOne() {
        logIn("admin", "Admin1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePwdActivity.class);
        intent.putExtra("user_name", "admin");
        Activity change = Robolectric.buildActivity(ChangePwdActivity.class, intent).setup().get();
        type(change, R.id.account_old_pwd_view, "Admin9999");
        type(change, R.id.account_new_pwd_view, "Portal5678x");
        type(change, R.id.account_confirm_pwd_view, "Portal5678x");
        change.findViewById(R.id.pwd_submit_btn).performClick();
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((EditText) change.findViewById(R.id.account_old_pwd_view)).getText().toString());

        type(change, R.id.account_old_pwd_view, "Admin1234");
        change.findViewById(R.id.pwd_submit_btn).performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(logIn("admin", "Admin1234").startsWith("error"));
        assertTrue(!logIn("admin", "Portal5678x").startsWith("error"));
    }

    /** The host setting: a port with more digits than a number holds is a wrong port, no crash. */
    @Test
    public void aPortTooLongIsRefusedAsAWrongPort() {
        Activity setting = Robolectric.buildActivity(LoginSettingActivity.class).setup().get();
        type(setting, R.id.setting_port_et, "80890000000");
        setting.findViewById(R.id.setting_save_btn).performClick();
        assertEquals("端口填写有误", ShadowToast.getTextOfLatestToast());
        assertTrue(!setting.isFinishing());
    }

    /** Offline, the password changes' back buttons still close them. */
    @Test
    public void thePasswordChangesCloseOfflineByTheirBackButtons() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePwdActivity.class).putExtra("user_name", "admin");
        Activity change = Robolectric.buildActivity(ChangePwdActivity.class, intent).setup().get();
        change.findViewById(R.id.back_btn).performClick();
        assertTrue(change.isFinishing());
        Activity first = Robolectric.buildActivity(FirstLoginChangePwdActivity.class).setup().get();
        first.findViewById(R.id.back_btn).performClick();
        assertTrue(first.isFinishing());
    }

    /** The main portal's tabs, a menu's host, settings with logout back to the login, about. */
    @Test
    public void theMainPortalShowsItsTabsAndLogsOutFromTheSettings() {
        logIn("admin", "Admin1234");
        MainPortalActivity main = Robolectric.buildActivity(MainPortalActivity.class).setup().get();
        idle();
        LinearLayout tabs = main.findViewById(R.id.layout_main_tab);
        // the patrol module's menus that the platform allows the user are on the home tab; "mine" comes last
        assertEquals(2, tabs.getChildCount());
        assertEquals("首页", ((TextView) tabs.getChildAt(0).findViewById(R.id.tab_text)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());
        assertEquals(View.GONE, main.findViewById(R.id.home_empty).getVisibility());
        assertEquals(13, ((android.support.v7.widget.RecyclerView) main.findViewById(R.id.home_menu_list)).getAdapter().getItemCount());
        tabs.getChildAt(1).performClick();
        idle();
        assertTrue(tabs.getChildAt(1).isSelected());

        Intent menu = new Intent(main, MainFragmentContentActivity.class).putExtra("menuKey", "pephone_image");
        Activity host = Robolectric.buildActivity(MainFragmentContentActivity.class, menu).setup().get();
        assertTrue(((android.support.v4.app.FragmentActivity) host).getSupportFragmentManager()
                .findFragmentByTag("pephone_image") instanceof hik.business.bbg.pephone.image.ImageCenterFragment);

        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.about_app_build_txt)).getText().toString());

        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        android.support.v7.widget.RecyclerView rows = settings.findViewById(R.id.setting_recycler_view);
        rows.measure(720, 1280);
        rows.layout(0, 0, 720, 1280);
        // no fingerprint on this device: the rows are the password change and the logout
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.getChildAt(1).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tip_ok).performClick();
        waitFor(settings::isFinishing);
        idle();
        assertNotNull(HiCoreServerClient.getInstance());
        assertEquals(null, HiCoreServerClient.getInstance().getAccountInfo());
        assertTrue(main.isFinishing());
        // signed out, the patrol module's menus close at once
        Intent problems = new Intent(main, MenuContainerActivity.class).putExtra(MenuContainerActivity.MENU_KEY, "pephone_problem");
        assertTrue(Robolectric.buildActivity(MenuContainerActivity.class, problems).setup().get().isFinishing());
        started(main, LoginActivity.class);
    }

    /** A menu's host that is turned (recreated) keeps one menu page, not the restored one and a new one. */
    @Test
    public void aMenusHostKeepsOnePageWhenItIsTurned() {
        logIn("admin", "Admin1234");
        Intent menu = new Intent(RuntimeEnvironment.getApplication(), MainFragmentContentActivity.class).putExtra("menuKey", "pephone_image");
        MainFragmentContentActivity host = Robolectric.buildActivity(MainFragmentContentActivity.class, menu).setup().recreate().get();
        idle();
        assertEquals(1, host.getSupportFragmentManager().getFragments().size());
    }

    /** The patrol records (巡查记录) from the home: the patrol types the PES server configures fill its type filter. */
    @Test
    public void thePatrolRecordsTypeFilterOffersTheServersPatrolTypes() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.user_name_et, "admin");
        type(login, R.id.password_et, "Admin1234");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainPortalActivity main = Robolectric.buildActivity(MainPortalActivity.class, started(login, MainPortalActivity.class))
                .setup().get();
        // the modules' home tasks, the patrol module's settings among them, load on their own thread
        waitFor(() -> !hik.business.bbg.pephone.PephoneGlobalConfig.PATROL_TYPE_LIST.isEmpty());
        idle();
        android.support.v7.widget.RecyclerView tiles = main.findViewById(R.id.home_menu_list);
        tiles.measure(720, 4000);
        tiles.layout(0, 0, 720, 4000);
        tiles.getChildAt(11).performClick();
        Intent opened = started(main, MenuContainerActivity.class);
        assertEquals("pephone_detail", opened.getStringExtra(MenuContainerActivity.MENU_KEY));
        Activity records = Robolectric.buildActivity(MenuContainerActivity.class, opened).setup().get();
        records.findViewById(R.id.tvType).performClick();
        idle();
        android.support.v7.widget.RecyclerView types = records.findViewById(R.id.patrolTypeLayout).findViewById(R.id.recyclerView);
        types.measure(720, 1280);
        types.layout(0, 0, 720, 1280);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < types.getChildCount(); i++) {
            names.add(((TextView) types.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        assertEquals(java.util.Arrays.asList("全部", "视频巡查", "现场巡查", "图片任务巡查", "视频任务巡查"), names);
    }

    /** The release check: below the lowest allowed version the splash only offers the update. */
    @Test
    public void anOutdatedVersionMustBeUpdatedBeforeTheLogin() {
        JsonObject release = new JsonObject();
        release.addProperty("versionCode", 3);
        release.addProperty("versionName", "1.2");
        release.addProperty("minVersionCode", "2");
        release.addProperty("updateInfo", "修复问题");
        server.store().putValue("portal:distribution", release);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("发现新版本V1.2", ((TextView) update.findViewById(R.id.tip_title)).getText().toString());
            assertEquals(View.GONE, update.findViewById(R.id.tip_btn2).getVisibility());
            assertEquals(3, SharedPreferencesUtil.getValue(splash, "STORE_VERSION", 0));
            idle();
            assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        } finally {
            server.store().putValue("portal:distribution", com.google.gson.JsonNull.INSTANCE);
        }
    }

    /** A module's home task (registered through the portal's IAppportalEntry) runs when the main portal opens. */
    @Test
    public void aModulesHomeTaskRunsWhenTheMainPortalOpens() {
        hik.business.bbg.appportal.entry.IAppportalEntry entry = hik.common.hi.framework.manager.HiModuleManager
                .getInstance().getNewObjectWithInterface(hik.business.bbg.appportal.entry.IAppportalEntry.class);
        java.util.concurrent.atomic.AtomicInteger runs = new java.util.concurrent.atomic.AtomicInteger();
        hik.business.bbg.appportal.entry.HomeLoadListener task = runs::incrementAndGet;
        entry.addHomeLoaderListener(task);
        try {
            logIn("admin", "Admin1234");
            Robolectric.buildActivity(MainPortalActivity.class).setup();
            waitFor(() -> runs.get() == 1);
        } finally {
            hik.business.bbg.appportal.implentry.home.HomeLoaderManager.getInstance().getHomeLoadListener().remove(task);
        }
    }
}
