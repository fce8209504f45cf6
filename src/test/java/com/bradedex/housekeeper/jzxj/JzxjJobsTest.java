package com.bradedex.housekeeper.jzxj;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.jzxj.ui.AddUnqualifiedFeedbackActivity;
import com.bradedex.housekeeper.jzxj.ui.BuildSlagIndexActivity;
import com.bradedex.housekeeper.jzxj.ui.JianZhaTaskActivity;
import com.bradedex.housekeeper.jzxj.ui.ProjectActivity;
import com.bradedex.housekeeper.jzxj.ui.SiteActivity;
import com.bradedex.housekeeper.jzxj.ui.SuccessActivity;
import com.bradedex.housekeeper.jzxj.ui.SupplierActivity;
import com.bradedex.housekeeper.jzxj.ui.TaskActivity;
import com.bradedex.housekeeper.jzxj.ui.UnFeedbackActivity;
import com.bradedex.housekeeper.jzxj.ui.WebActivity;
import com.bradedex.housekeeper.jzxj.ui.ZoneActivity;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The building-waste inspection jobs (jzxj/, menu 1-15) against the server stand-in: the
 * inspection tasks in two tabs with a module's check, and the unqualified feedback with its
 * pickers and photos; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class JzxjJobsTest extends AppTestSupport {

    private Context context;

    /** Signs in as the login leaves it: admin (10001) in project P001, with the session. */
    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        signIn("P001");
    }

    private void signIn(String projectId) {
        JsonObject user = server.store().userByName("admin");
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        info.setName(user.get("name").getAsString());
        info.setUserName("admin");
        info.setLeftOrgId(projectId);
        CommonlyUtils.saveUserInfo(context, info);
        SessionInfo session = new SessionInfo();
        session.setUserId(user.get("userId").getAsString());
        session.setSessionId(server.store().openSession(user));
        CommonlyUtils.saveSession(context, session);
    }

    @After
    public void noPhoto() {
        PictureSelector.setPickedMedia(null);
    }

    private static <T extends View> T laidOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    private static View row(RecyclerView list, int position) {
        return laidOut(list).getChildAt(position);
    }

    /** A user's tap: what the last tap left on the main looper (ButterKnife's re-arming) runs first. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static <A extends Activity> A start(Intent intent, Class<A> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <A extends Activity> A next(Activity from, Class<A> type) {
        return start(shadowOf(from).getNextStartedActivity(), type);
    }

    /** What a picker screen hands back to the screen that asked for it. */
    private static void pick(Activity picker, Activity caller) {
        Intent asked = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void loaded(Activity activity) {
        LoadingLayout loading = activity.findViewById(R.id.loading_layout);
        waitFor(() -> loading.getStatus() != LoadingLayout.Loading);
    }

    /** The photo the camera hands back next. */
    private void photo(String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PictureSelector.setPickedMedia(Collections.singletonList(new LocalMedia(file.getAbsolutePath(), 0, 0, "image/jpeg")));
    }

    private static List<JsonObject> results(String taskId, String module) {
        return server.store().find("jzxj_result", r -> taskId.equals(r.get("taskId").getAsString()) && module.equals(r.get("moduleName").getAsString()));
    }

    /** Opens the task from the first tab of the inspection list and the check of one of its modules. */
    private SiteActivity openCheck(BuildSlagIndexActivity index, String taskId, int module) {
        tap(index.findViewById(R.id.tv_inspection));
        JianZhaTaskActivity tasks = next(index, JianZhaTaskActivity.class);
        ViewPager pager = tasks.findViewById(R.id.viewPager);
        RecyclerView todo = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.recyclerView);
        waitFor(() -> todo.getAdapter().getItemCount() > 0);
        tap(row(todo, 0).findViewById(R.id.tv_next));
        Intent open = shadowOf(tasks).getNextStartedActivity();
        assertEquals(taskId, open.getStringExtra("taskId"));
        TaskActivity task = start(open, TaskActivity.class);
        RecyclerView modules = task.findViewById(R.id.xrecycler_view);
        waitFor(() -> modules.getAdapter().getItemCount() == 2);
        tap(row(modules, module).findViewById(R.id.tv_evaluate));
        SiteActivity check = next(task, SiteActivity.class);
        RecyclerView items = check.findViewById(R.id.recycler_view);
        waitFor(() -> items.getAdapter().getItemCount() == 2);
        return check;
    }

    @Test
    public void aTaskFromTheToDoTabHasItsModuleCheckedAndKept() {
        BuildSlagIndexActivity index = Robolectric.buildActivity(BuildSlagIndexActivity.class, menuIntent("1-15")).setup().get();
        loaded(index);
        assertEquals(View.VISIBLE, index.findViewById(R.id.ll_inspection).getVisibility());
        assertEquals(View.VISIBLE, index.findViewById(R.id.ll_feed_back).getVisibility());

        tap(index.findViewById(R.id.tv_inspection));
        JianZhaTaskActivity tasks = next(index, JianZhaTaskActivity.class);
        ViewPager pager = tasks.findViewById(R.id.viewPager);
        assertEquals("待完成", pager.getAdapter().getPageTitle(0));
        assertEquals("已完成", pager.getAdapter().getPageTitle(1));
        RecyclerView todo = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.recyclerView);
        RecyclerView done = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.recyclerView);
        waitFor(() -> todo.getAdapter().getItemCount() == 1 && done.getAdapter().getItemCount() == 1);
        assertEquals("金桂园建渣清运巡检（12月第3周）", ((TextView) row(todo, 0).findViewById(R.id.tv_taskName)).getText().toString());
        assertEquals("100分", ((TextView) row(done, 0).findViewById(R.id.tv_taskScore)).getText().toString());

        SiteActivity check = openCheck(index, "501", 0);
        RecyclerView items = check.findViewById(R.id.recycler_view);
        TextView next = check.findViewById(R.id.tv_next);
        tap(row(items, 0).findViewById(R.id.tv_qualified));
        // one item still unmarked: the next step stays shut
        assertFalse(next.isEnabled());
        tap(row(items, 1).findViewById(R.id.tv_qualified));
        assertTrue(next.isEnabled());
        tap(next);
        waitFor(check::isFinishing);

        List<JsonObject> kept = results("501", "清运现场");
        assertEquals(2, kept.size());
        assertEquals("1", kept.get(1).get("result").getAsString());
        TaskActivity again = Robolectric.buildActivity(TaskActivity.class, new Intent().putExtra("taskId", "501")).setup().get();
        RecyclerView modules = again.findViewById(R.id.xrecycler_view);
        waitFor(() -> modules.getAdapter().getItemCount() == 2);
        assertEquals("100分", ((TextView) row(modules, 0).findViewById(R.id.tv_score)).getText().toString());
        assertEquals(View.GONE, row(modules, 0).findViewById(R.id.tv_evaluate).getVisibility());
    }

    @Test
    public void aFeedbackWithPickedProjectSupplierAndAPhotoReachesTheServer() throws Exception {
        BuildSlagIndexActivity index = Robolectric.buildActivity(BuildSlagIndexActivity.class, menuIntent("1-15")).setup().get();
        loaded(index);
        tap(index.findViewById(R.id.tv_feed_back));
        AddUnqualifiedFeedbackActivity form = next(index, AddUnqualifiedFeedbackActivity.class);

        // zone, then its project
        tap(form.findViewById(R.id.ll_project));
        ZoneActivity zones = start(shadowOf(form).peekNextStartedActivityForResult().intent, ZoneActivity.class);
        RecyclerView zoneRows = zones.findViewById(R.id.recyclerView);
        waitFor(() -> zoneRows.getAdapter().getItemCount() == 2);
        tap(row(zoneRows, 0));
        ProjectActivity projects = next(zones, ProjectActivity.class);
        tap(row(projects.findViewById(R.id.recycler_view), 0));
        pick(projects, zones);
        pick(zones, form);
        assertEquals("金桂园", ((TextView) form.findViewById(R.id.tv_project_name)).getText().toString());

        ((EditText) form.findViewById(R.id.et_note)).setText("围挡破损，建渣外露");
        tap(form.findViewById(R.id.tv_confirm));
        // no supplier yet: the form says so and sends nothing
        assertEquals("请选择供方", ShadowToast.getTextOfLatestToast());

        tap(form.findViewById(R.id.ll_supplier));
        SupplierActivity suppliers = start(shadowOf(form).peekNextStartedActivityForResult().intent, SupplierActivity.class);
        tap(row(suppliers.findViewById(R.id.xrecycler_view), 1));
        pick(suppliers, form);
        assertEquals("湘江建渣运输有限公司", ((TextView) form.findViewById(R.id.tv_supplier_name)).getText().toString());

        photo("jz-feedback.jpg");
        RecyclerView photos = form.findViewById(R.id.recyclerView);
        tap(row(photos, 0));
        waitFor(() -> photos.getAdapter().getItemCount() == 2);

        tap(form.findViewById(R.id.tv_confirm));
        waitFor(form::isFinishing);
        List<JsonObject> kept = server.store().find("jzxj_record", r -> "P001".equals(r.get("projectId").getAsString()));
        assertEquals(1, kept.size());
        assertEquals("S02", kept.get(0).get("supplierId").getAsString());
        assertEquals("围挡破损，建渣外露", kept.get(0).get("feedBackContent").getAsString());
        assertEquals(1, kept.get(0).getAsJsonArray("feedBackImgList").size());

        // the success page copies the record's share link
        SuccessActivity success = next(form, SuccessActivity.class);
        assertTrue(((TextView) success.findViewById(R.id.tv_content)).getText().toString().contains("围挡破损，建渣外露"));
        tap(success.findViewById(R.id.tv_copy));
        String link = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        try (InputStream in = new URL(link).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("湘江建渣运输有限公司"));
        }
    }

    @Test
    public void anUnqualifiedItemNeedsAReasonAndAPhotoThenItsReportOpensInTheWebPage() throws Exception {
        BuildSlagIndexActivity index = Robolectric.buildActivity(BuildSlagIndexActivity.class, menuIntent("1-15")).setup().get();
        loaded(index);
        SiteActivity check = openCheck(index, "501", 1);
        RecyclerView items = check.findViewById(R.id.recycler_view);
        tap(row(items, 0).findViewById(R.id.tv_qualified));
        tap(row(items, 1).findViewById(R.id.tv_Unqualified));
        tap(check.findViewById(R.id.tv_next));
        // with an unqualified item nothing is kept yet: the feedback screen takes over
        UnFeedbackActivity feedback = next(check, UnFeedbackActivity.class);
        assertTrue(results("501", "运输车辆").isEmpty());
        loaded(feedback);
        RecyclerView reasonsOf = feedback.findViewById(R.id.rv_content);
        assertEquals(1, reasonsOf.getAdapter().getItemCount());
        TextView submit = feedback.findViewById(R.id.tv_submit);

        photo("jz-unqualified.jpg");
        RecyclerView photos = feedback.findViewById(R.id.recyclerView);
        tap(row(photos, 0));
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
        // a photo but no reason ticked: submit stays shut
        assertFalse(submit.isEnabled());
        ViewGroup reasons = row(reasonsOf, 0).findViewById(R.id.ll_reason);
        assertEquals("未冲洗", ((TextView) reasons.getChildAt(0)).getText().toString());
        tap(reasons.getChildAt(0));
        assertTrue(submit.isEnabled());
        tap(submit);
        waitFor(feedback::isFinishing);

        List<JsonObject> kept = results("501", "运输车辆");
        assertEquals(2, kept.size());
        assertEquals("0", kept.get(1).get("result").getAsString());
        JsonObject sent = server.store().find("jzxj_feedback", f -> "501".equals(f.get("taskId").getAsString())).get(0);
        assertEquals("[7207]", sent.getAsJsonArray("slagTaskItemFeedResultDTOList").get(0).getAsJsonObject().get("taskItemContentFailReasonIdList").toString());

        // the task now has a feedback: its report opens in the H5 page with the JS interface "android"
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class, new Intent().putExtra("taskId", "501")).setup().get();
        waitFor(() -> task.findViewById(R.id.ll_button).getVisibility() == View.VISIBLE);
        tap(task.findViewById(R.id.tv_share));
        waitFor(() -> shadowOf(task).peekNextStartedActivity() != null);
        WebActivity page = next(task, WebActivity.class);
        WebView web = page.findViewById(R.id.web_banner);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "jzxj/h5/report/0/501"));
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), "UTF-8");
            assertTrue(html.contains("未冲洗") && html.contains("android.finish()"));
        }
        Object android = shadowOf(web).getJavascriptInterface("android");
        android.getClass().getMethod("finish").invoke(android);
        assertTrue(page.isFinishing());
    }

    @Test
    public void theEntryShowsOnlyTheModulesTheUserMayOpenInTheProject() {
        signIn("P002");
        BuildSlagIndexActivity index = Robolectric.buildActivity(BuildSlagIndexActivity.class, menuIntent("1-15")).setup().get();
        loaded(index);
        assertEquals(View.GONE, index.findViewById(R.id.ll_inspection).getVisibility());
        assertEquals(View.VISIBLE, index.findViewById(R.id.ll_feed_back).getVisibility());

        signIn("P003");
        BuildSlagIndexActivity none = Robolectric.buildActivity(BuildSlagIndexActivity.class, menuIntent("1-15")).setup().get();
        LoadingLayout loading = none.findViewById(R.id.loading_layout);
        waitFor(() -> loading.getStatus() != LoadingLayout.Loading);
        assertEquals(LoadingLayout.Empty, loading.getStatus());
    }
}
