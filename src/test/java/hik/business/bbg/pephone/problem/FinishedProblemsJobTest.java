package hik.business.bbg.pephone.problem;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.google.gson.JsonObject;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.problem.finish.FinishFragment;
import hik.business.bbg.pephone.problem.finish.detail.FinishDetailActivity;
import hik.business.bbg.pephone.problem.finish.imgsdetail.ImgsFinishDetailActivity;
import hik.business.bbg.pephone.problem.history.ImgsProblemHistoryActivity;
import hik.common.hi.framework.manager.HiFrameworkApplication;
import hik.common.isms.upmservice.UPMDataSource;
import hik.common.isms.upmservice.UPMDataSourceInjection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The patrol module's finished problems: the list of a date range
 * (FinishFragment), a problem's detail before and after the reform (FinishDetailActivity) and its
 * history (ImgsProblemHistoryActivity), against the PES server stand-in, after the platform login
 * that PatrolSDKManager.sdkInit makes.
 */
@RunWith(RobolectricTestRunner.class)
public class FinishedProblemsJobTest extends AppTestSupport {

    @Before
    public void logIn() {
        HiServiceManager.getInstance().clear();
        if (HiFrameworkApplication.getInstance() == null) {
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
    }

    @Test
    public void finishedProblemsOfADateRangeOpenTheirDetailAndHistory() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FinishFragment list = new FinishFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        View root = list.getView();
        RecyclerView rows = root.findViewById(R.id.recyclerView);
        android.support.v4.widget.SwipeRefreshLayout refresh = root.findViewById(R.id.swipeRefreshLayout);
        waitFor(() -> !refresh.isRefreshing());

        // pick the days of the seed's finished problems
        TextView time = root.findViewById(R.id.tvTime);
        time.performClick();
        Dialog range = ShadowDialog.getLatestDialog();
        ((DatePicker) range.findViewById(R.id.startPicker)).updateDate(2026, 11, 14);
        ((DatePicker) range.findViewById(R.id.endPicker)).updateDate(2026, 11, 15);
        range.findViewById(R.id.btnOk).performClick();
        assertEquals("2026-12-14 至 2026-12-15", time.getText().toString());
        waitFor(() -> rows.getAdapter().getItemCount() >= 2);
        rows.measure(720, 1280);
        rows.layout(0, 0, 720, 1280);
        // newest first: the hedges (12-15), then the street lamp (12-14)
        View lamp = rows.getChildAt(1);
        assertEquals("路灯损坏", ((TextView) lamp.findViewById(R.id.tvItemName)).getText().toString());
        assertEquals("70分", ((TextView) lamp.findViewById(R.id.tvScore)).getText().toString());
        lamp.performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(FinishDetailActivity.class.getName(), detail.getComponent().getClassName());

        Activity shown = Robolectric.buildActivity(FinishDetailActivity.class, detail).setup().get();
        TextView camera = shown.findViewById(R.id.tvName);
        waitFor(() -> camera.getText().length() > 0);
        assertEquals("中心花园", camera.getText().toString());
        assertEquals("灯不亮|灯罩破损", ((TextView) shown.findViewById(R.id.tvProblems)).getText().toString());
        assertEquals("已修好", ((EditText) shown.findViewById(R.id.edtComment)).getText().toString());
        assertEquals("已更换灯泡", ((TextView) shown.findViewById(R.id.tvReformerComment)).getText().toString());
        assertEquals("抄送：王五", ((TextView) shown.findViewById(R.id.tvCopyTo)).getText().toString());
        TextView when = shown.findViewById(R.id.tvTime);
        assertEquals("2026-12-14 19:20:00", when.getText().toString());
        shown.findViewById(R.id.tvAfter).performClick();
        assertEquals("2026-12-15 08:30:00", when.getText().toString());

        shown.findViewById(R.id.ivRight).performClick();
        Intent history = shadowOf(shown).getNextStartedActivity();
        Activity steps = Robolectric.buildActivity(ImgsProblemHistoryActivity.class, history).setup().get();
        RecyclerView stepList = steps.findViewById(R.id.recyclerView);
        // found, reformed, checked: oldest first
        assertEquals(3, stepList.getAdapter().getItemCount());
        stepList.measure(720, 1280);
        stepList.layout(0, 0, 720, 1280);
        assertEquals("考评意见：路灯不亮",
                ((TextView) stepList.getChildAt(0).findViewById(R.id.tvComment)).getText().toString());
    }

    @Test
    public void aFinishedSpotPatrolProblemShowsItsCameraAndTime() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImgsFinishDetailActivity.class)
                .putExtra(ImgsFinishDetailActivity.KEY_PROBLEM_UUID, "pes-problem-4")
                .putExtra(ImgsFinishDetailActivity.KEY_SOURCE_TYPE, "spotPatrol");
        Activity shown = Robolectric.buildActivity(ImgsFinishDetailActivity.class, open).setup().get();
        TextView title = shown.findViewById(R.id.tvTitle);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("中心花园", ((TextView) shown.findViewById(R.id.tvName)).getText().toString());
        assertEquals("2026-12-14 19:20:00", ((TextView) shown.findViewById(R.id.tvTime)).getText().toString());
    }

    @Test
    public void aDetailWithoutAProblemClosesAndAnUnknownProblemIsReported() {
        Activity none = Robolectric.buildActivity(FinishDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FinishDetailActivity.class)).setup().get();
        assertTrue(none.isFinishing());
        assertEquals("mProblemUuid为空", ShadowToast.getTextOfLatestToast());

        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), FinishDetailActivity.class)
                .putExtra(FinishDetailActivity.KEY_PROBLEM_UUID, "pes-problem-none");
        Activity shown = Robolectric.buildActivity(FinishDetailActivity.class, unknown).setup().get();
        waitFor(() -> "问题不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((TextView) shown.findViewById(R.id.tvName)).getText().toString());
    }
}
