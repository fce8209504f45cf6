package com.bradedex.housekeeper.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import ui.SignBoardDetailIdleActivity;
import www.jinke.com.library.db.LoginInfo;
import com.bradedex.housekeeper.report.adapter.ReportFindOrderAdapter;
import com.bradedex.housekeeper.report.model.OfflineBean;
import com.bradedex.housekeeper.report.model.OrderListBean;
import com.bradedex.housekeeper.report.model.SerializableMap;
import com.bradedex.housekeeper.report.ui.activity.ReportFindResultActivity;
import com.bradedex.housekeeper.report.ui.fragment.ReportFindFragment;
import com.bradedex.housekeeper.report.ui.activity.ReportFindActivity;
import com.bradedex.housekeeper.report.model.TypeListBean;
import com.bradedex.housekeeper.report.ui.activity.ReportOfflineListActivity;
import com.bradedex.housekeeper.report.utils.ColumnValue;
import com.bradedex.housekeeper.report.ui.activity.InputReporterActivity;
import com.bradedex.housekeeper.report.ui.activity.NewReportSetUpActivity;
import com.bradedex.housekeeper.report.ui.activity.ReportLabelChoseActivity;
import com.bradedex.housekeeper.report.ui.activity.NodeActionActivity;
import com.bradedex.housekeeper.report.ui.activity.PaidReportActivity;
import com.bradedex.housekeeper.report.ui.activity.QRReportForSignBoardActivity;
import com.bradedex.housekeeper.report.ui.activity.ReportAssistPersonChoseActivity;
import com.bradedex.housekeeper.report.ui.activity.ReportChooseSearchActivity;
import com.bradedex.housekeeper.report.ui.activity.ReportCommentActivity;
import com.bradedex.housekeeper.report.ui.activity.ReportSignatureActivity;
import com.bradedex.housekeeper.report.ui.activity.ReportTypeSearchActivity;
import com.bradedex.housekeeper.report.ui.widget.SetupChooseView;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.ui.activity.ReportSetupActivity;
import com.bradedex.housekeeper.report.ui.widget.NodeSelectionTimeView;
import com.bradedex.housekeeper.report.ui.widget.ReportVideoMsgView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.report.ui.activity.ReportDetailActivity;
import com.bradedex.housekeeper.report.ui.activity.ReportProcessingRecordsActivity;
import com.bradedex.housekeeper.report.ui.activity.ReprotIndexActivity;
import com.bradedex.housekeeper.report.ui.activity.TicketPollActivity;
import com.bradedex.housekeeper.report.ui.activity.UrgeActivity;
import com.bradedex.housekeeper.report.ui.activity.WorkPoolListActivity;
import com.bradedex.housekeeper.ui.fragment.activitymain.IndexFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

