/*
 * Full-screen popup showing a white vertical list of ReportListPopBean items. The caller fills it
 * with init. Tapping an item reports it to a ReportListPopView, marks only that row checked and
 * closes the popup. Tapping the layout view around the list closes it without reporting anything.
 */
package com.bradedex.housekeeper.report.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.adapter.ReportListPopAdapter;
import com.bradedex.housekeeper.report.model.ReportListPopBean;
import com.bradedex.housekeeper.report.view.ReportListPopView;

import java.util.List;

public class ReportListViewPop extends BasePop implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ReportListPopAdapter adapter;
    private ReportListPopView listener;
    private List<ReportListPopBean> data;


    /**
     * Call this after construction, because adapter is created in initView. A null list keeps the
     * previous data and sets no item listener, so rows then ignore taps unless an earlier init set
     * one.
     */
    public void init(List<ReportListPopBean> data,ReportListPopView listener) {
        this.data = data;
        this.listener = listener;
        if (data == null) return;
        adapter.setNewData(data);
        adapter.setOnItemClickListener(this);
    }


    @Override
    public int LayoutRes() {
        return R.layout.layout_recyclerview;
    }

    public ReportListViewPop(Context context) {
        super(context);

    }

    @Override
    public void initView() {
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created here, during BasePop's constructor, so it exists before init can
        // be called.
        recyclerView.setAdapter(adapter = new ReportListPopAdapter());

    }



    @OnClick(R.id.layout)
    public void onClicked(View view) {
        dismiss();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ReportListPopBean item = (ReportListPopBean) adapter.getItem(position);
        List<ReportListPopBean> data = adapter.getData();
       if(listener != null&& item!=null){
          listener.onReportListPopList( this, item);
       }
       for(int i=0;i<data.size();i++){
           data.get(i).setCheckStatus(position==i?true:false);
           adapter.notifyItemChanged(i);
       }
        dismiss();
    }
}
