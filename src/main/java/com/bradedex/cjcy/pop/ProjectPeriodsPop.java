/*
 * Offers the stages of one project in a bottom popup and reports the tapped stage to a listener.
 * The project number is fixed when the object is built. initProjectPeriods inflates the list,
 * posts that number, and creates the static PopupWindow; the reply's ProjectStageInfo list goes to
 * the adapter unchanged. showSelectSexPop must follow initialization: it dims the activity to
 * alpha 0.6 and shows the window at the bottom of the anchor view. A tap dismisses the window,
 * whose listener restores alpha 1.0, and then passes the stage bean on.
 */
package com.bradedex.cjcy.pop;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradedex.cjcy.adapter.ProjectPeriodsPopAdapter;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.bean.UndertakeStateBean;
import com.bradedex.cjcy.utils.LogUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.saas.patrol.utils.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import www.bradedex.com.library.utils.CommonlyUtils;

public class ProjectPeriodsPop {
    /**
     * Built by getInstance, and rebuilt when a different Activity or project number is passed.
     */
    private static ProjectPeriodsPop mInstance;
    private ProjectPeriodsPopAdapter mAdapter;
    private Activity mContext;
    /**
     * Static and shared by all instances; each initProjectPeriods call replaces it.
     */
    private static PopupWindow popup;
    private OnProjectPeriodsListener mOnCheckCauseListener;
    /**
     * Set only by the constructor and sent as projectNo on every load.
     */
    private String mProjectNo;

    public void setOnCheckCauseListener(OnProjectPeriodsListener l) {
        this.mOnCheckCauseListener = l;
    }

    public interface OnProjectPeriodsListener {
        void onProjectPeriods(UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean bean);
    }

    public ProjectPeriodsPop(Activity mContext, String mProjectNo) {
        this.mContext = mContext;
        this.mProjectNo = mProjectNo;
    }

    /**
     * Later calls return the existing instance unless the Activity or project number passed here
     * differs, in which case a new instance is built.
     */
    public static synchronized ProjectPeriodsPop getInstance(Activity mContext, String mProjectNo) {
        if (mInstance == null || mInstance.mContext != mContext || !TextUtils.equals(mInstance.mProjectNo, mProjectNo)) {
            mInstance = new ProjectPeriodsPop(mContext, mProjectNo);
        }
        return mInstance;
    }

    public void initProjectPeriods() {
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_check_cause, null);
        RecyclerView rlv_check_cause = (RecyclerView) view.findViewById(R.id.rlv_check_cause);
        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        tv_text.setText("请选择项目期数");
        rlv_check_cause.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ProjectPeriodsPopAdapter(mContext);
        rlv_check_cause.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean>() {
            @Override
            public void onItemClick(View v, int position, UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean item) {
                // The dismiss listener restores the background alpha before the listener sees the
                // chosen stage.
                popup.dismiss();
                if (mOnCheckCauseListener != null) {
                    mOnCheckCauseListener.onProjectPeriods(item);
                }
            }

            @Override
            public void onItemLongClick(View v, int position, UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean item) {

            }
        });
        // The reply arrives asynchronously and only needs mAdapter, which is assigned above, so
        // the request can start before the window exists.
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
        // Concatenating with an empty string sends the text null when mProjectNo is null.
        OkGo.<String>post(NetUrlUtils.HOME_READ_NUMBER).headers("userId", CommonlyUtils.getTicket(mContext) + "").params("projectNo", "" + mProjectNo)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            LogUtils.e("TAG", "HOME_READ_NUMBER=" + s);
                            UndertakeStateBean bean = GsonUtils.parseFromJson(s, UndertakeStateBean.class);
                            // A null stage list makes size() throw; the catch logs it and the rows
                            // stay as they were. An empty list also skips the refresh.
                            if (bean != null && bean.getData() != null && bean.getData().getResultData() != null && bean.getData().getResultData().getProjectStageInfo().size() > 0) {
                                // Rows follow the server's order; each row's bean is what the
                                // click listener later hands out.
                                mAdapter.refreshList(bean.getData().getResultData().getProjectStageInfo());
                            }
                        } catch (Exception e) {
                            LogUtil.loge(e.getLocalizedMessage());
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * popup is created in initProjectPeriods, so that method must have run before this one.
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
