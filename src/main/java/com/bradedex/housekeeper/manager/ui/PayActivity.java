/*
 * Shows the payment records of one house together with two count lists, one per payer and one per
 * payment source. initView reads the house code from the launch intent, sets up three adapters and
 * then sends three presenter requests with the same parameters. Each presenter callback fills its
 * own adapter, or on an empty or failed result sets the record list to status 1 or hides llNum.
 * The loading dialog opened in initData is closed by cancelLoading only after all three requests
 * have answered. Three completion flags track this, and cancelLoading resets them once the dialog
 * is closed.
 */
package com.bradedex.housekeeper.manager.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.PayRecordBean;
import com.bradedex.housekeeper.manager.bean.PaySourceNumBean;
import com.bradedex.housekeeper.manager.bean.PayUserNumBean;
import com.bradedex.housekeeper.manager.constract.PayRecordContract;
import com.bradedex.housekeeper.manager.presenter.PayRecordPresenter;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayActivity extends BaseActivity<PayRecordContract.View, PayRecordPresenter> implements PayRecordContract.View {


    /**
     * Adapters for the record list, the per-payer counts and the per-source counts. They are
     * created once in initAdapter and refilled by the presenter callbacks through setNewData.
     */
    private BaseQuickAdapter<PayRecordBean, BaseViewHolder> mRecordAdapter;
    private BaseQuickAdapter<PayUserNumBean, BaseViewHolder> mNameAdapter;
    private BaseQuickAdapter<PaySourceNumBean, BaseViewHolder> mSourceAdapter;
    /**
     * House code read from the "housesCode" extra and sent as "houseCode" in all three requests.
     */
    private String mHouseCode;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recyclerRecord)
    RecyclerView recyclerRecord;
    @BindView(R.id.rv_source)
    RecyclerView rvSource;
    /**
     * Hidden as soon as either count request returns an empty list or fails, even when the other
     * count request had data.
     */
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    /**
     * Completion flags, one per request. The success callback and the error callback of that
     * request both set it, and cancelLoading reads and resets all three together.
     */
    private boolean isRecordEnd;
    private boolean isSourceEnd;
    private boolean isUserEnd;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;

    /**
     * Puts the house code under the "housesCode" extra, which initView reads back into mHouseCode.
     */
    public static void startActivity(Activity activity, String housesCode) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("housesCode", housesCode);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public PayRecordPresenter initPresenter() {
        return new PayRecordPresenter(this);
    }


    @Override
    protected void initView() {
        setTitle("缴费记录");
        showBackwardViewIco(R.drawable.back_image);
        mHouseCode = getIntent().getStringExtra("housesCode");
        // Adapters are created before initData, so no presenter callback can call setNewData on a
        // null adapter.
        initAdapter();
        initData();

    }

    private void initData() {
        // The dialog is opened once for all three requests and is closed only by cancelLoading.
        UIUtils.showLoadingDialog(this, "数据加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("houseCode", mHouseCode);
        params.put("type", "1");
        loadLayout.setStatus(4);
        presenter.getPayList(params);
        presenter.getPaySourceList(params);
        presenter.getPayUserNumList(params);
    }

    private void initAdapter() {
        mRecordAdapter = new BaseQuickAdapter<PayRecordBean, BaseViewHolder>(R.layout.list_item_pay_record) {
            @Override
            protected void convert(BaseViewHolder helper, PayRecordBean item) {
                TextView lable = helper.itemView.findViewById(R.id.lable);
                TextView time = helper.itemView.findViewById(R.id.time);
                TextView goods = helper.itemView.findViewById(R.id.goods);
                TextView platform = helper.itemView.findViewById(R.id.platform);
                TextView way = helper.itemView.findViewById(R.id.way);
                TextView amount = helper.itemView.findViewById(R.id.amount);
                TextView jiaoFeiRen = helper.itemView.findViewById(R.id.jiaoFeiRen);
                TextView content = helper.itemView.findViewById(R.id.content);
                lable.setText("订单号：" + item.getTradeNo());
                time.setText(item.getPayTime());
                // Only the first detail's name is shown. With a null or empty detail list, setText
                // is not called on the goods view.
                if (item.getDetailList() != null && item.getDetailList().size() > 0)
                    goods.setText(item.getDetailList().get(0).getName());
                // Maps the paySource code to an index. "1" gives 0, "2" to "5" give the same
                // number, and any other code leaves -1.
                int mOnLinePayType = -1;
                switch (item.getPaySource()) {
                    case "1":
                        mOnLinePayType = 0;
                        break;
                    case "2":
                        //支付宝支付
                        mOnLinePayType = 2;
                        break;
                    case "3":
                        //App活动预存
                        mOnLinePayType = 3;
                        break;
                    case "4":
                        //农行支付
                        mOnLinePayType = 4;
                        break;
                    case "5":
                        //苏宁支付
                        mOnLinePayType = 5;
                        break;
                }
                // Index 0, -1 and any index not listed keep this default label. So source "1" and,
                // for example, "7" show the same text, while source "3" maps to 3 and shows 大管家.
                String payment = "公众号";
                switch (mOnLinePayType) {
                    case 2:
                        payment = "大社区APP";
                        break;
                    case 3:
                        payment = "大管家";
                        break;
                    case 4:
                        payment = "缴费一体机";
                        break;
                    case 5:
                        payment = "小程序";
                        break;
                }
                platform.setText(payment);
                // The method text comes from payType through getPayWay, while the platform text
                // above comes from paySource.
                way.setText(getPayWay(item.getPayType()));
                amount.setText(item.getPayMoney());
                jiaoFeiRen.setText(item.getUserName());
                content.setText(item.getPayAccount());
            }
        };
        recyclerRecord.setAdapter(mRecordAdapter);
        recyclerRecord.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // mNameAdapter and mSourceAdapter share the list_item_pay_name row, each filling a name
        // and a count with the 次 suffix.
        mNameAdapter = new BaseQuickAdapter<PayUserNumBean, BaseViewHolder>(R.layout.list_item_pay_name) {
            @Override
            protected void convert(BaseViewHolder helper, PayUserNumBean item) {
                TextView tvName = helper.itemView.findViewById(R.id.tv_name);
                TextView tvNum = helper.itemView.findViewById(R.id.tv_num);
                tvName.setText(item.getMatterUser());
                tvNum.setText(item.getTotalReportNum() + "次");
            }
        };
        recycler.setAdapter(mNameAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));


        mSourceAdapter = new BaseQuickAdapter<PaySourceNumBean, BaseViewHolder>(R.layout.list_item_pay_name) {
            @Override
            protected void convert(BaseViewHolder helper, PaySourceNumBean item) {
                TextView tvName = helper.itemView.findViewById(R.id.tv_name);
                TextView tvNum = helper.itemView.findViewById(R.id.tv_num);
                // Uses the same code table as getPayWay, applied to the source code. Codes outside
                // "1" to "8" show the same default label as code "1".
                String name = "微信";
                switch (item.getPaySource()) {
                    case "1":
                        name = "微信";
                        break;
                    case "2":
                        name = "支付宝";
                        break;
                    case "3":
                        name = "APP活动预存";
                        break;
                    case "4":
                        name = "农行支付";
                        break;
                    case "5":
                        name = "苏宁支付";
                        break;
                    case "6":
                        name = "金币支付";
                        break;
                    case "7":
                        name = "银联支付";
                        break;
                    case "8":
                        name = "物业票支付";
                        break;
                }
                tvName.setText(name);
                tvNum.setText(item.getTotalNum() + "次");
            }
        };
        rvSource.setAdapter(mSourceAdapter);
        rvSource.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    /**
     * Turns a payType code into its label. "1" and any unknown code both return the default, so
     * "9" returns the same text as "1".
     */
    private String getPayWay(String payType) {
        String way = "微信";
        switch (payType) {
            case "1":
                way = "微信";
                break;
            case "2":
                way = "支付宝";
                break;
            case "3":
                way = "APP活动预存";
                break;
            case "4":
                way = "农行支付";
                break;
            case "5":
                way = "苏宁支付";
                break;
            case "6":
                way = "金币支付";
                break;
            case "7":
                way = "银联支付";
                break;
            case "8":
                way = "物业票支付";
                break;
        }
        return way;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay;
    }

    @Override
    public void getPayListNext(List<PayRecordBean> list) {
        isRecordEnd = true;
        // The flag is set before cancelLoading, so this answer counts toward closing the dialog.
        cancelLoading();
        // Status 1 is used both for an empty result and for an error. Status 0 is set only when
        // the adapter holds rows after setNewData.
        if (list == null || list.size() == 0) {
            loadLayout.setStatus(1);
        } else {
            mRecordAdapter.setNewData(list);
            loadLayout.setStatus(mRecordAdapter.getItemCount() != 0 ? 0 : 1);
        }
    }

    @Override
    public void getPayListError(String msg) {
        // A failure also counts as completion; without it the dialog would stay open. The
        // presenter's message is shown as a toast.
        isRecordEnd = true;
        cancelLoading();
        loadLayout.setStatus(1);
        ToastUtil.toast(this, msg);
    }

    @Override
    public void getPayUserNumList(List<PayUserNumBean> payUserNum) {
        isUserEnd = true;
        cancelLoading();
        // An empty per-payer list hides the whole llNum layout. Nothing in this class makes it
        // visible again.
        if (payUserNum == null || payUserNum.size() == 0) {
            llNum.setVisibility(View.GONE);
        } else {
            mNameAdapter.setNewData(payUserNum);
        }
    }

    @Override
    public void getPayUserNumError(String msg) {
        isUserEnd = true;
        cancelLoading();
        llNum.setVisibility(View.GONE);
        ToastUtil.toast(this, msg);
    }

    @Override
    public void getPaySourceList(List<PaySourceNumBean> paySourceNum) {
        isSourceEnd = true;
        cancelLoading();
        // Works like getPayUserNumList: an empty or null source list hides llNum, and a filled one
        // replaces the source adapter's data.
        if (paySourceNum == null || paySourceNum.size() == 0)
            llNum.setVisibility(View.GONE);
        else
            mSourceAdapter.setNewData(paySourceNum);
    }

    @Override
    public void getPaySourceError(String msg) {
        isSourceEnd = true;
        cancelLoading();
        llNum.setVisibility(View.GONE);
        ToastUtil.toast(this, msg);
    }

    /**
     * Closes the dialog only when all three flags are set, then clears them. For example, once
     * records and sources have returned this does nothing; the third answer closes the dialog and
     * resets the flags for a later round.
     */
    private void cancelLoading() {
        if (isRecordEnd && isSourceEnd && isUserEnd) {
            UIUtils.cancelProgressDialog();
            isSourceEnd = isRecordEnd = isUserEnd = false;
        }
    }
}
