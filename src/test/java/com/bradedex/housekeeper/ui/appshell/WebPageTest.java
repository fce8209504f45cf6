package com.bradedex.housekeeper.ui.appshell;

import android.content.Intent;
import android.webkit.WebView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import www.bradedex.com.library.Config.URLUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The generic web page: go(ctx, url, title) opens it on the given (encoded) address under the title. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends AppTestSupport {

    @Test
    public void goOpensThePageOnTheConfiguredServer() throws Exception {
        String page = URLUtil.getUrl("decorationWeb/partolIndex.html?projectId=P001");
        WebViewActivity.go(RuntimeEnvironment.getApplication(), page.replace("?", "%3F"), "装修巡查");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        assertEquals("装修巡查", web.getIntent().getStringExtra("title"));
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.wb_webview)).getLastLoadedUrl());
        // the page is served: the project's indoor patrol plans
        assertTrue(fetch(page).contains("1栋101"));
    }

    /** A link to another host opens in the browser, not in the bridge's WebView; a link of the app's server stays there. */
    @Test
    public void anOutsideLinkOpensInTheBrowser() {
        WebViewActivity.go(RuntimeEnvironment.getApplication(), URLUtil.getUrl("decorationWeb/partolIndex.html"), "装修巡查");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        WebView view = web.findViewById(R.id.wb_webview);
        String own = URLUtil.getUrl("zwmf/h5/report?code=EQ-9");
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, own);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://outside.example/news.html");
        assertEquals(own, shadowOf(view).getLastLoadedUrl());
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://outside.example/news.html", browser.getDataString());
    }

    /** The equipment detail's report address (its matterUrl with the device's code) is served as a form. */
    @Test
    public void theEquipmentReportPageIsServed() throws Exception {
        String form = fetch(URLUtil.getUrl("zwmf/h5/report?userId=10001&superviseName=x&contactPhone=1&code=EQ-9"));
        assertTrue(form.contains("EQ-9") && form.contains("<form"));
    }

    private static String fetch(String address) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(address).openConnection();
        assertEquals(200, c.getResponseCode());
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }
}
