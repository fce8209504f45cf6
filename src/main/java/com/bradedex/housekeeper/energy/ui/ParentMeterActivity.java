/*
 * Lets the user pick one parent meter from a paged, searchable list and hands the chosen row back
 * to the screen that started it. initView reads the preselected id and meter category from the
 * launching intent and builds the adapter. autoRefresh then starts the first load. Refresh and
 * load-more both go through loadData with the current search text, and the presenter answers
 * through getMeterParentNext or getMeterParentError. mCheckedID is the single selection that row
 * binding, row clicks and submitCheck all read or write.
 */
package com.bradedex.housekeeper.energy.ui;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.energy.bean.MeterParentBean;
import com.bradedex.housekeeper.energy.constract.ParentMeterContract;
import com.bradedex.housekeeper.energy.presenter.ParentMeterPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhusx.core.adapter._BaseRecyclerAdapter;
import com.zhusx.core.adapter._ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParentMeterActivity extends BaseActivity<ParentMeterContract.View, ParentMeterPresenter> implements ParentMeterContract.View{

    @BindView(R.id.rv_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.ed_search)
    EditText searchEditText;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private _BaseRecyclerAdapter<MeterParentBean.ListBean> mAdapter;
    /**
     * Sent as "category" with every query; it stays 1 when the intent carries no "meterType".
     */
    int mMeterType = 1;
    /**
     * Id of the selected row, where -1 means nothing is selected; because one id is compared
     * against each row, at most one row can show as checked.
     */
    private long mCheckedID = -1;

    @Override
    public ParentMeterPresenter initPresenter() {
        return new ParentMeterPresenter(this);
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.drawable.back_image);
        setTitle("选择上级表");
        Intent intent = getIntent();
        // With no "parentID" extra, the -1 default means no row starts checked.
        mCheckedID = intent.getLongExtra("parentID", -1);
        mMeterType = intent.getIntExtra("meterType", 1);
        initAdapter();
        // The adapter is attached before setupRefreshLayout because autoRefresh leads to results
        // being written into mAdapter.
        recyclerView.setAdapter(mAdapter);
        setupRefreshLayout();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_parent_meter;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    private void initAdapter() {
        mAdapter = new _BaseRecyclerAdapter<MeterParentBean.ListBean>(R.layout.item_parent_meter) {
            @Override
            protected void bindViewHolder(_ViewHolder holder, int pos, MeterParentBean.ListBean itemBean) {
                bindData(holder, pos, itemBean);
            }
        };
    }

    private void bindData(_ViewHolder holder, int pos, MeterParentBean.ListBean itemBean) {
        final TextView nameText = holder.getView(R.id.tx_name);
        final ImageView checkImage = holder.getView(R.id.iv_check);
        // A row with name "A" and device code "01" shows as "A(01)"; a null item shows empty text.
        nameText.setText(itemBean != null ? itemBean.getName() + "(" + itemBean.getDeviceCode() + ")" : "");
        // Only the row whose id equals mCheckedID gets the checked icon, so a preselected parent
        // shows as checked once it is loaded.
        checkImage.setImageResource(itemBean != null && itemBean.getId() == mCheckedID ? R.drawable.icon_main_check_yes : R.drawable.icon_main_check_no);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemBean != null) {
                    // Tapping the checked row clears the selection, and tapping any other row
                    // moves it there; notifyDataSetChanged redraws every row so the old mark
                    // disappears too.
                    if (mCheckedID == itemBean.getId()) {
                        mCheckedID = -1;
                    } else {
                        mCheckedID = itemBean.getId();
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void setupRefreshLayout(){
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Passing false makes the result replace the list; the search text is read on each
                // pull, so the query always matches the box.
                loadData(false, searchEditText.getText().toString());
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(true, searchEditText.getText().toString());
            }
        });
        // autoRefresh fires onRefresh above, which performs the initial load.
        smartRefreshLayout.autoRefresh();
    }

    private void loadData(boolean isLoadMore, String deviceName) {
        Map<String, Object> map = new HashMap<>();
        map.put("category", mMeterType);
        map.put("deviceName", deviceName);
        // isLoadMore is passed through and comes back in the callback, where it decides between
        // replacing and appending rows.
        presenter.getMeterParent(map, isLoadMore);
    }

    @OnClick({R.id.tx_search_btn})
    public void search(){
        // Search reuses the refresh path, so a new query replaces the rows instead of appending to
        // the old results.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void getMeterParentNext(MeterParentBean bean, boolean isLoadMore) {
        List<MeterParentBean.ListBean> list = new ArrayList<>();
        // A null bean or null list becomes an empty list, so a refresh clears the rows and a
        // load-more adds nothing.
        if (bean != null && bean.getList() != null) {
            list.addAll(bean.getList());
        }
        if (isLoadMore) {
            mAdapter._addItemToUpdate(list);
            smartRefreshLayout.finishLoadMore();
        } else {
            mAdapter._setItemToUpdate(list);
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void getMeterParentError(boolean isLoadMore, String msg) {
        onShowToast(msg);
        if (!isLoadMore) {
            // A failed refresh is closed with finishRefresh(false) to mark it unsuccessful; a
            // failed load-more is simply ended.
            smartRefreshLayout.finishRefresh(false);
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @OnClick({R.id.submit})
    public void submitCheck(){
        // The selected row is looked up only among rows loaded so far.
        List<MeterParentBean.ListBean> list = mAdapter.getListData();
        MeterParentBean.ListBean target = null;
        if (list != null && list.size() > 0) {
            for (MeterParentBean.ListBean bean : list) {
                if (bean != null) {
                    // If the selected id is not among the loaded rows, for example because a
                    // search filtered it out, target stays null.
                    if (mCheckedID == bean.getId()) {
                        target = bean;
                        break;
                    }
                }
            }
        }
        Intent intent = new Intent();
        // The result is still RESULT_OK when target is null, so the caller receives a null
        // "meterParent" when nothing is selected.
        intent.putExtra("meterParent", target);
        setResult(RESULT_OK, intent);
        finish();
    }
}
