package hik.business.bbg.pephone.task;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.google.gson.JsonObject;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.capture.problems.PatrolItemsActivity;
import hik.business.bbg.pephone.task.subtask.SubTaskListActivity;
import hik.business.bbg.pephone.task.taskapply.TaskApplyActivity;
import hik.business.bbg.pephone.task.taskdetail.TaskDetailActivity;
import hik.business.bbg.pephone.task.taskimages.TaskImagesActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The patrol module's picture tasks (TaskFragment, the "pephone_imagetask" menu screen)
 * → a task's sub-tasks → a sub-task's pictures → the review of a picture (TaskApplyActivity), and a
 * reviewed picture's detail, against the PES server stand-in after the platform login that
 * PatrolSDKManager.sdkInit makes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PictureTaskJobTest extends AppTestSupport {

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
    }

    private static JsonObject picture(String uuid) {
        return server.store().findById("pesTaskPictures", uuid);
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    private static void shoot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        layOut(decor);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void aTaskPictureIsPassedFromTheTaskListAndTheReviewGoesOnToTheNextPicture() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TaskFragment tasks = new TaskFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tasks).commitNow();
        RecyclerView taskList = tasks.getView().findViewById(R.id.swipeMenuRecyclerView);
        // today's task only (the overdue one was created three days ago), and the load-more row
        waitFor(() -> taskList.getAdapter().getItemCount() >= 2);
        assertEquals(2, taskList.getAdapter().getItemCount());
        layOut(taskList);
        assertEquals("大堂卫生图片巡查", ((TextView) taskList.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        shoot(host, "pephone-task-list");
        taskList.getChildAt(0).performClick();
        Intent subTasks = shadowOf(host).getNextStartedActivity();
        assertEquals(SubTaskListActivity.class.getName(), subTasks.getComponent().getClassName());

        Activity sub = Robolectric.buildActivity(SubTaskListActivity.class, subTasks).setup().get();
        RecyclerView subList = sub.findViewById(R.id.swipeMenuRecyclerView);
        layOut(subList);
        assertEquals(2, subList.getAdapter().getItemCount());
        subList.getChildAt(0).performClick();
        Intent images = shadowOf(sub).getNextStartedActivity();

        Activity grid = Robolectric.buildActivity(TaskImagesActivity.class, images).setup().get();
        RecyclerView pictures = grid.findViewById(R.id.swipeMenuRecyclerView);
        waitFor(() -> pictures.getAdapter().getItemCount() >= 4);
        assertEquals("共3张，已加载3张", ((TextView) grid.findViewById(R.id.tvCount)).getText().toString());
        layOut(pictures);
        pictures.getChildAt(0).performClick();
        Intent review = shadowOf(grid).getNextStartedActivity();
        assertEquals(TaskApplyActivity.class.getName(), review.getComponent().getClassName());

        Activity apply = Robolectric.buildActivity(TaskApplyActivity.class, review).setup().get();
        TextView title = apply.findViewById(R.id.tvTitle);
        TextView reformer = apply.findViewById(R.id.tvReformer);
        // the picture's detail names its organisation; the organisation's default reformer follows
        waitFor(() -> "张三".contentEquals(reformer.getText()));
        assertEquals("星河湾小区/1号楼", title.getText().toString());
        shoot(apply, "pephone-task-apply");
        // a fail needs at least one failed check item before anything is uploaded
        apply.findViewById(R.id.tvUnpass).performClick();
        apply.findViewById(R.id.tvPostilApply).performClick();
        assertEquals("请选择检查项", ShadowToast.getTextOfLatestToast());
        assertEquals(4, picture("ppic-1").get("handlerStatus").getAsInt());
        apply.findViewById(R.id.tvPostilCancel).performClick();

        apply.findViewById(R.id.tvPass).performClick();
        waitFor(() -> picture("ppic-1").get("handlerStatus").getAsInt() == 3);
        assertEquals(1, picture("ppic-1").get("isPass").getAsInt());
        // the review goes on to the sub-task's next picture
        waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        Intent next = shadowOf(apply).getNextStartedActivity();
        assertEquals("ppic-2", next.getStringExtra(TaskApplyActivity.KEY_PIC_UUID));
    }

    @Test
    public void aTaskWithoutSubTasksLeavesTheOtherTasksOfTheDayListed() {
        // a task made today whose sub-tasks are not set up yet
        JsonObject bare = new JsonObject();
        bare.addProperty("id", "ptask-bare");
        bare.addProperty("name", "电梯厅图片巡查");
        bare.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINESE)
                .format(new java.util.Date()) + " 07:00:00");
        bare.addProperty("overdue", false);
        server.store().insert("pesPictureTasks", bare);
        try {
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            TaskFragment tasks = new TaskFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tasks).commitNow();
            RecyclerView taskList = tasks.getView().findViewById(R.id.swipeMenuRecyclerView);
            waitFor(() -> !((android.support.v4.widget.SwipeRefreshLayout) tasks.getView()
                    .findViewById(R.id.swipeRefreshLayout)).isRefreshing());
            // both of today's tasks, and the load-more row
            assertEquals(3, taskList.getAdapter().getItemCount());
            layOut(taskList);
            assertEquals("大堂卫生图片巡查", ((TextView) taskList.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
            assertEquals("电梯厅图片巡查", ((TextView) taskList.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
        } finally {
            server.store().remove("pesPictureTasks", t -> "ptask-bare".equals(t.get("id").getAsString()));
        }
    }

    @Test
    public void theReviewOfAPictureIsNotLeftUnderTheWaitOnceItsDetailHasCome() {
        // the task list that opens the review has fetched the PES token before
        AtomicReference<Object> pes = new AtomicReference<>();
        HiServiceManager.getInstance().getPesRetrofit(HiServiceManager.CID_PES, pes::set);
        waitFor(() -> pes.get() != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskApplyActivity.class)
                .putExtra(TaskApplyActivity.KEY_IMAGE_PATH, "pes/pic/task-2.png")
                .putExtra(TaskApplyActivity.KEY_PIC_UUID, "ppic-2")
                .putExtra(TaskApplyActivity.KEY_SUB_TASK_UUID, "psub-1");
        Activity apply = Robolectric.buildActivity(TaskApplyActivity.class, intent).setup().get();
        TextView title = apply.findViewById(R.id.tvTitle);
        waitFor(() -> title.getText().length() > 0);
        // the wait dialog can't be cancelled: while it shows, pass and fail can't be reached
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPictureFailedWithACheckItemIsSubmittedWithItsAnnotatedPicture() {
        // the task list that opens the review has fetched the PES token before
        AtomicReference<Object> pes = new AtomicReference<>();
        HiServiceManager.getInstance().getPesRetrofit(HiServiceManager.CID_PES, pes::set);
        waitFor(() -> pes.get() != null);
        // the sub-task's last picture, not reviewed yet (the list test passes the first and goes on to the second)
        JsonObject open = new JsonObject();
        open.addProperty("handlerStatus", 4);
        server.store().update("pesTaskPictures", "ppic-3", open);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskApplyActivity.class)
                .putExtra(TaskApplyActivity.KEY_IMAGE_PATH, "pes/pic/task-3.png")
                .putExtra(TaskApplyActivity.KEY_PIC_UUID, "ppic-3")
                .putExtra(TaskApplyActivity.KEY_SUB_TASK_UUID, "psub-1");
        Activity apply = Robolectric.buildActivity(TaskApplyActivity.class, intent).setup().get();
        TextView reformer = apply.findViewById(R.id.tvReformer);
        waitFor(() -> "张三".contentEquals(reformer.getText()));
        apply.findViewById(R.id.tvUnpass).performClick();
        // the check item comes back from the patrol item type tree
        apply.findViewById(R.id.rlProblems).performClick();
        Intent items = shadowOf(apply).getNextStartedActivityForResult().intent;
        assertEquals(PatrolItemsActivity.class.getName(), items.getComponent().getClassName());
        shadowOf(apply).receiveResult(items, Activity.RESULT_OK,
                new Intent().putExtra("intent_type_id", "type-env-floor").putExtra("intent_type_path", "地面卫生"));
        assertEquals("地面卫生", ((TextView) apply.findViewById(R.id.tvItemTotalScore)).getText().toString());
        ((TextView) apply.findViewById(R.id.edt)).setText("地面有垃圾");
        apply.findViewById(R.id.tvPostilApply).performClick();
        waitFor(() -> picture("ppic-3").get("handlerStatus").getAsInt() == 3);
        JsonObject verdict = picture("ppic-3");
        assertEquals(0, verdict.get("isPass").getAsInt());
        assertEquals("地面有垃圾", verdict.get("comment").getAsString());
        // the reviewer by name, as the patrol records show the patroller
        assertEquals("王管家", verdict.get("reviewer").getAsString());
        // the item is held by its name, as the record's detail shows it
        assertEquals("地面卫生", verdict.getAsJsonArray("problems").get(0).getAsJsonObject().get("itemName").getAsString());
        assertNotNull(server.store().fileData(verdict.get("picUrl").getAsString()));
    }

    @Test
    public void theProblemsHeaderOfAPictureWhoseDetailFailedToLoadOpensNothing() {
        // the picture was taken out of its task after the picture list was loaded
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra(TaskDetailActivity.KEY_SUB_TASK_PIC_UUID, "ppic-gone")
                .putExtra(TaskDetailActivity.KEY_SUB_TASK_UUID, "psub-1");
        Activity detail = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("图片不存在", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.viewHead).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aReviewedPictureOpensItsDetailAndCannotBeReviewedTwice() {
        JsonObject done = new JsonObject();
        done.addProperty("handlerStatus", 3);
        done.addProperty("isPass", 1);
        server.store().update("pesTaskPictures", "ppic-3", done);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra(TaskDetailActivity.KEY_SUB_TASK_PIC_UUID, "ppic-3")
                .putExtra(TaskDetailActivity.KEY_SUB_TASK_UUID, "psub-1")
                .putExtra(TaskDetailActivity.KEY_CURRENT_INDEX, 3).putExtra(TaskDetailActivity.KEY_TOTAL, 3);
        Activity detail = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.tvTitle);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("星河湾小区/1号楼", title.getText().toString());
        assertEquals("3/3", ((TextView) detail.findViewById(R.id.tvCount)).getText().toString());

        // the review screen opened on it anyway: the server refuses a second verdict
        Intent again = new Intent(RuntimeEnvironment.getApplication(), TaskApplyActivity.class)
                .putExtra(TaskApplyActivity.KEY_IMAGE_PATH, "pes/pic/task-3.png")
                .putExtra(TaskApplyActivity.KEY_PIC_UUID, "ppic-3")
                .putExtra(TaskApplyActivity.KEY_SUB_TASK_UUID, "psub-1");
        Activity apply = Robolectric.buildActivity(TaskApplyActivity.class, again).setup().get();
        TextView reformer = apply.findViewById(R.id.tvReformer);
        waitFor(() -> "张三".contentEquals(reformer.getText()));
        apply.findViewById(R.id.tvPass).performClick();
        // (the screen words any refusal as a reply it could not read)
        waitFor(() -> "数据解析失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(picture("ppic-3"));
        assertEquals(1, picture("ppic-3").get("isPass").getAsInt());
    }
}
