/*
 * Loads one page of arrears records for the arrears list screen. The single method posts the
 * filters as form parameters through OkGo and parses the JSON reply with Gson into RushBean. It
 * then hands the page bean to the view, or reports an error when the page is missing or the
 * request fails.
 */
package com.bradedex.housekeeper.housemanger.present;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.bradedex.housekeeper.housemanger.bean.RushBean;
import com.bradedex.housekeeper.housemanger.view.RushListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BasePresenter;

public class RushListPresent extends BasePresenter<RushListView> {

    /***
     * 获取欠缴记录
     * @param pageNumber 页码
     * @param arrearsType 欠费等级
     * @param sort 排序
     * @param buidingCode 栋座
     * @param proprietorOrPhone 搜索进来
     */
    public void getLackList(String pageNumber,String arrearsType,String sort,String buidingCode,String proprietorOrPhone){
        // Page size is fixed at 20. The page number and the filters are sent as given, under the
        // keys shown, including buidingCode.
        OkGo.post(UrlConfig.getManager()+"app/arrears/build")
                .params("pageSize",20)
                .params("pageNumber",pageNumber)
                .params("arrearsType",arrearsType)
                .params("sort",sort)
                .params("buidingCode",buidingCode)
                .params("proprietorOrPhone",proprietorOrPhone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("getMapPoint",s);
                        // A parse error is logged and reported to the view as an error.
                        try {
                            RushBean arraList=new Gson().fromJson(s, RushBean.class);
                            // A null parse result, or a reply with no data or no page bean, is
                            // reported to the view as "no data" instead of being passed on.
                            if (arraList!=null&&arraList.getData()!=null&&arraList.getData().getPageBean()!=null){
                                if (mView!=null){
                                    mView.onLackList(arraList.getData().getPageBean());
                                }
                            }else {
                                if (mView!=null){
                                    mView.onError("暂无数据");
                                }
                            }
                        }catch (Exception e){
                            if (mView!=null){
                                mView.onError(e.getMessage());
                            }
                            Log.i("getLackList",e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network errors are shown as a toast and also forwarded to the view.
                        ToastUtils.showShort(e.getMessage());
                        if (mView!=null){
                            mView.onError(e.getMessage());
                        }
                    }
                });
    }
}
