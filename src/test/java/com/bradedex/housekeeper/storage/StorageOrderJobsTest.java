package com.bradedex.housekeeper.storage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.storage.ui.ChoosePackageActivity;
import com.bradedex.housekeeper.storage.ui.HousekeeperRemarkActivity;
import com.bradedex.housekeeper.storage.ui.ReceivingQRCodeActivity;
import com.bradedex.housekeeper.storage.ui.StorageOrderActivity;
import com.bradedex.housekeeper.storage.ui.StorageOrderDetailActivity;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The storage-service order jobs (menu 3-14), run against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StorageOrderJobsTest extends AppTestSupport {

    /** The seed housekeeper 13900000001 signed in. */
    @Before
    public void signIn() {
        Context context = RuntimeEnvironment.getApplication();
        UserInfo info = new UserInfo();
        info.setUserId("10001");
        info.setMobile("13900000001");
        CommonlyUtils.saveUserInfo(context, info);
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aReservedOrderIsPricedWithAPackageAndItsPaymentStaysUnpaid() {
        StorageOrderActivity orders = Robolectric.buildActivity(StorageOrderActivity.class, menuIntent("3-14")).setup().get();
        ViewPager pager = orders.findViewById(R.id.view_page);
        RecyclerView all = orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        // the first tab: every order of this housekeeper (the seed has a fourth of another one)
        waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 3);
        // the second tab: the orders being reserved (status 0) of this housekeeper only
        orders.findViewById(R.id.ll_msg).performClick();
        assertEquals(1, pager.getCurrentItem());
        RecyclerView reserved = orders.getSupportFragmentManager()
                .getFragments().get(1).getView().findViewById(R.id.recycler_view);
        waitFor(() -> reserved.getAdapter() != null && reserved.getAdapter().getItemCount() == 1);
        View first = row(reserved, 0);
        assertEquals("订单号：SN202612010001", text(first, R.id.tv_order_no));
        assertEquals("衣物收纳", text(first, R.id.tv_cate));
        first.performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals("9001", detail.getStringExtra("serviceOrderId"));

        Intent choose = new Intent(orders, ChoosePackageActivity.class).putExtra("serviceOrderId", "9001");
        ChoosePackageActivity activity = Robolectric.buildActivity(ChoosePackageActivity.class, choose).setup().get();
        RecyclerView packages = activity.findViewById(R.id.mRecyclerView);
        waitFor(() -> packages.getAdapter() != null && packages.getAdapter().getItemCount() == 2);
        // submitting with no package chosen is refused
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());
        idleMainLooper();
        row(packages, 1).performClick();
        assertEquals("订单金额：￥268.00", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());
        // the submit button ignores a second tap within 500 ms (FastClickUtil)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        activity.findViewById(R.id.tv_submit).performClick();
        View weChat = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.findViewById(R.id.tv_weChat) != null) {
                weChat = shown.findViewById(R.id.tv_weChat);
            }
        }
        assertEquals("微信支付", ((TextView) weChat).getText().toString());
        weChat.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent qr = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReceivingQRCodeActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("268", qr.getStringExtra("price"));
        JsonObject order = server.store().findById("storage_order", "9001");
        assertEquals("套餐：全屋衣物 6小时", order.get("payDetail").getAsString());
        assertEquals(0, order.get("serviceOrderStatus").getAsInt());

        // the QR screen polls the payment: it stays unpaid, so the success screen never opens
        ReceivingQRCodeActivity waiting = Robolectric.buildActivity(ReceivingQRCodeActivity.class, qr).setup().get();
        assertEquals("￥268.00", ((TextView) waiting.findViewById(R.id.tv_price)).getText().toString());
        idleMainLooper();
        assertNull(shadowOf(waiting).getNextStartedActivity());
    }

    @Test
    public void aQuantityTypedAgainAfterAPackageIsPricedByTheUnitPrice() {
        Intent choose = new Intent(RuntimeEnvironment.getApplication(), ChoosePackageActivity.class).putExtra("serviceOrderId", "9001");
        ChoosePackageActivity activity = Robolectric.buildActivity(ChoosePackageActivity.class, choose).setup().get();
        RecyclerView packages = activity.findViewById(R.id.mRecyclerView);
        waitFor(() -> packages.getAdapter() != null && packages.getAdapter().getItemCount() == 2);
        EditText quantity = activity.findViewById(R.id.et_price);
        TextView total = activity.findViewById(R.id.tv_price);
        quantity.requestFocus();
        quantity.setText("2");
        assertEquals("订单金额：￥100.00", total.getText().toString());
        idleMainLooper();
        row(packages, 1).performClick();
        assertEquals("订单金额：￥268.00", total.getText().toString());
        // the quantity field keeps the focus: tapping it again goes back to the typed quantity
        quantity.performClick();
        quantity.setText("3");
        assertEquals("订单金额：￥150.00", total.getText().toString());
    }

    @Test
    public void theHousekeeperRemarkIsSavedOnTheOrderAndShownInItsDetail() {
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), HousekeeperRemarkActivity.class)
                .putExtra("serviceOrderId", "9002").putExtra("housekeeperRemarks", "");
        HousekeeperRemarkActivity remark = Robolectric.buildActivity(HousekeeperRemarkActivity.class, edit).setup().get();
        ((EditText) remark.findViewById(R.id.et_remark)).setText("周末 上门");
        remark.findViewById(R.id.btn_submit).performClick();
        waitFor(remark::isFinishing);
        assertEquals("周末 上门", server.store().findById("storage_order", "9002").get("serviceMajorRemark").getAsString());

        Intent open = new Intent(RuntimeEnvironment.getApplication(), StorageOrderDetailActivity.class).putExtra("serviceOrderId", "9002");
        StorageOrderDetailActivity detail = Robolectric.buildActivity(StorageOrderDetailActivity.class, open).setup().get();
        TextView shown = detail.findViewById(R.id.tv_housekeeper_remarks);
        waitFor(() -> "周末 上门".equals(shown.getText().toString()));
        assertEquals("进行中", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        // the loading page gives way to the detail
        assertEquals(LoadingLayout.Success, ((LoadingLayout) detail.findViewById(R.id.loadingLayout)).getStatus());
    }

    /**
     * The housekeeper calls the owner who reserved an order from the phone icon of its 预约人 row,
     * tapped where the laid-out detail shows it: 关闭 first (no call), then 拨打.
     */
    @Test
    public void theOwnerIsCalledFromThePhoneIconOfTheOrderDetail() {
        StorageOrderActivity orders = Robolectric.buildActivity(StorageOrderActivity.class, menuIntent("3-14")).setup().get();
        RecyclerView all = orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 3);
        View first = row(all, 0);
        first.performClick();
        Intent open = shadowOf(orders).getNextStartedActivity();
        String orderId = open.getStringExtra("serviceOrderId");
        StorageOrderDetailActivity detail = Robolectric.buildActivity(StorageOrderDetailActivity.class, open).setup().get();
        waitFor(() -> ((LoadingLayout) detail.findViewById(R.id.loadingLayout)).getStatus() == LoadingLayout.Success);
        View root = detail.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        View phone = ((ViewGroup) detail.findViewById(R.id.tv_reservation_user)).getChildAt(2);
        // the icon is shown, at least 40dp wide and high
        float density = detail.getResources().getDisplayMetrics().density;
        assertTrue(phone.isShown() && phone.getWidth() >= 40 * density && phone.getHeight() >= 40 * density);

        phone.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        String ownerPhone = server.store().findById("storage_order", orderId).get("serviceOwnerPhone").getAsString();
        assertEquals(ownerPhone, ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        // 关闭 closes the question and calls no one
        assertEquals("关闭", ((TextView) ask.findViewById(R.id.btn_cancel)).getText().toString());
        ask.findViewById(R.id.btn_cancel).performClick();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(detail).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        phone.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("拨打", ((TextView) again.findViewById(R.id.btn_ok)).getText().toString());
        again.findViewById(R.id.btn_ok).performClick();
        idleMainLooper();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + ownerPhone, call.getData().toString());
    }
}
