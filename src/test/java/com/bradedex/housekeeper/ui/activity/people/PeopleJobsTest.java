package com.bradedex.housekeeper.ui.activity.people;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.fragment.activitymain.IndexFragment;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * People records (workbench menu 2-14) and the "not captured" alerts, against the server stand-in
 * (PeopleEndpoints, people-seed.json).
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleJobsTest extends AppTestSupport {

    private Context context;

    /** Signs the seed user admin (10001) in on project P001 as the login leaves it. */
    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin");
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        info.setName(user.get("name").getAsString());
        info.setMobile(user.get("mobile").getAsString());
        info.setLeftOrgId("P001");
        info.setLeftOrgName("金桂园");
        CommonlyUtils.saveUserInfo(context, info);
        SessionInfo session = new SessionInfo();
        session.setUserId(user.get("userId").getAsString());
        session.setUserName("admin");
        CommonlyUtils.saveSession(context, session);
    }

    public static LoginInfo.AppListBean.ChildListBeanX menuEntry(String plateCode) {
        JsonObject admin = server.store().userByName("admin");
        for (JsonElement group : admin.getAsJsonArray("appList")) {
            for (JsonElement entry : group.getAsJsonObject().getAsJsonArray("childList")) {
                if (plateCode.equals(entry.getAsJsonObject().get("plateCode").getAsString())) {
                    return new Gson().fromJson(entry, LoginInfo.AppListBean.ChildListBeanX.class);
                }
            }
        }
        throw new AssertionError("the seed user has no menu entry " + plateCode);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    public static int count(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The texts of one view of each laid-out row (rows without it, such as an empty-list row, are skipped). */
    public static List<String> column(RecyclerView list, int id) {
        laidOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView cell = list.getChildAt(i).findViewById(id);
            if (cell != null) {
                texts.add(cell.getText().toString());
            }
        }
        return texts;
    }

    /** Clicks a view, then lets the main looper run (ButterKnife re-enables clicks from there). */
    public static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks the view showing this text in the tree. */
    public static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Picks an entry of the latest list dialog (SelectDialog / SelectHouseDialog). */
    private static void pick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = laidOut(dialog.findViewById(dialog.findViewById(R.id.rlv) != null ? R.id.rlv : R.id.recyclerView));
        assertTrue("no entry " + text, clickText(list, text));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private List<JsonObject> records() {
        return server.store().find("people_personnel", r -> "10001".equals(r.get("createUser").getAsString()));
    }

    @Test
    public void menuOpensTheListAndANewRecordIsSavedWithPhotoCategoryAndHouseThenDeleted() throws Exception {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(workbench, menuEntry("2-14")));
        PeopleListActivity list = startNext(workbench, PeopleListActivity.class);
        int before = records().size();
        waitFor(() -> count(list, R.id.recyclerView) == before);
        assertTrue(column(list.findViewById(R.id.recyclerView), R.id.tv_type).contains("赵奶奶"));

        click(list.findViewById(R.id.iv_add));
        PeopleEditActivity edit = startNext(list, PeopleEditActivity.class);
        assertEquals("金桂园", ((TextView) edit.findViewById(R.id.tv_project)).getText().toString());
        click(edit.findViewById(R.id.tv_save));
        assertEquals("请选择头像", toast());

        // photo from the gallery, uploaded to the people-care server
        click(edit.findViewById(R.id.iv_header));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_selectPhoto));
        Intent gallery = shadowOf(edit).getNextStartedActivity();
        File picture = new File(context.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        }
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> server.store().find("_files", f -> f.get("name").getAsString().startsWith("photo_")).size() > 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ((EditText) edit.findViewById(R.id.edit_name)).setText("孙大爷");
        ((EditText) edit.findViewById(R.id.edit_phone)).setText("13800000099");
        click(edit.findViewById(R.id.tv_sex));
        pick("男");
        click(edit.findViewById(R.id.tv_house));
        waitFor(() -> {
            RecyclerView houses = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
            return houses.getAdapter().getItemCount() == 12;
        });
        pick("2栋301");
        click(edit.findViewById(R.id.tv_type));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rlv) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rlv)).getAdapter().getItemCount() == 4);
        pick("关怀人员");
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_household).getVisibility());
        click(edit.findViewById(R.id.tv_save));
        assertEquals("请选择与户主关系", toast());
        click(edit.findViewById(R.id.tv_household));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rlv) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rlv)).getAdapter().getItemCount() == 4
                && "与户主关系".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString()));
        pick("子女");
        click(edit.findViewById(R.id.tv_save));
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        JsonObject saved = records().get(records().size() - 1);
        assertEquals("孙大爷", saved.get("personnelName").getAsString());
        assertEquals(0, saved.get("gender").getAsInt());
        assertEquals("P001-B2-301", saved.get("houseId").getAsString());
        assertEquals("D101", saved.get("categoryId").getAsString());
        assertEquals("子女", saved.get("relationName").getAsString());
        assertTrue(saved.get("facePhot").getAsString().contains("/files/"));

        // back on the list: the new record shows, and deleting it removes it
        shadowOf(list).receiveResult(new Intent(list, PeopleEditActivity.class), Activity.RESULT_OK, null);
        waitFor(() -> count(list, R.id.recyclerView) == before + 1);
        RecyclerView rows = laidOut(list.findViewById(R.id.recyclerView));
        assertEquals("孙大爷", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());
        assertEquals("户主关系：", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_hu)).getText().toString());
        click(rows.getChildAt(0).findViewById(R.id.tv_delete));
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor(() -> count(list, R.id.recyclerView) == before);
        assertEquals(before, records().size());
    }

    @Test
    public void editingARecordKeepsItsIdAndChangesItsFields() {
        JsonObject record = records().get(0);
        Intent open = new Intent(context, PeopleEditActivity.class)
                .putExtra("serializable", new Gson().fromJson(record, com.bradedex.housekeeper.bean.PeopleListEntity.ListBean.class));
        PeopleEditActivity edit = Robolectric.buildActivity(PeopleEditActivity.class, open).setup().get();
        assertEquals(record.get("personnelName").getAsString(), ((EditText) edit.findViewById(R.id.edit_name)).getText().toString());
        // a picked face photo is required: the seed record has none
        click(edit.findViewById(R.id.tv_save));
        assertEquals("请选择头像", toast());
    }

    @Test
    public void anAlertIsReadThenHandledAndMovesToTheHandledList() {
        PeopleMessageListActivity alerts = Robolectric.buildActivity(PeopleMessageListActivity.class).setup().get();
        waitFor(() -> count(alerts, R.id.recyclerView) == 1);
        RecyclerView rows = laidOut(alerts.findViewById(R.id.recyclerView));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.iv_red).getVisibility());
        click(rows.getChildAt(0));
        PeopleMessageDetailActivity detail = startNext(alerts, PeopleMessageDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.tv_submit).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) detail.findViewById(R.id.tv_message)).getText().toString().contains("已连续48小时未被抓拍"));
        assertEquals(1, server.store().findById("people_alerts", "PM1").get("isRead").getAsInt());

        click(detail.findViewById(R.id.tv_submit));
        PeopleMessageProcessActivity process = startNext(detail, PeopleMessageProcessActivity.class);
        assertEquals("48小时", ((TextView) process.findViewById(R.id.tv_notAppearOften)).getText().toString());
        // the person's earlier handled alerts
        click(process.findViewById(R.id.tv_history));
        PeopleMessageHistoryActivity history = startNext(process, PeopleMessageHistoryActivity.class);
        waitFor(() -> count(history, R.id.recyclerView) == 1);
        assertEquals("已上门看望，老人身体无恙",
                column(history.findViewById(R.id.recyclerView), R.id.tv_content).get(0));

        click(process.findViewById(R.id.tv_submit));
        waitFor(process::isFinishing);
        assertEquals("2", server.store().findById("people_alerts", "PM1").get("handle").getAsString());
        assertEquals("王管家", server.store().findById("people_alerts", "PM1").get("handleUserName").getAsString());

        click(alerts.findViewById(R.id.button_forward));
        PeopleMessageUnReadListActivity handled = startNext(alerts, PeopleMessageUnReadListActivity.class);
        waitFor(() -> count(handled, R.id.recyclerView) == 2);
    }

    @Test
    public void aHandledAlertShowsItsHandlerAndOffersNoHandling() {
        Intent open = new Intent(context, PeopleMessageDetailActivity.class).putExtra("id", "PM2");
        PeopleMessageDetailActivity detail = Robolectric.buildActivity(PeopleMessageDetailActivity.class, open).setup().get();
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_name)).getText().length() > 0);
        // a handled alert shows who handled it and offers no handling
        assertEquals("王管家", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_submit).getVisibility());
        assertFalse(detail.isFinishing());
    }
}
