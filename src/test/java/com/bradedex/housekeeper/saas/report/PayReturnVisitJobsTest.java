package com.bradedex.housekeeper.saas.report;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.activity.WorkBenchActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentmsg.PayReturnVisitActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.virtual.VirtualReportActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.PayReturnDetailActivity;
import com.bradedex.housekeeper.saas.report.util.wxb.Commons;
import com.bradedex.housekeeper.ui.fragment.activitymain.IndexFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import www.bradedex.com.library.Config.URLUtil;
import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paid return visits from the SaaS workbench (menu 2-15, its entry 2-15-1) against the server stand-in: the
 * user's open visits, a visit's detail, and a result that closes the case and leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
public class PayReturnVisitJobsTest extends AppTestSupport {

    private Context context;

    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin");
        SessionInfo session = new SessionInfo();
        session.setUserId(user.get("userId").getAsString());
        session.setSessionId(server.store().openSession(user));
        CommonlyUtils.saveSession(context, session);
    }

    private static LoginInfo.AppListBean.ChildListBeanX menuEntry(String plateCode) throws Exception {
        JsonObject seed;
        try (InputStream in = PayReturnVisitJobsTest.class.getClassLoader().getResourceAsStream("seed.json")) {
            seed = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        JsonObject workBench = new JsonObject();
        workBench.add("appList", seed.getAsJsonArray("users").get(0).getAsJsonObject().get("appList"));
        for (LoginInfo.AppListBean group : new Gson().fromJson(workBench, LoginInfo.class).getAppList()) {
            for (LoginInfo.AppListBean.ChildListBeanX entry : group.getChildList()) {
                if (plateCode.equals(entry.getPlateCode())) {
                    return entry;
                }
            }
        }
        throw new AssertionError("no menu entry " + plateCode);
    }

    private static RecyclerView laidOut(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.fillListView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    private static int count(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.fillListView);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void aVisitResultNeedsContentAndClosingItLeavesTheList() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // the SaaS workbench (2-15) with the entries the server sends under it
        LoginInfo.AppListBean.ChildListBeanX saas = menuEntry("2-15");
        saas.setChildList(new Gson().fromJson("[{\"plateCode\":\"2-15-0\",\"name\":\"虚拟报事\"},{\"plateCode\":\"2-15-1\",\"name\":\"有偿回访\"}]",
                new com.google.gson.reflect.TypeToken<List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean>>() {
                }.getType()));
        assertTrue(IndexFragment.openModule(host, saas));
        Intent home = shadowOf(host).getNextStartedActivity();
        WorkBenchActivity workBench = Robolectric.buildActivity(WorkBenchActivity.class, home).setup().get();
        RecyclerView top = workBench.findViewById(R.id.rv_workbench_top);
        top.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        top.layout(0, 0, 1080, 400);
        assertEquals("有偿回访", ((TextView) top.getChildAt(1).findViewById(R.id.item_workbench_text)).getText().toString());
        top.getChildAt(0).performClick();
        assertEquals(VirtualReportActivity.class.getName(), shadowOf(workBench).getNextStartedActivity().getComponent().getClassName());
        top.getChildAt(1).performClick();
        Intent open = shadowOf(workBench).getNextStartedActivity();
        assertEquals(PayReturnVisitActivity.class.getName(), open.getComponent().getClassName());
        PayReturnVisitActivity visits = Robolectric.buildActivity(PayReturnVisitActivity.class, open).setup().get();
        waitFor(() -> count(visits) == 2);
        RecyclerView list = laidOut(visits);
        assertEquals("大堂入户门闭门器损坏，已维修完成",
                ((TextView) list.getChildAt(0).findViewById(R.id.textDescribe)).getText().toString());
        list.getChildAt(0).performClick();
        Intent detailIntent = shadowOf(visits).getNextStartedActivity();
        assertEquals(PayReturnDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        PayReturnDetailActivity detail = Robolectric.buildActivity(PayReturnDetailActivity.class, detailIntent).setup().get();
        assertEquals("1栋101", ((TextView) detail.findViewById(R.id.tv_waiting_room_number)).getText().toString());
        // 播放录音 asks for the record permission, then waits for the recording cloud's token, then for a call
        detail.findViewById(R.id.tv_waiting_start_deal).performClick();
        assertEquals(detail.getString(R.string.please_open_record_permision), ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        waitFor(() -> {
            ShadowToast.reset();
            detail.findViewById(R.id.tv_waiting_start_deal).performClick();
            return "请先拨打电话才能听到录音".equals(ShadowToast.getTextOfLatestToast());
        });
        // the phone rings out: its recording's addresses are on the server setting
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Commons.ACTION_CALL_SHARED)
                .putExtra("telAction", Commons.ACTION_OUTGOING_RINGING).putExtra("phoneNumber", "13800000002"));
        detail.findViewById(R.id.iv_update).performClick();
        assertEquals("请填写回访内容！", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) detail.findViewById(R.id.et_waiting_des)).setText("业主对维修结果满意");
        // the earlier visits are read before the result is chosen
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        detail.findViewById(R.id.iv_update).performClick();
        assertEquals("请选择是否关单", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        detail.findViewById(R.id.radio1).performClick();
        assertTrue(((RadioButton) detail.findViewById(R.id.radio11)).isChecked());
        detail.findViewById(R.id.iv_update).performClick();
        waitFor(() -> "9".equals(server.store().findById("saasPayReturns", "PR001").get("isState").getAsString()));
        List<JsonObject> results = server.store().find("saasPayReturnResults", null);
        assertEquals("业主对维修结果满意", results.get(0).get("returnRemark").getAsString());
        assertTrue(results.get(0).get("mp3Address").getAsString().startsWith(URLUtil.getServer() + "source3g/file/playaudio/"));

        // the visit again: the earlier visit's row plays the recording the phone uploaded, from its play address
        String play = results.get(0).get("mp3Address").getAsString().split(",")[0];
        server.store().saveFile(Commons.mFileName, "audio/3gpp", new byte[]{1, 2, 3});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(play), new ShadowMediaPlayer.MediaInfo(1, 0));
        PayReturnDetailActivity reopened = Robolectric.buildActivity(PayReturnDetailActivity.class, detailIntent).setup().get();
        RecyclerView records = reopened.findViewById(R.id.recycler_view);
        waitFor(() -> {
            records.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            records.layout(0, 0, 1080, 2000);
            return records.getChildCount() == 1;
        });
        records.getChildAt(0).findViewById(R.id.rl).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("播放完成", ShadowToast.getTextOfLatestToast());
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(play).openConnection()).getResponseCode());

        PayReturnVisitActivity again = Robolectric.buildActivity(PayReturnVisitActivity.class, open).setup().get();
        waitFor(() -> count(again) == 1);
    }

    /** 播放录音 before any call has rung out asks for the call; once one has, it plays that call's recording. */
    @Test
    public void playingBeforeAnyCallAsksForTheCallFirst() {
        PayReturnVisitActivity visits = Robolectric.buildActivity(PayReturnVisitActivity.class).setup().get();
        waitFor(() -> count(visits) > 0);   // the open visits (another test may have closed one)
        laidOut(visits).getChildAt(0).performClick();
        PayReturnDetailActivity detail = Robolectric.buildActivity(PayReturnDetailActivity.class,
                shadowOf(visits).getNextStartedActivity()).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        waitFor(() -> {
            ShadowToast.reset();
            detail.findViewById(R.id.tv_waiting_start_deal).performClick();
            return !"未获取到token".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals("请先拨打电话才能听到录音", ShadowToast.getTextOfLatestToast());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Commons.ACTION_CALL_SHARED)
                .putExtra("telAction", Commons.ACTION_OUTGOING_RINGING).putExtra("phoneNumber", "13800000002"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowToast.reset();
        detail.findViewById(R.id.tv_waiting_start_deal).performClick();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    /** Once a call has rung out, the title bar's back keeps the visit open until its result is uploaded, as the back key does. */
    @Test
    public void aRecordedVisitStaysOpenOnTheTitleBarsBack() {
        PayReturnVisitActivity visits = Robolectric.buildActivity(PayReturnVisitActivity.class).setup().get();
        waitFor(() -> count(visits) > 0);   // the open visits (another test may have closed one)
        laidOut(visits).getChildAt(0).performClick();
        PayReturnDetailActivity detail = Robolectric.buildActivity(PayReturnDetailActivity.class,
                shadowOf(visits).getNextStartedActivity()).setup().get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Commons.ACTION_CALL_SHARED)
                .putExtra("telAction", Commons.ACTION_OUTGOING_RINGING).putExtra("phoneNumber", "13800000002"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((View) org.robolectric.util.ReflectionHelpers.getField(detail, "buttonBackward")).performClick();   // the title bar's back
        assertEquals("已经录音，请填写完回访信息并上传", ShadowToast.getTextOfLatestToast());
        assertTrue(!detail.isFinishing());
    }

    /** Two pages of visits, then the screen's retry: the list starts again from the first page. */
    @Test
    public void aRetryAfterTwoPagesListsTheFirstPageAgain() {
        SessionInfo session = new SessionInfo();
        session.setUserId("20901");
        session.setSessionId("paging");
        CommonlyUtils.saveSession(context, session);
        for (int i = 1; i <= 21; i++) {
            server.store().insert("saasPayReturns", new JsonParser().parse("{\"userId\": \"20901\", \"orgId\": \"P001\", \"areaName\": \"1栋大堂\","
                    + " \"sceneName\": \"公共区域\", \"describe\": \"回访" + i + "\", \"img_address\": \"\", \"audioaddress\": \"\","
                    + " \"superviseTime\": \"2026-12-16 10:20:00\", \"isState\": \"10\"}").getAsJsonObject());
        }
        PayReturnVisitActivity visits = Robolectric.buildActivity(PayReturnVisitActivity.class).setup().get();
        waitFor(() -> count(visits) == 20);
        visits.onLoadMore((com.scwang.smartrefresh.layout.SmartRefreshLayout) visits.findViewById(R.id.scrollView));
        waitFor(() -> count(visits) == 21);
        visits.onReload(visits.findViewById(R.id.loadLayout));
        waitFor(() -> count(visits) == 20);
        assertEquals("回访1", ((TextView) laidOut(visits).getChildAt(0).findViewById(R.id.textDescribe)).getText().toString());
    }
}
