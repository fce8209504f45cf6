package com.bradedex.housekeeper.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manager.ui.MyWebViewActivity;
import com.bradedex.housekeeper.pzxj.activity.InspectionDetailActivity;
import com.bradedex.housekeeper.report.ui.activity.ReportDetailActivity;
import com.lorsalix.apollo.core.Apollo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.Scanner;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The manager's H5 page (MyWebViewActivity, workbench entry 2-29): it loads the project's page from
 * the manager server, its page calls the
 * JS interface "android" to open a quality-inspection task or a report, and the Apollo event
 * closeMyWebViewActivity closes it through the generated binder (ApolloBinderGeneratorImpl).
 */
@RunWith(RobolectricTestRunner.class)
public class MyWebViewTest extends AppTestSupport {

    private final Context context = RuntimeEnvironment.getApplication();

    private MyWebViewActivity open(String url) {
        Intent intent = new Intent(context, MyWebViewActivity.class).putExtra("baseUrl", url).putExtra("activity_type", 1);
        return Robolectric.buildActivity(MyWebViewActivity.class, intent).setup().get();
    }

    /** What the page's script calls: window.android.method(args). */
    private static void callFromPage(MyWebViewActivity page, String method, Object... args) throws Exception {
        Object android = shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("android");
        for (Method m : android.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                m.invoke(android, args);
                return;
            }
        }
        throw new AssertionError("no " + method);
    }

    @Test
    public void theWorkbenchEntryLoadsTheProjectsPageFromTheManagerServer() throws Exception {
        UserInfo user = new UserInfo();
        user.setLeftOrgId("P001");
        CommonlyUtils.saveUserInfo(context, user);
        MyWebViewActivity page = Robolectric.buildActivity(MyWebViewActivity.class, menuIntent("2-29")).setup().get();
        String url = UrlConfig.getManager() + "template/h5Inspection.html?projectId=P001";
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        // the page served there: the project's tasks and reports, each a button calling the interface
        String html = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html, html.contains("android.toInspectionDetail(504, '一期公共区域巡查', 0)"));
        assertTrue(html.contains("android.toReportDetail('BX20261201001')"));
        assertFalse("another project's task", html.contains("二期园区品质巡检"));
    }

    @Test
    public void thePageOpensATaskAndAReportThroughItsJsInterface() throws Exception {
        String url = UrlConfig.getManager() + "template/h5Inspection.html";
        MyWebViewActivity page = open(url);
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        callFromPage(page, "toInspectionDetail", 504, "一期公共区域巡查", 0);
        Intent task = shadowOf(page).getNextStartedActivity();
        assertEquals(InspectionDetailActivity.class.getName(), task.getComponent().getClassName());
        assertEquals(504, task.getIntExtra("workProjectTaskId", 0));
        assertEquals("一期公共区域巡查", task.getStringExtra("name"));

        callFromPage(page, "toReportDetail", "R1001");
        assertEquals(ReportDetailActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCloseEventReachesItsReceiverThroughTheGeneratedBinder() {
        MyWebViewActivity page = open(UrlConfig.getManager() + "template/h5Inspection.html");

        // the receiver takes a String: another payload on the tag is passed over
        Apollo.emit("closeMyWebViewActivity", 1);
        waitForIo();
        assertFalse(page.isFinishing());

        Apollo.emit("closeMyWebViewActivity", "close");
        waitFor(page::isFinishing);
    }

    /** The binder subscribes on the IO scheduler and delivers on the main looper. */
    private static void waitForIo() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
