package hik.business.bbg.pephone.detail;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.detail.list.DetailRecordListFragment;
import hik.business.bbg.pephone.detail.list.DetailSearchResultFragment;
import hik.business.bbg.pephone.detail.picturetask.detail.PictureTaskDetailActivity;
import hik.business.bbg.pephone.detail.picturetask.list.PictureTaskListActivity;
import hik.business.bbg.pephone.detail.videospot.VideoSpotPatrolDetailActivity;
import hik.common.hi.framework.manager.HiFrameworkApplication;
import hik.common.isms.upmservice.UPMDataSource;
import hik.common.isms.upmservice.UPMDataSourceInjection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.File;
import java.io.FileOutputStream;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The patrol module's patrol records (DetailRecordListFragment, the "pephone_detail" menu
 * screen), newest first, and a record's screens: a picture task record's pictures and a reviewed
 * picture's verdict, and a video patrol record, against the PES server stand-in after the
 * platform login that PatrolSDKManager.sdkInit makes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PatrolRecordsJobTest extends AppTestSupport {

    @Before
    public void logIn() {
        HiServiceManager.getInstance().clear();
        {
            // The host the module runs in, created as PatrolSDKManager.sdkInit creates it, on this
            // test's application (the records' presenter starts the record screens from it).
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

    /** The garage picture failed on one check item, as a review leaves it. */
    private static void reviewGaragePicture() {
        JsonObject item = new JsonObject();
        item.addProperty("itemName", "消防通道畅通");
        item.addProperty("score", 5);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject review = new JsonObject();
        review.addProperty("handlerStatus", 3);
        review.addProperty("isPass", 0);
        review.addProperty("score", 5);
        review.addProperty("comment", "车库入口堆放杂物");
        review.addProperty("reformUserUuid", "张三");
        review.addProperty("reviewer", "王管家");
        review.addProperty("ccUser", "user-lisi");
        review.addProperty("handleTime", "2026-12-17 10:00:00");
        review.add("problems", items);
        server.store().update("pesTaskPictures", "ppic-4", review);
    }

    private static View row(RecyclerView list, String name) {
        return row(list, R.id.tvName, name);
    }

    private static View row(RecyclerView list, int nameId, String name) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tvName = list.getChildAt(i).findViewById(nameId);
            if (tvName != null && name.contentEquals(tvName.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The first row of this place by this patroller. */
    private static View row(RecyclerView list, String name, String patroller) {
        row(list, name);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tvName = list.getChildAt(i).findViewById(R.id.tvName);
            TextView tvPatroller = list.getChildAt(i).findViewById(R.id.tvLeftBottom);
            if (tvName != null && tvPatroller != null && name.contentEquals(tvName.getText()) && patroller.contentEquals(tvPatroller.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name + " by " + patroller);
    }

    /** What the records' presenter started (from the module's host, HiFrameworkApplication). */
    private static Intent nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void aPictureTaskRecordShowsItsPicturesAndAFailedPicturesVerdict() {
        reviewGaragePicture();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DetailRecordListFragment records = new DetailRecordListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, records).commitNow();
        RecyclerView list = records.getView().findViewById(R.id.swipeMenuRecyclerView);
        // the four problems' records and at least the garage's picture task record
        waitFor(() -> list.getAdapter().getItemCount() >= 5);
        View garage = row(list, "星河湾小区/地下车库");
        shoot(host, "pephone-detail-records");
        assertEquals("图片任务巡查", ((TextView) garage.findViewById(R.id.tvType)).getText().toString());
        assertEquals("消防通道图片巡查", ((TextView) garage.findViewById(R.id.tvSubName)).getText().toString());
        assertEquals("已逾期", ((TextView) garage.findViewById(R.id.tvState)).getText().toString());
        garage.performClick();
        Intent pictures = nextStarted();
        assertEquals(PictureTaskListActivity.class.getName(), pictures.getComponent().getClassName());

        Activity grid = Robolectric.buildActivity(PictureTaskListActivity.class, pictures).setup().get();
        RecyclerView gridList = grid.findViewById(R.id.recyclerView);
        waitFor(() -> gridList.getAdapter().getItemCount() >= 1);
        View picture = row(gridList, R.id.tv_camera_name, "车库入口");
        picture.performClick();
        Intent verdict = shadowOf(grid).getNextStartedActivity();
        assertEquals(PictureTaskDetailActivity.class.getName(), verdict.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(PictureTaskDetailActivity.class, verdict).setup().get();
        TextView comment = detail.findViewById(R.id.tvComment);
        waitFor(() -> comment.getText().length() > 0);
        assertEquals("车库入口堆放杂物", comment.getText().toString());
        TextView label = (TextView) ((android.view.ViewGroup) comment.getParent()).getChildAt(0);
        assertTrue(label.isShown() && "巡查意见：".contentEquals(label.getText()));
        assertEquals("不合格", ((TextView) detail.findViewById(R.id.tvState)).getText().toString());
        assertEquals("张三", ((TextView) detail.findViewById(R.id.tvReformer)).getText().toString());
        assertEquals("李四", ((TextView) detail.findViewById(R.id.tvCopyTo)).getText().toString());
        RecyclerView items = detail.findViewById(R.id.problemRecyclerView);
        assertEquals(1, items.getAdapter().getItemCount());
        // the only picture of its record: no previous or next one to step to
        assertTrue(!detail.findViewById(R.id.tvLast).isEnabled() && !detail.findViewById(R.id.tvNext).isEnabled());
    }

    private static void shoot(Activity activity, String name) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        new File("target/screenshots").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File("target/screenshots", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theRecordSearchFindsRecordsByPlaceAndShowsTheEmptyStateForNone() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DetailSearchResultFragment search = new DetailSearchResultFragment();
        search.setOrgUuid("org-root");
        search.setType("");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();
        RecyclerView list = search.getView().findViewById(R.id.swipeMenuRecyclerView);
        View empty = search.getView().findViewById(R.id.emptyContainer);
        search.onSearch("不存在的小区");
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());

        search.onSearch("车库");
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("星河湾小区/车库", ((TextView) row(list, "星河湾小区/车库").findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void aRecordShowsItsPatrolTimeToTheMinute() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DetailRecordListFragment records = new DetailRecordListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, records).commitNow();
        RecyclerView list = records.getView().findViewById(R.id.swipeMenuRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() >= 4);
        // the seed's record by 李四, patrolled at "2026-12-16 09:12:00"
        TextView time = row(list, "星河湾小区/1号楼", "巡查人：李四").findViewById(R.id.tvRightBottom);
        assertEquals("巡查时间：2026/12/16 09:12", time.getText().toString());
    }

    @Test
    public void aVideoPatrolRecordOpensTheProblemsPicturesItemAndPeople() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DetailRecordListFragment records = new DetailRecordListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, records).commitNow();
        RecyclerView list = records.getView().findViewById(R.id.swipeMenuRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() >= 4);
        // the seed's record by 李四 (records that other jobs made today come before it)
        View lobby = row(list, "星河湾小区/1号楼", "巡查人：李四");
        lobby.performClick();
        Intent intent = nextStarted();
        assertEquals(VideoSpotPatrolDetailActivity.class.getName(), intent.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(VideoSpotPatrolDetailActivity.class, intent).setup().get();
        TextView reformer = detail.findViewById(R.id.tvReformer);
        waitFor(() -> reformer.getText().length() > 0);
        assertEquals("张三", reformer.getText().toString());
        assertEquals("1号楼大堂", ((TextView) detail.findViewById(R.id.tvName)).getText().toString());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.problemRecyclerView)).getAdapter().getItemCount());
        // a reformed and checked spot record shows its patrol's comment, not the check's
        row(list, R.id.tvLeftTop, "考评项：路灯损坏").performClick();
        Activity spot = Robolectric.buildActivity(VideoSpotPatrolDetailActivity.class, nextStarted()).setup().get();
        TextView comment = spot.findViewById(R.id.tvComment);
        waitFor(() -> comment.getText().length() > 0);
        assertEquals("路灯不亮", comment.getText().toString());
        assertEquals("王五", ((TextView) spot.findViewById(R.id.tvCopyTo)).getText().toString());
    }
}
