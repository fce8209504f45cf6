/*
 * A single-choice widget that shows ReportRadioBean items in a grid with a title, a required mark
 * and an optional description. Items are shown through ReportRadioAdapter. A tap on an item clears
 * every other item's check flag, refreshes the rows and then notifies the registered
 * CheckChangeInterface. Callers read the result with getChoseBean or force a choice by type with
 * setCheckStatus. setAction turns selection off for read-only use by flagging every bean and
 * ignoring clicks.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.adapter.ReportRadioAdapter;
import com.bradedex.housekeeper.report.model.ReportRadioBean;
import com.bradedex.housekeeper.report.utils.ListUtils;

import java.util.List;

/***
 *  单选布局
 *
 */
public class ReportRadioView extends FrameLayout implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.title)
    TextView titleTv;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.sign)
    TextView sign;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * The span count passed to GridLayoutManager, so it is the number of columns, 2 by default.
     */
    private int rowCount = 2;

    private ReportRadioAdapter adapter;

    private boolean isMust;
    /**
     * When false, onItemClick returns at once and the selection cannot change.
     */
    private boolean isAction = true;

    public CheckChangeInterface checkChangeInterface;

    public ReportRadioView(Context context) {
        super(context);
        initView();
    }

    public ReportRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportRadioView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * The flag is copied into each current bean so the adapter can render them accordingly. Beans
     * loaded later through setData or initData are not updated by this call.
     */
    public void setAction(boolean action) {
        isAction = action;

        if (adapter != null && !ListUtils.isEmpty(adapter.getData())) {
            for (ReportRadioBean bean : adapter.getData()) {
                bean.setAction(isAction);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        View view_ = LayoutInflater.from(getContext()).inflate(R.layout.layout_report_radio, null);
        ButterKnife.bind(this, view_);
        // Without the RecyclerView nothing more is set up: the adapter stays null and the layout
        // is never added, so the adapter-based methods below do nothing.
        if (recyclerView == null) {
            return;
        }

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), rowCount));
        adapter = new ReportRadioAdapter(getContext());
        recyclerView.setAdapter(adapter);

        // This view is its own click handler, which is what makes the items behave as one radio
        // group.
        adapter.setOnItemClickListener(this);

        addView(view_);
    }

    private void setRowCount(int rowCount) {
        this.rowCount = rowCount;
        if (recyclerView != null) {
            // A new layout manager is needed because the span count is fixed when
            // GridLayoutManager is built.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), rowCount));
        }
    }

    public void setTvDesc(String desc) {
        if (!TextUtils.isEmpty(desc)) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(desc);
        } else {
            // An empty or null description hides the text view entirely.
            tvDesc.setVisibility(View.GONE);
        }
    }

    public void initData(String title, List<ReportRadioBean> list, boolean isMust) {
        this.isMust = isMust;
        if (titleTv != null) {
            titleTv.setText(title);
        }

        if (adapter != null) {
            // The adapter's data is replaced, so any previous check states are discarded with the
            // old list.
            adapter.setNewData(list);
        }

        if (sign != null) {
            if (isMust) {
                sign.setVisibility(View.VISIBLE);
            } else {
                sign.setVisibility(View.GONE);
            }
        }
    }


    public void setData(List<ReportRadioBean> list) {
        if (adapter != null) {
            adapter.setNewData(list);
        }
    }

    /**
     * 获取选中的数据
     */
    public ReportRadioBean getChoseBean() {
        ReportRadioBean bean = null;
        if (adapter == null) {
            return bean;
        }
        for (ReportRadioBean reportRadioBean : adapter.getData()) {
            if (reportRadioBean.isCheckStaus()) {
                bean = reportRadioBean;
                break;
            }
        }
        return bean;
    }

    /***
     * 按类型设置选中状态
     */
    public void setCheckStatus(String type) {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            // Each bean is checked only if its type equals the given one. For types ["A","B","C"]
            // and "B", the result is [false,true,false]. Every row is refreshed.
            adapter.getData().get(i).setCheckStaus(adapter.getData().get(i).getType().equals(type) ? true : false);
            adapter.notifyItemChanged(i);
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Clicks are dropped in read-only mode, and the listener is not called either.
        if (!isAction) {
            return;
        }

        for (int i = 0; i < adapter.getData().size(); i++) {
            ((ReportRadioBean) adapter.getData().get(i)).setCheckStaus(position == i);
            adapter.notifyItemChanged(i);
        }

        if (checkChangeInterface != null) {
            // The listener fires after all states are updated, so calling getChoseBean inside it
            // returns the new choice.
            checkChangeInterface.CheckChange();
        }

    }

    public interface CheckChangeInterface {
        void CheckChange();
    }

    public void setCheckChangeListener(CheckChangeInterface checkChangeInterface) {
        this.checkChangeInterface = checkChangeInterface;
    }
}
