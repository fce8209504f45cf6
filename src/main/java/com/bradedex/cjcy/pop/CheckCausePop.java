/*
 * Shows a bottom popup listing check causes fetched from the server and reports the tapped entry
 * to a listener. initCheckCause must run first: it builds the list and adapter, starts the POST
 * request whose reply fills the adapter, and creates the PopupWindow held in the static popup
 * field. showSelectSexPop then dims the activity and shows that window at the bottom of the given
 * view. Picking an item dismisses the window, whose dismiss listener puts the window alpha back to
 * 1.0, and then passes the item to the OnCheckCauseListener if one is set.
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

import com.bradedex.cjcy.adapter.CheckCauseAdapter;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.bean.CheckCauseBean;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.util.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import www.bradedex.com.library.utils.CommonlyUtils;

public class CheckCausePop {
    /**
     * Created by getInstance and replaced whenever getInstance is called with a different
     * Activity.
     */
    private static CheckCausePop mInstance;
    private CheckCauseAdapter mAdapter;
    private Activity mContext;
    /**
     * Static, so every CheckCausePop shares one window; each initCheckCause call replaces it.
     */
    private static PopupWindow popup;
    private String mProjectNo, mStageId;
    /**
     * Sent as the codeType parameter; it is chosen in initCheckCause before the request starts.
     */
    private String mVelue;
    private OnCheckCauseListener mOnCheckCauseListener;

    public void setOnCheckCauseListener(OnCheckCauseListener l) {
        this.mOnCheckCauseListener = l;
    }

    public interface OnCheckCauseListener {
        void onCheckCause(CheckCauseBean.DataBean.CodeListBean bean);
    }

    public CheckCausePop(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns the stored instance while it belongs to the given Activity; otherwise a new one is made.
     */
    public static synchronized CheckCausePop getInstance(Activity mContext) {
        if (mInstance == null || mInstance.mContext != mContext) {
            mInstance = new CheckCausePop(mContext);
        }
        return mInstance;
    }

    /**
     * Pass 1 for the REASON_TRANS list, which also sets the title text; any other value selects
     * REASON_PRE and leaves the title from the layout.
     */
    public void initCheckCause(int i, String mProjectNo, String mStageId) {
        this.mProjectNo = mProjectNo;
        this.mStageId = mStageId;
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_check_cause, null);
        RecyclerView rlv_check_cause = (RecyclerView) view.findViewById(R.id.rlv_check_cause);
        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        if (i==1){
            mVelue = "REASON_TRANS";
            tv_text.setText("移交原因");
        }else{
            mVelue = "REASON_PRE";
        }
        rlv_check_cause.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CheckCauseAdapter(mContext);
        rlv_check_cause.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<CheckCauseBean.DataBean.CodeListBean>() {
            @Override
            public void onItemClick(View v, int position, CheckCauseBean.DataBean.CodeListBean item) {
                // Dismissing first runs the dismiss listener, so the background alpha is already
                // restored when the callback runs.
                popup.dismiss();
                if (mOnCheckCauseListener!=null){
                    mOnCheckCauseListener.onCheckCause(item);
                }
            }

            @Override
            public void onItemLongClick(View v, int position, CheckCauseBean.DataBean.CodeListBean item) {

            }
        });
        // The reply arrives asynchronously and only touches mAdapter, which is already assigned,
        // so the request can start before the window is built.
        getCheckCuaseData();
        // The last argument makes the window focusable; together with outside touchability, a tap
        // outside the window dismisses it and triggers the listener below.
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
    private void getCheckCuaseData() {
        OkGo.<String>post(NetUrlUtils.GETCODE).headers("userId", CommonlyUtils.getTicket(mContext) + "").params("codeType", mVelue).cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CheckCauseBean bean = GsonUtils.parseFromJson(s, CheckCauseBean.class);
                        // An unparsable reply, missing data or an empty code list skips the
                        // refresh, so a fresh popup shows no rows; onError likewise leaves the
                        // adapter as it is.
                        if (bean != null && bean.getData() != null && bean.getData().getCodeList() != null && bean.getData().getCodeList().size() > 0) {
                            mAdapter.refreshList(bean.getData().getCodeList());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }
    /**
     * Requires initCheckCause to have run, since popup is created there; the activity stays at
     * alpha 0.6 until the window is dismissed.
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
