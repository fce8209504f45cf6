/*
 * Shows one resident's spending: a total at the top and a paged list of orders below, both
 * requested with the phone number from the intent. initView reads the extras, sets up the adapter,
 * then sends the list and total requests. The presenter answers through getListNext/getListError
 * and getExpenseTotal/getExpenseTotalError. The refresh layout drives paging through mPage: every
 * list request sends it, and every list response checks it to choose between replacing and
 * appending rows.
 */
package com.bradedex.housekeeper.manager.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.ExpenseRecordBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.constract.ExpenseRecordContract;
import com.bradedex.housekeeper.manager.presenter.ExpenseRecordPresenter;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 消费记录
 */

public class ExpenseRecordActivity extends BaseActivity<ExpenseRecordContract.View, ExpenseRecordPresenter>
        implements ExpenseRecordContract.View {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;

    private String mHouseCode;
    private String mPhone;
    private static final int PAGE_SIZE = 20;
    /**
     * Page number of the latest list request, starting at 1. onRefresh resets it and onLoadMore
     * advances it before the request, so getListNext can tell a first page from a later one.
     */
    private int mPage = 1;
    private BaseQuickAdapter<ExpenseRecordBean, BaseViewHolder> mRecordAdapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_expense_record;
    }

    @Override
    public ExpenseRecordPresenter initPresenter() {
        return new ExpenseRecordPresenter(this);
    }

    /**
     * Passes both values as extras under the keys initView reads back.
     */
    public static void startActivity(Activity activity, String housesCode, String phone) {
        Intent intent = new Intent(activity, ExpenseRecordActivity.class);
        intent.putExtra("housesCode", housesCode);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        setTitle("消费记录");
        showBackwardViewIco(R.drawable.back_image);
        mHouseCode = getIntent().getStringExtra("housesCode");
        mPhone = getIntent().getStringExtra("phone");

        // The adapter must exist before any request, since getListNext writes into it. Status 4 is
        // set before the first response and is replaced by 0 or 1 there.
        initAdapter();
        loadLayout.setStatus(4);
        initData();
        getAmount();
        initListener();
    }

    private void getAmount() {
        Map<String, Object> param = new HashMap<>();
        param.put("phone", mPhone);
        // Only the total request shows the blocking dialog. getExpenseTotal and
        // getExpenseTotalError both close it, while list responses leave it alone.
        UIUtils.showLoadingDialog(this, "数据加载中...");
        presenter.getExpenseTotalAmount(param);
    }

    /**
     * Sends the current mPage with a fixed size of 20, so page 3 asks for the 41st to 60th
     * records.
     */
    private void initData() {
        Map<String, Object> param = new HashMap<>();
        param.put("phone", mPhone);
        param.put("pageNumber", mPage);
        param.put("pageSize", PAGE_SIZE);
        presenter.getExpenseList( param);
    }

    private void initAdapter() {
        // Binds each record to one row: the order number after a prefix, the creation time, the
        // item name and the price as text.
        mRecordAdapter = new BaseQuickAdapter<ExpenseRecordBean, BaseViewHolder>( R.layout.list_item_expense_record) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, ExpenseRecordBean bean) {
                TextView lable = baseViewHolder.itemView.findViewById(R.id.lable);
                TextView time = baseViewHolder.itemView.findViewById(R.id.time);
                TextView goods = baseViewHolder.itemView.findViewById(R.id.goods);
                TextView amount = baseViewHolder.itemView.findViewById(R.id.amount);

                lable.setText("订单号："+bean.getOrderNo());
                time.setText(bean.getCreateTimeStr());
                goods.setText(bean.getName());
                amount.setText(bean.getPrice());
            }
        };
        recycler.setAdapter(mRecordAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    private void initListener() {
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request so the response sees mPage greater than
                // 1 and appends.
                mPage++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to 1 so the next response replaces the list instead of appending to it.
                mPage = 1;
                initData();
            }
        });
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void getListNext(HttpResultPageBean<ExpenseRecordBean> data) {
        // Both finish calls run whichever gesture started the request, ending any spinner before
        // the data is inspected.
        smart.finishLoadMore();
        smart.finishRefresh();
        // A null result or an empty page stops further load-more. Status 1 is set for a first page,
        // or when no rows are shown.
        if (data == null || data.getPageBean().getList() == null || data.getPageBean().getList().size() == 0) {
            smart.setNoMoreData(true);
            loadLayout.setStatus(mPage == 1 || mRecordAdapter.getItemCount() == 0 ? 1 : 0);
            return;
        }
        if (mPage == 1) {
            mRecordAdapter.setNewData(data.getPageBean().getList());
        } else {
            mRecordAdapter.addData(data.getPageBean().getList());
        }
        // Paging ends once the returned page number reaches the page count: pageNum 3 of pages 3
        // gives true, and pageNum 2 of 3 gives false.
        smart.setNoMoreData(data.getPageBean().getPageNum() >= data.getPageBean().getPages());
        loadLayout.setStatus(mRecordAdapter.getItemCount() == 0 ? 1 : 0);
    }

    @Override
    public void getListError(String error) {
        smart.finishLoadMore();
        smart.finishRefresh();
        if (mPage > 1) {
            mPage--;
        }
        ToastUtil.toast(this, error);
        loadLayout.setStatus(mRecordAdapter.getItemCount() == 0 ? 1 : 0);
    }

    @Override
    public void getExpenseTotal(String totalAmount) {
        UIUtils.cancelProgressDialog();
        // Blank text or exactly "0" becomes "0.00". Any other text, such as "0.0" or "12.5", is
        // shown as sent.
        if(TextUtils.isEmpty(totalAmount)||"0".equals(totalAmount)){
            totalAmount = "0.00";
        }
        amount.setText(totalAmount);
    }

    @Override
    public void getExpenseTotalError(String error) {
        UIUtils.cancelProgressDialog();
    }
}
