/*
 * Lists the users who checked one inspection item and opens CurrentReportActivity with reportType
 * 1 for a chosen user. The item id arrives through the checkItemId argument set by newInstance.
 * initView puts that id and the first page into the shared request bean and asks
 * ExaminationDetailPresenter for the list. checkUser keeps the total of each result, builds a
 * ReportCheckUserAdapter over the first page's rows, and wires load-more and item clicks on it;
 * later pages are added to it. The other ExaminationDetailView callbacks do nothing here.
 */
package com.bradedex.housekeeper.pzxj.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseFragment;
import com.bradedex.housekeeper.pzxj.activity.CurrentReportActivity;
import com.bradedex.housekeeper.pzxj.adapter.ReportCheckUserAdapter;
import com.bradedex.housekeeper.pzxj.entity.CheckMarkEntity;
import com.bradedex.housekeeper.pzxj.entity.ReportHistoryCheckUserEntity;
import com.bradedex.housekeeper.pzxj.entity.RequireBean;
import com.bradedex.housekeeper.pzxj.entity.UploadImgEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkCheckItemWorkEntity;
import com.bradedex.housekeeper.pzxj.entity.params.ReportHistoryCheckUserDataBean;
import com.bradedex.housekeeper.pzxj.iview.ExaminationDetailView;
import com.bradedex.housekeeper.pzxj.presenter.ExaminationDetailPresenter;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.bradedex.housekeeper.saas.patrol.utils.LogUtil;
import com.bradedex.housekeeper.utils.WrapContentLinearLayoutManager;

/**
 *  历史检查人
 */
public class HistoryInspectorFragment extends BaseFragment<ExaminationDetailView, ExaminationDetailPresenter>
        implements ExaminationDetailView {
    private RecyclerView rv;
    private ReportCheckUserAdapter reportCheckUserAdapter;
    private int checkItemId;
    /**
     * Rows per page, used with pageNum in the load-more check.
     */
    private final int pageSize = 10;
    private int pageNum = 1;
    private int totalNum = 1;
    /**
     * One request bean is reused for every page. Only its params are replaced on load-more, so the
     * checkItemId set in initView carries over to later requests.
     */
    private ReportHistoryCheckUserDataBean reportHistoryCheckUserDataBean = new ReportHistoryCheckUserDataBean();

    /**
     * Stores the id in the arguments bundle so that initView can read it back. The id goes to a
     * newly created fragment, not to the one this is called on.
     */
    public Fragment newInstance(int checkItemId) {
        Fragment fragment = new HistoryInspectorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("checkItemId", checkItemId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 加载页面
     * @param rootView
     * @param savedInstanceState
     */
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Without arguments, checkItemId stays 0 and that value is sent in the request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            checkItemId = bundle.getInt("checkItemId");
        }
        //重置检查项id为当前检查项id
        reportHistoryCheckUserDataBean.setCheckItemId(checkItemId);
        ReportHistoryCheckUserDataBean.ParamsBean paramsBean = new ReportHistoryCheckUserDataBean.ParamsBean();
        paramsBean.setPageNum(pageNum);
        paramsBean.setPageSize(pageSize);
        reportHistoryCheckUserDataBean.setParams(paramsBean);
        // The request goes out before the RecyclerView is looked up. The adapter is attached
        // later, in checkUser.
        presenter.reportHistoryCheckUser(reportHistoryCheckUserDataBean);
        rv = rootView.findViewById(R.id.rv_history);
        rv.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_inspector;
    }

    @Override
    public ExaminationDetailPresenter initPresenter() {
        return new ExaminationDetailPresenter(getActivity());
    }

    @Override
    public void commitCheckWork(Object baseEntity, boolean isContinue) {
        //提交检查结果
    }

    /**
     * 获取检查人成功
     *
     * @param reportHistoryCheckUserEntity
     */
    @Override
    public void checkUser(ReportHistoryCheckUserEntity reportHistoryCheckUserEntity) {
        if (reportHistoryCheckUserEntity != null) {
            totalNum = reportHistoryCheckUserEntity.getTotal();
            // A later page goes below the rows already shown; the first page builds the adapter.
            if (pageNum > 1 && reportCheckUserAdapter != null) {
                reportCheckUserAdapter.addData(reportHistoryCheckUserEntity.getRows());
                reportCheckUserAdapter.loadMoreComplete();
                return;
            }
            reportCheckUserAdapter = new ReportCheckUserAdapter(reportHistoryCheckUserEntity.getRows());
            rv.setAdapter(reportCheckUserAdapter);
            reportCheckUserAdapter.setOnLoadMoreListener(() ->
                    rv.postDelayed(() -> {
                        // Ends paging once pageNum * pageSize covers totalNum. Otherwise the next
                        // page number and the page size are put into a new params object on the
                        // shared bean and requested again.
                        if (pageNum * pageSize >= totalNum) {
                            reportCheckUserAdapter.loadMoreEnd();
                        } else {
                            pageNum++;
                            ReportHistoryCheckUserDataBean.ParamsBean paramsBean = new ReportHistoryCheckUserDataBean.ParamsBean();
                            paramsBean.setPageNum(pageNum);
                            paramsBean.setPageSize(pageSize);
                            reportHistoryCheckUserDataBean.setParams(paramsBean);
                            presenter.reportHistoryCheckUser(reportHistoryCheckUserDataBean);
                        }
                    }, 500), rv);
            reportCheckUserAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.tv_check) {
                    Intent intent = new Intent(getActivity(), CurrentReportActivity.class);
                    intent.putExtra("reportType", 1);
                    // checkItemId is sent as a String by appending an empty string. checkUserId is
                    // taken from the tapped row of the current adapter.
                    intent.putExtra("checkItemId", checkItemId + "");
                    intent.putExtra("checkUserId", reportCheckUserAdapter.getData().get(position).getCheckUserId());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * 图片上传成功之后刷新数据
     *
     * @param bean
     */
    @Override
    public void uploadImg(UploadImgEntity bean) {

    }

    /**
     * 某个检查项未拍照
     *
     * @param requireBean
     */
    @Override
    public void onRequireSuccess(RequireBean requireBean) {

    }

    /**
     * 获取检查项目详情成功
     *
     * @param workCheckItemWorkEntity
     */
    @Override
    public void workCheckItemWork(WorkCheckItemWorkEntity workCheckItemWorkEntity) {
    }

    /**
     * 获取检查标记详情信息成功
     *
     * @param checkMarkEntity
     */
    @Override
    public void workScaleMarks(CheckMarkEntity checkMarkEntity) {

    }

    @Override
    public void onError(String code, String msg) {
        //报错信息
        LogUtil.loge(code + "  ,  " + msg);
        ShowToast.showToast(getActivity(), msg);
    }

    @Override
    public void offlineSave() {
        //离线保存
    }
}
