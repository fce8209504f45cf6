/*
 * Shows attached files as an image grid and hands a tapped image to PhotoDetailsActivity together
 * with all file addresses. The constructors inflate layout_gridview, bind and disable the grid;
 * setActivity then creates the ShowImgAdapter over selectList and registers this view for its
 * choose callback. setFile replaces both the list and the adapter, and onChoose starts the viewer
 * through the stored activity, so setActivity has to run first.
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

public class MutilFileView extends FrameLayout implements ShowImgAdapter.chooseListener {
    @BindView(R.id.customGridView)
    MyGridView gridView;
    /**
     * After setFile this is the caller's own list, so changes made to it elsewhere are seen here.
     */
    private List<OrderListBean.RowsBean.FlowFilesBean> selectList = new ArrayList<>();
    private String takephotoName;
    private ShowImgAdapter adapter;
    private FragmentActivity activity;
    private ReportChoseGetFileWayDialog dialog;
    private RxPermissions rxPermissions;

    public MutilFileView(Context context) {
        super(context);
        initView();
    }

    public MutilFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MutilFileView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Taps are reported by the adapter's choose callback rather than by the disabled grid.
        gridView.setEnabled(false);
        addView(inflate);
    }

    @Override
    public void onChoose(int position) {
        // Addresses are collected in list order, so the index passed in still points at the tapped
        // image; for files [a, b, c] and position 2 the viewer receives all three addresses and
        // index 2.
        List<String> data = new ArrayList<>();
        for (OrderListBean.RowsBean.FlowFilesBean i : selectList) {
            data.add(i.fileAddress);
        }
        Intent intent = new Intent(activity, PhotoDetailsActivity.class);
        intent.putExtra("position", position);
        // The cast holds because data is built as an ArrayList.
        intent.putExtra("img", (Serializable) data);
        activity.startActivity(intent);
    }

    public List<OrderListBean.RowsBean.FlowFilesBean> getFile() {
        // Returns a fresh empty list instead of null; otherwise callers receive the live list.
        if (selectList == null) {
            return new ArrayList<>();
        }
        return selectList;
    }

    public void setFile(List<OrderListBean.RowsBean.FlowFilesBean> flowFilesBeans) {
        // A new adapter makes the grid redraw from the new list, built with the activity held at
        // this call.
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
