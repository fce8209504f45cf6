package hik.business.bbg.pephone.video.audit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.google.gson.JsonObject;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.problem.problemlist.ProblemListFragment;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import hik.business.bbg.pephone.video.audit.detai.AuditDetailActivity;
import hik.business.bbg.pephone.video.audit.list.AuditListFragment;
import hik.common.hi.core.server.client.main.business.HiCoreServerClient;
import hik.common.hi.framework.manager.HiFrameworkApplication;
import hik.common.isms.upmservice.UPMDataSource;
import hik.common.isms.upmservice.UPMDataSourceInjection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The patrol module's audit list (AuditListFragment, the "pephone_audit" menu screen)
 * and the audit of a finished problem (AuditDetailActivity), against the PES server stand-in, after
 * the platform login that PatrolSDKManager.sdkInit makes.
 */
@RunWith(RobolectricTestRunner.class)
public class AuditJobTest extends AppTestSupport {

    @Before
    public void logIn() {
        HiServiceManager.getInstance().clear();
        if (HiFrameworkApplication.getInstance() == null) {
            // The host the module runs in, created as PatrolSDKManager.sdkInit creates it.
            HiFrameworkApplication app = new HiFrameworkApplication();
            try {
                Method attach = Application.class.getDeclaredMethod("attach", Context.class);
                attach.setAccessible(true);
                attach.invoke(app, new ContextWrapper(RuntimeEnvironment.getApplication()));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            app.onCreate();
        }
        JsonObject admin = server.store().userByName("admin");
        AtomicReference<String> result = new AtomicReference<>();
        UPMDataSourceInjection.provideDataSourceFactory().login(admin.get("userId").getAsString(), "admin",
                server.store().openIdFor(admin, "hik"), "127.0.0.1", String.valueOf(server.port()),
                new UPMDataSource.UPMLoginCallback() {
                    @Override
                    public void onSuccess(String ticket, int threshold) {
                        result.set("");
                    }

                    @Override
                    public void onError(int code, String msg, boolean verify, int threshold, long times) {
                        result.set(msg);
                    }

                    @Override
                    public void onModifyPassword(int code, String msg, String id) {
                        result.set(msg);
                    }
                });
        waitFor(() -> result.get() != null);
        assertEquals("", result.get());
        assertNotNull(HiCoreServerClient.getInstance().getAccountInfo());
    }

    private JsonObject problem(String uuid) {
        return server.store().findById("pesProblems", uuid);
    }

    @Test
    public void theListGroupsProblemsByDateAndAFinishedOneIsAuditedOnlyWithAComment() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AuditListFragment list = AuditListFragment.newInstance();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        RecyclerView days = list.getView().findViewById(R.id.list_view);
        // the list asks for its first page half a second after it opens
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // two capture dates (the list adds its load-more row)
        waitFor(() -> days.getAdapter().getItemCount() >= 2);
        days.measure(720, 4000);
        days.layout(0, 0, 720, 4000);

        // the seed's capture day (problems that other jobs filed today come before it)
        RecyclerView firstDay = null;
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView day = days.getChildAt(i).findViewById(R.id.item_time);
            if (day != null && "2026-12-16".contentEquals(day.getText())) {
                firstDay = days.getChildAt(i).findViewById(R.id.item_list);
            }
        }
        assertNotNull(firstDay);
        // the day's video patrol problems and the problem centre's picture patrol one: one problem set
        assertEquals(3, firstDay.getAdapter().getItemCount());
        firstDay.measure(720, 1280);
        firstDay.layout(0, 0, 720, 1280);
        // the problem centre's picture patrol one shows its capture time
        assertEquals("20:10", ((TextView) cell(firstDay, "丽华苑地下车库").findViewById(R.id.item_time)).getText().toString());
        // a problem still reforming in the problem centre is a work order: no audit for it
        cell(firstDay, "星河湾小区/车库").performClick();
        assertEquals("工单状态不支持稽查", ShadowToast.getTextOfLatestToast());
        // the one the centre finished reads 已完成 and opens its audit
        assertEquals("已\n完\n成\n", ((TextView) cell(firstDay, "星河湾小区/1号楼").findViewById(R.id.item_state)).getText().toString());
        cell(firstDay, "星河湾小区/1号楼").performClick();
        Intent detail = shadowOf(host.get()).getNextStartedActivityForResult().intent;
        assertEquals(AuditDetailActivity.class.getName(), detail.getComponent().getClassName());

