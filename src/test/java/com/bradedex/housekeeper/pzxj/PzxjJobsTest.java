package com.bradedex.housekeeper.pzxj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.housemanger.ui.activity.PicDealingActivity;
import com.bradedex.housekeeper.pzxj.activity.ConfirmationOfPresenceActivity;
import com.bradedex.housekeeper.pzxj.activity.ExaminationDetailActivity;
import com.bradedex.housekeeper.pzxj.activity.InspectionDetailActivity;
import com.bradedex.housekeeper.pzxj.activity.MorePhotoActivity;
import com.bradedex.housekeeper.pzxj.activity.QualityInspectionTasksActivity;
import com.bradedex.housekeeper.pzxj.activity.SignInActivity;
import com.bradedex.housekeeper.report.utils.BtnClickUtils;
import com.google.gson.JsonObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.PzxjEndpoints;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.ImageSelectUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The quality-inspection jobs from the workbench entry 1-11: sign in with a photo and reach the
 * task lists; a task's detail by classification and a check item's work (description and photo)
 * submitted; the presence confirmation of an on-site check item, which starts the random patrol.
 * Task 504 of project P001 is the one these tests work on (the other pzxj tests use 501-503).
 */
@RunWith(RobolectricTestRunner.class)
public class PzxjJobsTest extends AppTestSupport {

    private final Context context = RuntimeEnvironment.getApplication();
    private String userId;