/** The report and repair jobs, run against the server stand-in (ReportEndpoints). */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest extends AppTestSupport {

    private Context context;

    /** The seed user admin (10001) signed in on project P001, as the login leaves it. */
    @Before
    public void signIn() throws InterruptedException {
        context = RuntimeEnvironment.getApplication();
        UserInfo info = new UserInfo();
        info.setUserId("10001");
        info.setName("王管家");
        info.setMobile("13800000001");
        info.setLeftOrgId("P001");
        info.setLeftOrgName("金桂园");
        CommonlyUtils.saveUserInfo(context, info);
        SessionInfo session = new SessionInfo();
        session.setUserId("10001");
        session.setUserName("王管家");
        CommonlyUtils.saveSession(context, session);
        // the report screens ignore a second tap within half a second (BtnClickUtils, wall clock)
        Thread.sleep(600);
    }

    private static JsonObject order(String orderId) {
        return server.store().findById("report_order", orderId);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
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

    private static View withText(View root, String text) {
        for (TextView t : viewsOf(root, TextView.class)) {
            if (text.contentEquals(t.getText())) {
                return t;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    @Test
    public void menuCode19OpensTheReportHomeWithTheCountsOfTheDates() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginInfo.AppListBean.ChildListBeanX entry = new Gson().fromJson(
                "{\"plateCode\":\"1-9\",\"name\":\"报事报修\"}", LoginInfo.AppListBean.ChildListBeanX.class);
        assertTrue(IndexFragment.openModule(host, entry));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ReprotIndexActivity.class.getName(), intent.getComponent().getClassName());
        ReprotIndexActivity home = Robolectric.buildActivity(ReprotIndexActivity.class, intent).setup().get();

        TextView say = home.findViewById(R.id.tv_num_say);
        // today's counts, asked on start, come first
        waitFor(() -> ((com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout) home.findViewById(R.id.loadLayout)).getStatus() == 0
                && server.quietFor(200));
        idleMainLooper();
        ((TextView) home.findViewById(R.id.tv_start_time)).setText("2026-12-01");
        ((TextView) home.findViewById(R.id.tv_end_time)).setText("2026-12-02");
        home.getData(true);
        waitFor(() -> "3".contentEquals(say.getText()));
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_num_book)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_type_complain)).getText().toString());
        assertEquals("33.33%", ((TextView) home.findViewById(R.id.tv_num_finish)).getText().toString());

        // a second refresh within 20 seconds is refused
        home.findViewById(R.id.button_forward1).performClick();
        assertEquals("刷新过于频繁，请稍后再试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void workPoolShowsTheOrdersOfEachNodeTab() {
        TicketPollActivity pool = Robolectric.buildActivity(TicketPollActivity.class).setup().get();
        waitFor(() -> !viewsOf(pool.getWindow().getDecorView(), RecyclerView.class).isEmpty()
                && viewsOf(pool.getWindow().getDecorView(), RecyclerView.class).stream()
                .anyMatch(rv -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0));
        View decor = pool.getWindow().getDecorView();
        layout(decor);
        withText(decor, "待接单");
        RecyclerView list = viewsOf(decor, RecyclerView.class).stream()
                .filter(rv -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0).findFirst().get();
        layout(list);
        View row = list.getLayoutManager().findViewByPosition(0);
        // the newest order that waits to be taken comes first
        String newest = server.store().find("report_order", o -> "P001".equals(o.get("project").getAsString())
                && "1".equals(o.get("nodeStatus").getAsString())).stream()
                .max((a, b) -> a.get("foundTime").getAsString().compareTo(b.get("foundTime").getAsString()))
                .get().get("issueNote").getAsString();
        assertTrue(viewsOf(row, TextView.class).stream().anyMatch(t -> t.getText().toString().contains(newest)));

        // the filter's tag 口派类 and the chip 我的 (submitted by the user): the complaint of user 10002, the one
        // spoken order, leaves every tab; with 与我相关 it comes back (the user is its duty user)
        withText(decor, "筛选").performClick();
        waitFor(() -> {
            layout(decor);
            return viewsOf(decor, TextView.class).stream().anyMatch(t -> "口派类".contentEquals(t.getText()));
        });
        waitFor(() -> poolRows(pool).stream().anyMatch(t -> t.contains("保洁不及时")));
        withText(decor, "口派类").performClick();
        withText(decor, "我的").performClick();
        idle();
        withText(decor, "确定").performClick();
        waitFor(() -> poolRows(pool).isEmpty());
        withText(decor, "筛选").performClick();
        withText(decor, "与我相关").performClick();
        idle();
        withText(decor, "确定").performClick();
        waitFor(() -> poolRows(pool).stream().anyMatch(t -> t.contains("保洁不及时")));
    }

    /** The texts shown in the rows of the pool's tabs. */
    private static List<String> poolRows(TicketPollActivity pool) {
        layout(pool.getWindow().getDecorView());
        List<String> shown = new ArrayList<>();
        for (android.support.v4.app.Fragment page : pool.getSupportFragmentManager().getFragments()) {
            RecyclerView rows = viewsOf(page.getView(), RecyclerView.class).get(0);
            for (int i = 0; i < rows.getChildCount(); i++) {
                viewsOf(rows.getChildAt(i), TextView.class).forEach(t -> shown.add(t.getText().toString()));
            }
        }
        return shown;
    }

    @Test
    public void menuCode117ListsThePoolOverTheWholeScreenAndOpensAnOrder() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginInfo.AppListBean.ChildListBeanX entry = new Gson().fromJson(
                "{\"plateCode\":\"1-17\",\"name\":\"工单池\"}", LoginInfo.AppListBean.ChildListBeanX.class);
        assertTrue(IndexFragment.openModule(host, entry));
        WorkPoolListActivity pool = Robolectric.buildActivity(WorkPoolListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = pool.findViewById(R.id.report_list);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        layout(pool.getWindow().getDecorView());
        // the list takes the screen under the title, its first order shown whole
        assertTrue(list.getHeight() > 3000);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertTrue(first.getBottom() < list.getHeight());
        first.performClick();
        assertEquals(ReportDetailActivity.class.getName(), shadowOf(pool).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anActionFromTheDetailMovesTheOrderOnAndIsLogged() {
        JsonObject filedFor = new JsonObject();
        filedFor.addProperty("dutyUser", "10002");   // filed naming 张三 its duty user
        server.store().update("report_order", "BX20261201001", filedFor);
        Intent open = new Intent(context, ReportDetailActivity.class).putExtra("orderId", "BX20261201001");
        ReportDetailActivity detail = Robolectric.buildActivity(ReportDetailActivity.class, open).setup().get();
        View decor = detail.getWindow().getDecorView();
        waitFor(() -> viewsOf(decor, TextView.class).stream().anyMatch(t -> "接单".contentEquals(t.getText())));
        // each row's label stands beside its value
        layout(decor);
        View source = withText(decor, "报事来源");
        assertEquals(source.getTop(), ((View) source.getParent()).findViewById(R.id.content).getTop());
        // an order being taken is urged from one button
        assertEquals(1, viewsOf(decor, TextView.class).stream().filter(t -> t.isShown() && "催办".contentEquals(t.getText())).count());
        withText(decor, "接单").performClick();
        Intent action = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals("A_ACCEPT", action.getStringExtra("actionId"));
        assertEquals("BX20261201001", action.getStringExtra("matterIdId"));

        NodeActionActivity form = Robolectric.buildActivity(NodeActionActivity.class, action).setup().get();
        View formDecor = form.getWindow().getDecorView();
        waitFor(() -> !viewsOf(formDecor, EditText.class).isEmpty());
        // the note is required: saving without it is refused and the order stays waiting
        form.findViewById(R.id.save).performClick();
        idle();
        assertEquals("1", order("BX20261201001").get("nodeStatus").getAsString());
        viewsOf(formDecor, EditText.class).get(0).setText("今天下午上门");
        form.findViewById(R.id.save).performClick();
        waitFor(() -> "2".equals(order("BX20261201001").get("nodeStatus").getAsString()));
        assertTrue(server.store().find("report_log", l -> "BX20261201001".equals(l.get("orderId").getAsString())
                && "接单".equals(l.get("actionName").getAsString())).size() == 1);
        // back on the detail, the one who accepted it is its 责任人
        waitFor(form::isFinishing);
        shadowOf(detail).receiveResult(action, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        TextView duty = detail.findViewById(R.id.Responsible).findViewById(R.id.tv_content);
        waitFor(() -> "王管家".contentEquals(duty.getText()));
        // its processing records show what was done
        detail.findViewById(R.id.record_look).performClick();
        View records = Robolectric.buildActivity(ReportProcessingRecordsActivity.class, shadowOf(detail).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
        waitFor(() -> { layout(records); return viewsOf(records, TextView.class).stream().anyMatch(t -> "接单\n接单说明：今天下午上门".contentEquals(t.getText())); });
    }

    /** The action form that a button of the order's detail opens, its fields built. */
    private NodeActionActivity actionForm(String orderId, String word) {
        Intent open = new Intent(context, ReportDetailActivity.class).putExtra("orderId", orderId);
        ReportDetailActivity detail = Robolectric.buildActivity(ReportDetailActivity.class, open).setup().get();
        View decor = detail.getWindow().getDecorView();
        waitFor(() -> viewsOf(decor, TextView.class).stream().anyMatch(t -> word.contentEquals(t.getText())));
        layout(decor);
        withText(decor, word).performClick();
        Intent action = shadowOf(detail).getNextStartedActivityForResult().intent;
        NodeActionActivity form = Robolectric.buildActivity(NodeActionActivity.class, action).setup().get();
        waitFor(() -> form.findViewById(R.id.ll_node_action) != null
                && ((ViewGroup) form.findViewById(R.id.ll_node_action)).getChildCount() > 0);
        layout(form.getWindow().getDecorView());
        return form;
    }

    /** Picks the value with this name in the drop-down's list of the form. */
    private static void dropDown(NodeActionActivity form, String title, String name) {
        View decor = form.getWindow().getDecorView();
        View row = (View) withText(decor, title).getParent();
        row.findViewById(R.id.tv_choose).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        RecyclerView list = reasons.findViewById(R.id.m_recyclerView);
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (viewsOf(list.getChildAt(i), TextView.class).stream().anyMatch(t -> name.contentEquals(t.getText()))) {
                list.getChildAt(i).performClick();
            }
        }
        reasons.findViewById(R.id.btn_submit).performClick();
        idle();
    }

    private static String logged(String orderId, String action, String optionId) {
        JsonObject log = server.store().find("report_log", l -> orderId.equals(l.get("orderId").getAsString())
                && action.equals(l.get("actionName").getAsString())).get(0);
        for (com.google.gson.JsonElement o : log.getAsJsonArray("optionList")) {
            if (optionId.equals(o.getAsJsonObject().get("optionId").getAsString())) {
                return o.getAsJsonObject().get("content").getAsString();
            }
        }
        return null;
    }

    @Test
    public void aDispatchNeedsItsHandlerAndGivesTheOrderToTheOneChosen() {
        NodeActionActivity form = actionForm("BX20261203001", "派单");
        View decor = form.getWindow().getDecorView();
        // the handler is required: nothing is sent without one
        form.findViewById(R.id.save).performClick();
        assertEquals("处理人为必填项", ShadowToast.getTextOfLatestToast());
        assertEquals("1", order("BX20261203001").get("nodeStatus").getAsString());

        idle();
        ((View) withText(decor, "处理人").getParent()).performClick();
        Intent chooser = shadowOf(form).getNextStartedActivityForResult().intent;
        com.bradedex.housekeeper.report.model.NodeActionBean.ValueListBean zhang = new com.bradedex.housekeeper.report.model.NodeActionBean.ValueListBean();
        zhang.valueId = "10002";
        zhang.name = "张三";
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("REPORT_TYPE_RESULT_DATA", zhang));
        dropDown(form, "紧急程度", "紧急");
        form.findViewById(R.id.save).performClick();
        waitFor(() -> "2".equals(order("BX20261203001").get("nodeStatus").getAsString()));
        assertEquals("10002", order("BX20261203001").get("dutyUser").getAsString());
        assertEquals("张三", logged("BX20261203001", "派单", "O_DISPATCH_USER"));
        assertEquals("紧急", logged("BX20261203001", "派单", "O_DISPATCH_LEVEL"));
    }

    @Test
    public void aPaidFinishWantsAFeeAndMakesTheOrderAPaidOne() {
        NodeActionActivity form = actionForm("BX20261203003", "有偿完成");
        View decor = form.getWindow().getDecorView();
        dropDown(form, "完结方式", "正常完结");
        viewsOf(decor, EditText.class).stream().filter(e -> e.getParent() != null
                && viewsOf((View) e.getParent().getParent(), TextView.class).stream().anyMatch(t -> "处理结果".contentEquals(t.getText())))
                .findFirst().get().setText("更换窗户密封条");
        // no fee typed: the form asks for one (or for the free way)
        form.findViewById(R.id.save).performClick();
        assertEquals("若无费用请选择无偿", ShadowToast.getTextOfLatestToast());
        assertEquals("2", order("BX20261203003").get("nodeStatus").getAsString());

        idle();
        priceOf(decor, "材料费").setText("40");
        priceOf(decor, "人工费").setText("60");
        form.findViewById(R.id.save).performClick();
        waitFor(() -> "3".equals(order("BX20261203003").get("nodeStatus").getAsString()));
        JsonObject o = order("BX20261203003");
        assertEquals("40.00", o.get("materialFee").getAsString());
        assertEquals("60.00", o.get("laborCost").getAsString());
        assertEquals("100.00", o.get("totalCost").getAsString());
        assertEquals("正常完结", logged("BX20261203003", "有偿完成", "O_PAID_WAY"));
    }

    /** The amount field of the price row with this title. */
    private static EditText priceOf(View decor, String title) {
        for (com.bradedex.housekeeper.report.ui.widget.NodeInputPriceView price : viewsOf(decor, com.bradedex.housekeeper.report.ui.widget.NodeInputPriceView.class)) {
            if (title.equals(price.getBean().actionDataPsdTitle)) {
                return viewsOf(price, EditText.class).get(0);
            }
        }
        throw new AssertionError("no price " + title);
    }

    @Test
    public void aCloseReasonIsWrittenFromAReplyTemplateWithTheOrdersWords() {
        NodeActionActivity form = actionForm("BX20261203002", "关闭");
        View decor = form.getWindow().getDecorView();
        View template = withText(decor, "选择关闭回复模板");
        assertTrue(template.isShown() && template.getHeight() > 0);
        form.findViewById(R.id.ll_check_template).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.m_recyclerView) != null);
        Dialog templates = ShadowDialog.getLatestDialog();
        RecyclerView list = templates.findViewById(R.id.m_recyclerView);
        layout(list);
        list.getChildAt(0).performClick();
        templates.findViewById(R.id.btn_submit).performClick();
        idle();
        form.findViewById(R.id.save).performClick();
        waitFor(() -> "5".equals(order("BX20261203002").get("nodeStatus").getAsString()));
        assertEquals("陈杰来电告知1栋202的入户门锁损坏已自行处理，申请关闭", logged("BX20261203002", "关闭", "O_CLOSE_NOTE"));
    }

    @Test
    public void anOrderBeingTakenIsUrgedFromItsDetailAndTheUrgeIsLogged() {
        ReportDetailActivity detail = Robolectric.buildActivity(ReportDetailActivity.class,
                new Intent(context, ReportDetailActivity.class).putExtra("orderId", "BX20261201001")).setup().get();
        View decor = detail.getWindow().getDecorView();
        waitFor(() -> viewsOf(decor, TextView.class).stream().anyMatch(t -> "催办".contentEquals(t.getText())));
        withText(decor, "催办").performClick();
        Intent open = shadowOf(detail).getNextStartedActivityForResult().intent;
        UrgeActivity urge = Robolectric.buildActivity(UrgeActivity.class, open).setup().get();
        // the form scrolls over the screen and 保存 stands under it
        View urgeDecor = urge.getWindow().getDecorView();
        urgeDecor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        urgeDecor.layout(0, 0, 720, 1280);
        View save = urge.findViewById(R.id.save);
        assertTrue(save.isShown() && save.getHeight() > 0 && save.getBottom() <= 1280);
        // the description is required
        save.performClick();
        assertEquals("请输入催办描述", ShadowToast.getTextOfLatestToast());
        idle();
        ((EditText) urge.findViewById(R.id.et_content)).setText("三天了还没修好，请尽快上门");
        save.performClick();
        waitFor(urge::isFinishing);
        assertEquals(1, server.store().find("report_log", l -> "BX20261201001".equals(l.get("orderId").getAsString())
                && "催办".equals(l.get("actionName").getAsString())
                && "三天了还没修好，请尽快上门".equals(l.getAsJsonArray("optionList").get(0).getAsJsonObject().get("content").getAsString())).size());
    }

    private static View inLatestDialog(int id) {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void filingAReportFromTheHomeTileStoresItAsAWaitingOrder() {
        ReprotIndexActivity home = Robolectric.buildActivity(ReprotIndexActivity.class).setup().get();
        home.findViewById(R.id.reporting_for_repairs).performClick();
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        NewReportSetUpActivity form = Robolectric.buildActivity(NewReportSetUpActivity.class, open).setup().get();

        ((RadioButton) form.findViewById(R.id.rb_public_area)).setChecked(true);
        ((RadioButton) form.findViewById(R.id.rb_push)).setChecked(true);
        idle();
        form.findViewById(R.id.classificationView).performClick();
        Intent typePicker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(ReportTypeSearchActivity.class.getName(), typePicker.getComponent().getClassName());
        TypeListBean.RowsBean type = new TypeListBean.RowsBean();
        type.valueId = "T11";
        type.name = "水电维修";
        type.p_name = "报修-水电维修";
        shadowOf(form).receiveResult(typePicker, Activity.RESULT_OK, new Intent().putExtra("REPORT_TYPE_RESULT_DATA", type));
        // the flow of the type brings its duty unit and its labels
        SetupChooseView unit = form.findViewById(R.id.unit_view);
        SetupChooseView label = form.findViewById(R.id.label_view);
        waitFor(() -> "D1".equals(unit.getDataId()) && label.getLabelListBeanList() != null);

        idle();
        label.performClick();
        Intent labelPicker = shadowOf(form).getNextStartedActivityForResult().intent;
        ReportAssistPersonChoseActivity labels = Robolectric.buildActivity(ReportAssistPersonChoseActivity.class, labelPicker).setup().get();
        labels.findViewById(R.id.sure_update).performClick();
        assertEquals("请选择报事标签", ShadowToast.getTextOfLatestToast());
        idle();
        RecyclerView rows = labels.findViewById(R.id.rv_list);
        labels.onItemClick((BaseQuickAdapter) rows.getAdapter(), null, 1);
        labels.findViewById(R.id.sure_update).performClick();
        shadowOf(form).receiveResult(labelPicker, Activity.RESULT_OK, shadowOf(labels).getResultIntent());
        assertEquals("LB2", label.getDataId());

        idle();
        form.findViewById(R.id.reporter_view).performClick();
        Intent reporter = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(reporter, Activity.RESULT_OK, new Intent().putExtra("data", "赵六-13700000000"));

        idle();
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入报事内容", ShadowToast.getTextOfLatestToast());
        idle();
        ((EditText) form.findViewById(R.id.et_content)).setText("2栋大堂灯不亮");
        idle();
        form.findViewById(R.id.btn_submit).performClick();
        inLatestDialog(R.id.btn_right).performClick();
        waitFor(form::isFinishing);

        List<JsonObject> filed = server.store().find("report_order", o -> "2栋大堂灯不亮".equals(o.get("issueNote").getAsString()));
        assertEquals(1, filed.size());
        JsonObject o = filed.get(0);
        assertEquals("1", o.get("nodeStatus").getAsString());
        assertEquals("水电维修", o.get("flowName").getAsString());
        assertEquals("工程部", o.get("duty").getAsString());
        assertEquals("赵六", o.get("matterUser").getAsString());
        assertEquals("13700000000", o.get("userTel").getAsString());
    }

    @Test
    public void aPhotoConfirmedOrderNotYetSignedShowsItsDetail() {
        JsonObject photo = new JsonObject();
        photo.addProperty("whetherOwnerSign", "2");   // confirmed by a photo, none taken yet
        server.store().update("report_order", "BX20261203001", photo);
        Intent open = new Intent(context, ReportDetailActivity.class).putExtra("orderId", "BX20261203001");
        ReportDetailActivity detail = Robolectric.buildActivity(ReportDetailActivity.class, open).setup().get();
        com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout state = detail.findViewById(R.id.loadLayout);
        waitFor(() -> state.getStatus() != 4);
        assertEquals(0, state.getStatus());   // shown, not the load error
    }

    /** The buttons of an order's detail with this word, once its answer is shown. */
    private long detailButtons(String orderId, String word) {
        Intent open = new Intent(context, ReportDetailActivity.class).putExtra("orderId", orderId);
        View decor = Robolectric.buildActivity(ReportDetailActivity.class, open).setup().get().getWindow().getDecorView();
        String flow = order(orderId).get("flowName").getAsString();
        waitFor(() -> viewsOf(decor, TextView.class).stream().anyMatch(t -> flow.contentEquals(t.getText())));
        idle();
        return viewsOf(decor, TextView.class).stream().filter(t -> t.isShown() && word.contentEquals(t.getText())).count();
    }

    @Test
    public void ratingAnOrderThatWaitsForItClosesIt() {
        assertEquals(1, detailButtons("TS20261202001", "评价"));
        Intent open = new Intent(context, ReportCommentActivity.class).putExtra("postId", "TS20261202001");
        ReportCommentActivity rate = Robolectric.buildActivity(ReportCommentActivity.class, open).setup().get();
        View send = rate.findViewById(R.id.button_forward);
        // no stars yet: the screen asks for them and sends nothing; the dialog's close shuts it
        send.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        TextView close = ask.findViewById(R.id.tx_cancel);
        assertEquals("知道了", close.getText().toString());
        close.performClick();
        assertFalse(ask.isShowing());
        idle();
        assertEquals("3", order("TS20261202001").get("nodeStatus").getAsString());
        rate.onItemClick(null, null, 4, 4);
        assertEquals("非常满意", ((TextView) rate.findViewById(R.id.tx_service_satisfaction)).getText().toString());
        ((EditText) rate.findViewById(R.id.ed_property_content)).setText("师傅很专业");
        send.performClick();
        waitFor(rate::isFinishing);
        JsonObject o = order("TS20261202001");
        assertEquals("4", o.get("nodeStatus").getAsString());
        assertEquals(5, o.get("star").getAsInt());
        // a rated order is rated no more
        assertEquals(0, detailButtons("TS20261202001", "评价"));
    }

    @Test
    public void aPaidOrderShowsItsFeeAndItsPaymentStaysUnpaid() {
        // the order is signed for on site: the detail's 报事人现场确认 opens its payment, as it is a paid one
        Intent detailIntent = new Intent(context, ReportDetailActivity.class).putExtra("orderId", "BX20261201002");
        ReportDetailActivity detail = Robolectric.buildActivity(ReportDetailActivity.class, detailIntent).setup().get();
        View detailDecor = detail.getWindow().getDecorView();
        waitFor(() -> viewsOf(detailDecor, TextView.class).stream().anyMatch(t -> "报事人现场确认".contentEquals(t.getText())));
        layout(detailDecor);
        View sign = withText(detailDecor, "报事人现场确认");
        assertTrue(sign.isShown() && sign.getHeight() > 0);
        sign.performClick();
        Intent open = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(PaidReportActivity.class.getName(), open.getComponent().getClassName());
        PaidReportActivity paid = Robolectric.buildActivity(PaidReportActivity.class, open).setup().get();
        View decor = paid.getWindow().getDecorView();
        waitFor(() -> viewsOf(decor, TextView.class).stream().anyMatch(t -> t.getText().toString().contains("50.00")));

        // the reporter signs; the kept signature brings 现场收款 (as it does when the screen opens again)
        paid.findViewById(R.id.btn_sign).performClick();
        ReportSignatureActivity pad = Robolectric.buildActivity(ReportSignatureActivity.class,
                shadowOf(paid).getNextStartedActivity()).setup().get();
        layout(pad.getWindow().getDecorView());
        View signPad = pad.findViewById(R.id.signaturePad);
        long now = android.os.SystemClock.uptimeMillis();
        signPad.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        signPad.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, 300, 200, 0));
        signPad.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, 500, 300, 0));
        pad.findViewById(R.id.sure).performClick();
        waitFor(() -> paid.findViewById(R.id.btn_scene).getVisibility() == View.VISIBLE);
        layout(decor);
        View scene = paid.findViewById(R.id.btn_scene);
        assertTrue(scene.isShown() && scene.getHeight() > 0 && !paid.findViewById(R.id.btn_sign).isShown());
        scene.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_chose) != null);
        android.app.Dialog ways = ShadowDialog.getLatestDialog();
        ways.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择扫码方式", ShadowToast.getTextOfLatestToast());
        idle();
        RecyclerView list = ways.findViewById(R.id.rv_chose);
        layout(list);
        list.getLayoutManager().findViewByPosition(0).performClick();
        ways.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != ways && ShadowDialog.getLatestDialog().findViewById(R.id.img_qr_code) != null);
        // the payment service answers unpaid: the QR code stays up and the screen stays open
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        android.widget.ImageView code = ShadowDialog.getLatestDialog().findViewById(R.id.img_qr_code);
        layout(code.getRootView());
        assertTrue(code.getHeight() >= code.getDrawable().getIntrinsicHeight());
        assertTrue(!paid.isFinishing());
        assertEquals("1", order("BX20261201002").get("isPaid").getAsString());
    }

    @Test
    public void openingAnOrderOfAProjectKeepsTheUsersSavedProjectKeys() {
        UserInfo info = CommonlyUtils.getUserInfo(context);
        info.setEasyId("E001");
        info.setProjectFlag("1");
        CommonlyUtils.saveUserInfo(context, info);
        JsonObject typed = new JsonObject();
        typed.addProperty("projectType", "1");   // the order's project comes with its id, name and type
        server.store().update("report_order", "BX20261201001", typed);
        ReportDetailActivity detail = Robolectric.buildActivity(ReportDetailActivity.class,
                new Intent(context, ReportDetailActivity.class).putExtra("orderId", "BX20261201001")).setup().get();
        com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout state = detail.findViewById(R.id.loadLayout);
        waitFor(() -> state.getStatus() == 0);
        typed.addProperty("projectType", "");
        server.store().update("report_order", "BX20261201001", typed);
        assertEquals("E001", CommonlyUtils.getUserInfo(context).getEasyId());
        assertEquals("1", CommonlyUtils.getUserInfo(context).getProjectFlag());
    }

    @Test
    public void aPaymentLeftUnpaidIsNoLongerAskedAfterTheScreenCloses() throws InterruptedException {
        JsonObject was = order("BX20261201002");
        JsonObject signed = new JsonObject();
        signed.addProperty("ownerSignAddress", "http://127.0.0.1:9/sign.png");   // signed on site already
        signed.addProperty("signTime", "2026-12-02 15:00:00");
        server.store().update("report_order", "BX20261201002", signed);
        Intent open = new Intent(context, PaidReportActivity.class).putExtra("orderId", "BX20261201002")
                .putExtra("nowNodeId", "3").putExtra("sourceId", 1);
        org.robolectric.android.controller.ActivityController<PaidReportActivity> screen = Robolectric.buildActivity(PaidReportActivity.class, open).setup();
        PaidReportActivity paid = screen.get();
        waitFor(() -> paid.findViewById(R.id.btn_scene).getVisibility() == View.VISIBLE);
        paid.findViewById(R.id.btn_scene).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_chose) != null);
        Dialog ways = ShadowDialog.getLatestDialog();
        RecyclerView list = ways.findViewById(R.id.rv_chose);
        layout(list);
        list.getLayoutManager().findViewByPosition(0).performClick();
        ways.findViewById(R.id.tv_confirm).performClick();
        // the QR code is up and the first status query has answered unpaid
        waitFor(() -> ShadowDialog.getLatestDialog() != ways && server.quietFor(300));
        idle();
        screen.pause().stop().destroy();
        Thread.sleep(6000);
        boolean asked = !server.quietFor(5500);
        signed.addProperty("ownerSignAddress", was.has("ownerSignAddress") ? was.get("ownerSignAddress").getAsString() : "");
        signed.addProperty("signTime", was.has("signTime") ? was.get("signTime").getAsString() : "");
        server.store().update("report_order", "BX20261201002", signed);
        assertFalse(asked);
    }

    @Test
    public void anOrderOpenedForAResultAnswersOkWhenLeftByBack() {
        Activity pool = Robolectric.buildActivity(Activity.class).setup().get();
        ReportDetailActivity.startActivity(pool, "BX20261201001");
        ReportDetailActivity detail = Robolectric.buildActivity(ReportDetailActivity.class,
                shadowOf(pool).getNextStartedActivityForResult().intent).setup().get();
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        // the opener gets the result the screen holds when it finishes
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    private static OfflineBean.OfflineRowBean offline(String issueNote) {
        OfflineBean.OfflineRowBean row = new OfflineBean.OfflineRowBean();
        row.projectId = "P001";
        row.typeId = "T12";
        row.sourceId = "1";
        row.fitRange = "1";
        row.duty = "工程部";
        row.dutyId = "D1";
        row.matterUser = "王芳";
        row.userTel = "13800000003";
        row.isPush = "0";
        row.isPaid = "0";
        row.submitUser = "10001";
        row.submitUserName = "王管家";
        row.submitUserTel = "13800000001";
        row.matterTypeLabelId = "LB1";
        row.channelCode = "";
        row.chanId = "";
        row.issueNote = issueNote;
        row.images = new ArrayList<>();
        row.audio = new ArrayList<>();
        row.files = new ArrayList<>();
        return row;
    }

    @Test
    public void reportsKeptOfflineAreUploadedAndTheRefusedOneStays() {
        OfflineBean kept = new OfflineBean();
        kept.list = new ArrayList<>();
        kept.list.add(offline("地下车库积水"));
        kept.list.add(offline(""));
        new ColumnValue(context).setOffline(new Gson().toJson(kept));

        ReportOfflineListActivity screen = Robolectric.buildActivity(ReportOfflineListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        screen.onItemClick((BaseQuickAdapter) list.getAdapter(), null, 0);
        screen.onItemClick((BaseQuickAdapter) list.getAdapter(), null, 1);
        screen.findViewById(R.id.submit).performClick();
        waitFor(() -> new Gson().fromJson(new ColumnValue(context).getOffline(), OfflineBean.class).list.size() == 1);
        assertEquals(1, server.store().find("report_order", o -> "地下车库积水".equals(o.get("issueNote").getAsString())).size());
        OfflineBean left = new Gson().fromJson(new ColumnValue(context).getOffline(), OfflineBean.class);
        assertEquals(1, left.list.size());
        assertEquals("", left.list.get(0).issueNote);
    }

    /** Submits the one report kept offline and waits until the screen is done with it. */
    private ReportOfflineListActivity submitKept(OfflineBean.OfflineRowBean row) {
        OfflineBean kept = new OfflineBean();
        kept.list = new ArrayList<>();
        kept.list.add(row);
        new ColumnValue(context).setOffline(new Gson().toJson(kept));
        ReportOfflineListActivity screen = Robolectric.buildActivity(ReportOfflineListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        screen.onItemClick((BaseQuickAdapter) list.getAdapter(), null, 0);
        View submit = screen.findViewById(R.id.submit);
        submit.performClick();
        assertFalse(submit.isEnabled());
        waitFor(submit::isEnabled);
        return screen;
    }

    @Test
    public void aKeptReportWithAPhotoIsFiledWithThatPhotoAlone() throws java.io.IOException {
        java.io.File photo = new java.io.File(context.getCacheDir(), "kept-photo.jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        OfflineBean.OfflineRowBean row = offline("消防通道堆放杂物");
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setRealPath(photo.getAbsolutePath());
        row.images.add(media);
        submitKept(row);
        JsonObject filed = server.store().find("report_order", o -> "消防通道堆放杂物".equals(o.get("issueNote").getAsString())).get(0);
        assertEquals(1, filed.getAsJsonArray("flowFiles").size());
    }

    @Test
    public void aKeptReportTheServerRefusesKeepsItsRecording() throws java.io.IOException {
        java.io.File voice = new java.io.File(context.getCacheDir(), "kept-voice.mp3");
        java.nio.file.Files.write(voice.toPath(), new byte[]{1, 2, 3});
        OfflineBean.OfflineRowBean row = offline("");
        row.audio.add(new com.bradedex.housekeeper.report.model.ReportMsgBean(false, 3, voice.getAbsolutePath(), false));
        submitKept(row);
        assertEquals(1, new Gson().fromJson(new ColumnValue(context).getOffline(), OfflineBean.class).list.size());
        assertTrue(voice.exists());
    }

    @Test
    public void lookUpListsTheWrittenOrdersOfTheProject() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginInfo.AppListBean.ChildListBeanX entry = new Gson().fromJson(
                "{\"plateCode\":\"1-16\",\"name\":\"报事查询\"}", LoginInfo.AppListBean.ChildListBeanX.class);
        assertTrue(IndexFragment.openModule(host, entry));
        ReportFindActivity find = Robolectric.buildActivity(ReportFindActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View decor = find.getWindow().getDecorView();
        long written = server.store().find("report_order", o -> "P001".equals(o.get("project").getAsString())
                && "书面".equals(o.get("formName").getAsString())).size();
        waitFor(() -> viewsOf(decor, RecyclerView.class).stream()
                .anyMatch(rv -> rv.getAdapter() instanceof ReportFindOrderAdapter && rv.getAdapter().getItemCount() > 0));
        RecyclerView list = viewsOf(decor, RecyclerView.class).stream()
                .filter(rv -> rv.getAdapter() instanceof ReportFindOrderAdapter && rv.getAdapter().getItemCount() > 0).findFirst().get();
        assertEquals(Math.min(10, written), ((ReportFindOrderAdapter) list.getAdapter()).getData().size());
        for (Object row : ((ReportFindOrderAdapter) list.getAdapter()).getData()) {
            assertTrue(((OrderListBean.RowsBean) row).orderId.startsWith("BX"));
        }

        // the 筛选 page: a number and no dates find the orders of that number
        viewsOf(decor, android.support.v4.view.ViewPager.class).get(0).setCurrentItem(2);
        View filter = find.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReportFindFragment).findFirst().get().getView();
        ((EditText) filter.findViewById(R.id.ed_search_input)).setText("bx20261201");
        filter.findViewById(R.id.sure_tv).performClick();
        Intent results = shadowOf(find).getNextStartedActivity();
        assertEquals("", ((SerializableMap) results.getSerializableExtra("serializableMap")).getMap().get("startTime"));
        View found = Robolectric.buildActivity(ReportFindResultActivity.class, results).setup().get().getWindow().getDecorView();
        waitFor(() -> viewsOf(found, RecyclerView.class).stream()
                .anyMatch(rv -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2));

        // the second row's tag 投诉类 with 与我相关: the complaint filed by user 10002 that the user handles
        ((EditText) filter.findViewById(R.id.ed_search_input)).setText("");
        waitFor(() -> {
            layout(filter);
            return viewsOf(filter, TextView.class).stream().anyMatch(t -> "投诉类".contentEquals(t.getText()));
        });
        // a tag is as wide as its word, not the row
        assertTrue(withText(filter, "投诉类").getWidth() < filter.getWidth() / 2);
        withText(filter, "投诉类").performClick();
        filter.findViewById(R.id.tv_related).performClick();
        idle();
        withText(filter, "确定").performClick();
        View related = Robolectric.buildActivity(ReportFindResultActivity.class, shadowOf(find).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
        waitFor(() -> {
            layout(related);
            return viewsOf(related, TextView.class).stream().anyMatch(t -> t.isShown() && "报事编号：TS20261202001".contentEquals(t.getText()));
        });
        assertTrue(viewsOf(related, TextView.class).stream().noneMatch(t -> t.getText().toString().startsWith("报事编号：BX")));
    }

    @Test
    public void scanningASignBoardFromAReportOpensItsDetailByItsState() throws InterruptedException {
        // the phone's back camera, for the scanner
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Camera.CameraInfo camera = new Camera.CameraInfo();
        camera.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, camera);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QRReportForSignBoardActivity.toQRForSignBoard(host, 0, 7);
        QRReportForSignBoardActivity scan = Robolectric.buildActivity(QRReportForSignBoardActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        // a code that is no sign board is only shown
        scan.onQRCodeRead("hello", null);
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        Thread.sleep(3100); // the scanner takes one code every three seconds
        JsonObject idle = new JsonObject();
        idle.addProperty("boardStatus", 2); // idle, whatever other tests did with it
        server.store().update("signBoards", "B002", idle);
        scan.onQRCodeRead("{\"id\":\"B002\",\"boardCode\":\"P0010002\"}", null);
        waitFor(scan::isFinishing);
        Intent detail = shadowOf(scan).getNextStartedActivity();
        assertEquals(SignBoardDetailIdleActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** The report form of the home tile, as the filing test opens it. */
    private NewReportSetUpActivity reportForm() {
        ReprotIndexActivity home = Robolectric.buildActivity(ReprotIndexActivity.class).setup().get();
        home.findViewById(R.id.reporting_for_repairs).performClick();
        return Robolectric.buildActivity(NewReportSetUpActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void theReporterOfAUserWithoutAPhoneCanBeEdited() {
        UserInfo info = CommonlyUtils.getUserInfo(context);
        info.setMobile("");
        CommonlyUtils.saveUserInfo(context, info);
        NewReportSetUpActivity form = reportForm();
        form.findViewById(R.id.reporter_view).performClick();
        Intent open = shadowOf(form).getNextStartedActivityForResult().intent;
        InputReporterActivity reporter = Robolectric.buildActivity(InputReporterActivity.class, open).setup().get();
        assertEquals("王管家", ((EditText) reporter.findViewById(R.id.et_name)).getText().toString());
        assertEquals("", ((EditText) reporter.findViewById(R.id.et_tel)).getText().toString());
    }

    @Test
    public void aTopLevelClassificationIsShownByItsName() {
        NewReportSetUpActivity form = reportForm();
        form.findViewById(R.id.classificationView).performClick();
        Intent typePicker = shadowOf(form).getNextStartedActivityForResult().intent;
        TypeListBean.RowsBean type = new TypeListBean.RowsBean();
        type.valueId = "T1";
        type.name = "报修类";
        type.p_name = "报修类"; // picked on the first level: no parent name before it
        shadowOf(form).receiveResult(typePicker, Activity.RESULT_OK, new Intent().putExtra("REPORT_TYPE_RESULT_DATA", type));
        SetupChooseView classification = form.findViewById(R.id.classificationView);
        assertEquals("报修类", classification.getContent());
        assertEquals("T1", classification.getDataId());
    }

    @Test
    public void aHelperTickedBeforeASearchIsKept() {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        ReportLabelChoseActivity.startActivity(detail, "BX20261203001", "D1", 10009, "协助人", 2);
        ReportLabelChoseActivity helpers = Robolectric.buildActivity(ReportLabelChoseActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView rows = helpers.findViewById(R.id.rv_list);
        waitFor(() -> ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 2);
        ((EditText) helpers.findViewById(R.id.ed_search_input)).setText("客服");
        helpers.findViewById(R.id.tx_search_btn).performClick();
        assertEquals(1, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
        helpers.onItemClick((BaseQuickAdapter) rows.getAdapter(), null, 0);
        idle();
        helpers.findViewById(R.id.sure_update).performClick();
        List<?> chosen = (List<?>) shadowOf(helpers).getResultIntent().getSerializableExtra("REPORT_LABEL_RESULT_DATA");
        // the preset 工程部 hidden by the search stays chosen beside 客服部
        assertEquals(2, chosen.size());
    }

    @Test
    public void aLeafPickedOnANestedLevelReturnsToTheCaller() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NodeActionBean.ValueListBean leaf = new NodeActionBean.ValueListBean();
        leaf.valueId = "21";
        leaf.name = "客厅";
        NodeActionBean.ValueListBean indoor = new NodeActionBean.ValueListBean();
        indoor.valueId = "2";
        indoor.name = "室内";
        indoor.valueList = new ArrayList<>(Collections.singletonList(leaf));
        // started with a code of its own, as the detail's 报事位置 starts it
        ReportChooseSearchActivity.startActivity(host, new ArrayList<>(Collections.singletonList(indoor)), "报事位置", 10007);
        ReportChooseSearchActivity first = Robolectric.buildActivity(ReportChooseSearchActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView rows = first.findViewById(R.id.rv_reportType);
        first.onItemClick((BaseQuickAdapter) rows.getAdapter(), null, 0);
        Intent nested = shadowOf(first).getNextStartedActivityForResult().intent;
        ReportChooseSearchActivity second = Robolectric.buildActivity(ReportChooseSearchActivity.class, nested).setup().get();
        second.onItemClick((BaseQuickAdapter) ((RecyclerView) second.findViewById(R.id.rv_reportType)).getAdapter(), null, 0);
        shadowOf(first).receiveResult(nested, Activity.RESULT_OK, shadowOf(second).getResultIntent());
        assertTrue(first.isFinishing());
        assertEquals("21", ((NodeActionBean.ValueListBean) shadowOf(first).getResultIntent()
                .getSerializableExtra(ReportChooseSearchActivity.REPORT_TYPE_RESULT_DATA)).valueId);
    }

    @Test
    public void aUserWithoutAPhoneFilesAReportAsItsReporter() {
        UserInfo info = CommonlyUtils.getUserInfo(context);
        info.setMobile("");
        CommonlyUtils.saveUserInfo(context, info);
        NewReportSetUpActivity form = reportForm();
        ((RadioButton) form.findViewById(R.id.rb_public_area)).setChecked(true);
        ((RadioButton) form.findViewById(R.id.rb_push)).setChecked(true);
        idle();
        form.findViewById(R.id.classificationView).performClick();
        Intent typePicker = shadowOf(form).getNextStartedActivityForResult().intent;
        TypeListBean.RowsBean type = new TypeListBean.RowsBean();
        type.valueId = "T12";
        type.name = "门窗维修";
        type.p_name = "报修类-门窗维修";
        shadowOf(form).receiveResult(typePicker, Activity.RESULT_OK, new Intent().putExtra("REPORT_TYPE_RESULT_DATA", type));
        SetupChooseView label = form.findViewById(R.id.label_view);
        waitFor(() -> label.getLabelListBeanList() != null);
        label.getLabelListBeanList().get(0).isChecked = true;
        label.setData("一般", "LB1");
        ((EditText) form.findViewById(R.id.et_content)).setText("3栋单元门关不上");
        idle();
        form.findViewById(R.id.btn_submit).performClick();
        inLatestDialog(R.id.btn_right).performClick();
        waitFor(form::isFinishing);
        JsonObject o = server.store().find("report_order", r -> "3栋单元门关不上".equals(r.get("issueNote").getAsString())).get(0);
        assertEquals("王管家", o.get("matterUser").getAsString());
        assertFalse(o.has("userTel"));
    }

    @Test
    public void theReportFormsVoiceIconOpensTheFieldForAWrittenMessage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReportSetupActivity.openAct(host);
        ReportSetupActivity form = Robolectric.buildActivity(ReportSetupActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        idle();
        EditText text = form.findViewById(R.id.input_edt);
        assertEquals(View.GONE, text.getVisibility());   // voice first
        form.findViewById(R.id.voice_iv).performClick();
        assertEquals(View.VISIBLE, text.getVisibility());
        text.setText("3栋电梯异响");
        idle();
        form.findViewById(R.id.send_tv).performClick();
        assertEquals("3栋电梯异响", ((ReportVideoMsgView) form.findViewById(R.id.video_msg_view)).getData().get(0).getContent());
    }

    @Test
    public void aStartTimeOfAnActionWithoutADefaultIsPicked() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NodeActionBean bean = new NodeActionBean();
        bean.optionId = "3ac372adfb4a11eb8eb500163e031dde";   // the start time
        bean.actionDataPsdTitle = "开始时间";
        NodeSelectionTimeView start = new NodeSelectionTimeView(host);
        start.setBean(bean);
        start.setAllView(Collections.singletonList(start));
        start.setData(bean.actionDataPsdTitle, true);
        host.setContentView(start);
        start.findViewById(R.id.tv_time).performClick();
        assertEquals("请选择开始时间", ((TextView) inLatestDialog(R.id.tv_title)).getText().toString());
        inLatestDialog(R.id.btn_confirm).performClick();
        assertFalse(start.getChooseTime().isEmpty());
    }
}
