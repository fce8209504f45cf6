package com.bradedex.housekeeper.ui.p01rest;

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
import static org.robolectric.Shadows.shadowOf;

/** The generic web page: go(ctx, url, title) opens it on the given (encoded) address under the title. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends AppTestSupport {

    @Test
    public void goOpensThePageOnTheConfiguredServer() {
        String page = URLUtil.getUrl("decorationWeb/partolIndex.html?projectId=P001");
        WebViewActivity.go(RuntimeEnvironment.getApplication(), page.replace("?", "%3F"), "装修巡查");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        assertEquals("装修巡查", web.getIntent().getStringExtra("title"));
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.wb_webview)).getLastLoadedUrl());
    }
}
