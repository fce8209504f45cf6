package www.s2;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.RoundingMode;
import java.util.SortedMap;
import java.util.TreeMap;

import www.bradedex.com.library.Config.URLUtil;
import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CalcUtils;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.MD5Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The shared libraries: one server setting, the stored user, money maths, signatures, the state layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedLibrariesTest {

    /** The setting other test classes of the run point at their server; put back after each test. */
    private final String server = System.getProperty(URLUtil.SERVER_PROPERTY);

    @After
    public void restoreProperty() {
        if (server == null) {
            System.clearProperty(URLUtil.SERVER_PROPERTY);
        } else {
            System.setProperty(URLUtil.SERVER_PROPERTY, server);
        }
    }

    @Test
    public void everyBaseAddressComesFromTheServerSetting() {
        System.setProperty(URLUtil.SERVER_PROPERTY, "http://127.0.0.9:9000");
        assertEquals("http://127.0.0.9:9000/", URLUtil.getServer());
        assertEquals("127.0.0.9", URLUtil.getServerHost());
        assertEquals(9000, URLUtil.getServerPort());
        www.bradedex.com.library.Config.UrlConfig.initURL(3, RuntimeEnvironment.getApplication());
        assertEquals("http://127.0.0.9:9000/building/", UrlConfig.getBuilding());
        assertEquals("http://127.0.0.9:9000/appUrl/", UrlConfig.getAppUrl());
        assertEquals("http://127.0.0.9:9000/activities_server/", UrlConfig.getActivities_server());
        assertEquals("http://127.0.0.9:9000/enterprise-api/",
                URLUtil.onServer("https://gateway.backend.example/enterprise-api/"));
    }

    @Test
    public void defaultServerIsThisMachine() {
        System.clearProperty(URLUtil.SERVER_PROPERTY);
        assertEquals("http://127.0.0.1:8089/", URLUtil.getServer());
        assertEquals(8089, URLUtil.getServerPort());
    }

    @Test
    public void userAndSessionAreStoredOnce() {
        Application app = RuntimeEnvironment.getApplication();
        assertNull(CommonlyUtils.getUserInfo(app).getUserId());
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        user.setLeftOrgId("p9");
        CommonlyUtils.saveUserInfo(app, user);
        SessionInfo session = new SessionInfo();
        session.setUserName("zhang");
        session.setPassword("pw");
        CommonlyUtils.saveSession(app, session);
        assertEquals("u1", www.bradedex.com.library.utils.CommonlyUtils.getUserInfo(app).getUserId());
        assertEquals("p9", CommonlyUtils.getProjectId(app));
        assertEquals("u1", CommonlyUtils.getTicket(app));
        assertEquals("zhang", CommonlyUtils.getSessionInfo(app).getUserName());
        AppKeyConfig.putQualityKey(app, "q-key");
        assertEquals("q-key", www.bradedex.com.library.Config.AppKeyConfig.getQualityKey(app));
        assertEquals("{\"currentPage\":2,\"pageSize\":20,\"order\":\"desc\"}", CommonlyUtils.pageInfo(2, 20, false));
    }

    @Test
    public void moneyAndNumbers() {
        assertEquals("800", CalcUtils.multiply(100.0, 8.0));
        assertEquals("1235", CalcUtils.multiply(12.345, 100.0, 0, RoundingMode.HALF_UP));
        assertEquals("9", CalcUtils.getDiscount("0.9"));
        assertEquals("9", UiUtils.formatNumber(9.0, 2));
        assertEquals("720.00", UiUtils.formatNumberMust(720, 2));
        assertEquals("0.50", UiUtils.formatNumberStrMust("0.5", 2));
        assertEquals(30, UiUtils.getAge("2020-06-01", "1990-05-31"));
        assertEquals(-1, UiUtils.getAge("2020-06-01", "2021-01-01"));
    }

    @Test
    public void appSignatureSignsSortedNonEmptyPairs() {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("b", "2");
        map.put("a", "1");
        map.put("c", "");
        String sign = UiUtils.getAppSign(map);
        String expected = MD5Utils.MD5Encode("a=1&appid=" + UiUtils.APP_ID + "&appsecret=" + UiUtils.APP_SECRET + "&b=2", "UTF-8").toUpperCase();
        assertEquals(expected, sign);
        assertTrue(map.containsKey("appid"));
        assertFalse(map.containsKey("appsecret"));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Utils.MD5Encode("123456", "UTF-8"));
    }

    @Test
    public void loadingLayoutShowsOneState() {
        Application app = RuntimeEnvironment.getApplication();
        LoadingLayout layout = new LoadingLayout(app);
        TextView content = new TextView(app);
        layout.addView(content);
        layout.setStatus(LoadingLayout.Empty);
        View top = layout.getChildAt(layout.getChildCount() - 1);
        assertTrue(top != content);
        assertEquals(View.VISIBLE, top.getVisibility());
        layout.setStatus(LoadingLayout.Success);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            assertEquals(child == content ? View.VISIBLE : View.GONE, child.getVisibility());
        }
        assertEquals(LoadingLayout.Success, layout.getStatus());
        final int[] reloads = {0};
        layout.setOnReloadListener(v -> reloads[0]++);
        layout.setStatus(LoadingLayout.Error);
        layout.getNoDataReloadBtn().performClick();
        assertEquals(1, reloads[0]);
    }
}
