/*
 * Drives meter-reading submission and the reading-exception check. The check request and the
 * online upload go through EnergyReadMeterModel, with results forwarded to mView when attached.
 * When there is no network, uploadMeterInfo instead merges the reading into a JSON queue stored in
 * MMKV under "submit_meter_list", one entry per id. It then marks the matching task as worked in
 * the cached electric or water task list and reports success at once. Those MMKV keys are shared
 * with whatever code writes the cached task lists and reads the queue.
 */
package com.bradedex.housekeeper.energy.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.energy.bean.HttpSubmitTaskParam;
import com.bradedex.housekeeper.energy.bean.MeterListBean;
import com.bradedex.housekeeper.energy.bean.MeterReadingWrongBean;
import com.bradedex.housekeeper.energy.bean.MeterTaskBean;
import com.bradedex.housekeeper.energy.constract.EnergyReadMeterContract;
import com.bradedex.housekeeper.energy.model.EnergyReadMeterModel;
import com.bradedex.housekeeper.energy.util.MMKVUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.NetWorksUtils;

public class EnergyMeterPresenter extends BasePresenter<EnergyReadMeterContract.View> implements EnergyReadMeterContract.Presenter {
    private Context mContext;
    private EnergyReadMeterModel model;
    public EnergyMeterPresenter(Context mContext) {
        this.mContext = mContext;
        model = new EnergyReadMeterModel(mContext);
    }

    @Override
    public void getMeterNumIsException(Map<String, Object> map) {
        model.getMeterNumIsException(map, new BaseModelCallBack<MeterReadingWrongBean>() {
            @Override
            public void onSuccess(MeterReadingWrongBean meterReadingWrongBean) {
                if (mView != null){
                    // The model filters out null beans, so the view only receives a non-null
                    // MeterReadingWrongBean here.
                    mView.getMeterNumExceptionNext(meterReadingWrongBean);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null){
                    mView.getMeterNumExceptionError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void uploadMeterInfo(Map<String, Object> map, int type, int meter) {
        // Connectivity is checked once, when the call is made, and that result alone picks the
        // offline or online path.
        if (!NetWorksUtils.isConnected(mContext)) {
            // Offline: store the reading locally to be submitted later
            HttpSubmitTaskParam meterData = new HttpSubmitTaskParam();
            // Each value must have the cast type or be absent. For example, isAbnormal stored as
            // the String "1" rather than the Integer 1 would throw ClassCastException. Absent keys
            // become null fields.
            meterData.setId((String) map.get("id"));
            meterData.setIsAbnormal((Integer) map.get("isAbnormal"));
            meterData.setAbnormalExplainSys((String) map.get("abnormalExplainSys"));
            meterData.setNowDeviceNumber((String) map.get("nowDeviceNumber"));
            meterData.setPhotoUrl((String) map.get("photoUrl"));
            meterData.setUserId((String)( map.get("userId")));
            meterData.setUserName((String)( map.get("userName")));
            meterData.setPhone((String) map.get("phone"));
            meterData.setProjectId((String) map.get("projectId"));
            meterData.setRoleIds((String) map.get("roleIds"));

            // The default "" means no queue has been stored yet, which leads to the else branch
            // that starts a new list.
            String meterDataJson = (String) MMKVUtil.getInstance().decodeByKey("submit_meter_list", "");
            List<HttpSubmitTaskParam> meterList = new ArrayList<>();
            if (!TextUtils.isEmpty(meterDataJson)) {
                meterList.addAll(new Gson().fromJson(meterDataJson, new TypeToken<List<HttpSubmitTaskParam>>() {
                }.getType()));
                // canSubmit stays true only when no queued entry has the same id. A match is
                // overwritten in place, so the queue keeps at most one entry per id. For example,
                // with a queue of [A, B], a new reading for B updates B and the size stays 2,
                // while a reading for C makes the size 3.
                boolean canSubmit = true;
                for (HttpSubmitTaskParam task : meterList) {
                    // Every queued entry must have a non-null id, because equals is called on the
                    // stored id.
                    if (task.getId().equals(meterData.getId())) {
                        task.setPhotoUrl(meterData.getPhotoUrl());
                        task.setNowDeviceNumber(meterData.getNowDeviceNumber());
                        task.setAbnormalExplainSys(meterData.getAbnormalExplainSys());
                        task.setIsAbnormal(meterData.getIsAbnormal());
                        task.setUserId(meterData.getUserId());
                        task.setUserName(meterData.getUserName());
                        task.setPhone(meterData.getPhone());
                        task.setProjectId(meterData.getProjectId());
                        task.setRoleIds(meterData.getRoleIds());
                        canSubmit = false;
                        break;
                    }
                }
                if (canSubmit) {
                    meterList.add(meterData);
                }
            } else {
                meterList.add(meterData);
            }

            // The whole list is serialised again and replaces the previous value, so entries
            // already queued are kept.
            String json = new Gson().toJson(meterList);
            MMKVUtil.getInstance().encode("submit_meter_list", json);
            // The queue is saved before the task state changes. If updateMeterState throws, the
            // reading is queued but its task is not yet marked as worked.
            updateMeterState(type, meter, meterData.getId());
            if (mView != null) {
                // The view gets the same success callback as an online upload, so it cannot tell a
                // locally queued reading from one the server accepted.
                mView.uploadMeterInfoSuccess();
            }


        } else {
            // Online path: nothing is written to MMKV and updateMeterState is not called, so the
            // cached task list is left as it was.
            model.uploadMeterInfo(map, new BaseModelCallBack<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    if (mView != null) {
                        mView.uploadMeterInfoSuccess();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (mView != null) {
                        mView.uploadMeterInfoError(msg);
                    }
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }


    private void updateMeterState(int type, int meter, String id) {
        // meter == 1 selects the electric task cache and any other value selects the water cache.
        // Likewise, type == 1 updates getDetails and any other value updates
        // getUnMeterReadingdetails.
        String meterListKey = meter == 1 ? "electric_meter_task" : "water_meter_task";
        String reportJson = (String) MMKVUtil.getInstance().decodeByKey(meterListKey, "");
        // Precondition: the cached task list for this key must already be stored, because its
        // lists are read here without a null check.
        MeterListBean meterList = new Gson().fromJson(reportJson, new TypeToken<MeterListBean>() {
        }.getType());
        if (type == 1) {
            setState(id, meterList.getDetails());
        } else {
            setState(id, meterList.getUnMeterReadingdetails());
        }

        // The whole MeterListBean, holding the changed flag, is written back under the same key.
        MMKVUtil.getInstance().encode(meterListKey, new Gson().toJson(meterList));
    }

    /**
     * Depth-first search that sets isWorkMeter to 1 on the first bean with a matching id at each
     * level. The return only ends the current call, so after a match inside a child subtree the
     * parent's loop keeps going. For example, with [P{X}, Q] and id X, P is not a match, the
     * search recurses, X is marked, and Q is then still checked.
     */
    private void setState(String id, List<MeterTaskBean> meterTaskBeans) {
        for (MeterTaskBean bean:meterTaskBeans){
            // Every bean in the tree must have a non-null id, because equals is called on it.
            if (bean.getId().equals(id)) {
                bean.setIsWorkMeter(1);
                return;
            }else {
                if (bean.getChildren() != null && bean.getChildren().size() > 0) {
                    setState(id, bean.getChildren());
                }
            }

        }
    }
}
