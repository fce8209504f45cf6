/*
 * Builds a DrillBean for one plan by chaining two requests. getDataList fetches the plan's general
 * data, and only on success getDrillDetail fetches its functional departments with their steps.
 * parFireProcessList then rates each department and sets the shared allFinish and finishTime
 * fields, which are copied into the bean before callBack.onSuccess. Every failure calls onFailure
 * with an empty message, and onFinish fires only when the second request completes.
 */
package com.bradedex.housekeeper.manoeuvre.service.impl;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.manoeuvre.bean.DrillBean;
import com.bradedex.housekeeper.manoeuvre.bean.DrillDetailBean;
import com.bradedex.housekeeper.manoeuvre.bean.DrillGeneralBean;
import com.bradedex.housekeeper.manoeuvre.bean.FireProcessTypeBean;
import com.bradedex.housekeeper.manoeuvre.constract.FireProcessContract;
import com.bradedex.housekeeper.manoeuvre.util.TimeUtil;
import com.bradedex.housekeeper.manoeuvre.util.http.HttpMethods;
import com.bradedex.housekeeper.manoeuvre.util.http.HttpResult;
import com.bradedex.housekeeper.saas.report.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class FireFightingModelImpl implements FireProcessContract.Model {
    /**
     * Written by parFireProcessList and parList and read when the bean is built. It starts false,
     * and an empty department list sets it back to false.
     */
    private boolean allFinish;   //所有步骤都执行完成了
    /**
     * Latest step completion time, as the largest long from TimeUtil.parStandardInLong; 0 when no
     * step has a time.
     */
    private long finishTime = 0;
    @Override
    public void getDataList(final String id, final BaseModelCallBack callBack) {
        HttpMethods.getInstance().getByPlanId(new Subscriber<HttpResult<DrillGeneralBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailure("");
            }

            @Override
            public void onNext(HttpResult<DrillGeneralBean> result) {
                // A null result or a false success flag ends the chain here, and onFinish is not
                // called on this path.
                if (result != null && result.getSuccess()){
                    getDrillDetail(id,result.getData(),callBack);
                }else {
                    callBack.onFailure("");
                }
            }
        },id);
    }

    /**
     * Second request of the chain; dirllGeneralBean is carried over so both payloads end up in one
     * DrillBean.
     */
    private void getDrillDetail(String id, final DrillGeneralBean dirllGeneralBean, final BaseModelCallBack callBack) {
        HttpMethods.getInstance().listFunctionalDepartmentByPlanId(new Subscriber<HttpResult<List<FireProcessTypeBean>>>() {
            @Override
            public void onCompleted() {
                callBack.onFinish();
            }


            @Override
            public void onError(Throwable e) {
                callBack.onFailure("");
            }

            @Override
            public void onNext(HttpResult<List<FireProcessTypeBean>> result) {
                if (result != null && result.getSuccess()){
                    // Rating runs before the fields are read, so the bean carries values from this
                    // response. An empty list gives null and resets both fields.
                    List<FireProcessTypeBean> fireProcessTypeBeans = parFireProcessList(result.getData());
                    DrillBean bean = new DrillBean();
                    bean.setDrillGeneralBean(dirllGeneralBean);
                    bean.setAllFinish(allFinish);
                    bean.setFinishTime(finishTime);
                    bean.setFireProcessTypeBeans(fireProcessTypeBeans);
                    callBack.onSuccess(bean);
                }else {
                    callBack.onFailure("");
                }
            }
        },id);
    }


    /**
     * Rates each department from its steps' completeStatus and returns the same list, changed in
     * place. Null or empty input returns null with allFinish false and finishTime 0.
     */
    private List<FireProcessTypeBean> parFireProcessList(List<FireProcessTypeBean> list){
        if (list == null || list.size() == 0){
            allFinish = false;
            finishTime = 0;
            return null;
        }
        // Reset on each call, because the fields live on the instance and would otherwise keep
        // results from an earlier plan.
        allFinish = true;
        finishTime = 0;
        for (FireProcessTypeBean bean : list){
            // State starts at 1 and step statuses raise it with priority 3 over 2 over 0 over 1.
            // For statuses 1, 0, 2 it goes 1, 0, 2 and ends at 2.
            int state = 1;
            if (bean.getPlanStepList() != null && bean.getPlanStepList().size() > 0){
                for (DrillDetailBean planStepBean : bean.getPlanStepList()){
                    // A blank status or the literal text null counts as no status, and such a step
                    // leaves state and allFinish alone.
                    if (StringUtil.isEmpty(planStepBean.getCompleteStatus()) || planStepBean.getCompleteStatus().equals("null")){
                    }else {
                        // A non-numeric status makes parseInt throw. Statuses outside 0 to 3 fall
                        // through the switch with no effect.
                        int completeStatus = Integer.parseInt(planStepBean.getCompleteStatus());
                        switch (completeStatus){
                            case 0:
                                // 0 only replaces the initial 1, so a department already at 2 or 3
                                // keeps that state. Both 0 and 3 clear allFinish.
                                if (state == 1){
                                    state = 0;
                                }
                                allFinish = false;
                                break;
                            case 1:
                                break;
                            case 2:
                                if (state < 3){
                                    state = 2;
                                }
                                break;
                            case 3:
                                allFinish = false;
                                state = 3;
                                break;
                        }
                    }
                    if (StringUtil.isEmpty(planStepBean.getCompleteTime()) || planStepBean.getCompleteTime().equals("null")){
                    }else {
                        // Keeps the maximum time over all steps of all departments; a blank or
                        // null text is skipped.
                        finishTime = finishTime > TimeUtil.parStandardInLong(planStepBean.getCompleteTime())?finishTime:TimeUtil.parStandardInLong(planStepBean.getCompleteTime());
                    }
                }
                // A department with no steps never gets setState, so it keeps the state it arrived
                // with.
                bean.setState(state);
            }
        }
        return list;
    }
    /**
     * Groups a flat step list by functional department id, keeping first-seen order and the first
     * name seen for each id. It then rates each group as parFireProcessList does, but leaves
     * finishTime alone. Steps with a blank department id are left out.
     */
    private List<FireProcessTypeBean> parList(List<DrillDetailBean> list){
        if (list == null || list.size() == 0){
            return null;
        }
        allFinish = true;
        List<FireProcessTypeBean> names = new ArrayList<>();
        for (DrillDetailBean p : list){
            if (!StringUtil.isEmpty(p.getFunctionalDepartmentId())){
                boolean isPut = true;
                if (names.size() > 0){
                    for (FireProcessTypeBean name : names){
                        if (name.getFunctionalDepartmentId().equals(p.getFunctionalDepartmentId())){
                            isPut = false;
                        }
                    }
                }
                if (isPut){
                    FireProcessTypeBean bean = new FireProcessTypeBean();
                    bean.setFunctionalDepartmentId(p.getFunctionalDepartmentId());
                    bean.setFunctionalDepartmentName(p.getFunctionalDepartmentName());
                    names.add(bean);
                }
            }
        }
        // No step had a department id, so an empty list is returned, not null, and allFinish stays
        // true.
        if (names.size() == 0){
            return names;
        }
        for (FireProcessTypeBean bean : names){
            List<DrillDetailBean> processes = new ArrayList<>();
            for (DrillDetailBean p : list){
                if (!StringUtil.isEmpty(p.getFunctionalDepartmentId())){
                    if (bean.getFunctionalDepartmentId().equals(p.getFunctionalDepartmentId())){
                        processes.add(p);
                    }
                }
            }
            bean.setPlanStepList(processes);
        }
        for (FireProcessTypeBean bean : names){
            int state = 1;
            if (bean.getPlanStepList() != null && bean.getPlanStepList().size() > 0){
                for (DrillDetailBean planStepBean : bean.getPlanStepList()){
                    if (StringUtil.isEmpty(planStepBean.getCompleteStatus()) || planStepBean.getCompleteStatus().equals("null")){
                    }else {
                        int completeStatus = Integer.parseInt(planStepBean.getCompleteStatus());
                        switch (completeStatus){
                            case 0:
                                if (state == 1){
                                    state = 0;
                                }
                                allFinish = false;
                                break;
                            case 1:
                                break;
                            case 2:
                                if (state < 3){
                                    state = 2;
                                }
                                break;
                            case 3:
                                allFinish = false;
                                state = 3;
                                break;
                        }
                    }
                }
                bean.setState(state);
            }
        }
        for (int i = 0 ; i < names.size() ; i++ ){
            if (names.get(i).getFunctionalDepartmentId().equals("1001")){
                list.remove(i);
            }
        }
        return names;
    }
}
