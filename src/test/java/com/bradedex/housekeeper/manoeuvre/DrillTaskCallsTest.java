package com.bradedex.housekeeper.manoeuvre;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.manoeuvre.bean.HttpResourceBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpTaskBean;
import com.bradedex.housekeeper.manoeuvre.bean.ListPendingStepBean;
import com.bradedex.housekeeper.manoeuvre.bean.ManoeuvreTaskBean;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;
import com.bradedex.housekeeper.manoeuvre.service.impl.ManoeuvreDoneimpl;
import com.bradedex.housekeeper.manoeuvre.service.listener.ManoeuvreListListener;
import com.bradedex.housekeeper.manoeuvre.util.http.HttpMethods;
import com.bradedex.housekeeper.manoeuvre.util.http.HttpResult;
import com.bradedex.housekeeper.manoeuvre.util.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.manoeuvre.util.http.progress.SubscriberOnNextListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The calls the drill to-do screen (ManoeuvreTodoActivity) makes, through the part's models as the
 * screen's presenter makes them, against the drill server: the to-do list of a user, the pending
 * step of a tapped task and the execution of a step (the screens: DrillScreensTest).
 */
@RunWith(RobolectricTestRunner.class)
public class DrillTaskCallsTest extends AppTestSupport {

    /** Collects what the model hands back to the screen. */
    static class Heard implements ManoeuvreListListener {
        List<ManoeuvreTaskBean> list;
        StepBean step;
        boolean stepAnswered;
        String errorCode;

        @Override
        public void getManoeuvreListonNext(List<ManoeuvreTaskBean> info) {
            list = info;
        }

        @Override
        public void getManoeuvreListonError(String reason, String msg) {
            errorCode = reason;
        }

        @Override
        public void getlistPendingStepListonNext(StepBean info) {
            step = info;
            stepAnswered = true;
        }

        @Override
        public void getlistPendingStepListonError(String reason, String msg) {
            errorCode = reason;
        }
    }

    private static HttpTaskBean tasks(String userId, int status, String title) {
        HttpTaskBean bean = new HttpTaskBean();
        HttpTaskBean.DataBean data = new HttpTaskBean.DataBean();
        data.setStatus(status);
        data.setTitle(title);
        data.setHandleUserId(userId);
        bean.setLimit(20);
        bean.setPage(1);
        bean.setData(data);
        return bean;
    }

    private static ListPendingStepBean pending(int planId, int stepId) {
        ListPendingStepBean bean = new ListPendingStepBean();
        ListPendingStepBean.DataBean data = new ListPendingStepBean.DataBean();
        data.setPlanId(planId);
        data.setStepId(stepId);
        bean.setData(data);
        return bean;
    }

    @Test
    public void toDoListHoldsOnlyTheUsersPendingTasksMatchingTheKeyword() {
        final Heard all = new Heard();
        new ManoeuvreDoneimpl(RuntimeEnvironment.getApplication()).getDoneList(tasks("10002", 0, ""), all);
        waitFor(() -> all.list != null);
        assertEquals(1, all.list.size());
        assertEquals("电梯准备", all.list.get(0).getTitle());
        assertEquals("工程组", all.list.get(0).getEventInfo().getFunctionalDepartmentName());

        final Heard searched = new Heard();
        new ManoeuvreDoneimpl(RuntimeEnvironment.getApplication()).getDoneList(tasks("10002", 0, "消防"), searched);
        waitFor(() -> searched.list != null);
        assertEquals(0, searched.list.size());
    }

    @Test
    public void tappedTaskGetsItsPendingStepAndAnUnknownStepIsAnError() {
        final Heard heard = new Heard();
        new ManoeuvreDoneimpl(RuntimeEnvironment.getApplication()).getlistPendingStep(pending(302, 1), heard);
        waitFor(() -> heard.stepAnswered);
        assertEquals(6, heard.step.getStepType());
        assertEquals("电梯困人演练", heard.step.getPlanTypeName());

        final Heard unknown = new Heard();
        new ManoeuvreDoneimpl(RuntimeEnvironment.getApplication()).getlistPendingStep(pending(302, 99), unknown);
        waitFor(() -> unknown.errorCode != null);
        assertEquals("404", unknown.errorCode);
    }

    @Test
    public void executedStepLeavesTheToDoListAndOpensTheNextStepsTask() {
        HttpResourceBean bean = new HttpResourceBean();
        HttpResourceBean.DataBean data = new HttpResourceBean.DataBean();
        data.setPlanId(301);
        data.setStepId(1);
        HttpResourceBean.DataBean.ResourceListBean text = new HttpResourceBean.DataBean.ResourceListBean();
        text.setResourceType(4);
        text.setContent("火情已确认");
        List<HttpResourceBean.DataBean.ResourceListBean> resources = new ArrayList<>();
        resources.add(text);
        data.setResourceList(resources);
        bean.setData(data);

        final StepBean[] done = new StepBean[1];
        HttpMethods.getInstance().execute(new ProgressSubscriber<StepBean>(new SubscriberOnNextListener<StepBean>() {
            @Override
            public void onNext(StepBean stepBean) {
                done[0] = stepBean;
            }

            @Override
            public void onError(String code, String msg) {
            }
        }, RuntimeEnvironment.getApplication()), bean);
        waitFor(() -> done[0] != null);

        final Heard left = new Heard();
        new ManoeuvreDoneimpl(RuntimeEnvironment.getApplication()).getDoneList(tasks("10001", 0, ""), left);
        waitFor(() -> left.list != null);
        List<String> titles = new ArrayList<>();
        for (ManoeuvreTaskBean t : left.list) {
            titles.add(t.getTitle());
        }
        assertEquals("[一号楼消防疏散演练, 派遣督查, 消控室签到, 疏散合理性评价, 演练总结分配, 消防建议分配, 疏散反馈]", titles.toString());

        final Heard again = new Heard();
        new ManoeuvreDoneimpl(RuntimeEnvironment.getApplication()).getlistPendingStep(pending(301, 1), again);
        waitFor(() -> again.stepAnswered || again.errorCode != null);
        assertNull(again.step);
    }
}
