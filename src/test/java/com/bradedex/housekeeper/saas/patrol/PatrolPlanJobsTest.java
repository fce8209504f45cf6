package com.bradedex.housekeeper.saas.patrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.bean.FillInBean;
import com.bradedex.housekeeper.bean.WaitAgencyBean;
import com.bradedex.housekeeper.saas.patrol.bean.JurisdictionBean;
import com.bradedex.housekeeper.saas.patrol.bean.TokenBean;
import com.bradedex.housekeeper.saas.patrol.http.HttpMethods;
import com.bradedex.housekeeper.saas.patrol.http.ProgressSubscriber;
import com.bradedex.housekeeper.saas.patrol.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.patrol.ui.activity.CheckDetailActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.FillInDetailActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.HaveChoicePointActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.PlanPatrolTimeActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.WaitCheckDetailActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.WaitFillInActivity;
import com.bradedex.housekeeper.utils.Common;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Patrol plan approval and task fill-in reports against the server stand-in: the
 * user's patrol token and the to-do lists come through the patrol HttpMethods as the to-do
 * screens ask for them; the tests open the detail screens with the extras their opener
 * (PatrolBacklogActivity) passes.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolPlanJobsTest extends AppTestSupport {

    private Context context;
    private String token;

    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin");
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        info.setUserName("admin");
        info.setName(user.get("name").getAsString());
        info.setLeftOrgId("P001");
        info.setRoleCode("1001");
        CommonlyUtils.saveUserInfo(context, info);
        Map<String, String> map = new HashMap<>();
        map.put("openId", server.store().openIdFor(user, "patrol"));
        map.put("projectId", "P001");
        map.put("thirdParty", "0");
        TokenBean bean = request((s, m) -> HttpMethods.getInstance().getToken(s, m), map);
        token = bean.getToken();
        AppKeyConfig.putPatrolKey(context, token);
    }

    private interface Call<T> {
        void send(ProgressSubscriber<T> subscriber, Map<String, String> map);
    }

    /** Sends one patrol request and waits for its payload (fails on an error answer). */
    private <T> T request(Call<T> call, Map<String, String> map) {
        Object[] result = new Object[1];
        call.send(new ProgressSubscriber<>(new SubscriberOnNextListener<T>() {
            @Override
            public void onNext(T t) {
                result[0] = t;
            }

            @Override
            public void onError(String code, String message) {
                result[0] = new AssertionError(code + " " + message);
            }
        }, context), map);
        waitFor(() -> result[0] != null);
        if (result[0] instanceof AssertionError) {
            throw (AssertionError) result[0];
        }
        return (T) result[0];
    }

    private Map<String, String> listMap() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("projectId", "P001");
        map.put("planName", "");
        map.put("roleIds", "1001");
        map.put("pageInfo", CommonlyUtils.pageInfo(1));
        return map;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view; ButterKnife lets the next tap through once the main looper has run. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static int rows(Activity activity) {
        ListView list = activity.findViewById(R.id.listView);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    @Test
    public void approvingAPlanNeedsAChoiceAndShowsInItsRecord() {
        WaitAgencyBean agency = request((s, m) -> HttpMethods.getInstance().getAgencyList(s, m), listMap());
        assertEquals(2, agency.getListData().size());
        WaitAgencyBean.itemData plan = agency.getListData().get(0);
        Intent intent = new Intent(context, WaitCheckDetailActivity.class).putExtra("WaitAgency", plan);
        WaitCheckDetailActivity detail = Robolectric.buildActivity(WaitCheckDetailActivity.class, intent).setup().get();
        assertEquals("金桂园夜间安防巡更", text(detail, R.id.tv_patrolPlan));
        assertEquals("李主管", text(detail, R.id.tv_makePlanPerson));

        click(detail, R.id.tv_submit);
        assertEquals("请选择审核结果", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.rl_notAgreeChoice);
        click(detail, R.id.tv_submit);
        assertEquals("请输入审核不通过原因", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.rl_agreeChoice);
        click(detail, R.id.tv_submit);
        waitFor(detail::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Y", server.store().findById("saasPatrolPlans", "PL001").get("planStatus").getAsString());
        assertEquals(1, this.<WaitAgencyBean>request((s, m) -> HttpMethods.getInstance().getAgencyList(s, m), listMap()).getListData().size());

        Intent record = new Intent(context, CheckDetailActivity.class).putExtra("plan_id", "PL001");
        CheckDetailActivity check = Robolectric.buildActivity(CheckDetailActivity.class, record).setup().get();
        waitFor(() -> rows(check) == 1);

        Intent times = new Intent(context, PlanPatrolTimeActivity.class).putExtra("plan_id", "PL001");
        PlanPatrolTimeActivity planTime = Robolectric.buildActivity(PlanPatrolTimeActivity.class, times).setup().get();
        waitFor(() -> text(planTime, R.id.tv_patrolTime).contains("23:30"));
        assertEquals("每天巡检2次", text(planTime, R.id.tv_patrolCycle));

        Intent points = new Intent(context, HaveChoicePointActivity.class).putExtra("plan_id", "PL001")
                .putExtra(Common.FROM_WHICH_PAGE, WaitCheckDetailActivity.class.getSimpleName());
        HaveChoicePointActivity choice = Robolectric.buildActivity(HaveChoicePointActivity.class, points).setup().get();
        waitFor(() -> rows(choice) == 3);
    }

    @Test
    public void fillingInATaskReportNeedsARemarkAndShowsInTheRolesRecords() {
        FillInBean fillIn = request((s, m) -> HttpMethods.getInstance().getFillInList(s, m), listMap());
        assertEquals(1, fillIn.getListData().size());
        FillInBean.itemData task = fillIn.getListData().get(0);
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("taskId", task.getId());
        map.put("projectId", task.getProjectId());
        map.put("roleIds", "1001");
        JurisdictionBean jurisdiction = request((s, m) -> HttpMethods.getInstance().verificationJurisdiction(s, m), map);
        assertTrue(jurisdiction.getIfPower());

        Intent intent = new Intent(context, WaitFillInActivity.class).putExtra("WaitFillIn", task)
                .putExtra("jurisdiction", jurisdiction);
        WaitFillInActivity fill = Robolectric.buildActivity(WaitFillInActivity.class, intent).setup().get();
        assertEquals("有2个点位漏巡，请填报原因", text(fill, R.id.tv_uploadReason));
        click(fill, R.id.tv_submit);
        assertEquals("请输入填报备注", ShadowToast.getTextOfLatestToast());
        ((EditText) fill.findViewById(R.id.et_notAgreeReason)).setText("车库入口施工封闭，未能巡到");
        click(fill, R.id.tv_submit);
        waitFor(fill::isFinishing);
        assertTrue(this.<FillInBean>request((s, m) -> HttpMethods.getInstance().getFillInList(s, m), listMap()).getListData().isEmpty());

        Intent records = new Intent(context, FillInDetailActivity.class).putExtra("taskId", task.getId())
                .putExtra("state", jurisdiction.getState()).putExtra("roleTemp", "1001");
        FillInDetailActivity detail = Robolectric.buildActivity(FillInDetailActivity.class, records).setup().get();
        waitFor(() -> rows(detail) == 1);
    }
}
