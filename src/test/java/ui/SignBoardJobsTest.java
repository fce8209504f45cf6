package ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import bean.SignBoardBean;
import bean.SignBoardNameBean;
import bean.SignBoardRecordBean;
import ui.signboardoperation.SignBoardChangeTimeActivity;
import ui.signboardoperation.SignBoardOutActivity;
import ui.signboardoperation.SignBoardReturnActivity;
import ui.signboardoperation.SignBoardScrapActivity;
import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.PreferencesUtils;
import www.jinke.com.library.widgetlzy.lzy.imagepicker.ImagePicker;
import www.jinke.com.library.widgetlzy.lzy.imagepicker.bean.ImageItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sign board jobs, run against the server stand-in: the board list with its
 * filters, creating codes and their records, scanning a board, the detail screens and the
 * operations on a board (bind, out, return, scrap, change time) with its processing records.
 * Each operation test works on a board of its own (seeded or added to the server's store).
 */
@RunWith(RobolectricTestRunner.class)
public class SignBoardJobsTest extends AppTestSupport {

    private Context context;

    /** Signs the seed user in the way the login leaves it: session, user info (project P001 on the left) and the workbench info. */
    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin");
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        info.setName(user.get("name").getAsString());
        info.setLeftOrgId("P001");
        info.setLeftOrgName("金桂园");
        CommonlyUtils.saveUserInfo(context, info);
        SessionInfo session = new SessionInfo();
        session.setUserId(user.get("userId").getAsString());
        session.setUserName("admin");
        CommonlyUtils.saveSession(context, session);
        PreferencesUtils.putString(context, "workBench", user.toString());
        // the phone's cameras, for the scanner screen
        for (String feature : new String[]{PackageManager.FEATURE_CAMERA, PackageManager.FEATURE_CAMERA_FRONT, PackageManager.FEATURE_CAMERA_ANY, PackageManager.FEATURE_CAMERA_AUTOFOCUS}) {
            shadowOf(context.getPackageManager()).setSystemFeature(feature, true);
        }
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo camera = new Camera.CameraInfo();
            camera.facing = facing;
            ShadowCamera.addCameraInfo(facing, camera);
        }
    }

    // ------------------------------------------------------------------ helpers

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        return rv.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    private static View row(Activity activity, int id, int position) {
        RecyclerView rv = activity.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Object field(Object target, String name) throws Exception {
        Class<?> type = target.getClass();
        while (type != null) {
            try {
                Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Taps a row of the filter popup the screen holds in the given field. */
    private static void chooseFilter(Activity activity, String popupField, int position) throws Exception {
        PopupWindow popup = (PopupWindow) field(activity, popupField);
        RecyclerView rv = popup.getContentView().findViewById(R.id.rv_filter);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Confirms the date the calendar popup of the screen shows (its first selectable day). */
    private static void confirmDate(Activity activity) throws Exception {
        PopupWindow popup = (PopupWindow) field(activity, "calenderPopup");
        popup.getContentView().findViewById(R.id.tv_sure).performClick();
    }

    /** Answers the picture picker of the screen with one photo file. */
    private static void pickPhoto(Activity activity) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "board-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0));
        }
        ArrayList<ImageItem> picked = new ArrayList<>();
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        picked.add(item);
        Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        m.invoke(activity, 11, Activity.RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
    }

    private static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    private JsonObject board(String id) {
        return server.store().findById("signBoards", id);
    }

    private int status(String id) {
        return board(id).get("boardStatus").getAsInt();
    }

    /** Adds a board to the server's store (for a test that needs one nobody else touches). */
    private JsonObject addBoard(int status, String plan) {
        JsonObject b = new JsonObject();
        String code = "P001T" + System.nanoTime() % 100000;
        b.addProperty("boardCode", code);
        b.addProperty("boardClassId", "C01");
        b.addProperty("boardNameId", "N01");
        b.addProperty("setBoardClassName", "安全警示");
        b.addProperty("setBoardName", "小心地滑");
        b.addProperty("setBoardItemId", "P001");
        b.addProperty("setBoardItemName", "金桂园");
        b.addProperty("boardStatus", status);
        b.addProperty("createTime", "2026-01-01 09:00:00");
        b.addProperty("optorName", "王管家");
        b.addProperty("checkOutType", "1");
        if (plan != null) {
            b.addProperty("planReturnTime", plan);
        }
        b.add("uploadDatas", new com.google.gson.JsonArray());
        return server.store().insert("signBoards", b);
    }

    private SignBoardBean bean(JsonObject board) {
        return com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils.parseFromJson(board.toString(), SignBoardBean.class);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void listShowsTheProjectsBoardsAndFiltersByStatus() throws Exception {
        SignBoardManagerActivity activity = Robolectric.buildActivity(SignBoardManagerActivity.class, menuIntent("3-17")).setup().get();
        waitFor(() -> rows(activity, R.id.rv_signboard).size() >= 5);
        for (Object o : rows(activity, R.id.rv_signboard)) {
            assertEquals("P001", ((SignBoardBean) o).setBoardItemId);
        }

        activity.findViewById(R.id.tv_filter_center).performClick();
        chooseFilter(activity, "filterPopup", 4);
        waitFor(() -> "报废".equals(text(activity, R.id.tv_filter_center)) && !rows(activity, R.id.rv_signboard).isEmpty()
                && ((SignBoardBean) rows(activity, R.id.rv_signboard).get(0)).boardStatus == 4);
        List<SignBoardBean> scrapped = rows(activity, R.id.rv_signboard);
        for (SignBoardBean b : scrapped) {
            assertEquals(4, b.boardStatus);
        }
        assertTrue(scrapped.stream().anyMatch(b -> "P0010005".equals(b.boardCode)));
        assertEquals("报废", ((TextView) row(activity, R.id.rv_signboard, 0).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void aRowOpensTheDetailScreenOfItsStatus() {
        JsonObject idle = addBoard(2, null);
        SignBoardManagerActivity activity = Robolectric.buildActivity(SignBoardManagerActivity.class).setup().get();
        waitFor(() -> rows(activity, R.id.rv_signboard).stream().anyMatch(o -> idle.get("id").getAsString().equals(((SignBoardBean) o).id)));
        List<SignBoardBean> list = rows(activity, R.id.rv_signboard);
        int position = 0;
        while (!idle.get("id").getAsString().equals(list.get(position).id)) {
            position++;
        }
        row(activity, R.id.rv_signboard, position).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignBoardDetailIdleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(idle.get("id").getAsString(), next.getStringExtra("signBoardId"));
    }

    @Test
    public void createMakesTheCodesOfTheChosenClassAndName() throws Exception {
        int before = server.store().find("signBoards", b -> "N03".equals(b.get("boardNameId").getAsString())).size();
        CreateSignBoardActivity activity = Robolectric.buildActivity(CreateSignBoardActivity.class).setup().get();
        waitFor(() -> {
            try {
                return field(activity, "classificationBeans") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        activity.findViewById(R.id.tv_classification).performClick();
        Object picker = field(activity, "pvOptions");
        picker.getClass().getMethod("setSelectOptions", int.class).invoke(picker, 1);
        picker.getClass().getMethod("returnData").invoke(picker);
        assertEquals("装修施工", text(activity, R.id.tv_classification));
        waitFor(() -> {
            try {
                return field(activity, "signBoardNameBeans") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        activity.findViewById(R.id.tv_name).performClick();
        picker.getClass().getMethod("setSelectOptions", int.class).invoke(picker, 0);
        picker.getClass().getMethod("returnData").invoke(picker);
        assertEquals("装修中请勿打扰", text(activity, R.id.tv_name));
        assertFalse(activity.findViewById(R.id.bt_submit).isEnabled());
        type(activity, R.id.tv_num, "3");
        assertTrue(activity.findViewById(R.id.bt_submit).isEnabled());

        activity.findViewById(R.id.bt_submit).performClick();
        waitFor(activity::isFinishing);

        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> made = server.store().find("signBoards", b -> "N03".equals(b.get("boardNameId").getAsString()));
        assertEquals(before + 3, made.size());
        JsonObject last = made.get(made.size() - 1);
        assertEquals(1, last.get("boardStatus").getAsInt());
        assertEquals("P001", last.get("setBoardItemId").getAsString());
        assertEquals("金桂园", last.get("setBoardItemName").getAsString());
    }

    @Test
    public void choosingAnotherClassificationClearsTheChosenName() throws Exception {
        CreateSignBoardActivity activity = Robolectric.buildActivity(CreateSignBoardActivity.class).setup().get();
        waitFor(() -> {
            try {
                return field(activity, "classificationBeans") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        activity.findViewById(R.id.tv_classification).performClick();
        Object picker = field(activity, "pvOptions");
        picker.getClass().getMethod("setSelectOptions", int.class).invoke(picker, 1);
        picker.getClass().getMethod("returnData").invoke(picker);
        waitFor(() -> {
            try {
                return field(activity, "signBoardNameBeans") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        activity.findViewById(R.id.tv_name).performClick();
        picker.getClass().getMethod("setSelectOptions", int.class).invoke(picker, 0);
        picker.getClass().getMethod("returnData").invoke(picker);
        type(activity, R.id.tv_num, "3");

        activity.findViewById(R.id.tv_classification).performClick();
        picker.getClass().getMethod("setSelectOptions", int.class).invoke(picker, 0);
        picker.getClass().getMethod("returnData").invoke(picker);
        waitFor(() -> {
            try {
                List<?> names = (List<?>) field(activity, "signBoardNameBeans");
                return names != null && "N01".equals(((SignBoardNameBean) names.get(0)).id);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("安全警示", text(activity, R.id.tv_classification));
        assertEquals("", text(activity, R.id.tv_name));
        assertFalse(activity.findViewById(R.id.bt_submit).isEnabled());
    }

    @Test
    public void creationRecordsListTodaysCreations() {
        JsonObject record = new JsonObject();
        record.addProperty("optType", 1);
        record.addProperty("optBusName", "创建编码");
        record.addProperty("optTime", today() + " 08:00:00");
        record.addProperty("optorName", "王管家");
        record.addProperty("setBoardName", "施工危险");
        record.addProperty("optParam1", "7");
        record.add("uploadDatas", new com.google.gson.JsonArray());
        record.add("boardIds", new com.google.gson.JsonArray());
        server.store().insert("signBoardRecords", record);

        CreateSignBoardRecordActivity activity = Robolectric.buildActivity(CreateSignBoardRecordActivity.class).setup().get();
        assertEquals(today(), text(activity, R.id.tv_start_time));
        waitFor(() -> rows(activity, R.id.rv_record).stream().anyMatch(o -> "7".equals(((SignBoardRecordBean) o).optParam1)));
        for (Object o : rows(activity, R.id.rv_record)) {
            assertTrue(((SignBoardRecordBean) o).optTime.startsWith(today()));
        }
        int position = 0;
        List<SignBoardRecordBean> list = rows(activity, R.id.rv_record);
        while (!"7".equals(list.get(position).optParam1)) {
            position++;
        }
        assertEquals("创建数量：7", ((TextView) row(activity, R.id.rv_record, position).findViewById(R.id.tv_signboard_num)).getText().toString());
    }

    @Test
    public void scanningABoardOpensItsDetail() throws Exception {
        JsonObject idle = addBoard(2, null);
        QRForSignBoardActivity activity = Robolectric.buildActivity(QRForSignBoardActivity.class,
                new Intent(context, QRForSignBoardActivity.class)).setup().get();
        String json = "{\"id\":\"" + idle.get("id").getAsString() + "\",\"boardCode\":\"" + idle.get("boardCode").getAsString() + "\"}";
        activity.onQRCodeRead("https://example.com/sign?signBoardInfoByQr=" + URLEncoder.encode(json, "UTF-8"), null);
        waitFor(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignBoardDetailIdleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(idle.get("id").getAsString(), next.getStringExtra("signBoardId"));
    }

    @Test
    public void bindingAnUnboundBoardSendsItsPhotosAndMakesItIdle() throws Exception {
        SignBoardDetailUnboundActivity detail = Robolectric.buildActivity(SignBoardDetailUnboundActivity.class,
                new Intent(context, SignBoardDetailUnboundActivity.class).putExtra("signBoardId", "B001")).setup().get();
        waitFor(() -> "P0010001".equals(text(detail, R.id.tv_signboard_num)));
        assertEquals("小心地滑", text(detail, R.id.tv_signboard_name));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_binding).getVisibility());
        detail.findViewById(R.id.btn_binding).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals("P0010001", open.getStringExtra("code"));

        BindingSignBoardActivity bind = Robolectric.buildActivity(BindingSignBoardActivity.class, open).setup().get();
        assertEquals("标识牌编号：P0010001", text(bind, R.id.tv_signboard_num));
        pickPhoto(bind);
        bind.findViewById(R.id.btn_save).performClick();
        waitFor(bind::isFinishing);

        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals(2, status("B001"));
        assertEquals(1, board("B001").getAsJsonArray("uploadDatas").size());
    }

    @Test
    public void outTakesAnIdleBoardOutUntilThePlannedDate() throws Exception {
        SignBoardDetailIdleActivity detail = Robolectric.buildActivity(SignBoardDetailIdleActivity.class,
                new Intent(context, SignBoardDetailIdleActivity.class).putExtra("signBoardId", "B002")).setup().get();
        waitFor(() -> "P0010002".equals(text(detail, R.id.tv_signboard_num)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cl_bottom).getVisibility());
        detail.findViewById(R.id.bt_out_signboard).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();

        SignBoardOutActivity out = Robolectric.buildActivity(SignBoardOutActivity.class, open).setup().get();
        out.findViewById(R.id.tv_plan_time).performClick();
        confirmDate(out);
        assertEquals(today(), text(out, R.id.tv_plan_time));
        type(out, R.id.et_post_code, "BS20260009");
        assertFalse(out.findViewById(R.id.btn_operation).isEnabled());
        pickPhoto(out);
        assertTrue(out.findViewById(R.id.btn_operation).isEnabled());
        out.findViewById(R.id.btn_operation).performClick();
        waitFor(out::isFinishing);

        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        JsonObject b = board("B002");
        assertEquals(3, b.get("boardStatus").getAsInt());
        assertEquals(today() + " 23:59:59", b.get("planReturnTime").getAsString());
        assertEquals("BS20260009", b.get("postCode").getAsString());
    }

    @Test
    public void typingThePostCodeLastEnablesTheOut() throws Exception {
        SignBoardOutActivity out = Robolectric.buildActivity(SignBoardOutActivity.class,
                new Intent(context, SignBoardOutActivity.class).putExtra("signBoard", bean(addBoard(2, null)))).setup().get();
        out.findViewById(R.id.tv_plan_time).performClick();
        confirmDate(out);
        pickPhoto(out);
        assertFalse(out.findViewById(R.id.btn_operation).isEnabled());
        type(out, R.id.et_post_code, "BS20260010");
        assertTrue(out.findViewById(R.id.btn_operation).isEnabled());
    }

    @Test
    public void returningAnOverdueBoardMakesItIdleAndRecordsItLate() throws Exception {
        SignBoardDetailInUseActivity detail = Robolectric.buildActivity(SignBoardDetailInUseActivity.class,
                new Intent(context, SignBoardDetailInUseActivity.class).putExtra("signBoardId", "B003")).setup().get();
        waitFor(() -> "P0010003".equals(text(detail, R.id.tv_signboard_num)));
        assertEquals("BS20260001", text(detail, R.id.tv_post_code));
        detail.findViewById(R.id.bt_return_signboard).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();

        SignBoardReturnActivity ret = Robolectric.buildActivity(SignBoardReturnActivity.class, open).setup().get();
        assertFalse(ret.findViewById(R.id.btn_operation).isEnabled());
        pickPhoto(ret);
        type(ret, R.id.et_msg, "已撤场");
        ret.findViewById(R.id.btn_operation).performClick();
        waitFor(ret::isFinishing);

        assertEquals(2, status("B003"));
        List<JsonObject> records = server.store().find("signBoardRecords", r -> r.get("optType").getAsInt() == 5
                && "P0010003".equals(r.get("boardCode").getAsString()));
        assertEquals(1, records.size());
        assertEquals("超时归还", records.get(0).get("optParam1").getAsString());
        assertEquals("已撤场", records.get(0).get("optComment").getAsString());
    }

    @Test
    public void scrappingNeedsAReasonAndEndsTheBoard() throws Exception {
        JsonObject idle = addBoard(2, null);
        SignBoardScrapActivity scrap = Robolectric.buildActivity(SignBoardScrapActivity.class,
                new Intent(context, SignBoardScrapActivity.class).putExtra("signBoard", bean(idle))).setup().get();
        assertFalse(scrap.findViewById(R.id.btn_operation).isEnabled());
        type(scrap, R.id.et_msg, "牌面破损");
        assertTrue(scrap.findViewById(R.id.btn_operation).isEnabled());
        scrap.findViewById(R.id.btn_operation).performClick();
        waitFor(scrap::isFinishing);

        assertEquals(4, status(idle.get("id").getAsString()));
    }

    @Test
    public void changingTheTimeMovesThePlannedDateToALaterDay() throws Exception {
        SignBoardDetailInUseActivity detail = Robolectric.buildActivity(SignBoardDetailInUseActivity.class,
                new Intent(context, SignBoardDetailInUseActivity.class).putExtra("signBoardId", "B004")).setup().get();
        waitFor(() -> "P0010004".equals(text(detail, R.id.tv_signboard_num)));
        String old = text(detail, R.id.tv_plan_time);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bt_change_time).getVisibility());
        detail.findViewById(R.id.bt_change_time).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(old.substring(0, 10), open.getStringExtra("startTime"));

        SignBoardChangeTimeActivity change = Robolectric.buildActivity(SignBoardChangeTimeActivity.class, open).setup().get();
        change.findViewById(R.id.tv_plan_time).performClick();
        confirmDate(change);
        String picked = text(change, R.id.tv_plan_time);
        assertTrue(picked.compareTo(old.substring(0, 10)) > 0);
        pickPhoto(change);
        type(change, R.id.et_msg, "工期延长");
        change.findViewById(R.id.btn_operation).performClick();
        waitFor(change::isFinishing);

        assertEquals(picked + " 23:59:59", board("B004").get("planReturnTime").getAsString());
    }

    @Test
    public void processingRecordsShowWhatWasDoneToTheBoard() throws Exception {
        SignBoardProcessingRecordActivity activity = Robolectric.buildActivity(SignBoardProcessingRecordActivity.class,
                new Intent(context, SignBoardProcessingRecordActivity.class).putExtra("optBusId", "B005")).setup().get();
        waitFor(() -> rows(activity, R.id.rv_record).size() == 1);
        SignBoardRecordBean record = (SignBoardRecordBean) rows(activity, R.id.rv_record).get(0);
        assertEquals(1, record.optType);
        assertEquals("王管家创建了标识牌编码", ((TextView) row(activity, R.id.rv_record, 0).findViewById(R.id.tv_content)).getText().toString());

        activity.findViewById(R.id.v_processing_type).performClick();
        chooseFilter(activity, "filterPopup", 3);
        waitFor(() -> "出库".equals(text(activity, R.id.tv_type)) && rows(activity, R.id.rv_record).isEmpty());
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void aBoardPastItsPlannedDateIsMarkedOvertime() {
        JsonObject late = addBoard(3, "2020-01-01 23:59:59");
        SignBoardManagerActivity activity = Robolectric.buildActivity(SignBoardManagerActivity.class).setup().get();
        waitFor(() -> rows(activity, R.id.rv_signboard).stream().anyMatch(o -> late.get("id").getAsString().equals(((SignBoardBean) o).id)));
        List<SignBoardBean> list = rows(activity, R.id.rv_signboard);
        int position = 0;
        while (!late.get("id").getAsString().equals(list.get(position).id)) {
            position++;
        }
        assertEquals(22, list.get(position).overTimeStatus);
        TextView warning = row(activity, R.id.rv_signboard, position).findViewById(R.id.tv_warning);
        assertEquals("超时", warning.getText().toString());
        assertEquals(View.VISIBLE, warning.getVisibility());
    }

    @Test
    public void scanningForAnOperationTheBoardIsNotReadyForIsRefused() throws Exception {
        JsonObject unbound = addBoard(1, null);
        QRForSignBoardActivity activity = Robolectric.buildActivity(QRForSignBoardActivity.class,
                new Intent(context, QRForSignBoardActivity.class).putExtra("operationStatus", 3)).setup().get();
        activity.onQRCodeRead("{\"id\":\"" + unbound.get("id").getAsString() + "\"}", null);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("不能出库"));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void scanningTextThatIsNotABoardShowsTheText() {
        QRForSignBoardActivity activity = Robolectric.buildActivity(QRForSignBoardActivity.class,
                new Intent(context, QRForSignBoardActivity.class)).setup().get();
        activity.onQRCodeRead("hello", null);
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aBoardOfAnotherProjectHasNoOperations() {
        SignBoardDetailIdleActivity detail = Robolectric.buildActivity(SignBoardDetailIdleActivity.class,
                new Intent(context, SignBoardDetailIdleActivity.class).putExtra("signBoardId", "B201")).setup().get();
        waitFor(() -> "P0090001".equals(text(detail, R.id.tv_signboard_num)));
        assertEquals(View.GONE, detail.findViewById(R.id.cl_bottom).getVisibility());
    }

    @Test
    public void anOperationOnABoardThatChangedMeanwhileIsRefusedAndLeadsBackToTheList() throws Exception {
        JsonObject idle = addBoard(2, null);
        SignBoardScrapActivity scrap = Robolectric.buildActivity(SignBoardScrapActivity.class,
                new Intent(context, SignBoardScrapActivity.class).putExtra("signBoard", bean(idle))).setup().get();
        JsonObject changes = new JsonObject();
        changes.addProperty("boardStatus", 4);
        server.store().update("signBoards", idle.get("id").getAsString(), changes);
        type(scrap, R.id.et_msg, "牌面破损");
        scrap.findViewById(R.id.btn_operation).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("不能报废"));

        Intent next = shadowOf(scrap).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SignBoardManagerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void creatingCodesForAClassWithoutNamesAsksForTheAdministrator() throws Exception {
        CreateSignBoardActivity activity = Robolectric.buildActivity(CreateSignBoardActivity.class).setup().get();
        waitFor(() -> {
            try {
                return field(activity, "classificationBeans") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        activity.findViewById(R.id.tv_classification).performClick();
        Object picker = field(activity, "pvOptions");
        picker.getClass().getMethod("setSelectOptions", int.class).invoke(picker, 2);
        picker.getClass().getMethod("returnData").invoke(picker);
        waitFor(() -> {
            try {
                return field(activity, "signBoardNameBeans") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        activity.findViewById(R.id.tv_name).performClick();
        assertEquals("请联系管理员添加标识牌名称", ShadowToast.getTextOfLatestToast());
    }
}
