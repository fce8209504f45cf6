package com.bradedex.housekeeper.environment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.bean.EnvironmentBean;
import com.bradedex.housekeeper.environment.ui.demander.DemanderConsumableDoneDetailActivity;
import com.bradedex.housekeeper.environment.ui.demander.EnvironmentBacklogDetailActivity;
import com.bradedex.housekeeper.environment.ui.demander.EnvironmentBacklogDetail_MVPActivity;
import com.bradedex.housekeeper.environment.ui.demander.EnvironmentDoneActivity;
import com.bradedex.housekeeper.environment.ui.demander.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The demander's to-do (environment MainActivity, opened from the dashboard): a supplier's
 * consumable stock-out waits there; the demander approves it and it moves to the done list.
 */
@RunWith(RobolectricTestRunner.class)
public class DemanderJobsTest extends EnvironmentTestSupport {

    /** A stock-out of three bags sent by the supplier, straight to the server. */
    private static void supplierTakesOutThreeBags() throws Exception {
        FormBody form = new FormBody.Builder().add("userid", "10001").add("sid", "s2").add("number", "3")
                .add("outpost", "保洁岗").add("note", "").add("outime", "2024-04-03 09:00:00").build();
        new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty(SERVER) + "environment/appController/supplier/stockOut").post(form).build()).execute().close();
    }

    /** The row of the stock-out of three bags. */
    private static int position(ListView list) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            EnvironmentBean.DataBean item = (EnvironmentBean.DataBean) list.getAdapter().getItem(i);
            if ("出库".equals(item.getMessageType()) && "3".equals(item.getStockNumber())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void pendingStockOutIsApprovedAndMovesToTheDoneList() throws Exception {
        supplierTakesOutThreeBags();
        int before = server.store().findById("envStocks", "s2").get("number").getAsInt();
        MainActivity todo = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = todo.findViewById(R.id.environment_listivew);
        waitFor(() -> list.getAdapter() != null && position(list) >= 0);
        int at = position(list);
        assertEquals("大号垃圾袋", text(row(list, at), R.id.typename));
        list.performItemClick(row(list, at), at, 0);
        Intent next = shadowOf(todo).getNextStartedActivityForResult().intent;
        EnvironmentBacklogDetailActivity detail = Robolectric.buildActivity(EnvironmentBacklogDetailActivity.class, next).setup().get();
        assertEquals("领用人", text(detail.getWindow().getDecorView(), R.id.receivenametext));

        ((RadioButton) detail.findViewById(R.id.rb_unaudit)).setChecked(true);
        detail.findViewById(R.id.submit).performClick();
        assertEquals("请输入不通过原因", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        ((RadioButton) detail.findViewById(R.id.rb_audit)).setChecked(true);
        detail.findViewById(R.id.submit).performClick();
        String id = ((EnvironmentBean.DataBean) next.getSerializableExtra("bean")).getId();
        waitFor(() -> "审核通过".equals(server.store().findById("envMessages", id).get("status").getAsString()));
        assertEquals(before - 3, server.store().findById("envStocks", "s2").get("number").getAsInt());
        waitFor(detail::isFinishing);

        EnvironmentDoneActivity done = Robolectric.buildActivity(EnvironmentDoneActivity.class).setup().get();
        ListView doneList = done.findViewById(R.id.environment_listivew);
        waitFor(() -> doneList.getAdapter() != null && position(doneList) >= 0);
        assertEquals("审核通过", text(row(doneList, position(doneList)), R.id.status));
        // its detail reads the verdict from the message as the server keeps it
        doneList.performItemClick(row(doneList, position(doneList)), position(doneList), 0);
        DemanderConsumableDoneDetailActivity doneDetail = Robolectric.buildActivity(DemanderConsumableDoneDetailActivity.class,
                shadowOf(done).getNextStartedActivity()).setup().get();
        assertEquals("审核通过", text(doneDetail.getWindow().getDecorView(), R.id.result));
    }

    /** An equipment stock-out approved elsewhere meanwhile: the server refuses the second verdict, and the screen says so. */
    @Test
    public void anEquipmentVerdictTheServerRefusesIsShownAsFailedAndTheDetailStaysOpen() throws Exception {
        FormBody form = new FormBody.Builder().add("userid", "10001").add("sid", "s1").add("number", "1")
                .add("outpost", "保洁岗").add("note", "").add("outime", "2024-04-03 09:00:00").build();
        new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty(SERVER) + "environment/appController/supplier/stockOut").post(form).build()).execute().close();
        MainActivity todo = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = todo.findViewById(R.id.environment_listivew);
        int[] at = {-1};
        waitFor(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                EnvironmentBean.DataBean item = (EnvironmentBean.DataBean) list.getAdapter().getItem(i);
                if ("出库".equals(item.getMessageType()) && "设备".equals(item.getStockCatalog())) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        list.performItemClick(row(list, at[0]), at[0], 0);
        Intent next = shadowOf(todo).getNextStartedActivityForResult().intent;
        EnvironmentBacklogDetail_MVPActivity detail = Robolectric.buildActivity(EnvironmentBacklogDetail_MVPActivity.class, next).setup().get();

        // another approver passes it first
        String id = ((EnvironmentBean.DataBean) next.getSerializableExtra("bean")).getId();
        new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty(SERVER) + "environment/appController/project/messageVerify")
                .post(new FormBody.Builder().add("id", id).add("status", "1").add("note", "").build()).build()).execute().close();

        ((RadioButton) detail.findViewById(R.id.rb_audit)).setChecked(true);
        ShadowToast.reset();
        detail.findViewById(R.id.submit).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("审核失败", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aDetailReturningOkReloadsTheToDoListWithoutDoubledRows() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity todo = controller.get();
        ListView list = todo.findViewById(R.id.environment_listivew);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int rows = list.getAdapter().getCount();
        list.performItemClick(row(list, 0), 0, 0);
        Intent detail = shadowOf(todo).getNextStartedActivityForResult().intent;

        // back from the detail with OK: onActivityResult and then onResume each reload page one
        controller.pause();
        shadowOf(todo).receiveResult(detail, Activity.RESULT_OK, new Intent());
        controller.resume();
        long settled = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > settled && server.quietFor(200));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rows, list.getAdapter().getCount());
    }
}
