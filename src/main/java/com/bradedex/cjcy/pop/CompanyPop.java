/*
 * Lists the companies linked to the stored project in a bottom popup and hands the chosen one to a
 * listener. initProjectPeriods builds the view and adapter, posts the project number read through
 * SpSaveListUtils, and creates the static PopupWindow. The reply's array of company strings is
 * wrapped, one per CompanyListBean, into beanList and pushed to the adapter. showSelectSexPop,
 * usable only after initialization, dims the activity to alpha 0.6 and shows the window. A tap on
 * a row dismisses it, the dismiss listener resets alpha to 1.0, and the listener then receives
 * that row's bean.
 */
package com.bradedex.cjcy.pop;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradedex.cjcy.adapter.CompanyAdapter;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.bean.CompanyBean;
import com.bradedex.cjcy.bean.CompanyListBean;
import com.bradedex.cjcy.utils.LogUtils;
import com.bradedex.cjcy.utils.SpSaveListUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.saas.patrol.utils.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import www.bradedex.com.library.utils.CommonlyUtils;

public class CompanyPop {
    /**
     * Created by getInstance and replaced whenever a different Activity asks for it.
     */
    private static CompanyPop mInstance;
    private CompanyAdapter mAdapter;
    private Activity mContext;
    /**
     * Shared by all instances and replaced on every initProjectPeriods call.
     */
    private static PopupWindow popup;
    /**
     * Receives the selected company; while it is null, a tap only closes the window.
     */
    private OnProjectPeriodsListener mOnCheckCauseListener;
    /**
     * Reused across replies and cleared before each refill, so repeated loads do not stack
     * duplicate rows.
     */
    private List<CompanyListBean> beanList=new ArrayList<>();
    public void setOnCheckCauseListener(OnProjectPeriodsListener l) {
        this.mOnCheckCauseListener = l;
    }

    public interface OnProjectPeriodsListener {
        void onProjectPeriods(CompanyListBean bean);
    }

    public CompanyPop(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Later calls with the same Activity return the existing instance.
     */
    public static synchronized CompanyPop getInstance(Activity mContext) {
        if (mInstance == null || mInstance.mContext != mContext) {
            mInstance = new CompanyPop(mContext);
        }
        return mInstance;
    }

    public void initProjectPeriods() {
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_check_cause, null);
        RecyclerView rlv_check_cause = (RecyclerView) view.findViewById(R.id.rlv_check_cause);
        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        tv_text.setText("请选择对接公司");
        rlv_check_cause.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CompanyAdapter(mContext);
        rlv_check_cause.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<CompanyListBean>() {
            @Override
            public void onItemClick(View v, int position, CompanyListBean item) {
                // Dismissing first restores the background alpha through the dismiss listener,
                // then the selection is reported.
                popup.dismiss();
                if (mOnCheckCauseListener!=null){
                    mOnCheckCauseListener.onProjectPeriods(item);
                }
            }

            @Override
            public void onItemLongClick(View v, int position, CompanyListBean item) {

            }
        });
        // Runs before the window is built; the asynchronous reply only needs mAdapter, which is
        // assigned above.
        getProjectStatueNum();
        popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        //popWindow消失监听方法
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Window window = mContext.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1.0f;
                window.setAttributes(lp);
            }
        });
    }
    private void getProjectStatueNum() {
        // The empty-string prefix turns the stored project number into text, null included, before
        // it is sent as projectNo.
        OkGo.<String>post(NetUrlUtils.QUERY_PROJECT_CONTACT_COMPANY).headers("userId", CommonlyUtils.getTicket(mContext) + "").params("projectNo", "" + (SpSaveListUtils.getProjectNo(mContext)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            LogUtils.e("TAG","HOME_READ_NUMBER="+s);
                            CompanyBean bean = GsonUtils.parseFromJson(s, CompanyBean.class);
                            // If the result array is null, reading its length throws; the catch
                            // below logs the message and the adapter keeps its old rows. An empty
                            // array skips the refresh.
                            if (bean != null && bean.getData() != null && bean.getData().getResultData().length >0) {
                                if (beanList.size()>0){
                                    beanList.clear();
                                }
                                // Example: a result of three strings yields three CompanyListBean
                                // rows, in the same order.
                                for (int i = 0;i<bean.getData().getResultData().length;i++){
                                    CompanyListBean companyListBean=new CompanyListBean();
                                    companyListBean.setCompany(bean.getData().getResultData()[i]);
                                    beanList.add(companyListBean);
                                }
                                // The adapter always receives the same beanList object, refilled
                                // in place.
                                mAdapter.refreshList(beanList);
                            }
                        }catch (Exception e){
                            LogUtil.loge(e.getMessage());
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }
    /**
     * popup is null until initProjectPeriods has run once, so that call must come first.
     */
    public void showSelectSexPop(View view) {
        //显示popup前，背景变暗
        Window window = mContext.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.6f;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        popup.setAnimationStyle(R.style.pop_animation_bottom);
        popup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
