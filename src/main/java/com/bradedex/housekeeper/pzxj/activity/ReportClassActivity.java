/*
 * Lets the user work down through a tree of report categories and returns the chosen leaf to the
 * caller. The top level arrives as a serialized list in the "typeBeans" extra. Tapping a row that
 * has children replaces the list with those children; tapping a row without children returns its
 * id and name with RESULT_OK and closes the screen. getSuccess applies the same leaf rule to a
 * child list from the presenter, using the id and name saved from the last tap.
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
import com.bradedex.housekeeper.pzxj.entity.ReportCategroyChildEntity;
import com.bradedex.housekeeper.pzxj.entity.ReportCategroyEntity;
import com.bradedex.housekeeper.pzxj.entity.UploadImgEntity;
import com.bradedex.housekeeper.pzxj.iview.ReportListView;
import com.bradedex.housekeeper.pzxj.presenter.ReportListPresenter;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.bradedex.housekeeper.ui.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ReportClassActivity extends BaseActivity<ReportListView, ReportListPresenter> implements ReportListView{

    RecyclerView rv_registerDepartment;
    private BaseQuickAdapter<ReportCategroyEntity.ReportCategoryInfoDaoListBean, BaseViewHolder> adapter;

    private List<ReportCategroyEntity.ReportCategoryInfoDaoListBean> reportCategoryInfoDaoList = new ArrayList<>();

    /**
     * Id and name of the most recently tapped category. They are kept in fields so getSuccess can
     * return them when a child list arrives later.
     */
    private String reportCategoryId;
    private String reportCategoryName;

    @Override
    public ReportListPresenter initPresenter() {
        return new ReportListPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_class;
    }

    @Override
    protected void initView() {
        setTitle(getResources().getString(R.string.Department));
        showBackwardView(R.string.empty, true);

        rv_registerDepartment = getViewById(R.id.rv_registerDepartment);
        rv_registerDepartment.setLayoutManager(new LinearLayoutManager(ReportClassActivity.this));
        rv_registerDepartment.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.home_line)));

        // The caller's list under "typeBeans" becomes the first level shown and replaces the empty
        // list set at declaration.
        reportCategoryInfoDaoList = (List<ReportCategroyEntity.ReportCategoryInfoDaoListBean>) getIntent().getSerializableExtra("typeBeans");

        adapter = new BaseQuickAdapter<ReportCategroyEntity.ReportCategoryInfoDaoListBean, BaseViewHolder>(R.layout.item_registerdepartment, reportCategoryInfoDaoList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ReportCategroyEntity.ReportCategoryInfoDaoListBean reportCategoryInfoDaoList) {
                // Makes the row container ll a child-click target; without this the item-child
                // listener below never fires.
                baseViewHolder.addOnClickListener(R.id.ll);
                TextView textView = baseViewHolder.getView(R.id.tv_item_registerdepartment);
                textView.setText(reportCategoryInfoDaoList.getReportCategoryName());
            }
        };

        // Position i indexes the adapter's current data, which changes as the user goes deeper, so
        // items are read from adapter.getData() and not from the original list.
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.ll) {

                reportCategoryId = ReportClassActivity.this.adapter.getData().get(i).getReportCategoryId();
                reportCategoryName = ReportClassActivity.this.adapter.getData().get(i).getReportCategoryName();


                ReportCategroyEntity.ReportCategoryInfoDaoListBean reportCategoryChildEntity = ReportClassActivity.this.adapter.getData().get(i);
                if (reportCategoryChildEntity != null) {
                    // Leaf rule: a null or empty child list ends the selection. For example,
                    // tapping a category with 3 children shows those 3 rows; tapping one of those
                    // with no children returns its id and name.
                    if (reportCategoryChildEntity.getReportCategoryInfoDaoList() == null || reportCategoryChildEntity.getReportCategoryInfoDaoList().size() == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("id", reportCategoryId);
                        intent.putExtra("name", reportCategoryName);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // The rows are replaced in place and no earlier level is kept, so the back
                        // control closes the screen instead of going up one level.
                        ReportClassActivity.this.adapter.setNewData(reportCategoryChildEntity.getReportCategoryInfoDaoList());
                    }
                }

            }
        });


        rv_registerDepartment.setAdapter(adapter);

    }

    @Override
    protected void onBackward(View pView) {
        super.onBackward(pView);
        finish();
    }

    @Override
    public void reportDefault(ReportCategroyEntity reportCategroyEntity) {

    }

    @Override
    public void reportCategroy(ReportCategroyEntity reportCategroyEntity) {

    }

    @Override
    public void getSuccess(ReportCategroyChildEntity reportCategroyChildEntity) {
        // A null response is ignored and leaves the current list on screen.
        if (reportCategroyChildEntity != null) {

            // Same rule as a row tap: children are shown, and an empty or null list returns the
            // last tapped id and name.
            if (reportCategroyChildEntity.getReportCategoryInfoDaoList() != null && reportCategroyChildEntity.getReportCategoryInfoDaoList().size() != 0) {
                adapter.setNewData(reportCategroyChildEntity.getReportCategoryInfoDaoList());
            } else {
                Intent intent = new Intent();
                intent.putExtra("id", reportCategoryId);
                intent.putExtra("name", reportCategoryName);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void uploadSuccess(UploadImgEntity uploadImgEntity) {

    }

    @Override
    public void offlineSave() {

    }

    @Override
    public void reportCommit(Boolean isConnect, Boolean isOffline) {

    }

    @Override
    public void onError(String code, String msg) {
        // Closes any progress dialog first so the error toast is not left behind a spinner.
        dimissDialog();
        ShowToast.showToast(this, msg);
    }
}
