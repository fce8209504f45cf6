/*
 * Lists the report types passed in "typeBeans" and returns the tapped one's id and name with
 * RESULT_OK. Taps on the whole row go through the adapter's item click listener, so unlike the
 * other selection screens no child view has to be registered.
 */
package com.bradedex.housekeeper.pzxj.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.pzxj.entity.ReportCategroyEntity;
import com.bradedex.housekeeper.pzxj.iview.ReportListView;
import com.bradedex.housekeeper.pzxj.presenter.ReportListPresenter;

import java.util.ArrayList;
import java.util.List;

/*********************************
 * @ClassName ReportTypeActivity
 * @Description 报事类型
 *********************************/
public class ReportTypeActivity extends BaseActivity<ReportListView, ReportListPresenter> {

    RecyclerView rv_reportType;
    private BaseQuickAdapter<ReportCategroyEntity.ReportTypeInfoDaoListBean, BaseViewHolder> reportTypeAdapter;
    private List<ReportCategroyEntity.ReportTypeInfoDaoListBean> reportTypeInfoDaoList=new ArrayList<>();

    @Override
    public ReportListPresenter initPresenter() {
        return new ReportListPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pzxj_report_type;
    }

    @Override
    protected void initView() {
        rv_reportType=getViewById(R.id.rv_reportType);
        setTitle("报事分类");

        // Shows the back control with an empty label.
        showBackwardView("", true);

        // Unchecked cast: the extra must be a list of ReportTypeInfoDaoListBean, or convert fails
        // when it reads an item.
        reportTypeInfoDaoList = (List<ReportCategroyEntity.ReportTypeInfoDaoListBean>) getIntent().getSerializableExtra("typeBeans");

        reportTypeAdapter = new BaseQuickAdapter<ReportCategroyEntity.ReportTypeInfoDaoListBean,
                BaseViewHolder>(R.layout.adapter_room_list,reportTypeInfoDaoList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ReportCategroyEntity.ReportTypeInfoDaoListBean reportTypeInfoDaoListBean) {
                // Each row uses adapter_room_list and shows only the type name in room_list_name.
                TextView roomListName= (TextView) baseViewHolder.itemView.findViewById(R.id.room_list_name);
                roomListName.setText(reportTypeInfoDaoListBean.getReportTypeName());
            }
        };
        rv_reportType.setAdapter(reportTypeAdapter);
        rv_reportType.setLayoutManager(new LinearLayoutManager(this));

        // Listens for taps on the whole item, so a tap anywhere in the row selects it.
        reportTypeAdapter.setOnItemClickListener((adapter, view, i) -> {
            ReportCategroyEntity.ReportTypeInfoDaoListBean item = reportTypeAdapter.getItem(i);
            Intent intent=new Intent();
            intent.putExtra("id",item.getReportTypeId());
            intent.putExtra("name",item.getReportTypeName());
            setResult(RESULT_OK,intent);
            finish();
        });

    }

    @Override
    protected void onBackward(View pView) {
        super.onBackward(pView);
        finish();
    }
}
