package com.bradedex.housekeeper.housefitment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housefitment.ui.FitmentOrderDetailActivity;
import com.bradedex.housekeeper.housefitment.ui.ForAcceptanceActivity;
import com.bradedex.housekeeper.housefitment.ui.UploadPhotoActivity;
import com.bradedex.housekeeper.housefitment.ui.ForReconnaissanceActivity;
import com.bradedex.housekeeper.housefitment.ui.HouseFitmentFunctionActivity;
import com.bradedex.housekeeper.housefitment.ui.HouseFitmentMessageDetailActivity;
import com.bradedex.housekeeper.housefitment.ui.HouseFitmentMessageListActivity;
import com.bradedex.housekeeper.housefitment.ui.ForTheAccountActivity;
import com.bradedex.housekeeper.housefitment.ui.OrderListActivity;
import com.bradedex.housekeeper.housefitment.ui.PlatformNoPassOrderActivity;
import com.bradedex.housekeeper.housefitment.ui.UploadDataActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The house-repair jobs (HouseFitmentFunctionActivity and the screens it opens), run against the
 * server stand-in. Nothing in the tree opens HouseFitmentFunctionActivity, so the tests start it
 * directly.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseFitmentJobsTest extends AppTestSupport {

    private Context context;

    /** Signs the seed user (fix director 10001) in on project P001, as the login leaves it. */
    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin");
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        info.setName(user.get("name").getAsString());
        info.setLeftOrgId("P001");
        CommonlyUtils.saveUserInfo(context, info);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    private static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static int count(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private String isRead(String messageId) {
        return server.store().findById("hfMessages", messageId).get("isRead").getAsString();
    }

    @Test
    public void functionScreenShowsTheUserAndOpensMessagesAndOrders() {
        HouseFitmentFunctionActivity activity = Robolectric.buildActivity(HouseFitmentFunctionActivity.class, menuIntent("3-6")).setup().get();
        assertEquals("王管家", text(activity, R.id.name));

        activity.findViewById(R.id.llMessage).performClick();
        assertEquals(HouseFitmentMessageListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.llManager).performClick();
        assertEquals(OrderListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messageListShowsTheDirectorsMessagesNewestFirstAndClearingMarksThemRead() {
        HouseFitmentMessageListActivity activity = Robolectric.buildActivity(HouseFitmentMessageListActivity.class).setup().get();
        waitFor(() -> count(activity) == 2);
        assertEquals(java.util.Arrays.asList("工单HF20261202002待提交维修资料", "工单HF20261201001已派单，请尽快勘查"),
                column(laidOut(activity, R.id.recyclerView), R.id.content));

        activity.findViewById(R.id.button_forward).performClick();
        waitFor(() -> "1".equals(isRead("9001")) && "1".equals(isRead("9002")));
        assertEquals("0", isRead("9003"));
    }

    @Test
    public void tappingAMessageShowsItsDetail() {
        HouseFitmentMessageListActivity list = Robolectric.buildActivity(HouseFitmentMessageListActivity.class).setup().get();
        waitFor(() -> count(list) == 2);
        laidOut(list, R.id.recyclerView).getChildAt(1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("9001", next.getStringExtra("id"));

        HouseFitmentMessageDetailActivity detail = Robolectric.buildActivity(HouseFitmentMessageDetailActivity.class, next).setup().get();
        waitFor(() -> text(detail, R.id.content).length() > 0);
        assertEquals("工单HF20261201001已派单，请尽快勘查", text(detail, R.id.content));
        assertEquals("2026-12-01 09:31:00", text(detail, R.id.time));
    }

    @Test
    public void orderListOpensOnTheToSubmitTabAndATapOpensTheReconnaissanceOfTheOrder() {
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitFor(() -> count(activity) == 2);
        // on the screen: the status tabs with their words, and the list under them
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        TextView toSubmit = activity.findViewById(R.id.daiTiJiao);
        assertEquals("待提交", toSubmit.getText().toString());
        assertTrue(toSubmit.getWidth() > 0 && toSubmit.getHeight() > 0);
        assertTrue(activity.findViewById(R.id.rlYiJieSuan).getWidth() > 0);
        RecyclerView shown = activity.findViewById(R.id.recyclerView);
        assertTrue(shown.getHeight() > 0);
        assertEquals(2, shown.getChildCount());
        RecyclerView list = laidOut(activity, R.id.recyclerView);
        assertEquals(java.util.Arrays.asList("地面/地砖空鼓", "防水/墙面渗水"), column(list, R.id.title));
        assertEquals(java.util.Arrays.asList("待提交维修资料", "待勘查"), column(list, R.id.overtime));

        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForReconnaissanceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("id"));

        ForReconnaissanceActivity detail = Robolectric.buildActivity(ForReconnaissanceActivity.class, next).setup().get();
        waitFor(() -> text(detail, R.id.number).length() > 0);
        assertEquals("HF20261201001", text(detail, R.id.number));
        assertEquals("待勘查", text(detail, R.id.status));
        assertEquals("1栋2单元1203", text(detail, R.id.address));
        assertEquals("李业主  13800000011", text(detail, R.id.note));
    }

    /** An order waiting for its documents shows the supplier's documents to review and opens them. */
    @Test
    public void anOrderWaitingForDocumentsShowsTheSuppliersDocuments() {
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitFor(() -> count(activity) == 2);
        laidOut(activity, R.id.recyclerView).getChildAt(0).performClick();   // 地面/地砖空鼓, 待提交维修资料
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FitmentOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        FitmentOrderDetailActivity detail = Robolectric.buildActivity(FitmentOrderDetailActivity.class, next).setup().get();
        waitFor(() -> count(detail) == 1);
        View document = laidOut(detail, R.id.recyclerView).getChildAt(0);
        assertEquals("维修方案", ((TextView) document.findViewById(R.id.resourceName)).getText().toString());
        RecyclerView pictures = document.findViewById(R.id.photoRecyclerView);
        assertEquals(1, pictures.getAdapter().getItemCount());
        // the photo's cell holds no empty space under the photo
        int photo = pictures.getChildAt(0).findViewById(R.id.img).getHeight();
        assertTrue(pictures.getChildAt(0).getHeight() - photo < photo / 4);
        assertEquals("还差 2项资料未上传", text(detail, R.id.resourceNumber));

        detail.findViewById(R.id.look).performClick();
        Intent review = shadowOf(detail).getNextStartedActivity();
        assertEquals(UploadPhotoActivity.class.getName(), review.getComponent().getClassName());

        // the review on the screen: the documents, then 取消 / 保存 (保存 wants each document's verdict)
        UploadPhotoActivity audit = Robolectric.buildActivity(UploadPhotoActivity.class, review).setup().get();
        View root = audit.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(((RecyclerView) audit.findViewById(R.id.recycler_view)).getChildCount() > 0);
        View save = audit.findViewById(R.id.housesave);
        int[] at = new int[2];
        save.getLocationInWindow(at);
        assertTrue(save.isShown() && save.getWidth() > 0 && save.getHeight() > 0 && at[1] + save.getHeight() <= 1920);
        save.performClick();
        assertEquals("请选择是否审核通过", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTabShowsOnlyTheOrdersOfItsStatuses() {
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitFor(() -> count(activity) == 2);
        activity.findViewById(R.id.rlYiJieSuan).performClick();
        waitFor(() -> count(activity) == 1);
        assertEquals(java.util.Arrays.asList("已结算"), column(laidOut(activity, R.id.recyclerView), R.id.overtime));
    }

    @Test
    public void searchKeepsTheOrdersWhoseOwnerPhoneOrHouseHoldsTheText() {
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitFor(() -> count(activity) == 2);
        ((EditText) activity.findViewById(R.id.editQuery)).setText("13800000012");
        activity.findViewById(R.id.search).performClick();
        waitFor(() -> count(activity) == 1);
        assertEquals(java.util.Arrays.asList("地面/地砖空鼓"), column(laidOut(activity, R.id.recyclerView), R.id.title));
    }
    /** Opens the acceptance screen of the order waiting for acceptance from the order list's 待验收 tab. */
    private ForAcceptanceActivity openAcceptance() {
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitFor(() -> count(list) == 2);
        list.findViewById(R.id.rldaiYanShou).performClick();
        waitFor(() -> count(list) == 1);
        laidOut(list, R.id.recyclerView).getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ForAcceptanceActivity.class.getName(), next.getComponent().getClassName());
        ForAcceptanceActivity activity = Robolectric.buildActivity(ForAcceptanceActivity.class, next).setup().get();
        waitFor(() -> text(activity, R.id.number).length() > 0);
        return activity;
    }

    private String orderStatus(String orderId) {
        return server.store().findById("hfOrders", orderId).get("status").getAsString();
    }

    @Test
    public void rejectingAnAcceptanceSendsTheReasonAndTheOrderGoesBackToTheSupplier() {
        ForAcceptanceActivity activity = openAcceptance();
        assertEquals("HF20261205005", text(activity, R.id.number));

        ((CompoundButton) activity.findViewById(R.id.unpass)).setChecked(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the reason dialog stands on its own white card (its window is transparent), 确定 a finger high
        View card = laidOut(dialog);
        assertTrue(((android.view.ViewGroup) dialog.findViewById(R.id.edit_message).getParent()).getBackground() != null);
        TextView confirm = dialog.findViewById(R.id.tv_confirm);
        assertEquals("取消", ((TextView) dialog.findViewById(R.id.tv_cancel)).getText().toString());
        assertEquals("确定", confirm.getText().toString());
        assertTrue(card.getHeight() > 0 && confirm.isShown() && confirm.getHeight() >= 40 * context.getResources().getDisplayMetrics().density);
        ((EditText) dialog.findViewById(R.id.edit_message)).setText("窗框仍有缝隙");
        confirm.performClick();

        waitFor(() -> "72".equals(orderStatus("505")));
        JsonObject log = server.store().find("hfOrderLogs", l -> "505".equals(l.get("orderId").getAsString())).get(0);
        assertEquals("窗框仍有缝隙", log.get("logContent").getAsString());
        assertEquals("王管家", log.get("operatorUserName").getAsString());
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // the order's progress (订单进度) lists the refusal with its reason, its date and time beside it
        ForAcceptanceActivity again = Robolectric.buildActivity(ForAcceptanceActivity.class, activity.getIntent()).setup().get();
        waitFor(() -> text(again, R.id.number).length() > 0);
        laidOut(again);
        View progress = again.findViewById(R.id.rlStatus);
        assertTrue(progress.isShown() && progress.getHeight() > 0);
        progress.performClick();
        Dialog flow = ShadowDialog.getLatestDialog();
        laidOut(flow);
        RecyclerView steps = flow.findViewById(R.id.recyclerView);
        View step = steps.getChildAt(0);
        assertEquals("房修主管处理", ((TextView) step.findViewById(R.id.status)).getText().toString());
        assertEquals("窗框仍有缝隙", ((TextView) step.findViewById(R.id.content)).getText().toString());
        TextView day = step.findViewById(R.id.day);
        View dot = step.findViewById(R.id.statusView);
        assertTrue(day.getText().length() > 0 && day.getRight() <= dot.getLeft() && dot.getWidth() < step.getWidth() / 4);
    }

    /** Lays out a screen at a phone's size. */
    private static void laidOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** Lays out a dialog's window across a phone's screen; returns its content. */
    private static View laidOut(Dialog dialog) {
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return root;
    }

    @Test
    public void aRejectionWithoutAReasonIsNotSent() {
        ForAcceptanceActivity activity = openAcceptance();
        String before = orderStatus("505");

        ((CompoundButton) activity.findViewById(R.id.unpass)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        assertEquals("请输入您的内容", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(before, orderStatus("505"));
        assertEquals(0, server.store().find("hfOrderLogs", l -> "505".equals(l.get("orderId").getAsString())
                && l.get("orderStatus").getAsInt() == 72 && l.get("logContent").getAsString().isEmpty()).size());
    }

    /** The one order of a tab of the order list, tapped: the screen it opens. */
    private Intent openFromTab(int tab) {
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitFor(() -> count(list) == 2);
        list.findViewById(tab).performClick();
        waitFor(() -> count(list) == 1);
        laidOut(list, R.id.recyclerView).getChildAt(0).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void anOrderWaitingForSupplementaryDocumentsIsNotSentWithoutThem() {
        Intent next = openFromTab(R.id.rlDaiTiJiaoZiLiao);
        assertEquals(UploadDataActivity.class.getName(), next.getComponent().getClassName());
        UploadDataActivity activity = Robolectric.buildActivity(UploadDataActivity.class, next).setup().get();
        waitFor(() -> text(activity, R.id.number).length() > 0);
        assertEquals("HF20261206006", text(activity, R.id.number));
        assertEquals("待上传补充资料", text(activity, R.id.status));

        activity.findViewById(R.id.submit).performClick();
        assertEquals("请上传补充资料", ShadowToast.getTextOfLatestToast());
        assertEquals("75", orderStatus("506"));
    }

    @Test
    public void anOrderThePlatformRefusedShowsTheRefusalAndWantsItsDocumentsAgain() {
        Intent next = openFromTab(R.id.rldaiShenhe);
        assertEquals(PlatformNoPassOrderActivity.class.getName(), next.getComponent().getClassName());
        PlatformNoPassOrderActivity activity = Robolectric.buildActivity(PlatformNoPassOrderActivity.class, next).setup().get();
        waitFor(() -> text(activity, R.id.number).length() > 0);
        assertEquals("平台审核不通过", text(activity, R.id.status));
        assertEquals("审核备注：预估费用偏高，请核实后重新提交", text(activity, R.id.reason));
        assertEquals("1500", text(activity, R.id.editMoney));

        activity.findViewById(R.id.submit).performClick();
        assertEquals("请上传维修资料", ShadowToast.getTextOfLatestToast());
        assertEquals("52", orderStatus("507"));
    }

    @Test
    public void aSettlementIsCostedInItsDialogAndWaitsForItsAudit() {
        Intent next = openFromTab(R.id.rlDaiTiJiaoJieSuan);
        assertEquals(ForTheAccountActivity.class.getName(), next.getComponent().getClassName());
        ForTheAccountActivity activity = Robolectric.buildActivity(ForTheAccountActivity.class, next).setup().get();
        waitFor(() -> text(activity, R.id.number).length() > 0);
        assertEquals("待平台审核结算申请", text(activity, R.id.status));
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        activity.findViewById(R.id.submit).performClick();
        assertEquals("结算信息未审核", ShadowToast.getTextOfLatestToast());

        // 核算 stands on the screen while the settlement waits for its audit
        TextView cost = activity.findViewById(R.id.heSuan);
        assertEquals("核算", cost.getText().toString());
        assertTrue(cost.isShown() && cost.getHeight() > 0 && cost.getWidth() > 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();   // ButterKnife takes the next click once the looper ran
        cost.performClick();
        View dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.projectMoney) != null) {
                dialog = shown.getWindow().getDecorView();
            }
        }
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("请输入核算费用", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.projectMoney)).setText("280");
        ((EditText) dialog.findViewById(R.id.otherMoney)).setText("20");
        // the amount is the rectification cost, as the dialog totals it
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("已核算", cost.getText().toString());
        assertEquals("280.00", text(activity, R.id.allmoney));
    }

    @Test
    public void aServerRefusalShowsTheServersMessage() {
        Intent intent = new Intent(context, ForReconnaissanceActivity.class).putExtra("id", "999");
        ForReconnaissanceActivity activity = Robolectric.buildActivity(ForReconnaissanceActivity.class, intent).setup().get();
        waitFor(() -> "工单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(activity, R.id.number));
    }

    @Test
    public void anOrderWithSupplementaryDocumentsSentShowsWhatIsStillMissingAndEachPictureOnce() {
        JsonObject sent = new JsonObject();
        sent.addProperty("orderId", "506");
        sent.addProperty("documentId", 1);
        sent.addProperty("documentName", "维修方案");
        sent.addProperty("documentUrl", "[\"506-plan-more.jpg\"]");
        sent.addProperty("orderStatus", 75);
        sent.addProperty("operatorUserType", 2);
        sent.addProperty("operatorUserName", "王管家");
        server.store().insert("hfOrderDocuments", sent);
        Intent next = openFromTab(R.id.rlDaiTiJiaoZiLiao);
        UploadDataActivity activity = Robolectric.buildActivity(UploadDataActivity.class, next).setup().get();
        waitFor(() -> text(activity, R.id.number).length() > 0);
        assertEquals("还差 1项资料未上传", text(activity, R.id.uploadNumber));

        activity.findViewById(R.id.rlUpload).performClick();
        List<?> documents = (List<?>) shadowOf(activity).getNextStartedActivityForResult().intent.getSerializableExtra("beans");
        com.bradedex.housekeeper.housefitment.bean.OrderDetailBean.DocumentListBean plan =
                (com.bradedex.housekeeper.housefitment.bean.OrderDetailBean.DocumentListBean) documents.get(0);
        assertEquals("[\"506-plan-more.jpg\"]", plan.getPoListBean().getDocumentUrl());
    }
}