    /** The seed user as the login leaves it: id, names, password and projects. */
    @Before
    public void signIn() {
        JsonObject user = server.store().userByName("admin");
        userId = user.get("userId").getAsString();
        UserInfo info = new UserInfo();
        info.setUserId(userId);
        info.setUserName("admin");
        info.setPassWord("123456");
        info.setName(user.get("name").getAsString());
        info.setProjectIds(user.get("projectIds").getAsString());
        CommonlyUtils.saveUserInfo(context, info);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /** The row of a laid-out list whose view {@code id} shows {@code text}, or null. */
    private static View row(RecyclerView list, int id, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private File photo(String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static void choose(String word) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup panel = (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
        for (int i = 0; i < panel.getChildCount(); i++) {
            if (word.equals(((TextView) panel.getChildAt(i)).getText().toString())) {
                panel.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no choice " + word);
    }

    /** Task 504's detail as the not-completed list opens it. */
    private InspectionDetailActivity openTask504() {
        QualityInspectionTasksActivity tasks = Robolectric.buildActivity(QualityInspectionTasksActivity.class).setup().get();
        RecyclerView list = tasks.findViewById(R.id.rv);
        waitFor(() -> row(list, R.id.tv_type_name, "一期公共区域巡查") != null);
        View task = row(list, R.id.tv_type_name, "一期公共区域巡查");
        assertEquals("未完成", ((TextView) task.findViewById(R.id.tv_status)).getText().toString());
        task.findViewById(R.id.tv_check_detail).performClick();
        Intent open = shadowOf(tasks).getNextStartedActivity();
        assertEquals(504, open.getIntExtra("workProjectTaskId", 0));
        return Robolectric.buildActivity(InspectionDetailActivity.class, open).setup().get();
    }

    /** Taps a check item's handle button in the detail's categories; returns what it starts. */
    private static Intent handle(InspectionDetailActivity detail, String category, String item) {
        RecyclerView categories = detail.findViewById(R.id.rv);
        waitFor(() -> row(categories, R.id.tv_type, category) != null);
        RecyclerView items = row(categories, R.id.tv_type, category).findViewById(R.id.item_rv);
        View row = row(items, R.id.tv_type_name, item);
        row.findViewById(R.id.tv_check).performClick();
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void signInWithAPhotoFromTheMenuOpensTheTaskLists() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, menuIntent("1-11")).setup().get();
        signIn.findViewById(R.id.tv_go_sign_in).performClick();
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.ll_sign_in).getVisibility());
        signIn.findViewById(R.id.tv_sign_in).performClick();
        assertEquals("请上传签到图片", ShadowToast.getTextOfLatestToast());

        // the camera writes its photo, the editor hands it back, and the photo is uploaded
        signIn.findViewById(R.id.img_add_picture).performClick();
        choose("拍照");
        ShadowActivity.IntentForResult camera = shadowOf(signIn).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        File shot = photo("sign.jpg");
        assertTrue(shot.renameTo(new File((String) ReflectionHelpers.getStaticField(ImageSelectUtils.class, "photoPath"))));
        shadowOf(signIn).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult edit = shadowOf(signIn).getNextStartedActivityForResult();
        assertEquals(PicDealingActivity.class.getName(), edit.intent.getComponent().getClassName());
        shadowOf(signIn).receiveResult(edit.intent, Activity.RESULT_OK,
                new Intent().putExtra("lastPath", edit.intent.getStringExtra("photoPath")));
        waitFor(() -> ReflectionHelpers.getField(signIn, "uploadUrlId") != null);

        signIn.findViewById(R.id.tv_sign_in).performClick();
        waitFor(signIn::isFinishing);
        assertEquals(QualityInspectionTasksActivity.class.getName(),
                shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        String fileId = ReflectionHelpers.getField(signIn, "uploadUrlId");
        List<JsonObject> held = server.store().find(PzxjEndpoints.SIGN_INS, r -> fileId.equals(r.get("uploadUrlId").getAsString()));
        assertEquals(1, held.size());
        assertEquals(userId, held.get(0).get("userId").getAsString());

        // the task lists: the user's open tasks first, then the completed tab
        QualityInspectionTasksActivity tasks = Robolectric.buildActivity(QualityInspectionTasksActivity.class).setup().get();
        RecyclerView open = tasks.findViewById(R.id.rv);
        waitFor(() -> row(open, R.id.tv_type_name, "一期公共区域巡查") != null);
        assertEquals(null, row(open, R.id.tv_type_name, "外部项目巡检"));
        tasks.findViewById(R.id.ll_fillIn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getColor(R.color.red_d714), ((TextView) tasks.findViewById(R.id.tv_fillIn)).getCurrentTextColor());
        assertEquals(2, ((ViewGroup) tasks.findViewById(R.id.frame)).getChildCount());
    }

    @Test
    public void aCheckItemsDescriptionAndPhotoAreSubmittedAndTheScreenCloses() throws Exception {
        InspectionDetailActivity detail = openTask504();
        waitFor(() -> text(detail, R.id.tv_content).startsWith("总共2项"));   // the detail loads after it opens
        Intent open = handle(detail, "公共区域", "电梯厅照明");
        assertEquals(ExaminationDetailActivity.class.getName(), open.getComponent().getClassName());

        ExaminationDetailActivity item = Robolectric.buildActivity(ExaminationDetailActivity.class, open).setup().get();
        waitFor(() -> "灯具齐全、无频闪".equals(text(item, R.id.tv_checkContent)));
        // the guard's last tap is one for the JVM: an earlier test's tap must not swallow this one
        ReflectionHelpers.setStaticField(BtnClickUtils.class, "lastClickTime", 0L);
        item.findViewById(R.id.tv_commit_check_dteail_fragment).performClick();
        assertEquals("请输入检查情况描述", ShadowToast.getTextOfLatestToast());

        ((EditText) item.findViewById(R.id.et_content)).setText("两盏灯不亮，已报修");
        PictureSelector.setPickedMedia(Collections.singletonList(
                new LocalMedia(photo("hall.jpg").getAbsolutePath(), 0, 0, "image/jpeg")));
        GridView grid = item.findViewById(R.id.rv_file);
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).findViewById(R.id.iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getCount());
        // the fragment refuses a second tap within half a second of the first (BtnClickUtils)
        Thread.sleep(600);
        item.findViewById(R.id.tv_commit_check_dteail_fragment).performClick();
        waitFor(item::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> works = server.store().find(PzxjEndpoints.WORKS, w -> w.get("checkItemId").getAsInt() == 9005);
        assertEquals(1, works.size());
        assertEquals("两盏灯不亮，已报修", works.get(0).get("reportContent").getAsString());
        assertEquals(userId, works.get(0).get("checkUserId").getAsString());
        assertTrue(server.store().fileInfo(works.get(0).get("filesId").getAsString()) != null);

        // the detail's photo tab shows that photo among the normal ones, and no abnormal one
        detail.findViewById(R.id.ll_fillIn).performClick();
        waitFor(() -> detail.findViewById(R.id.rv_ok) != null
                && ((RecyclerView) detail.findViewById(R.id.rv_ok)).getAdapter() != null
                && ((RecyclerView) detail.findViewById(R.id.rv_ok)).getAdapter().getItemCount() == 1);
        RecyclerView normal = detail.findViewById(R.id.rv_ok);
        assertTrue(((BaseQuickAdapter<String, ?>) normal.getAdapter()).getItem(0).endsWith("/hall.jpg"));
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.rv_something_wrong)).getAdapter().getItemCount());
    }

