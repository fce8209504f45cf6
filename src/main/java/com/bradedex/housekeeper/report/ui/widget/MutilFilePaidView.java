/*
 * Displays file attachments as an image grid and opens the full-size viewer when the adapter
 * reports a choice. initView inflates and binds the grid and disables it; setActivity builds the
 * adapter over the current list and registers this view as its listener; setFile later swaps in a
 * new list with a new adapter. onChoose collects every file address and passes them with the
 * tapped index to PhotoDetailsActivity, so setActivity must come before setFile or any tap.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.report.adapter.ShowImgAdapter;
import com.bradedex.housekeeper.report.model.OrderListBean;
import com.bradedex.housekeeper.report.ui.activity.PhotoDetailsActivity;
import com.bradedex.housekeeper.report.ui.dialog.ReportChoseGetFileWayDialog;
import com.bradedex.housekeeper.report.view.MyGridView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MutilFilePaidView extends FrameLayout implements ShowImgAdapter.chooseListener {
    @BindView(R.id.customGridView)
    MyGridView        gridView;
    /**
     * After setFile this holds the caller's list itself, not a copy.
     */
    private List<OrderListBean.RowsBean.FlowFilesBean> selectList = new ArrayList<>();
    private String takephotoName;
    private ShowImgAdapter adapter;
    private FragmentActivity activity;
    private ReportChoseGetFileWayDialog dialog;
    private RxPermissions rxPermissions;

    public MutilFilePaidView(Context context) {
        super(context);
        initView();
    }

    public MutilFilePaidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MutilFilePaidView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
        dialog = new ReportChoseGetFileWayDialog(activity);
        rxPermissions = new RxPermissions(activity);
        adapter = new ShowImgAdapter(activity, selectList);
        gridView.setAdapter(adapter);
        adapter.setListener(this);
    }

    private void initView() {
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_gridview, null);
        ButterKnife.bind(this, inflate);
        // The grid is disabled here; choices arrive through the adapter's listener, not through
        // grid item clicks.
        gridView.setEnabled(false);
        addView(inflate);
    }

    @Override
    public void onChoose(int position) {
        List<String> data = new ArrayList<>();
        for (OrderListBean.RowsBean.FlowFilesBean i : selectList) {
            data.add(i.fileAddress);
        }
        Intent intent = new Intent(activity, PhotoDetailsActivity.class);
        intent.putExtra("position", position);
        // data is an ArrayList, which is Serializable, so the cast holds.
        intent.putExtra("img", (Serializable) data);
        activity.startActivity(intent);
    }

    public List<OrderListBean.RowsBean.FlowFilesBean> getFile() {
        // A null list, possible after setFile(null), is reported as a new empty list that is not
        // kept.
        if (selectList == null) {
            return new ArrayList<>();
        }
        return selectList;
    }

    public void setFile(List<OrderListBean.RowsBean.FlowFilesBean> flowFilesBeans) {
        // A new adapter is created rather than updating the old one, and it uses the activity
        // stored at the time of this call.
        selectList = flowFilesBeans;
        adapter = new ShowImgAdapter(activity, selectList);
        gridView.setAdapter(adapter);
        adapter.setListener(this);
    }

    private void toast(int id) {
        ToastUtil.toast(getContext(), getResources().getString(id));
    }

    private void toast(String str) {
        ToastUtil.toast(getContext(), str);
    }
}
