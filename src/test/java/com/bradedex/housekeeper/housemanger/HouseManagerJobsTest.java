package com.bradedex.housekeeper.housemanger;

import com.bradedex.housekeeper.housemanger.ui.activity.identification.StaffInfoActivity;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.housemanger.bean.ContractBean;
import com.bradedex.housekeeper.housemanger.bean.StaffListData;
import com.bradedex.housekeeper.housemanger.bean.BuildingListBean;
import com.bradedex.housekeeper.housemanger.bean.CarAddressModel;
import com.bradedex.housekeeper.housemanger.ui.activity.car.CarAddressActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.housemanger.bean.ChoiMsgModelNew;
import com.bradedex.housekeeper.housemanger.bean.NewPayStatus;
import com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.LackDetailActivity;
import com.bradedex.housekeeper.housemanger.bean.SmsManagementNewModel;
import com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.ChoiceMsgModelNewActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.SmsManagementNewActivity;
import com.bradedex.housekeeper.housemanger.present.OrderStatusPresenter;
import com.bradedex.housekeeper.housemanger.ui.activity.ContractListActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.ContractManagerActivity;
import com.bradedex.housekeeper.housemanger.view.OrderStatusView;
import com.bradedex.housekeeper.housemanger.ui.activity.HousingManagerActivity1;
import com.bradedex.housekeeper.housemanger.ui.activity.IdVerificationActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.MakingRoomConfirmationActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.attendance.EmployeesAttendanceActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.key.EmployeeBorrowKeyActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.key.KeyCodeActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.key.RoomManagerActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.attendance.WifiManageActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.customer_relationship.HouseListActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.customer_relationship.InterviewDetailActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.customer_relationship.NewInterviewActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.feedback.SuggestionsFeedbackActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.InputCodeActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.new_see.OwnerSearchActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.ScanCodeResultActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.StaffRecordListActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.StaffSearchListActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.ScanIdCardActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.ModifyStaffActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.SignatureActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.LackHouseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.LackHousingActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.RushFeeActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.TwoCodePayActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.PrepaidSelectActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.key.QRCodeActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The house-manager jobs (menus 3-0 and 2-4), each started the way the workbench starts its module
 * (the module screen with the menu's second-level entries under "list"), against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseManagerJobsTest extends AppTestSupport {

    private Context context;

    /** The seed user signed in on project P001, as the login leaves it. */
    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        HouseApplication.init(context);
        UserInfo info = new UserInfo();
        info.setUserId("10001");
        info.setName("王管家");
        info.setMobile("13900000001");
        info.setLeftOrgId("P001");
        info.setLeftOrgName("金桂园");
        info.setPosition("项目经理");
        info.setRoleCode("1");
        CommonlyUtils.saveUserInfo(context, info);
        AppKeyConfig.putBuildingKey(context, "T-BUILDING");
        AppKeyConfig.putInspectionRoomKey(context, "T-HOUSING");
    }

    /** The second-level entries of a menu group of the seed user (seed.json's appList). */
    static List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> entries(String plateCode) throws Exception {
        JsonObject seed;
        try (InputStream in = HouseManagerJobsTest.class.getClassLoader().getResourceAsStream("seed.json")) {
            seed = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        JsonObject workBench = new JsonObject();
        workBench.add("appList", seed.getAsJsonArray("users").get(0).getAsJsonObject().get("appList"));
        LoginInfo info = new Gson().fromJson(workBench, LoginInfo.class);
        for (LoginInfo.AppListBean group : info.getAppList()) {
            for (LoginInfo.AppListBean.ChildListBeanX entry : group.getChildList()) {
                if (plateCode.equals(entry.getPlateCode())) {
                    return entry.getChildList();
                }
            }
        }
        throw new AssertionError("no menu entry " + plateCode);
    }

    private static <T extends Activity> T module(Class<T> type, String plateCode) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("list", (Serializable) new ArrayList<>(entries(plateCode)));
        intent.putExtra("title", plateCode);
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Taps the tile or row at position of the activity's list. */
    private static void tapRow(Activity activity, int listId, int position) {
        layout(activity);
        RecyclerView list = activity.findViewById(listId);
        list.getChildAt(position).performClick();
    }

    private static <T extends View> List<T> viewsOf(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(viewsOf(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    private static List<String> texts(Activity activity) {
        layout(activity);
        List<String> texts = new ArrayList<>();
        for (TextView view : viewsOf(activity.getWindow().getDecorView(), TextView.class)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /** The rows of the charges' page the pager is on (the pages beside it are laid out off the screen), each as its texts. */
    private static List<String> shownPageRows(android.support.v4.app.FragmentActivity charges) {
        android.support.v4.view.ViewPager pager = charges.findViewById(R.id.vp_content);
        android.support.v4.app.Fragment page = charges.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
        return page == null || page.getView() == null ? new ArrayList<>()
                : screenRows(charges, (RecyclerView) page.getView().findViewById(R.id.rv_wifi_list));
    }

    /** Taps the view that shows this word on the laid-out screen (it must have a size there). */
    private static void tapWord(Activity activity, String word) {
        layout(activity);
        for (TextView view : viewsOf(activity.getWindow().getDecorView(), TextView.class)) {
            if (word.contentEquals(view.getText()) && view.isShown() && view.getHeight() > 0) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no \"" + word + "\" on the screen: " + texts(activity));
    }

    /** Touches the screen where this word is drawn (a down and an up at its middle). */
    private static void touchWord(Activity activity, String word) {
        layout(activity);
        for (TextView view : viewsOf(activity.getWindow().getDecorView(), TextView.class)) {
            if (word.contentEquals(view.getText()) && view.isShown() && view.getHeight() > 0) {
                int[] at = new int[2];
                view.getLocationInWindow(at);
                float x = at[0] + view.getWidth() / 2f;
                float y = at[1] + view.getHeight() / 2f;
                long now = android.os.SystemClock.uptimeMillis();
                activity.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                activity.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no \"" + word + "\" on the screen: " + texts(activity));
    }

    /** The texts of the dialog showing last, laid out at the screen's width. */
    private static List<String> dialogTexts() {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        for (TextView t : viewsOf(root, TextView.class)) {
            texts.add(t.getText().toString());
        }
        return texts;
    }

    /** How many rows the list shows on the laid-out screen (none while the list isn't there yet). */
    private static int rowsOnScreen(Activity activity, int listId) {
        layout(activity);
        RecyclerView list = activity.findViewById(listId);
        return list == null || list.getHeight() == 0 ? 0 : list.getChildCount();
    }

    /** The rows the list's adapter shows. */
    @SuppressWarnings("unchecked")
    private static <T> List<T> shown(Activity activity, int listId) {
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) activity.findViewById(listId)).getAdapter()).getData();
    }

    private static int rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The rows of the list laid out on the screen, each as the texts it shows. */
    private static List<String> screenRows(Activity activity, int listId) {
        return screenRows(activity, (RecyclerView) activity.findViewById(listId));
    }

    private static List<String> screenRows(Activity activity, RecyclerView list) {
        layout(activity);
        List<String> rows = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (TextView t : viewsOf(list.getChildAt(i), TextView.class)) {
                row.append(t.getText()).append(' ');
            }
            rows.add(row.toString());
        }
        return rows;
    }

    /** The dunning screen of a house, as the arrears list opens it. */
    private RushFeeActivity rushFee(String houseId, String house) {
        Intent open = new Intent(context, RushFeeActivity.class);
        open.putExtra("id", houseId);
        open.putExtra("house", house);
        open.putExtra("token", "T-BUILDING");
        RushFeeActivity rush = Robolectric.buildActivity(RushFeeActivity.class, open).setup().visible().get();
        waitFor(() -> rows(rush, R.id.rv_list) > 0 && ((TextView) rush.findViewById(R.id.tv_phone)).length() > 0);
        return rush;
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void tapDialogText(String text) {
        for (TextView t : viewsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class)) {
            if (text.contentEquals(t.getText())) {
                t.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text + " in the dialog");
    }

    /** What the server stand-in answers to a form post (the app's own envelope). */
    private static JsonObject post(String path, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(
                System.getProperty(SERVER) + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new JsonParser().parse(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().visible().get();
    }

    @Test
    public void houseManagerShowsOneTilePerMenuEntry() throws Exception {
        HousingManagerActivity1 home = module(HousingManagerActivity1.class, "3-0");
        assertEquals(4, rows(home, R.id.rv_housing_manager));
        assertTrue(texts(home).contains(entries("3-0").get(0).getNameX()));
    }

    @Test
    public void contractTileListsTheProjectsContracts() throws Exception {
        HousingManagerActivity1 home = module(HousingManagerActivity1.class, "3-0");
        tapRow(home, R.id.rv_housing_manager, 0);
        ContractListActivity contracts = next(home, ContractListActivity.class);

        waitFor(() -> rows(contracts, R.id.verification_list) == 2);
        assertTrue(texts(contracts).contains("房号：1栋101"));
        List<ContractBean.ContractListBean> shown = shown(contracts, R.id.verification_list);
        assertEquals("HT-2026-001", shown.get(0).getContractCode());
        assertEquals("N", shown.get(0).getContractStatus());
        assertEquals("Y", shown.get(1).getContractStatus());
    }

    @Test
    public void approvingAContractMarksItAudited() throws Exception {
        HousingManagerActivity1 home = module(HousingManagerActivity1.class, "3-0");
        tapRow(home, R.id.rv_housing_manager, 0);
        ContractListActivity contracts = next(home, ContractListActivity.class);
        waitFor(() -> rows(contracts, R.id.verification_list) == 2);
        tapRow(contracts, R.id.verification_list, 0);
        ContractManagerActivity contract = next(contracts, ContractManagerActivity.class);

        contract.findViewById(R.id.tx_next).performClick();
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(contract::isFinishing);
        JsonObject list = post("housing/houseKeeper/contractList", "projectId=P001");
        assertEquals("Y", list.getAsJsonObject("data").getAsJsonArray("contractList").get(0).getAsJsonObject()
                .get("contractStatus").getAsString());
    }

    @Test
    public void lendingAKeyGivesACodeForTheChosenRoom() throws Exception {
        Activity keys = Robolectric.buildActivity(com.bradedex.housekeeper.housemanger.ui.activity.key.UserKeyManagerActivity.class,
                menuIntent("3-23")).setup().visible().get();
        tapWord(keys, "借钥匙");
        EmployeeBorrowKeyActivity lend = next(keys, EmployeeBorrowKeyActivity.class);
        lend.findViewById(R.id.tx_return_room).performClick();
        Intent pick = shadowOf(lend).getNextStartedActivity();
        RoomManagerActivity rooms = Robolectric.buildActivity(RoomManagerActivity.class, pick).setup().visible().get();
        waitFor(() -> rows(rooms, R.id.rv_room_list) > 0);
        tapRow(rooms, R.id.rv_room_list, 0);
        shadowOf(lend).receiveResult(pick, shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());
        assertEquals("1栋101", ((TextView) lend.findViewById(R.id.tx_return_room)).getText().toString());

        ((android.widget.EditText) lend.findViewById(R.id.ed_return_name)).setText("周强");
        ((android.widget.EditText) lend.findViewById(R.id.ed_return_phone)).setText("13700000001");
        ((android.widget.EditText) lend.findViewById(R.id.ed_key_borrow_remark)).setText("带客户看房");
        lend.findViewById(R.id.tx_generate_code).performClick();

        waitFor(() -> shadowOf(lend).peekNextStartedActivity() != null);
        Intent code = shadowOf(lend).getNextStartedActivity();
        assertEquals(KeyCodeActivity.class.getName(), code.getComponent().getClassName());
        JsonObject bean = new JsonParser().parse(code.getStringExtra("json")).getAsJsonObject();
        assertEquals("1", bean.get("keyId").getAsString());
        assertEquals("周强", bean.get("staffName").getAsString());
        assertTrue(bean.get("qrCodeUid").getAsString().length() > 0);
        Robolectric.buildActivity(KeyCodeActivity.class, code).setup();
    }

    @Test
    public void groupSmsShowsTypesQuotaAndTheTemplatesOfAType() throws Exception {
        Intent open = new Intent(context, SmsManagementNewActivity.class);
        open.putExtra("token", "T-SMS");
        SmsManagementNewActivity sms = Robolectric.buildActivity(SmsManagementNewActivity.class, open).setup().visible().get();
        waitFor(() -> rows(sms, R.id.recycler_view) == 2);
        waitFor(() -> "500".contentEquals(((TextView) sms.findViewById(R.id.text_limit)).getText()));
        assertEquals("催缴通知", ((SmsManagementNewModel) shown(sms, R.id.recycler_view).get(0)).getName());
        assertEquals(2, rowsOnScreen(sms, R.id.recycler_view));

        tapRow(sms, R.id.recycler_view, 0);
        ChoiceMsgModelNewActivity templates = next(sms, ChoiceMsgModelNewActivity.class);
        waitFor(() -> rows(templates, R.id.recycler_view) == 1);
        ChoiMsgModelNew.ItemsDTO template = (ChoiMsgModelNew.ItemsDTO) shown(templates, R.id.recycler_view).get(0);
        assertEquals("物业费催缴", template.getName());

        // the template's editor: 提交 needs recipients; 添加单元 picks a building, then its houses in arrears
        tapRow(templates, R.id.recycler_view, 0);
        com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.EditMsgNewActivity editor =
                next(templates, com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.EditMsgNewActivity.class);
        tapWord(editor, "提交");
        assertEquals("请选择发送对象", ShadowToast.getTextOfLatestToast());
        tapWord(editor, "+ 添加单元");
        Intent toUnits = shadowOf(editor).peekNextStartedActivity();
        com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.house.LackHousingNewActivity units =
                next(editor, com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.house.LackHousingNewActivity.class);
        waitFor(() -> rows(units, R.id.recycler_view) == 2);   // 1栋 and 2栋
        tapRow(units, R.id.recycler_view, 0);
        Intent toHouses = shadowOf(units).peekNextStartedActivity();
        com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.house.HousePickerNewActivity houses =
                next(units, com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.house.HousePickerNewActivity.class);
        waitFor(() -> rows(houses, R.id.rv_list) == 2);   // 1栋101 and 1栋201 owe fees
        tapRow(houses, R.id.rv_list, 0);
        tapRow(houses, R.id.rv_list, 1);
        tapWord(houses, "确定(2)");
        shadowOf(units).receiveResult(toHouses, shadowOf(houses).getResultCode(), shadowOf(houses).getResultIntent());
        shadowOf(editor).receiveResult(toUnits, shadowOf(units).getResultCode(), shadowOf(units).getResultIntent());
        ((android.widget.EditText) ((ViewGroup) editor.findViewById(R.id.wrap)).getChildAt(0).findViewById(R.id.content)).setText("12月25日");
        int sent = server.store().find("house_manager_sms_task", null).size();
        tapWord(editor, "提交");
        tapDialogText("确定");
        waitFor(() -> server.store().find("house_manager_sms_task", null).size() == sent + 1);
        assertEquals(2, server.store().find("house_manager_sms_task", null).get(sent).get("sendCount").getAsInt());

        // 短信记录: the message's 查看详情 lists its recipients by unit
        sms.findViewById(R.id.right_text).performClick();
        com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.SmsRecordNewActivity records =
                next(sms, com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.SmsRecordNewActivity.class);
        waitFor(() -> rowsOnScreen(records, R.id.recycler_view) == sent + 1);
        ((RecyclerView) records.findViewById(R.id.recycler_view)).getChildAt(sent).findViewById(R.id.check_view).performClick();
        com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.SmsDetailsNewActivity detail = Robolectric.buildActivity(
                com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.SmsDetailsNewActivity.class, shadowOf(records).getNextStartedActivityForResult().intent).setup().visible().get();
        waitFor(() -> screenRows(detail, R.id.recipient_adapter).size() == 1);
        assertTrue(screenRows(detail, R.id.recipient_adapter).get(0).contains("共2户"));
        // the message as sent: the template with the typed 截止日期 in its place
        assertTrue(screenRows(records, R.id.recycler_view).get(sent).contains("请于12月25日前缴纳"));
        assertEquals("尊敬的业主，您的物业费尚未缴纳，请于12月25日前缴纳。", ((TextView) detail.findViewById(R.id.sms_content)).getText().toString());
    }

    /** The screen that the workbench entry of this code opens, started as the app starts it. */
    private static <T extends Activity> T fromMenu(String plateCode, Class<T> expected) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(com.bradedex.housekeeper.ui.fragment.activitymain.IndexFragment.openModule(host, HouseManagerMenuTest.menuEntry(plateCode)));
        return next(host, expected);
    }

    @Test
    public void aVisitorWithAValidCodeIsLetIn() throws Exception {
        // the guard lets the check-in use the camera
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        com.bradedex.housekeeper.housemanger.ui.activity.identification.ScanCodeAndIdCardActivity checkIn =
                fromMenu("2-33", com.bradedex.housekeeper.housemanger.ui.activity.identification.ScanCodeAndIdCardActivity.class);
        tapWord(checkIn, "手动输入");
        InputCodeActivity input = next(checkIn, InputCodeActivity.class);
        android.widget.EditText code = viewsOf(input.findViewById(R.id.verify_code_view), android.widget.EditText.class).get(0);
        // five digits are not a code: nothing is sent
        code.setText("12345");
        tapWord(input, "提交");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(input).peekNextStartedActivity());

        code.setText("123456");
        tapWord(input, "提交");
        waitFor(() -> shadowOf(input).peekNextStartedActivity() != null);
        ScanCodeResultActivity result = next(input, ScanCodeResultActivity.class);
        assertTrue(texts(result).contains("验证码：123456"));
        // the pass's rows: 有效时间 from its start to its end
        List<String> shown = texts(result);
        assertEquals("2026-12-18 00:00 至 2026-12-31 23:59", shown.get(shown.indexOf("有效时间") + 1));
        tapWord(result, "放行");

        waitFor(result::isFinishing);
        assertEquals("门禁已开启，放行成功。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScannedVisitorsReasonIsPickedFromABarAsWideAsTheScreen() {
        // the 渝快码 scanned at the gate (ScanFragment opens this screen with it)
        Intent open = new Intent(context, com.bradedex.housekeeper.housemanger.ui.activity.identification.GateSentryActivity.class);
        open.putExtra("CodeResult", "PASS-001");
        Activity gate = Robolectric.buildActivity(com.bradedex.housekeeper.housemanger.ui.activity.identification.GateSentryActivity.class, open)
                .setup().visible().get();
        waitFor(() -> "绿色".contentEquals(((TextView) gate.findViewById(R.id.status)).getText()));
        assertEquals("探亲", ((TextView) gate.findViewById(R.id.reason)).getText().toString());
        tapShownView(gate, gate.findViewById(R.id.reasonItem));

        // the picker at the foot of the screen: its 完成 whole at the right edge
        int screen = gate.getResources().getDisplayMetrics().widthPixels;
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        picker.measure(View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        picker.layout(0, 0, picker.getMeasuredWidth(), picker.getMeasuredHeight());
        TextView done = viewsOf(picker, TextView.class).stream().filter(t -> "完成".contentEquals(t.getText())).findFirst().get();
        assertTrue(done.getWidth() > 0);
        // within each box around it (a box clips what passes its edge), the outermost no wider than the screen
        int right = done.getWidth();
        for (View box = done; box != picker; box = (View) box.getParent()) {
            right += box.getLeft();
            assertTrue("完成 ends at " + right + " in a box " + ((View) box.getParent()).getWidth() + " wide",
                    right <= ((View) box.getParent()).getWidth());
        }
        assertTrue(picker.getWidth() <= screen);
        done.performClick();
        assertEquals("访客", ((TextView) gate.findViewById(R.id.reason)).getText().toString());
    }

    /** The phone's camera: a picture taken is a small JPEG. */
    @org.robolectric.annotation.Implements(android.hardware.Camera.class)
    public static class PictureCamera extends org.robolectric.shadows.ShadowCamera {
        @org.robolectric.annotation.RealObject
        private android.hardware.Camera real;

        @org.robolectric.annotation.Implementation
        protected void takePicture(android.hardware.Camera.ShutterCallback shutter, android.hardware.Camera.PictureCallback raw,
                                   android.hardware.Camera.PictureCallback jpeg) {
            android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(300, 400, android.graphics.Bitmap.Config.ARGB_8888);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), real);
        }
    }

    /** The phone's media store: a row per picture, read from the file it names. */
    public static class MediaProvider extends android.content.ContentProvider {
        private final java.util.Map<String, String> paths = new java.util.HashMap<>();

        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(android.net.Uri uri) { return "image/jpeg"; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            android.net.Uri row = android.net.Uri.withAppendedPath(uri, String.valueOf(paths.size() + 1));
            paths.put(row.toString(), values.getAsString(android.provider.MediaStore.Images.ImageColumns.DATA));
            return row;
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(new java.io.File(paths.get(uri.toString())), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = PictureCamera.class)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aVisitorPhotographedAtTheCheckInIsLetInByFace() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        com.bradedex.housekeeper.housemanger.ui.activity.identification.ScanCodeAndIdCardActivity checkIn =
                fromMenu("2-33", com.bradedex.housekeeper.housemanger.ui.activity.identification.ScanCodeAndIdCardActivity.class);
        layout(checkIn);
        View photoTab = checkIn.findViewById(R.id.id_rl_taking_pictures);
        assertTrue(photoTab.isShown() && photoTab.getHeight() > 0);
        photoTab.performClick();
        // the preview's surface is there: the camera opens on it; the shutter takes the picture
        android.view.SurfaceView preview = checkIn.findViewById(R.id.cameraPreview);
        for (android.view.SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        layout(checkIn);
        View shutter = checkIn.findViewById(R.id.id_taking_pictures);
        assertTrue(shutter.isShown() && shutter.getHeight() > 0);
        shutter.performClick();
        // while the photo is cropped, no word of the check-in (beside its pages) is drawn over its back button
        layout(checkIn);
        android.graphics.Rect back = new android.graphics.Rect();
        assertTrue(checkIn.findViewById(R.id.id_image_back).getGlobalVisibleRect(back));
        ViewGroup screen = (ViewGroup) checkIn.findViewById(R.id.id_view_pager).getParent();
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i).getId() == R.id.id_view_pager) {
                continue;
            }
            for (TextView word : viewsOf(screen.getChildAt(i), TextView.class)) {
                android.graphics.Rect at = new android.graphics.Rect();
                assertFalse(word.getText() + " over the back button",
                        word.isShown() && word.getGlobalVisibleRect(at) && android.graphics.Rect.intersects(at, back));
            }
        }
        tapWord(checkIn, "使用照片");
        com.bradedex.housekeeper.housemanger.ui.activity.identification.TemporaryWorkersSecondActivity form =
                next(checkIn, com.bradedex.housekeeper.housemanger.ui.activity.identification.TemporaryWorkersSecondActivity.class);

        // one letter is not a name: nothing is sent
        ((android.widget.EditText) form.findViewById(R.id.name)).setText("王");
        ((android.widget.EditText) form.findViewById(R.id.phone)).setText("13800000000");
        tapWord(form, "提交");
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());

        ((android.widget.EditText) form.findViewById(R.id.name)).setText("王五");
        form.findViewById(R.id.departItem).performClick();
        Intent toBuildings = shadowOf(form).getNextStartedActivityForResult().intent;
        LackHousingActivity buildings = Robolectric.buildActivity(LackHousingActivity.class, toBuildings).setup().visible().get();
        waitFor(() -> rows(buildings, R.id.rv_list) == 2);
        tapRow(buildings, R.id.rv_list, 0);
        Intent toHouses = shadowOf(buildings).getNextStartedActivityForResult().intent;
        LackHouseActivity houses = Robolectric.buildActivity(LackHouseActivity.class, toHouses).setup().visible().get();
        waitFor(() -> rows(houses, R.id.rv_list) == 2);
        tapRow(houses, R.id.rv_list, 0);
        shadowOf(buildings).receiveResult(toHouses, shadowOf(houses).getResultCode(), shadowOf(houses).getResultIntent());
        shadowOf(form).receiveResult(toBuildings, shadowOf(buildings).getResultCode(), shadowOf(buildings).getResultIntent());
        form.findViewById(R.id.id_ll_phone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.complish).performClick();
        tapWord(form, "提交");

        waitFor(form::isFinishing);
        assertEquals("门禁已开启，放行成功。", ShadowToast.getTextOfLatestToast());
        JsonObject pass = server.store().find("house_manager_pass_record", p -> "王五".equals(stubserver.Store.text(p, "currentPeople"))).get(0);
        assertEquals("1栋101", stubserver.Store.text(pass, "houseName"));
        assertTrue(stubserver.Store.text(pass, "peopleFace").contains("/files/"));
    }

    /** Picks the 1st of the month monthsBack before this one in the calendar that the date view opens. */
    private static void pickFirstOfMonth(Activity records, int dateView, int monthsBack) {
        layout(records);
        records.findViewById(dateView).performClick();
        View calendarPopup = popup();
        for (int i = 0; i < monthsBack; i++) {
            calendarPopup.findViewById(R.id.iv_lastMonth).performClick();
        }
        View calendar = calendarPopup.findViewById(R.id.calendar);
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        calendar.layout(0, 0, 1080, calendar.getMeasuredHeight());
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.add(java.util.Calendar.MONTH, -monthsBack);
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        float x = 1080 / 7f * (first.get(java.util.Calendar.DAY_OF_WEEK) - 1) + 1080 / 14f;
        float y = calendar.getHeight() / 7f * 1.5f;
        long now = android.os.SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        calendarPopup.findViewById(R.id.tv_sure).performClick();
    }

    private static String totals(Activity records) {
        StringBuilder shown = new StringBuilder();
        for (int info : new int[]{R.id.info0, R.id.info1, R.id.info2, R.id.info3}) {
            View view = records.findViewById(info);
            shown.append(view == null ? "-" : ((TextView) view).getText()).append(' ');
        }
        return shown.toString().trim();
    }

    @Test
    public void paymentRecordsListAHousesPaymentsBetweenTheDatesWithTheirTotalsAndOpenTheCollectionRanking() throws Exception {
        com.bradedex.housekeeper.housemanger.ui.activity.ChargeRecodeActivity records =
                fromMenu("3-29", com.bradedex.housekeeper.housemanger.ui.activity.ChargeRecodeActivity.class);
        // the title bar's back mark
        layout(records);
        TextView back = org.robolectric.util.ReflectionHelpers.getField(records, "buttonBackward");
        assertTrue(back.isShown() && back.getWidth() > 0 && back.getCompoundDrawables()[0] != null);
        // this month's payments of the user: today's are among them
        waitFor(() -> screenRows(records, R.id.recycler_view).stream().anyMatch(r -> r.startsWith("2栋201 ￥1710.00 ")));
        // dated no later than now (the seed's 15:40 too), and its 查看详情 captions each part
        String paid = screenRows(records, R.id.recycler_view).get(1).split("缴费时间： ")[1].substring(0, 19);
        assertTrue(paid, paid.compareTo(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())) <= 0);
        ((RecyclerView) records.findViewById(R.id.recycler_view)).getChildAt(1).findViewById(R.id.detail).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("预存明细", "预存", "￥1800.00", "车位费", "￥0.00", "公摊费", "￥0.00", "优惠", "(已优惠￥90.00)"), dialogTexts());
        ShadowDialog.getLatestDialog().dismiss();

        // one house: 1栋102 paid 268.50 today (and 35 days ago, before this month)
        ((android.widget.EditText) records.findViewById(R.id.ed_searchInput)).setText("1栋102");
        tapWord(records, "搜索");
        waitFor(() -> "268.50 0.00 268.50 0.00".equals(totals(records)));
        assertEquals(2, rowsOnScreen(records, R.id.recycler_view));   // the totals and the payment
        // from the 1st two months back: both its payments, summed
        pickFirstOfMonth(records, R.id.tv_startTime, 2);
        tapWord(records, "搜索");
        waitFor(() -> "537.00 0.00 537.00 0.00".equals(totals(records)));
        List<String> rows = screenRows(records, R.id.recycler_view);
        assertEquals(3, rows.size());
        assertTrue(rows.toString(), rows.get(1).startsWith("1栋102 ￥268.50 ") && rows.get(2).startsWith("1栋102 ￥268.50 "));

        // an end before the start (the 1st of three months back, picked in the end date's calendar) is refused
        pickFirstOfMonth(records, R.id.tv_endTime, 3);
        tapWord(records, "搜索");
        assertEquals("结束时间必须大于开始时间", ShadowToast.getTextOfLatestToast());

        records.findViewById(R.id.item0).performClick();
        com.bradedex.housekeeper.housemanger.ui.activity.fee.RankActivity rank =
                next(records, com.bradedex.housekeeper.housemanger.ui.activity.fee.RankActivity.class);
        waitFor(() -> rowsOnScreen(rank, R.id.rv_msg_list) == 1);
        assertEquals("您在本区域排名 1", ((TextView) rank.findViewById(R.id.rank0)).getText().toString());
        assertTrue(screenRows(rank, R.id.rv_msg_list).get(0).contains("39075.00"));
    }

    @Test
    public void chargesOfTodayAndYesterdayAreListedByBuildingAndOpenTheirPayment() throws Exception {
        com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.ChargesActivity charges =
                fromMenu("3-18", com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.ChargesActivity.class);
        waitFor(() -> shownPageRows(charges).size() == 2);
        assertEquals(Arrays.asList("2栋 2栋201 ¥1710.00 ", "1栋 1栋102 ¥268.50 "), shownPageRows(charges));
        assertFalse(texts(charges).contains("A座101"));   // another project's

        // a house's payment: its parts, time, channel and order number
        RecyclerView houses = viewsOf(charges.getWindow().getDecorView(), RecyclerView.class).stream()
                .filter(list -> list.getId() == R.id.list_view && list.isShown()).findFirst().get();
        houses.getChildAt(0).performClick();
        com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.ArrearsDetailActivity payment =
                next(charges, com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.ArrearsDetailActivity.class);
        waitFor(() -> rowsOnScreen(payment, R.id.rv_list) == 2);
        assertTrue(screenRows(payment, R.id.rv_list).get(0).startsWith("预存 ¥1800.00"));
        assertTrue(screenRows(payment, R.id.rv_list).get(1).startsWith("优惠 ¥-90.00"));
        assertEquals("PAY-0002", ((TextView) payment.findViewById(R.id.tx_pay_order_number)).getText().toString());
        assertEquals("支付宝", ((TextView) payment.findViewById(R.id.tv_pay_type)).getText().toString());

        touchWord(charges, "昨日");
        android.support.v4.view.ViewPager pager = charges.findViewById(R.id.vp_content);
        waitFor(() -> pager.getCurrentItem() == 1);
        waitFor(() -> shownPageRows(charges).size() == 2);
        assertEquals(Arrays.asList("2栋 2栋102 ¥3360.00 ", "1栋 1栋302 ¥462.00 "), shownPageRows(charges));

        // 筛选 2栋 and 支付宝: that building's payments by that way alone, and their total
        touchWord(charges, "筛选");
        android.widget.GridView buildings = charges.findViewById(R.id.category);
        waitFor(() -> buildings.getCount() == 2);
        buildings.performItemClick(null, 1, 1);
        ((android.widget.GridView) charges.findViewById(R.id.paytype)).performItemClick(null, 0, 0);
        tapWord(charges, "完成");
        com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.ChargesListActivity list =
                next(charges, com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.ChargesListActivity.class);
        waitFor(() -> rowsOnScreen(list, R.id.rv_list) == 2);
        assertTrue(screenRows(list, R.id.rv_list).stream().allMatch(r -> r.startsWith("2栋") && r.contains("支付宝")));
        assertEquals("合计：¥5070.00", ((TextView) list.findViewById(R.id.tv_total)).getText().toString());
    }

    @Test
    public void aHousesArrearsShowItsOwnerAndUnpaidMonths() {
        Intent open = new Intent(context, LackDetailActivity.class);
        open.putExtra("id", "P001-B1-101");
        open.putExtra("house", "1栋101");
        open.putExtra("totalprice", "537.00");
        open.putExtra("token", "T-B");
        LackDetailActivity detail = Robolectric.buildActivity(LackDetailActivity.class, open).setup().visible().get();

        waitFor(() -> rows(detail, R.id.rv_list) == 2);
        List<String> months = screenRows(detail, R.id.rv_list);
        assertEquals(2, months.size());
        assertTrue(months.get(0), months.get(0).contains("10月未缴纳金额") && months.get(0).contains("物业费"));
        assertEquals("李娜", ((TextView) detail.findViewById(R.id.tv_owner_name)).getText().toString());
    }

    @Test
    public void aSuggestionNeedsAPictureThenItIsSentAndListedInTheRecords() throws Exception {
        SuggestionsFeedbackActivity feedback = Robolectric.buildActivity(SuggestionsFeedbackActivity.class, menuIntent("3-25")).setup().visible().get();
        android.widget.Spinner types = feedback.findViewById(R.id.sp_question_type);
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2);
        ((android.widget.EditText) feedback.findViewById(R.id.et_suggest_content)).setText("电梯按钮不灵");
        tapWord(feedback, "提交");
        assertEquals("请选择图片上传", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(feedback).getNextStartedActivity());

        // a photo: the + tile, 拍照, the camera writes its file, the photo editor hands it back
        layout(feedback);
        ((android.view.ViewGroup) feedback.findViewById(R.id.feekback_img_list)).getChildAt(0).performClick();   // the + tile
        android.widget.PopupWindow choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        viewsOf(choice.getContentView(), TextView.class).stream().filter(v -> "拍照".contentEquals(v.getText())).findFirst().get().performClick();
        Intent camera = shadowOf(feedback).getNextStartedActivityForResult().intent;
        String photo = (String) org.robolectric.util.ReflectionHelpers.getStaticField(www.jinke.com.library.utils.ImageSelectUtils.class, "photoPath");
        new java.io.File(photo).getParentFile().mkdirs();
        try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        shadowOf(feedback).receiveResult(camera, Activity.RESULT_OK, null);
        Intent editor = shadowOf(feedback).getNextStartedActivityForResult().intent;
        shadowOf(feedback).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("lastPath", photo));
        waitFor(() -> !((String) org.robolectric.util.ReflectionHelpers.getField(feedback, "imgAddress")).isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();   // the camera and the editor

        tapWord(feedback, "提交");
        waitFor(() -> shadowOf(feedback).peekNextStartedActivity() != null);
        assertEquals(com.bradedex.housekeeper.housemanger.ui.activity.feedback.FeedbackResultActivity.class.getName(),
                shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
        SuggestionsFeedbackActivity again = Robolectric.buildActivity(SuggestionsFeedbackActivity.class).setup().visible().get();
        tapWord(again, "提交记录");
        Activity records = next(again, com.bradedex.housekeeper.housemanger.ui.activity.feedback.SubmitRecordActivity.class);
        waitFor(() -> rowsOnScreen(records, R.id.rv_list) >= 1);
        assertTrue(texts(records).contains("电梯按钮不灵"));
    }

    @Test
    public void aBankCardIsAddedOnceItsNumberIsKnownAndListed() throws Exception {
        ActivityController<com.bradedex.housekeeper.housemanger.ui.activity.fee.MyBankCardListActivity> cards =
                Robolectric.buildActivity(com.bradedex.housekeeper.housemanger.ui.activity.fee.MyBankCardListActivity.class, menuIntent("3-26")).setup().visible();
        tapWord(cards.get(), "添加银行卡");
        Activity add = next(cards.get(), com.bradedex.housekeeper.housemanger.ui.activity.fee.AddBankCardActivity.class);
        waitFor(() -> "王管家".contentEquals(((TextView) add.findViewById(R.id.et_name)).getText()));
        // a photo of the card is uploaded, but no number can be read from it here
        java.io.File photo = new java.io.File(context.getCacheDir(), "card.jpg");
        try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 5, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        com.luck.picture.lib.PictureSelector.setPickedMedia(java.util.Collections.singletonList(new com.luck.picture.lib.entity.LocalMedia(photo.getAbsolutePath(), 0, 0, "image/jpeg")));
        touchWord(add, "拍照识别");   // the icon's word: the tap reaches the icon below it
        waitFor(() -> "未能识别出银行卡号，请手动输入".equals(ShadowToast.getTextOfLatestToast()));
        com.luck.picture.lib.PictureSelector.setPickedMedia(null);
        assertEquals("", ((TextView) add.findViewById(R.id.et_bank_card)).getText().toString());
        ((TextView) add.findViewById(R.id.rt_id_card)).setText("430104199001011234");
        ((TextView) add.findViewById(R.id.et_bank_card)).setText("9999000011112222");   // no bank issues it
        tapWord(add, "添加");
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!add.isFinishing());

        ((TextView) add.findViewById(R.id.et_bank_card)).setText("6217000011112222333");
        waitFor(() -> "中国建设银行".contentEquals(((TextView) add.findViewById(R.id.tv_bank_name)).getText()));
        tapWord(add, "添加");
        waitFor(add::isFinishing);
        cards.pause().resume();
        waitFor(() -> rowsOnScreen(cards.get(), R.id.recyclerView) >= 1 && texts(cards.get()).contains("6217 **** **** 2333"));
    }

    @Test
    public void withdrawalMessagesOfTheUserAreListed() {
        Activity messages = Robolectric.buildActivity(com.bradedex.housekeeper.housemanger.ui.activity.fee.WithdrawMsgActivity.class,
                menuIntent("3-27")).setup().visible().get();
        waitFor(() -> rowsOnScreen(messages, R.id.rv_msg_list) == 3);
        assertTrue(texts(messages).contains("您10月的佣金提现审核已通过，等待打款。"));

        // a message opens its month's bill: the month's commissions and the order's review steps
        tapRow(messages, R.id.rv_msg_list, 1);
        Activity november = next(messages, com.bradedex.housekeeper.housemanger.ui.activity.fee.MyMonthIncomeActivity.class);
        waitFor(() -> rowsOnScreen(november, R.id.recyclerView) == 1);
        assertTrue(texts(november).contains("￥236.50"));
        assertTrue(screenRows(november, R.id.recyclerView).get(0).contains("申请已提交，等待审核人员审核"));

        // its 提成明细: the month's prestores under their column names; the banner: the pool's commissions
        tapWord(november, "提成明细");
        Activity details = next(november, com.bradedex.housekeeper.housemanger.ui.activity.fee.MyIncomeActivity.class);
        waitFor(() -> rowsOnScreen(details, R.id.rv_msg_list) == 3);
        assertEquals(Arrays.asList("预存时间 预存金额 提成 ", "2026-11-03 09:05 ￥5000.00 ￥150.00 ", "2026-11-26 16:30 ￥4325.00 ￥86.50 "),
                screenRows(details, R.id.rv_msg_list));
        waitFor(() -> details.findViewById(R.id.ll_top).isShown());
        details.findViewById(R.id.ll_top).performClick();
        Activity pool = next(details, com.bradedex.housekeeper.housemanger.ui.activity.fee.CommissionDetailActivity.class);
        waitFor(() -> rowsOnScreen(pool, R.id.rv_msg_list) == 6);
        assertTrue(texts(pool).containsAll(Arrays.asList("￥5000.00", "李娜 1栋101")));
    }

    @Test
    public void aMonthsCommissionIsWithdrawnOnceAndThenWaitsForReview() throws Exception {
        post("building/userInfoController/saveUserBankInfo", "userId=10001&payeeName=" + java.net.URLEncoder.encode("王管家", "UTF-8")
                + "&payeeAcc=6214830000000001&payeeIdCard=430104199001011234&payeePhone=13900000001");
        Activity messages = Robolectric.buildActivity(com.bradedex.housekeeper.housemanger.ui.activity.fee.WithdrawMsgActivity.class,
                menuIntent("3-27")).setup().visible().get();
        waitFor(() -> rowsOnScreen(messages, R.id.rv_msg_list) == 3);
        tapRow(messages, R.id.rv_msg_list, 0);   // December: settled, not asked for yet
        Activity december = next(messages, com.bradedex.housekeeper.housemanger.ui.activity.fee.MyMonthIncomeActivity.class);
        waitFor(() -> texts(december).contains("￥95.00"));
        december.findViewById(R.id.imgButton).performClick();
        waitFor(() -> shadowOf(december).peekNextStartedActivity() != null);
        Intent form = shadowOf(december).peekNextStartedActivity();
        Activity withdraw = next(december, com.bradedex.housekeeper.housemanger.ui.activity.fee.WithdrawActivity.class);
        waitFor(() -> rowsOnScreen(withdraw, R.id.rv_list) >= 1);
        tapWord(withdraw, "确认提现");
        waitFor(withdraw::isFinishing);
        Activity success = next(withdraw, com.bradedex.housekeeper.housemanger.ui.activity.fee.WithdrawSuccessActivity.class);

        // 查看我的收入: the months with their orders' states; September, refused twice, opens its
        // records, whose 重新提现 sends it for review again as a third record
        tapWord(success, "查看我的收入");
        Activity income = next(success, com.bradedex.housekeeper.housemanger.ui.activity.fee.MyTotalIncomeActivity.class);
        waitFor(() -> rowsOnScreen(income, R.id.recyclerView) == 4);
        assertTrue(screenRows(income, R.id.recyclerView).get(0).matches("12月收入 \\S+ ￥95.00 待审核 .*"));
        tapRow(income, R.id.recyclerView, 3);
        Activity records = next(income, com.bradedex.housekeeper.housemanger.ui.activity.fee.ApplyRecordActivity.class);
        waitFor(() -> rowsOnScreen(records, R.id.rvMsgList) == 2);
        tapWord(records, "重新提现");
        Activity resubmit = next(records, com.bradedex.housekeeper.housemanger.ui.activity.fee.WithdrawActivity.class);
        waitFor(() -> rowsOnScreen(resubmit, R.id.rv_list) >= 1);
        tapWord(resubmit, "确认提现");
        waitFor(resubmit::isFinishing);
        Activity reloaded = Robolectric.buildActivity(com.bradedex.housekeeper.housemanger.ui.activity.fee.ApplyRecordActivity.class, records.getIntent()).setup().visible().get();
        waitFor(() -> rowsOnScreen(reloaded, R.id.rvMsgList) == 3);
        assertTrue(screenRows(reloaded, R.id.rvMsgList).get(0).contains("待审核"));
        assertTrue(!reloaded.findViewById(R.id.tv_again).isShown());

        // the month's bill now shows the order waiting for review; the same form sent again is refused
        tapRow(messages, R.id.rv_msg_list, 0);
        Activity again = next(messages, com.bradedex.housekeeper.housemanger.ui.activity.fee.MyMonthIncomeActivity.class);
        waitFor(() -> rowsOnScreen(again, R.id.recyclerView) == 1);
        assertTrue(screenRows(again, R.id.recyclerView).get(0).contains("待审核"));
        Activity twice = Robolectric.buildActivity(com.bradedex.housekeeper.housemanger.ui.activity.fee.WithdrawActivity.class, form).setup().visible().get();
        waitFor(() -> rowsOnScreen(twice, R.id.rv_list) >= 1);
        tapWord(twice, "确认提现");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && dialogTexts().contains("12月的佣金已申请提现"));
        assertTrue(!twice.isFinishing());
    }

    @Test
    public void olderSmsManagementAsksItsTokenAndListsTheTypes() throws Exception {
        com.bradedex.housekeeper.ui.activity.LoginActivity login = Robolectric.buildActivity(com.bradedex.housekeeper.ui.activity.LoginActivity.class).setup().get();
        ((TextView) login.findViewById(com.bradedex.housekeeper.R.id.et_login_username)).setText("admin");
        ((TextView) login.findViewById(com.bradedex.housekeeper.R.id.et_login_pwd)).setText("123456");
        ((android.widget.CheckBox) login.findViewById(com.bradedex.housekeeper.R.id.cb_agreement)).setChecked(true);
        login.findViewById(com.bradedex.housekeeper.R.id.activity_login_button_login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        shadowOf(login).getNextStartedActivity();   // the main screen

        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(com.bradedex.housekeeper.ui.fragment.activitymain.IndexFragment.openModule(workbench, HouseManagerMenuTest.menuEntry("3-20")));
        waitFor(() -> shadowOf(workbench).peekNextStartedActivity() != null);
        Intent open = shadowOf(workbench).getNextStartedActivity();
        assertTrue(open.getStringExtra("token").length() > 0);
        Activity sms = Robolectric.buildActivity(com.bradedex.housekeeper.housemanger.ui.activity.short_msg.SmsManagementActivity.class, open).setup().visible().get();
        waitFor(() -> rowsOnScreen(sms, R.id.recycler_view) == 2 && ((TextView) sms.findViewById(R.id.text_limit)).length() > 0);
        int sent = server.store().find("house_manager_sms_task", t -> "P001".equals(stubserver.Store.text(t, "projectId"))).stream()
                .mapToInt(t -> t.get("sendCount").getAsInt()).sum();   // the newer service's messages (3-22) share the quota
        assertEquals(String.valueOf(500 - sent), ((TextView) sms.findViewById(R.id.text_limit)).getText().toString());

        // a message the service keeps is listed in the records, and its 查看详情 shows it with its recipients
        post("SMS/appController/saveSms", "projectId=P001&typeId=2&status=13&userId=10001&content=" + java.net.URLEncoder.encode("明日停水", "UTF-8")
                + "&sendObject=" + java.net.URLEncoder.encode("[{\"buildId\":\"P001-B1\",\"buildName\":\"1栋\",\"listData\":[{\"houseId\":\"P001-B1-101\",\"houseName\":\"1栋101\"}]}]", "UTF-8"));
        tapWord(sms, "发送记录");
        Activity records = next(sms, com.bradedex.housekeeper.housemanger.ui.activity.short_msg.SmsRecordActivity.class);
        waitFor(() -> rowsOnScreen(records, R.id.recycler_view) == 1);
        ((RecyclerView) records.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.check_view).performClick();
        Activity detail = next(records, com.bradedex.housekeeper.housemanger.ui.activity.short_msg.SmsDetailsActivity.class);
        waitFor(() -> rowsOnScreen(detail, R.id.recipient_adapter) == 1);
        assertTrue(texts(detail).containsAll(Arrays.asList("审核中", "明日停水", "1栋101\t共1栋")));

        // 撤销删除 takes it out of review: the records and its detail show it as a draft again
        tapWord(detail, "撤销删除");
        tapDialogText("确定");
        waitFor(detail::isFinishing);
        Activity again = Robolectric.buildActivity(com.bradedex.housekeeper.housemanger.ui.activity.short_msg.SmsRecordActivity.class, records.getIntent()).setup().visible().get();
        waitFor(() -> rowsOnScreen(again, R.id.recycler_view) == 1 && screenRows(again, R.id.recycler_view).get(0).contains("草稿"));
    }

    @Test
    public void ownersAreFoundByNameAcrossTheProject() {
        OwnerSearchActivity search = Robolectric.buildActivity(OwnerSearchActivity.class).setup().visible().get();
        ((android.widget.EditText) search.findViewById(R.id.et_search)).setText("王芳");
        search.findViewById(R.id.tv_search).performClick();

        waitFor(() -> rows(search, R.id.recyclerView) == 2);
        List<String> found = screenRows(search, R.id.recyclerView);
        assertEquals(2, found.size());
        assertTrue(found.toString(), found.get(0).contains("王芳"));
    }

    @Test
    public void anOwnerInterviewIsSavedAndListedForItsBuilding() throws Exception {
        com.bradedex.housekeeper.housemanger.ui.activity.customer_relationship.CustomerRelationshipActivity buildings =
                fromMenu("3-28", com.bradedex.housekeeper.housemanger.ui.activity.customer_relationship.CustomerRelationshipActivity.class);
        waitFor(() -> rowsOnScreen(buildings, R.id.RecyclerView_list) == 2);
        // a search without a building number is refused
        tapWord(buildings, "搜索");
        assertEquals("请输入要查询的楼栋号", ShadowToast.getTextOfLatestToast());
        // the building of the number typed
        ((android.widget.EditText) buildings.findViewById(R.id.ed_tx_verification_search)).setText("2栋");
        tapWord(buildings, "搜索");
        waitFor(() -> screenRows(buildings, R.id.RecyclerView_list).equals(Arrays.asList("2栋 ")));
        ((android.widget.EditText) buildings.findViewById(R.id.ed_tx_verification_search)).setText("1栋");
        tapWord(buildings, "搜索");
        waitFor(() -> screenRows(buildings, R.id.RecyclerView_list).equals(Arrays.asList("1栋 ")));

        tapWord(buildings, "新增走访");
        NewInterviewActivity form = next(buildings, NewInterviewActivity.class);
        layout(form);
        form.findViewById(R.id.tv_house).performClick();
        HouseListActivity houses = next(form, HouseListActivity.class);
        waitFor(() -> rowsOnScreen(houses, R.id.rv_list) > 0);
        tapRow(houses, R.id.rv_list, 0);
        assertEquals("1栋101", ((TextView) form.findViewById(R.id.tv_house)).getText().toString());

        ((android.widget.EditText) form.findViewById(R.id.et_owner_name)).setText("李娜");
        ((android.widget.EditText) form.findViewById(R.id.et_owner_phone)).setText("13800000002");
        ((android.widget.EditText) form.findViewById(R.id.et_service_record)).setText("了解装修进度");
        android.widget.Spinner types = form.findViewById(R.id.sp_service_type);
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2);
        tapWord(form, "提交");
        waitFor(form::isFinishing);

        // the building's row lists the interview
        tapRow(buildings, R.id.RecyclerView_list, 0);
        InterviewDetailActivity detail = next(buildings, InterviewDetailActivity.class);
        waitFor(() -> rowsOnScreen(detail, R.id.rv_list) == 1);
        assertTrue(texts(detail).contains("了解装修进度"));
    }

    @Test
    public void paymentStatusOfAnOrderIsUnpaid() {
        final NewPayStatus[] answer = new NewPayStatus[1];
        OrderStatusPresenter presenter = new OrderStatusPresenter();
        presenter.attach(new OrderStatusView() {
            @Override
            public void getOrderStatusSuccess(NewPayStatus newPayStatus) {
                answer[0] = newPayStatus;
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                throw new AssertionError(errorMsg);
            }
        });
        presenter.queryPayStatus("JK1", "");
        waitFor(() -> answer[0] != null);
        assertEquals("1", answer[0].getPaymentState());
    }

    @Test
    public void approvingAnOwnerVerificationIsSentAndShown() throws Exception {
        HousingManagerActivity1 home = module(HousingManagerActivity1.class, "3-0");
        tapRow(home, R.id.rv_housing_manager, 1);
        IdVerificationActivity screen = next(home, IdVerificationActivity.class);
        waitFor(() -> rows(screen, R.id.verification_list) == 2);
        assertTrue(texts(screen).contains("待认证"));

        tapRow(screen, R.id.verification_list, 0);
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> "认证成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> rows(screen, R.id.verification_list) == 2 && !texts(screen).contains("待认证"));
        JsonObject list = post("housing/houseKeeper/getCheckList", "projectId=P001");
        assertEquals("Y", list.getAsJsonObject("data").getAsJsonArray("listData").get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void tileNotOpenSaysSo() throws Exception {
        HousingManagerActivity1 home = module(HousingManagerActivity1.class, "3-0");
        tapRow(home, R.id.rv_housing_manager, 2);
        assertEquals("此功能暂未开放", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void confirmingAHandoverIsSentAndShown() throws Exception {
        HousingManagerActivity1 home = module(HousingManagerActivity1.class, "3-0");
        tapRow(home, R.id.rv_housing_manager, 3);
        MakingRoomConfirmationActivity screen = next(home, MakingRoomConfirmationActivity.class);
        waitFor(() -> rows(screen, R.id.verification_list) == 2);

        tapRow(screen, R.id.verification_list, 0);
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> "交房成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> rows(screen, R.id.verification_list) == 2 && !texts(screen).contains("待交房"));
    }

    @Test
    public void groupSmsScreensListTheProjectsBuildingsOnPullDown() throws Exception {
        for (Class<? extends Activity> type : Arrays.asList(com.bradedex.housekeeper.housemanger.ui.activity.short_msg.ShortMessageActivity.class,
                com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.ShortMessageActivity.class)) {
            Activity sms = module(type, type.getName().contains("_new") ? "3-21" : "3-19");
            waitFor(() -> rows(sms, R.id.recycler_view) == 2);   // the buildings the screen asks for on open
            ((com.scwang.smartrefresh.layout.SmartRefreshLayout) sms.findViewById(R.id.smart_layout)).autoRefresh();
            shadowOf(android.os.Looper.getMainLooper()).idle();   // the pull-down empties the list and asks again
            waitFor(() -> rows(sms, R.id.recycler_view) == 2);
            assertEquals("1栋", ((BuildingListBean.BuildListBean) shown(sms, R.id.recycler_view).get(0)).getBuildName());
        }
    }

    @Test
    public void parkingOfTheProjectIsListedByGarageAndSearched() throws Exception {
        CarAddressActivity parking = module(CarAddressActivity.class, "3-24");
        waitFor(() -> rows(parking, R.id.verification_list) == 1);
        assertEquals("B1-018", ((CarAddressModel.GarageListBean) shown(parking, R.id.verification_list).get(0)).getStallList());
        parking.findViewById(R.id.tx_verification_search).performClick();   // nothing typed
        assertEquals("请输入要查询的车位号/车牌号/类型", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) parking.findViewById(R.id.ed_tx_verification_search)).setText("101");
        parking.findViewById(R.id.tx_verification_search).performClick();
        waitFor(() -> rows(parking, R.id.verification_list) == 1);
    }

    @Test
    public void staffRecordsOfTheUserAreListed() throws Exception {
        EmployeesAttendanceActivity home = module(EmployeesAttendanceActivity.class, "2-4");
        tapRow(home, R.id.rv_attendance_manager, 0);
        StaffRecordListActivity records = next(home, StaffRecordListActivity.class);

        waitFor(() -> rows(records, R.id.recycler_view) == 2);
        List<StaffListData> shown = shown(records, R.id.recycler_view);
        assertEquals("周强", shown.get(0).getName());
        assertEquals("吴敏", shown.get(1).getName());
        // both rows on the screen, under the date picker's button
        layout(records);
        assertEquals(2, ((RecyclerView) records.findViewById(R.id.recycler_view)).getChildCount());
        tapRow(records, R.id.recycler_view, 0);
        StaffInfoActivity info = next(records, StaffInfoActivity.class);
        waitFor(() -> "周强".equals(((TextView) info.findViewById(R.id.name)).getText().toString()));
        assertEquals("保安部", ((TextView) info.findViewById(R.id.depart)).getText().toString());
        assertEquals("男", ((TextView) info.findViewById(R.id.sex)).getText().toString());

        for (TextView view : viewsOf(records.getWindow().getDecorView(), TextView.class)) {
            if ("搜索".contentEquals(view.getText())) {
                view.performClick();
            }
        }
        StaffSearchListActivity search = next(records, StaffSearchListActivity.class);
        search.findViewById(R.id.submitSearch).performClick();
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) search.findViewById(R.id.search)).setText("吴");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        search.findViewById(R.id.submitSearch).performClick();
        waitFor(() -> rows(search, R.id.recycler_view) == 1);
        assertEquals("吴敏", ((StaffListData) shown(search, R.id.recycler_view).get(0)).getName());
        layout(search);
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.recycler_view)).getChildCount());
    }

    /** The staff form as the ID-card scan of 2-4 opens it. */
    private ModifyStaffActivity staffFormFromAScan() throws Exception {
        return staffFormFromAScan("430104199001011234", "郑华", "").get();
    }

    /** The staff form as the ID-card scan of 2-4 opens it for this card (its controller: a department comes back as a new intent). */
    private ActivityController<ModifyStaffActivity> staffFormFromAScan(String card, String name, String address) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();   // screens of an earlier form
        EmployeesAttendanceActivity home = module(EmployeesAttendanceActivity.class, "2-4");
        tapRow(home, R.id.rv_attendance_manager, 1);
        ScanIdCardActivity scan = next(home, ScanIdCardActivity.class);
        System.setProperty("housekeeper.ocr.cardNum", card);
        System.setProperty("housekeeper.ocr.name", name);
        System.setProperty("housekeeper.ocr.address", address);
        try {
            scan.findViewById(R.id.start).performClick();
            waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        } finally {
            System.clearProperty("housekeeper.ocr.cardNum");
            System.clearProperty("housekeeper.ocr.name");
            System.clearProperty("housekeeper.ocr.address");
        }
        Intent open = shadowOf(scan).getNextStartedActivity();
        assertEquals(ModifyStaffActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(ModifyStaffActivity.class, open).setup().visible();
    }

    /** Taps the form's 部门 and the department of this name in the list it opens, which hands it back to the form. */
    private static void chooseDepartment(ActivityController<ModifyStaffActivity> form, String name) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();   // the pickers opened before
        tapShownView(form.get(), form.get().findViewById(R.id.departItem));
        Activity departments = next(form.get(), com.bradedex.housekeeper.housemanger.ui.activity.identification.SelectDepartActivity.class);
        waitFor(() -> rowsOnScreen(departments, R.id.recyclerview) == 2);
        List<String> shown = screenRows(departments, R.id.recyclerview);
        int row = 0;
        while (!shown.get(row).contains(name)) {
            row++;
        }
        tapRow(departments, R.id.recyclerview, row);
        form.newIntent(shadowOf(departments).getNextStartedActivity());
    }

    /** Fills the rest of the staff form as a user does: post, education, phones, hiring date, measures, the five photos and the signature. */
    private void fillStaffForm(ModifyStaffActivity form, String post, String education, String phone, String urgentPhone) throws Exception {
        pickCode(form, R.id.jobItem, post);
        pickCode(form, R.id.xueItem, education);
        ((TextView) form.findViewById(R.id.phone)).setText(phone);
        ((TextView) form.findViewById(R.id.phone1)).setText(urgentPhone);
        ((TextView) form.findViewById(R.id.weight)).setText("62");
        ((TextView) form.findViewById(R.id.size)).setText("170");
        tapShownView(form, form.findViewById(R.id.dateItem));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        int[] grids = {R.id.nine0, R.id.nine1, R.id.nine2, R.id.nine3, R.id.nine4};
        for (int grid : grids) {
            ViewGroup photos = form.findViewById(grid);
            layout(form);
            photos.getChildAt(photos.getChildCount() - 1).performClick();   // the + tile
            Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
            java.io.File photo = java.io.File.createTempFile("staff", ".jpg");
            try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
            }
            www.jinke.com.library.widgetlzy.lzy.imagepicker.bean.ImageItem item = new www.jinke.com.library.widgetlzy.lzy.imagepicker.bean.ImageItem();
            item.path = photo.getAbsolutePath();
            int tiles = photos.getChildCount();
            shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(
                    www.jinke.com.library.widgetlzy.lzy.imagepicker.ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Arrays.asList(item))));
            waitFor(() -> photos.getChildCount() == tiles + 1);
        }
        signStaffForm(form);
    }

    /** Draws a signature from the form's 签字 and confirms it, as the form shows it then. */
    private static void signStaffForm(ModifyStaffActivity form) {
        form.findViewById(R.id.sign).performClick();
        Intent open = shadowOf(form).getNextStartedActivityForResult().intent;
        SignatureActivity signature = Robolectric.buildActivity(SignatureActivity.class, open).setup().visible().get();
        drawOnPad(signature);
        touchWord(signature, "确定");
        shadowOf(form).receiveResult(open, Activity.RESULT_OK, shadowOf(signature).getResultIntent());
        waitFor(() -> form.findViewById(R.id.signText).getVisibility() == View.GONE);
    }

    /** Draws a stroke across the signature pad where a finger would. */
    private static void drawOnPad(SignatureActivity signature) {
        layout(signature);
        int[] at = new int[2];
        signature.findViewById(R.id.signaturePad).getLocationInWindow(at);
        View root = signature.getWindow().getDecorView();
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, at[0] + 100, at[1] + 100, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, at[0] + 300, at[1] + 200, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, at[0] + 500, at[1] + 300, 0));
    }

    @Test
    public void staffMembersEnteredFromTheirCardsAreAddedWithinTheirDepartmentsAgeLimitAndListed() throws Exception {
        // 60 at the limits' time: older than 保安部 takes on (55), so the form sends nothing there
        ActivityController<ModifyStaffActivity> first = staffFormFromAScan("430104196506153216", "郑华", "湖南省长沙市岳麓区银杉路1号");
        chooseDepartment(first, "保安部");
        waitFor(() -> "该员工已超过55岁，不可录入".equals(ShadowToast.getTextOfLatestToast()));
        fillStaffForm(first.get(), "保洁员", "高中", "13711112222", "13711113333");
        int staff = server.store().find("house_manager_staff", null).size();
        ShadowToast.reset();
        tapShownView(first.get(), first.get().findViewById(R.id.submit));
        waitFor(() -> "该员工已超过55岁，不可录入".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(first.get().isFinishing());
        assertEquals(staff, server.store().find("house_manager_staff", null).size());
        // 保洁部 takes on staff up to 60
        chooseDepartment(first, "保洁部");
        tapShownView(first.get(), first.get().findViewById(R.id.submit));
        waitFor(first.get()::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        ActivityController<ModifyStaffActivity> second = staffFormFromAScan("430105199508204521", "李芳", "湖南省长沙市开福区芙蓉路9号");
        chooseDepartment(second, "保安部");
        fillStaffForm(second.get(), "秩序维护员", "本科", "13722224444", "13722225555");
        tapShownView(second.get(), second.get().findViewById(R.id.submit));
        waitFor(second.get()::isFinishing);

        EmployeesAttendanceActivity home = module(EmployeesAttendanceActivity.class, "2-4");
        tapRow(home, R.id.rv_attendance_manager, 0);
        StaffRecordListActivity records = next(home, StaffRecordListActivity.class);
        waitFor(() -> rowsOnScreen(records, R.id.recycler_view) == 4);
        List<String> rows = screenRows(records, R.id.recycler_view);
        assertTrue(rows.toString(), rows.get(2).startsWith("保洁部 郑华 "));
        assertTrue(rows.toString(), rows.get(3).startsWith("保安部 李芳 "));
        tapRow(records, R.id.recycler_view, 2);
        StaffInfoActivity info = next(records, StaffInfoActivity.class);
        waitFor(() -> "郑华".equals(((TextView) info.findViewById(R.id.name)).getText().toString()));
        assertTrue(texts(info).containsAll(Arrays.asList("保洁员", "13711112222", "湖南省长沙市岳麓区银杉路1号", "1965-06-15")));
    }

    @Test
    public void anIdCardScanFillsTheStaffForm() throws Exception {
        ModifyStaffActivity form = staffFormFromAScan();
        assertEquals("郑华", ((TextView) form.findViewById(R.id.name)).getText().toString());
        assertEquals("430104199001011234", ((TextView) form.findViewById(R.id.no)).getText().toString());
    }

    /** Taps the form's row of a code (职务, 学历) and picks the entry of this name from the list it opens. */
    private static List<String> pickCode(ModifyStaffActivity form, int item, String name) {
        while (shadowOf(form).getNextStartedActivityForResult() != null) {
            // screens opened before this tap
        }
        tapShownView(form, form.findViewById(item));
        waitFor(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        Intent open = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(
                com.bradedex.housekeeper.housemanger.ui.activity.identification.SelectCodeDataActivity.class, open).setup().visible().get();
        List<String> shown = screenRows(picker, R.id.recyclerview);
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).trim().equals(name)) {
                tapRow(picker, R.id.recyclerview, i);
            }
        }
        shadowOf(form).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return shown;
    }

    /** Taps a view of the laid-out screen, which must be shown there with a size. */
    private static void tapShownView(Activity activity, View view) {
        layout(activity);
        assertTrue(view.isShown() && view.getHeight() > 0);
        view.performClick();
    }

    @Test
    public void aStaffPhotoPickerTurnedWhileAskingForTheSourceAsksAgainAndHandsThePhotoBack() throws Exception {
        ModifyStaffActivity form = staffFormFromAScan();
        ViewGroup photos = form.findViewById(R.id.nine0);
        layout(form);
        photos.getChildAt(photos.getChildCount() - 1).performClick();   // the + tile
        Intent open = shadowOf(form).getNextStartedActivityForResult().intent;
        ActivityController<www.jinke.com.library.widgetlzy.lzy.imagepicker.ui.ImageGridActivity> picker =
                Robolectric.buildActivity(www.jinke.com.library.widgetlzy.lzy.imagepicker.ui.ImageGridActivity.class, open).setup();
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        picker.recreate();
        AlertDialog askedAgain = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(asked, askedAgain);
        assertTrue(askedAgain.isShowing());
        shadowOf(askedAgain).clickOnItem(1);   // 从相册选择
        Intent album = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        java.io.File photo = java.io.File.createTempFile("staff", ".jpg");
        try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        shadowOf(picker.get()).receiveResult(album, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        int tiles = photos.getChildCount();
        shadowOf(form).receiveResult(open, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        waitFor(() -> photos.getChildCount() == tiles + 1);
    }

    @Test
    public void theStaffFormsPostAndEducationPickersListTheirCodes() throws Exception {
        ModifyStaffActivity form = staffFormFromAScan();
        ((TextView) form.findViewById(R.id.address)).setText("湖南省长沙市岳麓区银杉路1号");
        tapShownView(form, form.findViewById(R.id.submit));
        assertEquals("请选择部门", ShadowToast.getTextOfLatestToast());

        assertEquals(Arrays.asList("秩序维护员 ", "保洁员 "), pickCode(form, R.id.jobItem, "保洁员"));
        assertEquals("保洁员", ((TextView) form.findViewById(R.id.job)).getText().toString());
        assertEquals(Arrays.asList("高中 ", "大专 ", "本科 "), pickCode(form, R.id.xueItem, "本科"));
        assertEquals("本科", ((TextView) form.findViewById(R.id.xue)).getText().toString());
    }

    @Test
    public void aSignatureDrawnFromTheStaffFormIsConfirmedAndShownThere() throws Exception {
        ModifyStaffActivity form = staffFormFromAScan();
        form.findViewById(R.id.sign).performClick();
        Intent open = shadowOf(form).getNextStartedActivityForResult().intent;
        SignatureActivity signature = Robolectric.buildActivity(SignatureActivity.class, open).setup().visible().get();
        // an empty pad can't be confirmed
        touchWord(signature, "确定");
        assertTrue(!signature.isFinishing());

        drawOnPad(signature);
        touchWord(signature, "确定");
        assertTrue(signature.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(signature).getResultCode());

        shadowOf(form).receiveResult(open, Activity.RESULT_OK, shadowOf(signature).getResultIntent());
        waitFor(() -> form.findViewById(R.id.signText).getVisibility() == View.GONE);
    }

    @Test
    public void wifiSignInPointsOfTheProjectAreListed() throws Exception {
        EmployeesAttendanceActivity home = module(EmployeesAttendanceActivity.class, "2-4");
        tapRow(home, R.id.rv_attendance_manager, 2);
        WifiManageActivity wifi = next(home, WifiManageActivity.class);

        waitFor(() -> texts(wifi).contains("JINGUI-OFFICE"));
        // a row is as tall as its name, not as the list
        RecyclerView list = wifi.findViewById(R.id.rv_wifi_list);
        assertTrue(list.getChildAt(0).getHeight() < list.getHeight() / 4);
    }

    @Test
    public void arrearsStartFromTheProjectsBuildings() throws Exception {
        Intent intent = new Intent(context, LackHousingActivity.class);
        intent.putExtra("isRush", true);
        LackHousingActivity buildings = Robolectric.buildActivity(LackHousingActivity.class, intent).setup().visible().get();
        waitFor(() -> rows(buildings, R.id.rv_list) == 2);

        tapRow(buildings, R.id.rv_list, 0);
        Intent houses = shadowOf(buildings).getNextStartedActivityForResult().intent;
        assertEquals(LackHouseActivity.class.getName(), houses.getComponent().getClassName());
        assertEquals("P001-B1", houses.getStringExtra("id"));
        assertTrue(houses.getBooleanExtra("isRush", false));
        LackHouseActivity arrears = Robolectric.buildActivity(LackHouseActivity.class, houses).setup().get();
        waitFor(() -> rows(arrears, R.id.rv_list) == 2);   // 1栋's two rooms with unpaid fees

        android.widget.EditText search = arrears.findViewById(R.id.ed_searchInput);
        assertEquals("请输入房号 搜索", search.getHint() + " " + ((TextView) arrears.findViewById(R.id.tx_search)).getText());
        search.setText("201");
        arrears.findViewById(R.id.tx_search).performClick();
        waitFor(() -> screenRows(arrears, R.id.rv_list).size() == 1);
        assertTrue(screenRows(arrears, R.id.rv_list).get(0).contains("1栋201"));
    }

    @Test
    public void aHousesUnpaidMonthsAreRowsOnTheDunningScreenAndItsPhoneChoicesHaveWords() {
        RushFeeActivity rush = rushFee("P001-B1-101", "1栋101");
        List<String> months = screenRows(rush, R.id.rv_list);
        assertEquals(2, months.size());
        assertTrue(months.get(1), months.get(1).contains("11月未缴纳金额") && months.get(1).contains("¥268.50"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        rush.findViewById(R.id.iv_phone).performClick();
        assertEquals("拨打电话 保存到通讯录", ((TextView) popup().findViewById(R.id.tv_phone)).getText() + " "
                + ((TextView) popup().findViewById(R.id.tv_contract)).getText());
    }

    @Test
    public void payingAHousesArrearsOrdersItsUnpaidMonthsAndTheirPaymentCodeStaysUnpaid() {
        RushFeeActivity rush = rushFee("P001-B1-101", "1栋101");
        rush.findViewById(R.id.tv_payfor).performClick();
        popup().findViewById(R.id.tv_phone).performClick();          // 微信: the payer's code is scanned
        waitFor(() -> shadowOf(rush).peekNextStartedActivity() != null);
        assertEquals(QRCodeActivity.class.getName(), shadowOf(rush).getNextStartedActivity().getComponent().getClassName());

        rush.findViewById(R.id.tv_payfor_twocode).performClick();
        tapDialogText("否");                                         // no prestore: a payment code of the arrears
        popup().findViewById(R.id.tv_contract).performClick();       // 支付宝
        waitFor(() -> shadowOf(rush).peekNextStartedActivity() != null);
        org.robolectric.android.controller.ActivityController<TwoCodePayActivity> code = Robolectric.buildActivity(
                TwoCodePayActivity.class, shadowOf(rush).getNextStartedActivity()).setup().visible();
        TwoCodePayActivity pay = code.get();
        waitFor(() -> ((android.widget.ImageView) pay.findViewById(R.id.iv_twocode)).getDrawable() != null);
        assertEquals("537.00", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        pay.findViewById(R.id.tv_surePay).performClick();
        assertEquals("请确认业主已完成支付", ShadowToast.getTextOfLatestToast());
        assertTrue(!pay.isFinishing());
        code.pause().stop().destroy();
    }

    @Test
    public void theDrawsPosterOpensOnceStorageMayBeUsed() {
        RushFeeActivity rush = rushFee("P001-B1-101", "1栋101");
        rush.findViewById(R.id.tv_payfor_twocode).performClick();
        tapDialogText("是");
        PrepaidSelectActivity prepaid = next(rush, PrepaidSelectActivity.class);
        waitFor(() -> ((ViewGroup) prepaid.findViewById(R.id.wrap0)).getChildCount() == 3);
        tapShownView(prepaid, prepaid.findViewById(R.id.choujiang));   // 抽奖 asks for storage
        String[] asked = shadowOf(prepaid).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(android.Manifest.permission.READ_EXTERNAL_STORAGE));
        prepaid.onRequestPermissionsResult(3, asked, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_DENIED});
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!posterShown());                                    // refused: no poster

        prepaid.onRequestPermissionsResult(3, asked, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED, android.content.pm.PackageManager.PERMISSION_GRANTED});
        waitFor(HouseManagerJobsTest::posterShown);
        assertTrue(dialogTexts().containsAll(Arrays.asList("分享", "保存图片", "关闭")));
    }

    private static boolean posterShown() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.choujiang_image) != null;
    }

    @Test
    public void prestoringSixMonthsWithTheArrearsOrdersTheDiscountedTotal() {
        RushFeeActivity rush = rushFee("P001-B1-101", "1栋101");
        rush.findViewById(R.id.tv_payfor_twocode).performClick();
        tapDialogText("是");
        PrepaidSelectActivity prepaid = next(rush, PrepaidSelectActivity.class);
        ViewGroup months = prepaid.findViewById(R.id.wrap0);
        waitFor(() -> months.getChildCount() == 3);                 // the project's 6 and 12 months, and a month count
        prepaid.findViewById(R.id.tv_twoCode).performClick();
        assertEquals("请重新选择月份 ", ShadowToast.getTextOfLatestToast());

        months.getChildAt(0).performClick();                         // 6 × 268.50 at 0.95, with the 537.00 unpaid
        assertEquals("¥2067.45", ((TextView) prepaid.findViewById(R.id.tv_total_price)).getText().toString());
        prepaid.findViewById(R.id.tv_twoCode).performClick();
        popup().findViewById(R.id.wechat).performClick();
        waitFor(() -> shadowOf(prepaid).peekNextStartedActivity() != null);
        Intent code = shadowOf(prepaid).getNextStartedActivity();
        assertEquals(TwoCodePayActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("2067.45", code.getStringExtra("moneyText"));
    }

    @Test
    public void aPictureTakenOffASuggestionBeforeItIsSentIsNotSentWithIt() throws Exception {
        SuggestionsFeedbackActivity feedback = Robolectric.buildActivity(SuggestionsFeedbackActivity.class, menuIntent("3-25")).setup().visible().get();
        android.widget.Spinner types = feedback.findViewById(R.id.sp_question_type);
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2);
        ((android.widget.EditText) feedback.findViewById(R.id.et_suggest_content)).setText("楼道灯不亮");
        // two photos, each through the + tile, 拍照, the camera and the photo editor
        ViewGroup grid = feedback.findViewById(R.id.feekback_img_list);
        for (int photos = 1; photos <= 2; photos++) {
            layout(feedback);
            grid.getChildAt(grid.getChildCount() - 1).performClick();   // the + tile
            android.widget.PopupWindow choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            viewsOf(choice.getContentView(), TextView.class).stream().filter(v -> "拍照".contentEquals(v.getText())).findFirst().get().performClick();
            Intent camera = shadowOf(feedback).getNextStartedActivityForResult().intent;
            String photo = (String) org.robolectric.util.ReflectionHelpers.getStaticField(www.jinke.com.library.utils.ImageSelectUtils.class, "photoPath");
            new java.io.File(photo).getParentFile().mkdirs();
            java.io.File edited = java.io.File.createTempFile("suggestion", ".jpg");
            for (String file : new String[]{photo, edited.getPath()}) {
                try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
                    android.graphics.Bitmap.createBitmap(8 * photos, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
                }
            }
            shadowOf(feedback).receiveResult(camera, Activity.RESULT_OK, null);
            Intent editor = shadowOf(feedback).getNextStartedActivityForResult().intent;
            shadowOf(feedback).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("lastPath", edited.getPath()));
            int uploaded = photos;
            waitFor(() -> ((String) org.robolectric.util.ReflectionHelpers.getField(feedback, "imgAddress")).replaceAll("[^,]", "").length() == uploaded);
        }
        String second = ((String) org.robolectric.util.ReflectionHelpers.getField(feedback, "imgAddress")).split(",")[1];
        // the first photo's × takes it off before 提交
        layout(feedback);
        ((ViewGroup) grid.getChildAt(0)).getChildAt(1).performClick();
        layout(feedback);
        assertEquals(2, grid.getChildCount());                      // the second photo and the + tile
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tapWord(feedback, "提交");
        waitFor(() -> shadowOf(feedback).peekNextStartedActivity() != null);
        JsonObject sent = server.store().find("house_manager_suggestion", sg -> "楼道灯不亮".equals(stubserver.Store.text(sg, "content"))).get(0);
        assertEquals(second, stubserver.Store.text(sent, "userImg"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aVisitorsRetakenPhotoIsTheFaceSentForTheRelease() throws Exception {
        java.io.File taken = java.io.File.createTempFile("face", ".jpg");
        java.io.File retaken = java.io.File.createTempFile("face", ".jpg");
        int width = 8;
        for (java.io.File photo : new java.io.File[]{taken, retaken}) {
            try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
                android.graphics.Bitmap.createBitmap(width, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
            }
            width *= 2;
        }
        // the form as the camera's 使用照片 opens it, then 拍照 again and the camera's new photo
        Intent open = new Intent(context, com.bradedex.housekeeper.housemanger.ui.activity.identification.TemporaryWorkersSecondActivity.class)
                .setData(android.net.Uri.fromFile(taken)).putExtra("path", taken.getPath());
        com.bradedex.housekeeper.housemanger.ui.activity.identification.TemporaryWorkersSecondActivity form =
                Robolectric.buildActivity(com.bradedex.housekeeper.housemanger.ui.activity.identification.TemporaryWorkersSecondActivity.class, open).setup().visible().get();
        form.findViewById(R.id.id_take_pictures).performClick();
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(retaken)).putExtra("path", retaken.getPath()));

        ((android.widget.EditText) form.findViewById(R.id.name)).setText("赵六");
        ((android.widget.EditText) form.findViewById(R.id.phone)).setText("13800000001");
        form.findViewById(R.id.departItem).performClick();
        Intent toBuildings = shadowOf(form).getNextStartedActivityForResult().intent;
        LackHousingActivity buildings = Robolectric.buildActivity(LackHousingActivity.class, toBuildings).setup().visible().get();
        waitFor(() -> rows(buildings, R.id.rv_list) == 2);
        tapRow(buildings, R.id.rv_list, 0);
        Intent toHouses = shadowOf(buildings).getNextStartedActivityForResult().intent;
        LackHouseActivity houses = Robolectric.buildActivity(LackHouseActivity.class, toHouses).setup().visible().get();
        waitFor(() -> rows(houses, R.id.rv_list) == 2);
        tapRow(houses, R.id.rv_list, 0);
        shadowOf(buildings).receiveResult(toHouses, shadowOf(houses).getResultCode(), shadowOf(houses).getResultIntent());
        shadowOf(form).receiveResult(toBuildings, shadowOf(buildings).getResultCode(), shadowOf(buildings).getResultIntent());
        form.findViewById(R.id.id_ll_phone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.complish).performClick();
        tapWord(form, "提交");

        waitFor(form::isFinishing);
        JsonObject pass = server.store().find("house_manager_pass_record", p -> "赵六".equals(stubserver.Store.text(p, "currentPeople"))).get(0);
        String face = stubserver.Store.text(pass, "peopleFace");
        byte[] sent = server.store().fileData(face.substring(face.indexOf("/files/") + 7).split("/")[0]);
        assertTrue("the face sent is the retaken photo", Arrays.equals(java.nio.file.Files.readAllBytes(retaken.toPath()), sent));
    }

    @Test
    public void aPaymentsPartsAreStillListedWhenItsScreenComesBack() throws Exception {
        com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.ChargesActivity charges =
                fromMenu("3-18", com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.ChargesActivity.class);
        waitFor(() -> shownPageRows(charges).size() == 2);
        RecyclerView houses = viewsOf(charges.getWindow().getDecorView(), RecyclerView.class).stream()
                .filter(list -> list.getId() == R.id.list_view && list.isShown()).findFirst().get();
        houses.getChildAt(0).performClick();
        ActivityController<com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.ArrearsDetailActivity> payment = Robolectric.buildActivity(
                com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.ArrearsDetailActivity.class, shadowOf(charges).getNextStartedActivity()).setup().visible();
        waitFor(() -> shown(payment.get(), R.id.rv_list).size() == 2);

        // the user leaves the payment (the home key, a call) and comes back to it: its parts are listed again
        payment.pause().stop().restart().start().resume();
        waitFor(() -> shown(payment.get(), R.id.rv_list).size() == 2);
        assertTrue(screenRows(payment.get(), R.id.rv_list).get(0).startsWith("预存 ¥1800.00"));
    }

    @Test
    public void todaysChargesAreStillListedWhenTheirScreenComesBack() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(com.bradedex.housekeeper.ui.fragment.activitymain.IndexFragment.openModule(host, HouseManagerMenuTest.menuEntry("3-18")));
        ActivityController<com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.ChargesActivity> charges = Robolectric.buildActivity(
                com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.ChargesActivity.class, shadowOf(host).getNextStartedActivity()).setup().visible();
        waitFor(() -> shownPageRows(charges.get()).size() == 2);

        // back from another screen: today's buildings are asked for again, not left emptied
        charges.pause().stop().restart().start().resume();
        android.support.v4.view.ViewPager pager = charges.get().findViewById(R.id.vp_content);
        RecyclerView today = charges.get().getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + pager.getId() + ":0").getView().findViewById(R.id.rv_wifi_list);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) today.getAdapter()).getData().size() == 2);
        assertEquals(Arrays.asList("2栋 2栋201 ¥1710.00 ", "1栋 1栋102 ¥268.50 "), shownPageRows(charges.get()));
    }

    @Test
    public void resettingTheChargesFilterListsEveryBuildingAndWayAgain() throws Exception {
        com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.ChargesActivity charges =
                fromMenu("3-18", com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.ChargesActivity.class);
        touchWord(charges, "筛选");
        android.widget.GridView buildings = charges.findViewById(R.id.category);
        waitFor(() -> buildings.getCount() == 2);
        buildings.performItemClick(null, 1, 1);
        ((android.widget.GridView) charges.findViewById(R.id.paytype)).performItemClick(null, 0, 0);
        // 重置 clears the building and the way chosen: 完成 then lists the payments of every building and way
        tapWord(charges, "重置");
        tapWord(charges, "完成");
        com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.ChargesListActivity list =
                next(charges, com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.ChargesListActivity.class);
        waitFor(() -> rowsOnScreen(list, R.id.rv_list) > 0);
        List<String> rows = screenRows(list, R.id.rv_list);
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> !r.startsWith("2栋") || !r.contains("支付宝")));
    }

    @Test
    public void groupSmsScreensListTheProjectsBuildingsOnOpenAndAgainWhenTheUserComesBack() throws Exception {
        for (Class<? extends Activity> type : Arrays.asList(com.bradedex.housekeeper.housemanger.ui.activity.short_msg.ShortMessageActivity.class,
                com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.ShortMessageActivity.class)) {
            Intent intent = new Intent(context, type);
            intent.putExtra("list", (Serializable) new ArrayList<>(entries(type.getName().contains("_new") ? "3-21" : "3-19")));
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup().visible();
            Activity sms = screen.get();
            waitFor(() -> rows(sms, R.id.recycler_view) == 2);
            // back from another screen (such as the project switcher that 项目 opens): the buildings are asked for again
            screen.pause().stop().restart().start().resume();
            waitFor(() -> rows(sms, R.id.recycler_view) == 2);
            assertEquals("1栋", ((BuildingListBean.BuildListBean) shown(sms, R.id.recycler_view).get(0)).getBuildName());
        }
    }

    @Test
    public void aUnitPickedBeforeTheWhiteListAnswersJoinsTheNewMessagesRecipients() {
        Intent open = new Intent(context, com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.EditMsgNewActivity.class);
        open.putExtra("token", "T-SMS");
        open.putExtra("item", new Gson().fromJson("{\"id\":\"M2\",\"name\":\"停水通知\",\"content\":\"因管网维修，明日停水，请提前储水。\"}", ChoiMsgModelNew.ItemsDTO.class));
        open.putExtra("typeId", 2);
        // started with no pass of the main loop, so the white list it asks for has not answered yet
        com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.EditMsgNewActivity editor = Robolectric.buildActivity(
                com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.EditMsgNewActivity.class, open).create().start().resume().get();
        editor.findViewById(R.id.add_unit_house).performClick();
        Intent toUnits = shadowOf(editor).getNextStartedActivityForResult().intent;
        com.bradedex.housekeeper.housemanger.bean.SmsBuildingHouseBean house = new com.bradedex.housekeeper.housemanger.bean.SmsBuildingHouseBean();
        house.setEasyHouseId("P001-B1-101");
        house.setEasyHouseFullName("1栋101");
        java.util.HashMap<String, com.bradedex.housekeeper.housemanger.bean.SmsBuildingHouseBean> houses = new java.util.HashMap<>();
        houses.put(house.getEasyHouseId(), house);
        com.bradedex.housekeeper.housemanger.bean.EditSmsNewData unit = new com.bradedex.housekeeper.housemanger.bean.EditSmsNewData();
        unit.setBuildId("P001-B1");
        unit.setBuildName("1栋");
        unit.setListData(houses);
        shadowOf(editor).receiveResult(toUnits, 1, new Intent().putExtra("data", unit));
        assertEquals(1, rows(editor, R.id.recipient_adapter));
    }

    @Test
    public void aStatusChangeTheServiceRefusesKeepsTheSmsDetailOpen() throws Exception {
        post("SMS/appController/saveSms", "projectId=P001&typeId=2&status=13&userId=10001&content=" + java.net.URLEncoder.encode("明日停水", "UTF-8")
                + "&sendObject=" + java.net.URLEncoder.encode("[{\"buildId\":\"P001-B1\",\"buildName\":\"1栋\",\"listData\":[{\"houseId\":\"P001-B1-101\",\"houseName\":\"1栋101\"}]}]", "UTF-8"));
        List<JsonObject> kept = server.store().find("house_manager_old_sms", null);
        String id = stubserver.Store.text(kept.get(kept.size() - 1), "id");
        Intent open = new Intent(context, com.bradedex.housekeeper.housemanger.ui.activity.short_msg.SmsDetailsActivity.class);
        open.putExtra("token", "T-SMS");
        open.putExtra("id", id);
        open.putExtra("Actiontype", "SmsRecordActivity");
        Activity detail = Robolectric.buildActivity(com.bradedex.housekeeper.housemanger.ui.activity.short_msg.SmsDetailsActivity.class, open).setup().visible().get();
        waitFor(() -> texts(detail).contains("审核中"));
        // meanwhile it is taken out of review elsewhere, so the service refuses the 撤销删除 sent from this screen
        post("SMS/appController/setSmsStatus", "id=" + id + "&status=3");
        tapWord(detail, "撤销删除");
        tapDialogText("确定");
        waitFor(() -> "状态更新失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
        post("SMS/appController/setSmsStatus", "id=" + id + "&status=1");   // the draft deleted, as the records of the other cases expect
    }

    @Test
    public void aHouseSearchedAfterAnotherIsPickedLeavesSelectAllUnticked() {
        com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.house.LackHousingNewActivity units = Robolectric.buildActivity(
                com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.house.LackHousingNewActivity.class,
                new Intent(context, com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.house.LackHousingNewActivity.class)).setup().visible().get();
        waitFor(() -> rows(units, R.id.recycler_view) == 2);   // 1栋 and 2栋
        tapRow(units, R.id.recycler_view, 0);
        com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.house.HousePickerNewActivity houses =
                next(units, com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.house.HousePickerNewActivity.class);
        waitFor(() -> rows(houses, R.id.rv_list) == 2);   // 1栋101 and 1栋201 owe fees
        tapRow(houses, R.id.rv_list, 0);
        String picked = ((com.bradedex.housekeeper.housemanger.bean.SmsBuildingHouseBean) shown(houses, R.id.rv_list).get(0)).getEasyHouseFullName();
        String other = "1栋101".equals(picked) ? "201" : "101";
        // the search lists the other house alone; the pick is kept, but the one house listed is not picked
        ((android.widget.EditText) houses.findViewById(R.id.ed_searchInput)).setText(other);
        houses.findViewById(R.id.tx_search).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        waitFor(() -> rows(houses, R.id.rv_list) == 1);
        assertEquals("1栋" + other, ((com.bradedex.housekeeper.housemanger.bean.SmsBuildingHouseBean) shown(houses, R.id.rv_list).get(0)).getEasyHouseFullName());
        assertFalse(viewsOf(houses.getWindow().getDecorView(), android.widget.CheckBox.class).get(0).isChecked());   // 全选
        assertEquals("确定(1)", ((TextView) houses.findViewById(R.id.sure)).getText().toString());
    }

    /** More sign-in points than a page: pulled up, the list adds the next page's, each point once. */
    @Test
    public void wifiPointsBeyondAPageAreEachListedOnce() throws Exception {
        for (int i = 1; i <= 20; i++) {
            post("appUrl/Appinterface/createWifi/", "projectId=P001&wifiName=AP-" + i);
        }
        try {
            EmployeesAttendanceActivity home = module(EmployeesAttendanceActivity.class, "2-4");
            tapRow(home, R.id.rv_attendance_manager, 2);
            WifiManageActivity wifi = next(home, WifiManageActivity.class);
            waitFor(() -> rows(wifi, R.id.rv_wifi_list) == 20);
            ((com.scwang.smartrefresh.layout.SmartRefreshLayout) wifi.findViewById(R.id.smart_layout)).autoLoadMore();
            waitFor(() -> rows(wifi, R.id.rv_wifi_list) == 21);
        } finally {
            server.store().remove("house_manager_wifi", w -> stubserver.Store.text(w, "wifiName").startsWith("AP-"));
        }
    }

    /** The charges filter page offers its three pay ways in a grid. */
    @Test
    public void theChargesFilterOffersThreePayWays() {
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                new com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.ChargesChoiceFragment()).commitNow();
        assertEquals(3, ((android.widget.GridView) host.findViewById(R.id.paytype)).getAdapter().getCount());
    }

    /** The charges filter lists the buildings of the user's project, the first page of them, in its building grid. */
    @Test
    public void theChargesFilterListsTheBuildingsOfTheUsersProject() {
        server.post("/building/BuildingOwner/housePaying", r -> {
            com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
            JsonObject project = server.store().project(r.param("projectId"));
            String paging = r.param("PageInfoVo");
            if (project != null && paging != null && new JsonParser().parse(paging).getAsJsonObject().get("currentPage").getAsInt() == 1) {
                for (com.google.gson.JsonElement b : project.getAsJsonArray("buildings")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("buildId", b.getAsJsonObject().get("id").getAsString());
                    row.addProperty("buildName", b.getAsJsonObject().get("name").getAsString());
                    rows.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("buildList", rows);
            return answer;
        });
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                new com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.ChargesChoiceFragment()).commitNow();
        android.widget.GridView buildings = host.findViewById(R.id.category);
        waitFor(() -> buildings.getAdapter().getCount() == 2);
        assertEquals("1栋", ((com.bradedex.housekeeper.housemanger.bean.BuildingBean.DataBean.BuildListBean) buildings.getAdapter().getItem(0)).getBuildName());
    }

    /** 短信群发审核: on both tabs, a next page the service refuses once is asked for again on the next pull. */
    @Test
    public void anSmsAuditPageRefusedOnceIsAskedForAgain() {
        java.util.Set<String> refused = java.util.concurrent.ConcurrentHashMap.newKeySet();
        for (String list : new String[]{"getSmsNoAuditList", "getSmsAuditList"}) {
            server.post("/SMS/appController/" + list, r -> {
                int page = new JsonParser().parse(r.param("pageInfo")).getAsJsonObject().get("currentPage").getAsInt();
                JsonObject row = new JsonObject();
                row.addProperty("id", list + page);
                com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
                if (page <= 2) {
                    rows.add(row);
                }
                JsonObject data = new JsonObject();
                data.add("listData", rows);
                JsonObject answer = new JsonObject();
                answer.addProperty("errcode", page == 2 && refused.add(list) ? 0 : 1);
                answer.addProperty("errmsg", "系统繁忙");
                answer.add("data", data);
                return answer;
            });
        }
        Intent open = new Intent(context, com.bradedex.housekeeper.housemanger.ui.activity.short_msg.SmsGroupAuditActivity.class).putExtra("token", "T-SMS");
        android.support.v4.app.FragmentActivity audit = Robolectric.buildActivity(
                com.bradedex.housekeeper.housemanger.ui.activity.short_msg.SmsGroupAuditActivity.class, open).setup().visible().get();
        android.support.v4.view.ViewPager pager = audit.findViewById(R.id.vp_content);
        for (int tab = 0; tab < 2; tab++) {
            View page = audit.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + tab).getView();
            RecyclerView list = page.findViewById(R.id.recycler_view);
            java.util.function.IntSupplier shownRows = () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
            com.scwang.smartrefresh.layout.SmartRefreshLayout pull = page.findViewById(R.id.smart_layout);
            waitFor(() -> shownRows.getAsInt() == 1 && pull.autoLoadMore());   // page 2, refused
            waitFor(pull::autoLoadMore);
            waitFor(() -> shownRows.getAsInt() == 2);
        }
    }

    /** A newsee house's receivables with no property item (type 1): the first other one is the month item, and each of the rest a row to fill. */
    @Test
    public void newseeReceivablesWithoutAPropertyItemOfferEachItem() {
        server.post("/newSee/appController/getReceivablesList2", r -> {
            com.google.gson.JsonArray receivables = new com.google.gson.JsonArray();
            for (String[] item : new String[][]{{"2", "车位费", "50"}, {"3", "公摊费", "30"}, {"0", "其他", "20"}}) {
                JsonObject one = new JsonObject();
                one.addProperty("type", item[0]);
                one.addProperty("chargeItemName", item[1]);
                one.addProperty("price", item[2]);
                receivables.add(one);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("errcode", 200);
            answer.add("data", receivables);
            return answer;
        });
        Intent open = new Intent(context, com.bradedex.housekeeper.housemanger.ui.activity.new_see.NewSeePrepaidSelectActivity.class)
                .putExtra("projectId", "P001").putExtra("selfProjectId", "P001").putExtra("houseId", "P001-B1-101")
                .putExtra("houseName", "1栋101").putExtra("lackMoney", "").putExtra("type", "1");
        Activity prepaid = Robolectric.buildActivity(com.bradedex.housekeeper.housemanger.ui.activity.new_see.NewSeePrepaidSelectActivity.class, open).setup().visible().get();
        TextView month = prepaid.findViewById(R.id.tv_top_title);
        waitFor(() -> month.length() > 0);
        List<String> rows = new ArrayList<>();
        ViewGroup items = prepaid.findViewById(R.id.item_container);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (items.getChildAt(i) instanceof com.bradedex.housekeeper.housemanger.ui.widget.PrepaidItemView) {
                rows.add(((TextView) items.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
            }
        }
        assertEquals("车位费 [公摊费, 其他]", month.getText() + " " + rows);
    }

    /** Prestoring with the arrears for a house whose arrears come to 0 (new pay logic): the chosen pay way orders the prepayment. */
    @Test
    public void prestoringWithArrearsOfZeroOrdersThePrepayment() {
        server.post("/property/externalController/payTypeByProjectId", r -> {
            JsonObject alipay = new JsonObject();
            alipay.addProperty("payWayCode", "AP");
            alipay.addProperty("payWayName", "支付宝");
            alipay.addProperty("payModeCode", "AP01");
            com.google.gson.JsonArray ways = new com.google.gson.JsonArray();
            ways.add(alipay);
            JsonObject data = new JsonObject();
            data.add("listData", ways);
            JsonObject answer = new JsonObject();
            answer.addProperty("errcode", 200);
            answer.add("data", data);
            return answer;
        });
        UserInfo user = CommonlyUtils.getUserInfo(context);
        user.setUserName("admin");
        CommonlyUtils.saveUserInfo(context, user);
        Intent open = new Intent(context, com.bradedex.housekeeper.housemanger.ui.activity.NewPrepaidSelectActivity.class)
                .putExtra("projectName", "金桂园").putExtra("projectId", "P001").putExtra("selfProjectId", "P001")
                .putExtra("houseId", "P001-B1-101").putExtra("houseName", "1栋101").putExtra("houseType", "住宅").putExtra("address", "1栋101")
                .putExtra("ownerName", "李娜").putExtra("ownerPhone", "13800000002").putExtra("buildId", "P001-B1").putExtra("buildName", "1栋")
                .putExtra("token", "T-BUILDING").putExtra("feeInfo", "[]").putExtra("overYearMoney", "").putExtra("lackMoney", "0").putExtra("type", "2");
        Activity prepaid = Robolectric.buildActivity(com.bradedex.housekeeper.housemanger.ui.activity.NewPrepaidSelectActivity.class, open).setup().visible().get();
        ViewGroup months = prepaid.findViewById(R.id.wrap0);
        waitFor(() -> months.getChildCount() == 3);
        months.getChildAt(0).performClick();                         // 6 × 268.50 at 0.95
        prepaid.findViewById(R.id.tv_twoCode).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        RecyclerView ways = popup().findViewById(R.id.rv_pay_type);
        ways.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        ways.layout(0, 0, 1080, ways.getMeasuredHeight());
        ways.getChildAt(0).findViewById(R.id.pay_name).performClick();
        waitFor(() -> shadowOf(prepaid).peekNextStartedActivity() != null);
        assertEquals("1530.45", shadowOf(prepaid).getNextStartedActivity().getStringExtra("moneyText"));
    }
}