    @Test
    public void presenceConfirmedStartsTheRandomPatrolAndItsPhotoSignsTheCategoryIn() throws Exception {
        InspectionDetailActivity detail = openTask504();
        Intent open = handle(detail, "公共区域", "监控室值守");
        assertEquals(ConfirmationOfPresenceActivity.class.getName(), open.getComponent().getClassName());

        ConfirmationOfPresenceActivity presence = Robolectric.buildActivity(ConfirmationOfPresenceActivity.class, open).setup().get();
        assertEquals("现场巡查（云监控）", text(presence, R.id.tv_type));
        assertEquals(View.GONE, presence.findViewById(R.id.ll_add_image).getVisibility());
        presence.findViewById(R.id.confirm).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.confirm_confirm).performClick();
        waitFor(() -> shadowOf(presence).peekNextStartedActivity() != null);
        assertEquals("hik.business.bbg.pephone.video.play.PlayActivity",
                shadowOf(presence).getNextStartedActivity().getComponent().getClassName());

        // confirmed: the photo is asked for before the presence is sent
        presence.findViewById(R.id.confirm).performClick();
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        PictureSelector.setPickedMedia(Collections.singletonList(
                new LocalMedia(photo("room.jpg").getAbsolutePath(), 0, 0, "image/jpeg")));
        presence.findViewById(R.id.img_add_picture).performClick();
        choose("拍照");
        waitFor(() -> !"".equals(ReflectionHelpers.getField(presence, "fileId")));
        presence.findViewById(R.id.confirm).performClick();
        waitFor(() -> MyApplication.checkSignInMap(504, 704));
        String fileId = ReflectionHelpers.getField(presence, "fileId");
        assertEquals(1, server.store().find(PzxjEndpoints.PRESENCE, r -> fileId.equals(r.get("fileId").getAsString())
                && r.get("workProjectTaskId").getAsInt() == 504).size());

        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_confirm).performClick();
        Intent work = shadowOf(presence).getNextStartedActivity();
        assertEquals(ExaminationDetailActivity.class.getName(), work.getComponent().getClassName());
        assertTrue(presence.isFinishing());
    }

    @Test
    public void theTaskListsShowOneListAgainAfterTheScreenIsRecreated() {
        ActivityController<QualityInspectionTasksActivity> screen = Robolectric.buildActivity(QualityInspectionTasksActivity.class).setup();
        assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.frame)).getChildCount());
        screen.recreate();   // e.g. the phone turned
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.frame)).getChildCount());
    }

    @Test
    public void thePhotoTabsMoreOpensTheTasksPhotos() {
        String fileId = server.store().saveFile("stair.jpg", "image/jpeg", new byte[]{1, 2, 3});
        JsonObject work = new JsonObject();
        work.addProperty("workProjectTaskId", 503);
        work.addProperty("checkItemId", 0);
        work.addProperty("filesId", fileId);
        server.store().insert(PzxjEndpoints.WORKS, work);

        InspectionDetailActivity detail = Robolectric.buildActivity(InspectionDetailActivity.class,
                new Intent(context, InspectionDetailActivity.class).putExtra("workProjectTaskId", 503)).setup().get();
        detail.findViewById(R.id.ll_fillIn).performClick();
        waitFor(() -> detail.findViewById(R.id.rv_ok) != null
                && ((RecyclerView) detail.findViewById(R.id.rv_ok)).getAdapter() != null
                && ((RecyclerView) detail.findViewById(R.id.rv_ok)).getAdapter().getItemCount() == 1);
        View more = detail.findViewById(R.id.tv_ok_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        Intent photos = shadowOf(detail).getNextStartedActivity();
        assertEquals(MorePhotoActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(2, photos.getIntExtra("type", 0));
        server.store().remove(PzxjEndpoints.WORKS, w -> w.get("workProjectTaskId").getAsInt() == 503);
    }
}
