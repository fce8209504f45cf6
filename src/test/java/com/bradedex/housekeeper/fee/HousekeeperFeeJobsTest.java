package com.bradedex.housekeeper.fee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.fee.activity.AuthorizationWebViewActivity;
import com.bradedex.housekeeper.fee.activity.BindingAuthorizationActivity;
import com.bradedex.housekeeper.fee.activity.ManagerFeeActivity;
import com.bradedex.housekeeper.fee.activity.OrderDetailActivity;
import com.bradedex.housekeeper.fee.activity.WithdrawActivity;
import com.bradedex.housekeeper.fee.activity.WithdrawDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;

import www.jinke.com.library.utils.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The housekeeper-fee jobs (menu 3-15), run against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HousekeeperFeeJobsTest extends AppTestSupport {

    /** Signs in as the login leaves it: the "workBench" answer with the housekeeper's phone. */
    private static void signIn(String phone) {
        Context context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin").deepCopy();
        user.addProperty("mobile", phone);
        PreferencesUtils.putString(context, "workBench", user.toString());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aBoundHousekeeperSeesTheIncomeAndWithdrawsToAlipay() {
        signIn("13900000001");
        BindingAuthorizationActivity binding = Robolectric.buildActivity(BindingAuthorizationActivity.class, menuIntent("3-15")).setup().get();
        assertEquals("13900000001", text(binding, R.id.et_phone));
        binding.findViewById(R.id.tv_btn).performClick();
        waitFor(binding::isFinishing);
        Intent home = shadowOf(binding).getNextStartedActivity();
        assertEquals(ManagerFeeActivity.class.getName(), home.getComponent().getClassName());
        ManagerFeeActivity fee = Robolectric.buildActivity(ManagerFeeActivity.class, home).setup().get();
        waitFor(() -> text(fee, R.id.tv_balance).startsWith("120.5"));
        assertEquals("2", text(fee, R.id.tv_paymentNum).replace(".0", "").replace(".00", ""));

        WithdrawActivity.invoke(fee, "13900000001", "120.5");
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, shadowOf(fee).getNextStartedActivity()).setup().get();
        EditText money = withdraw.findViewById(R.id.tv_money);
        // an amount under 50 is refused before anything is sent
        money.setText("30");
        assertEquals("提现金额不能少于50元", text(withdraw, R.id.tv_tip));
        withdraw.findViewById(R.id.tv_btn).performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());
        money.setText("80");
        idleMainLooper();
        withdraw.findViewById(R.id.ll_withdraw).performClick();
        Intent account = shadowOf(withdraw).getNextStartedActivityForResult().intent;
        shadowOf(withdraw).receiveResult(account, Activity.RESULT_OK,
                new Intent().putExtra("alipayName", "王管家").putExtra("alipayAccount", "13900000001"));
        idleMainLooper();
        withdraw.findViewById(R.id.tv_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> server.store().findById("fee_account", "13900000001").get("balance").getAsDouble() < 100);
        assertEquals(40.5, server.store().findById("fee_account", "13900000001").get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void anUnboundHousekeeperIsBoundThroughTheAuthorizationPage() throws Exception {
        signIn("13900000002");
        BindingAuthorizationActivity binding = Robolectric.buildActivity(BindingAuthorizationActivity.class).setup().get();
        binding.findViewById(R.id.tv_btn).performClick();
        waitFor(binding::isFinishing);
        Intent web = shadowOf(binding).getNextStartedActivity();
        assertEquals(AuthorizationWebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        AuthorizationWebViewActivity page = Robolectric.buildActivity(AuthorizationWebViewActivity.class, web).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // what the web view would fetch: the page binds the account
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("daguanjia://goBack?code=200"));
        }
        assertTrue(server.store().findById("fee_account", "13900000002").get("bound").getAsBoolean());
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                new android.webkit.WebResourceRequest() {
                    public android.net.Uri getUrl() { return android.net.Uri.parse("daguanjia://goBack?code=200"); }
                    public boolean isForMainFrame() { return true; }
                    public boolean isRedirect() { return false; }
                    public boolean hasGesture() { return true; }
                    public String getMethod() { return "GET"; }
                    public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
                });
        assertEquals(ManagerFeeActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** The all-orders answer comes after the 已付款 tab's: the tab keeps showing only its own orders. */
    @Test
    public void aLateAnswerForTheEarlierTabDoesNotReplaceTheChosenTabsOrders() throws Exception {
        signIn("13900000001");
        String path = "/free/app/order/list";
        Object route = ((java.util.Map<?, ?>) ReflectionHelpers.getField(server, "exact")).get("GET " + path);
        stubserver.Handler orders = ReflectionHelpers.getField(route, "handler");
        java.util.concurrent.CountDownLatch late = new java.util.concurrent.CountDownLatch(1);
        server.get(path, r -> {
            if (r.param("tkStatus") == null || r.param("tkStatus").isEmpty()) {
                late.await(10, java.util.concurrent.TimeUnit.SECONDS);   // the all-orders answer is slow
            }
            return orders.handle(r);
        });
        try {
            OrderDetailActivity screen = Robolectric.buildActivity(OrderDetailActivity.class).setup().get();
            BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter();
            screen.findViewById(R.id.tv_tkStatus_12).performClick();
            waitFor(() -> rows.getData().size() == 1);
            late.countDown();
            waitFor(() -> server.quietFor(300));
            idleMainLooper();
            assertEquals(1, rows.getData().size());
        } finally {
            late.countDown();
            server.get(path, orders);
        }
    }

    @Test
    public void theAlipayAccountMustBeAPhoneOrAnEmailAndTheNameKeepsOnlyLetters() {
        WithdrawDetailActivity detail = Robolectric.buildActivity(WithdrawDetailActivity.class, new Intent()).setup().get();
        EditText account = detail.findViewById(R.id.et_account);
        EditText name = detail.findViewById(R.id.et_name);
        name.setText("王1管😀家");
        assertEquals("王管家", name.getText().toString());
        for (String wrong : new String[]{"12345", "2390000000a", "wang@mail"}) {
            account.setText(wrong);
            ShadowToast.reset();
            detail.findViewById(R.id.tv_btn).performClick();
            assertEquals("请输入正确的支付宝账号", ShadowToast.getTextOfLatestToast());
            assertFalse(detail.isFinishing());
            idleMainLooper();
        }
        account.setText("wang@mail.com");
        detail.findViewById(R.id.tv_btn).performClick();
        assertTrue(detail.isFinishing());
        assertEquals("wang@mail.com", shadowOf(detail).getResultIntent().getStringExtra("alipayAccount"));
    }

    @Test
    public void aLonePointInTheAmountKeepsTheWithdrawalOff() {
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class)
                        .putExtra("phone", "13900000001").putExtra("balance", "120.5")).setup().get();
        EditText money = withdraw.findViewById(R.id.tv_money);
        money.setText(".");
        assertEquals(android.view.View.GONE, withdraw.findViewById(R.id.tv_tip).getVisibility());
        withdraw.findViewById(R.id.tv_btn).performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theAuthorizationCallbackIsCaughtWhereTheWebViewGivesOnlyTheAddress() {
        AuthorizationWebViewActivity page = Robolectric.buildActivity(AuthorizationWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthorizationWebViewActivity.class).putExtra("url", "about:blank")).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "daguanjia://goBack?code=200"));
        assertEquals(ManagerFeeActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
