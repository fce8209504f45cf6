package com.bradedex.housekeeper.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.shop.toast.CallPhoneDialog;
import com.bradedex.housekeeper.shop.ui.ShopIndexActivity;
import com.bradedex.housekeeper.shop.ui.ShopSearchActivity;
import com.bradedex.housekeeper.shop.ui.WebShopActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop job (menu 3-13), run against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest extends AppTestSupport {

    /** Signs in as the login leaves it: the user (with this phone) and the session. */
    private static void signIn(String phone) {
        Context context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin");
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        info.setMobile(phone);
        CommonlyUtils.saveUserInfo(context, info);
        SessionInfo session = new SessionInfo();
        session.setUserId(user.get("userId").getAsString());
        session.setSessionId(server.store().openSession(user));
        CommonlyUtils.saveSession(context, session);
    }

    private static RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.listview);
    }

    private static String title(RecyclerView grid, int position) {
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void theShopAsksForAuthorizationThenShowsTheCategoryAndSharesAProduct() throws Exception {
        signIn("13900000001");
        ShopIndexActivity shop = Robolectric.buildActivity(ShopIndexActivity.class, menuIntent("3-13")).setup().get();
        ViewPager pager = shop.findViewById(R.id.view_page);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("精选", pager.getAdapter().getPageTitle(0));
        assertEquals("家居日用", pager.getAdapter().getPageTitle(1));

        // the first category's products need the shop's authorization first
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        LinearLayout root = (LinearLayout) ((ViewGroup) ask.findViewById(android.R.id.content)).getChildAt(0);
        Button sure = (Button) ((LinearLayout) root.getChildAt(2)).getChildAt(1);
        assertEquals("确定", sure.getText().toString());
        sure.performClick();
        Intent web = shadowOf(shop).getNextStartedActivityForResult().intent;
        assertEquals(WebShopActivity.class.getName(), web.getComponent().getClassName());
        WebShopActivity page = Robolectric.buildActivity(WebShopActivity.class, web).setup().get();
        String url = web.getStringExtra("url");
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // what the web view would fetch: the page authorizes the phone and links back to the app
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("daguanjia://goBack"));
        }
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "daguanjia://goBack?code=200");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        PagerAdapter tabs = pager.getAdapter();
        shadowOf(shop).receiveResult(web, Activity.RESULT_OK, null);

        // the authorized shop builds its category tabs again: the grid is the rebuilt first page's
        waitFor(() -> pager.getAdapter() != tabs);
        RecyclerView grid = grid(shop);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals("不锈钢保温杯 500ml", title(grid, 0));

        // sharing a product shortens its coupon link first
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.share).performClick();
        waitFor(() -> !server.store().find("shop_link", null).isEmpty());
        assertEquals("https://shop.example/coupon/101", server.store().find("shop_link", null).get(0).get("url").getAsString());
    }

    @Test
    public void aSearchNeedsAWordAndFindsTheProductsWhoseTitleHoldsIt() {
        signIn("13900000002");
        ShopSearchActivity search = Robolectric.buildActivity(ShopSearchActivity.class).setup().get();
        search.findViewById(R.id.iv_search).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.edit)).setText("垃圾袋");
        search.findViewById(R.id.iv_search).performClick();
        RecyclerView grid = grid(search);
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("加厚垃圾袋 100只", title(grid, 0));
    }

    @Test
    public void aSearchBeforeAuthorizationOpensTheAuthorizationPageOnceConfirmed() {
        signIn("13900000009");
        ShopSearchActivity search = Robolectric.buildActivity(ShopSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit)).setText("垃圾袋");
        search.findViewById(R.id.iv_search).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CallPhoneDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(search).getNextStartedActivity());
        LinearLayout root = (LinearLayout) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((LinearLayout) root.getChildAt(2)).getChildAt(1).performClick();
        assertEquals(WebShopActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(search).getNextStartedActivity());
    }
}
