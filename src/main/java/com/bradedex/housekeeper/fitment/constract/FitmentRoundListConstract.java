/*
 * Defines the contract for the round-task list. Here the Persenter does more than relay results:
 * it also loads start-up data, reads results from an Intent, acts on a chosen task, and shows or
 * hides loading. Errors carry only a message, with no code. Some Model calls answer through a
 * BaseModelCallBack instead of, or as well as, the Persenter.
 */
package com.bradedex.housekeeper.fitment.constract;

import android.app.Activity;
import android.content.Intent;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.decoration.bean.PartoIndexBean;
import com.bradedex.housekeeper.fitment.bean.FitmentRoundListBean;

/**
 * 类描述:轮巡任务列表的model和view及persenter
 */

public interface FitmentRoundListConstract {
    interface View extends BaseView
    {
        void getDataNext(FitmentRoundListBean indexBean);//获取后台数据成功

        void getDataError(String errorMessage);//获取后台数据失败

        void getPartolIndexNext(PartoIndexBean indexBean);//获取选择困难症数据成功

        void getPartolIndexError(String msg);//获取选择困难症数据失败

        void getUnKnowData(PartoIndexBean indexBean);//获取初始化加载的数据

    }

    interface Model
    {
        /**
         * The page is passed as a String. Results may arrive through either the Persenter or the
         * callback, both of which are passed in.
         */
        void getFitmentRoundList(String code,String page, Persenter persenter, BaseModelCallBack callBack);//获取后台数据

        void getPartolIndex(String projectCode, String typeId, String taskTime, Persenter persenter);//获取选择性困难症的索引数据

        /**
         * Answers only through the callback, while the Persenter's getUnKnowData takes no
         * arguments and so starts this call.
         */
        void getUnKnowData(BaseModelCallBack callBack);//获取原始的初始化加载数据

    }

    interface Persenter
    {
        void getDataNext(FitmentRoundListBean indexBean);//获取后台数据成功

        void getDataError(String errorMessage);//获取后台数据失败

        void getPartolIndexNext(PartoIndexBean indexBean);//获取选择困难症数据成功

        void getPartolIndexError(String msg);//获取选择困难症数据失败

        void getUnKnowData();//获取初始化的加载数据
        /**
         * Receives the PartoIndexBean together with the returned Intent, so the data loaded
         * earlier is on hand when the result is read.
         */
        void parseIntentResult(Activity activity, Intent intent,PartoIndexBean indexBean);//解析intent返回的数据
        void checkPoint(int prjId, int fitmentId,String item,String itemId,PartoIndexBean indexBean,Activity activity,int type);//选择了某一个任务

        void showLoading();

        void hideLoading();
    }
}
