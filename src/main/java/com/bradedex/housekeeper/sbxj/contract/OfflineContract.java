/*
 * Uploads inspection points cached locally, in two phases. First queryPoint reads pending
 * SubmitPointCacheBean entries through the model and returns them via onQueryPointResult. Then
 * pushDevice sends that list as a batch, during which the model reports per-point progress and
 * finally either completion or an error message; the presenter mirrors each report to the view.
 * Only the model methods take a Context, and the presenter's pushDevice does not, so any Context
 * the batch needs must come from the presenter's own state.
 */
package com.bradedex.housekeeper.sbxj.contract;

import android.content.Context;

import com.bradedex.housekeeper.sbxj.base.BaseIView;
import com.bradedex.housekeeper.sbxj.bean.database.submit.SubmitPointCacheBean;

import java.util.List;

public interface OfflineContract {

    /**
     * Receives the pending list first and then a series of progress calls. Progress is passed as a
     * current and a total count, not a percentage, for example 3 of 10.
     */
    interface View extends BaseIView {

        /**
         * 查询数据库待上传点位
         */
        void onQueryPointResult(List<SubmitPointCacheBean> pointList);

        /**
         * 正在执行批量推送
         */
        void onPushDeviceProgressChange(String title, String subTitle,int currentProgress, int totalProgress);

        /**
         * 批量巡检完成
         */
        void onPushDeviceComplete();

        /**
         * 批量巡检异常
         */
        void onPushDeviceError(String errorMsg);
    }

    /**
     * Both methods are void and reply only through the given presenter's callbacks, never as
     * return values.
     */
    interface Model{
        /**
         * 批量推送点位数据
         */
        void pushDevice(Context context, List<SubmitPointCacheBean> pointList, Presenter presenter) ;

        /**
         * 获取本地待上传点位数据
         * @param context
         * @param presenter
         */
        void queryPoint(Context context, Presenter presenter) ;
    }

    /**
     * The intended order is queryPoint, then onQueryPointResult, then pushDevice with that list.
     * It is followed by progress calls and ends with onPushDeviceComplete or onPushDeviceError.
     */
    interface Presenter {
        /**
         * 检索数据库待传点位
         */
        void queryPoint(Context context);

        /**
         * 查询数据库待上传点位
         */
        void onQueryPointResult(List<SubmitPointCacheBean> pointList);

        /**
         * 批量推送
         */
        void pushDevice(List<SubmitPointCacheBean> submitPointCacheBeanList) ;

        /**
         * 批量巡检完成
         */
        void onPushDeviceComplete() ;

        /**
         * 单独巡检完成
         * @param title 主标题
         * @param subTitle 副标题
         * @param progress 当前进度
         * @param totalProgress 总进度
         */
        void onPushDeviceProgressChange(String title, String subTitle, int progress, int totalProgress);

        /**
         * 异常信息
         */
        void onPushDeviceError(String errorMsg);

    }
}