        Activity audit = Robolectric.buildActivity(AuditDetailActivity.class, detail).setup().get();
        TextView location = audit.findViewById(R.id.tv_location);
        waitFor(() -> location.getText().length() > 0);
        assertEquals("星河湾小区/1号楼", location.getText().toString());
        // pass without a comment: nothing is sent
        audit.findViewById(R.id.btn_pass).performClick();
        assertEquals("请输入备注意见", ShadowToast.getTextOfLatestToast());
        assertTrue(!problem("pes-problem-1").has("checkResult"));

        ((EditText) audit.findViewById(R.id.et_recommend)).setText("地面已清洁");
        audit.findViewById(R.id.btn_pass).performClick();
        waitFor(audit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(audit).getResultCode());
        JsonObject audited = problem("pes-problem-1");
        assertEquals(1, audited.get("checkResult").getAsInt());
        assertEquals("地面已清洁", audited.getAsJsonArray("recordList").get(0).getAsJsonObject().get("comment").getAsString());
    }

    private static View cell(RecyclerView day, String place) {
        for (int i = 0; i < day.getChildCount(); i++) {
            if (place.contentEquals(((TextView) day.getChildAt(i).findViewById(R.id.item_name)).getText())) {
                return day.getChildAt(i);
            }
        }
        throw new AssertionError("no problem at " + place);
    }

    @Test
    public void aFailedAuditSendsTheProblemBackToTheProblemCentresReforming() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuditDetailActivity.class)
                .putExtra("intent_task_id", "pes-problem-3").putExtra("intent_source_type", "2");
        Activity audit = Robolectric.buildActivity(AuditDetailActivity.class, intent).setup().get();
        TextView location = audit.findViewById(R.id.tv_location);
        waitFor(() -> location.getText().length() > 0);
        ((EditText) audit.findViewById(R.id.et_recommend)).setText("灌木仍然过高");
        audit.findViewById(R.id.btn_un_pass).performClick();
        waitFor(audit::isFinishing);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProblemListFragment centre = new ProblemListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, centre).commitNow();
        RecyclerView rows = centre.getView().findViewById(R.id.recyclerView);
        ((QMUITabSegment) centre.getView().findViewById(R.id.tabLayout)).selectTab(0);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(720, 4000);
        rows.layout(0, 0, 720, 4000);
        boolean listed = false;
        for (int i = 0; i < rows.getChildCount(); i++) {
            listed |= "绿化修剪".contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tvName)).getText());
        }
        assertTrue(listed);
    }

    @Test
    public void aProblemThatIsNotFinishedCannotBeAuditedAndTheDetailHidesTheVerdict() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuditDetailActivity.class)
                .putExtra("intent_task_id", "pes-problem-2").putExtra("intent_source_type", "1");
        Activity audit = Robolectric.buildActivity(AuditDetailActivity.class, intent).setup().get();
        TextView location = audit.findViewById(R.id.tv_location);
        waitFor(() -> location.getText().length() > 0);
        assertEquals(android.view.View.GONE, audit.findViewById(R.id.bottom_layout).getVisibility());
        assertEquals(android.view.View.VISIBLE, audit.findViewById(R.id.result_layout).getVisibility());
        assertTrue(((TextView) audit.findViewById(R.id.tv_detail)).getText().toString().contains("消防通道"));
    }
}
