/*
 * Supplies the meter task list for one category, from the network when connected and otherwise
 * from the JSON that EnergyMeterTaskService keeps in MMKV. Both paths end in exactly one of
 * getMeterTaskListSuccess or getMeterTaskListError on the view, when one is attached. Only the
 * service writes the cache; a successful online fetch here does not refresh it.
 */
package com.bradedex.housekeeper.energy.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.energy.bean.MeterListBean;
import com.bradedex.housekeeper.energy.constract.EnergyTaskListContract;
import com.bradedex.housekeeper.energy.model.EnergyTaskListModel;
import com.bradedex.housekeeper.energy.util.MMKVUtil;

import java.util.Map;

import www.bradedex.com.library.utils.NetWorksUtils;

public class EnergyTaskListPresenter extends BasePresenter<EnergyTaskListContract.View> implements EnergyTaskListContract.Presenter {

    private EnergyTaskListModel model;
    private Context mContext;

    public EnergyTaskListPresenter(Context context) {
        mContext = context;
        model = new EnergyTaskListModel(mContext);
    }

    @Override
    public void getMeterTaskList(Map<String, Object> params) {
        // When offline, params must hold an Integer under "category": 1 reads the electric cache
        // and any other value reads the water cache. A missing or non-Integer value throws at the
        // cast.
        if (!NetWorksUtils.isConnected(mContext)) {
            // Offline: fall back to the task list cached by EnergyMeterTaskService
            String key = (int) params.get("category") == 1 ? "electric_meter_task" : "water_meter_task";
            // When nothing is stored under the key, the default passed here is what gets parsed.
            String data = (String) MMKVUtil.getInstance().decodeByKey(key, "");
            Gson gson = new Gson();
            MeterListBean meterListBean = gson.fromJson(data, new TypeToken<MeterListBean>() {
            }.getType());
            if (mView != null) {
                // Whenever parsing yields null, the view gets the fixed no-data message instead of
                // a list.
                if (meterListBean != null) {
                    mView.getMeterTaskListSuccess(meterListBean);
                } else {
                    mView.getMeterTaskListError("暂无任务数据");
                }
            }
        } else {
            // Online, params go to the model unchanged, so "category" is not checked or cast on
            // this path.
            model.getTaskList(params, new BaseModelCallBack<MeterListBean>() {
                @Override
                public void onSuccess(MeterListBean result) {
                    if (mView != null) {
                        mView.getMeterTaskListSuccess(result);
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    if (mView != null) {
                        mView.getMeterTaskListError(errorMsg);
                    }
                }

                @Override
                public void onFinish() {

                }
            });

        }


    }
}
