/*
 * Shows the check categories of one inspection task as an expandable list, with a summary line, a
 * problem count and a search by category name. Each onResume, and each successful ignore, asks the
 * presenter for one page of up to 999 rows. getSuccess then fills the header from the first row,
 * picks which category is expanded and keeps the rows in copyList for searching. The adapter
 * reports an ignore request through onIgnore, which opens the IgnoreDialog. The dialog calls back
 * ignore, which submits the check, and commitCheckWork then closes the dialog and reloads.
 */
package com.bradedex.housekeeper.pzxj.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseFragment;
import com.bradedex.housekeeper.pzxj.adapter.BigClassificationAdapter;
import com.bradedex.housekeeper.pzxj.dialog.IgnoreDialog;
import com.bradedex.housekeeper.pzxj.entity.WordPictureEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;
import com.bradedex.housekeeper.pzxj.entity.params.CheckWorkDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.WorkDetailInfoDataBean;
import com.bradedex.housekeeper.pzxj.iview.InspectionDetailView;
import com.bradedex.housekeeper.pzxj.presenter.InspectionDetailPresenter;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.saas.patrol.utils.LogUtil;
import com.bradedex.housekeeper.utils.WrapContentLinearLayoutManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import www.bradedex.com.library.utils.CommonlyUtils;

public class ClassificationFragment extends BaseFragment<InspectionDetailView, InspectionDetailPresenter>
        implements InspectionDetailView, BigClassificationAdapter.OnIgnoreCheck, IgnoreDialog.IgnoreCheckCallback {

    RecyclerView rv;

    private String name;
    TextView tvTaskContent;
    private BigClassificationAdapter bigClassificationAdapter;
    TextView tvTotalProblemFindingNumber;

    AppCompatTextView tvContent;

    private IgnoreDialog ignoreDialog;

    /**
     * Rows from the last load that searches filter; an empty query puts them back. It is assigned
     * from result.getRows(), the same call that fed the adapter.
     */
    private List<WorkInfoDetailEntity.RowsBean> copyList = new ArrayList<>();
    private int workProjectTaskId = 0;
    /**
     * Category to show expanded. -1 means none has been chosen yet, so the next load expands the
     * first row.
     */
    private int categoryItemId = -1;
    int status = -1;
    AppCompatEditText edSearchInput;
    AppCompatTextView txSearch;
    View line;
    RelativeLayout rlSearch;


    /**
     * Formats to at most two decimals, rounding away from zero in the default locale's number
     * format. For example, 1.231 gives "1.24", and large values may gain a grouping separator.
     */
    public static String getTwoNum(double num) {
        NumberFormat f = NumberFormat.getNumberInstance();
        f.setMaximumFractionDigits(2);
        f.setRoundingMode(RoundingMode.UP);
        return f.format(num);
    }

    /**
     * Packs the task id, status and task name into the arguments that initView reads back. The
     * method creates and returns a new fragment and does not configure this one.
     */
    public Fragment newInstance(int workProjectTaskId, int status, String name) {

        Fragment fragment = new ClassificationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("workProjectTaskId", workProjectTaskId);
        bundle.putInt("status", status);
        bundle.putString("name", name);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        edSearchInput = root.findViewById(R.id.ed_searchInput);
        txSearch = root.findViewById(R.id.tx_search);
        line = root.findViewById(R.id.line);
        rlSearch = root.findViewById(R.id.rl_search);
        tvTotalProblemFindingNumber = root.findViewById(R.id.tv_totalProblemFindingNumber);
        tvContent = root.findViewById(R.id.tv_content);
        tvTaskContent = root.findViewById(R.id.tv_task_content);
        rv = root.findViewById(R.id.rv);

        Bundle args = getArguments();
        // Without arguments the method returns here, so the adapter, layout manager, dialog and
        // search listener are never set up.
        if (args == null) {
            return;
        }
        workProjectTaskId = args.getInt("workProjectTaskId");
        status = args.getInt("status");
        name = args.getString("name");
        LogUtils.e("ClassificationFragment  workProjectTaskId  ", workProjectTaskId);
        LogUtils.e("ClassificationFragment  status  ", status);
        bigClassificationAdapter = new BigClassificationAdapter(new ArrayList<>(), workProjectTaskId, status);
        bigClassificationAdapter.setOnIgnoreCheck(this);
        // A header tap toggles one category. The old state is read before all rows collapse, so
        // tapping an open category closes it and tapping another opens it alone. The tapped id is
        // remembered either way, so reloads keep the choice.
        bigClassificationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll:
                    boolean showItem = bigClassificationAdapter.getData().get(position).isShowItem();
                    List<WorkInfoDetailEntity.RowsBean> data = bigClassificationAdapter.getData();
                    for (WorkInfoDetailEntity.RowsBean datum : data) {
                        datum.setShowItem(false);
                    }
                    categoryItemId = bigClassificationAdapter.getData().get(position).getCategoryItemId();
                    bigClassificationAdapter.getData().get(position).setShowItem(!showItem);
                    bigClassificationAdapter.notifyDataSetChanged();
                    break;
            }
        });
        RecyclerView recyclerView = root.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(bigClassificationAdapter);
        // One dialog is reused for every ignore request, and onIgnore sets the check item id
        // before each show.
        ignoreDialog = new IgnoreDialog(getActivity());
        ignoreDialog.setIgnoreCheckCallback(this);

        if (txSearch != null) {
            txSearch.setOnClickListener(v -> searchBigClass(edSearchInput.getText().toString()));
        }

    }


    /**
     * Matches category names by case-sensitive substring over copyList. An empty query restores
     * every row; when copyList is empty, the adapter keeps what it shows. The keyboard is hidden
     * in every case.
     */
    private void searchBigClass(String s) {
        if (TextUtils.isEmpty(s)) {
            bigClassificationAdapter.setNewData(copyList);
        } else {
            if (!ListUtils.isEmpty(copyList)) {
                List<WorkInfoDetailEntity.RowsBean> list = new ArrayList<>();
                for (WorkInfoDetailEntity.RowsBean rowsBean : copyList) {
                    if (rowsBean.getCategoryName().contains(s)) {
                        list.add(rowsBean);
                    }
                }
                bigClassificationAdapter.setNewData(list);
            }
        }
        hintKbTwo();
    }

    /**
     * Hides the soft keyboard only when the input method is active and a focused view with a
     * window token exists, because hideSoftInputFromWindow needs that token.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inspection_detail_classfication;
    }

    @Override
    public void onDestroyView() {
        if (ignoreDialog != null && ignoreDialog.isShowing()) {
            ignoreDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        workDetailInfo();
    }

    @Override
    public InspectionDetailPresenter initPresenter() {
        // 创建Presenter
        return new InspectionDetailPresenter(getActivity());
    }


    /**
     * Requests page 1 with page size 999, so copyList, and therefore the search, holds no more
     * than that many categories.
     */
    private void workDetailInfo() {
        WorkDetailInfoDataBean bean = new WorkDetailInfoDataBean();
        bean.setWorkProjectTaskId(workProjectTaskId);
        WorkDetailInfoDataBean.ParamsBean paramsBean = new WorkDetailInfoDataBean.ParamsBean();
        paramsBean.setPageNum(1);
        paramsBean.setPageSize(999);
        bean.setParams(paramsBean);
        presenter.getWorkDetailInfo(bean);
    }


    /**
     * 四舍五入
     */
    public String getRoundUp(double num) {
        // new BigDecimal(double) keeps the exact binary value, so an apparent half may not round
        // up. For example, 2.675 is stored just below and gives "2.67", while 1.125 is exact and
        // gives "1.13".
        BigDecimal bigDecimal = new BigDecimal(num);
        BigDecimal decimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return decimal.toString();
    }

    @Override
    public void getSuccess(WorkInfoDetailEntity result) {
        if (result != null) {
            List<WorkInfoDetailEntity.RowsBean> rows = result.getRows();
            if (rows != null) {
                for (WorkInfoDetailEntity.RowsBean row : rows) {
                    row.setWorkProjectTaskName(name);
                }
            }
            if (rows != null && rows.size() > 0) {
                // The totals, problem count and description all come from the first row. When
                // every check item is done the line says so; otherwise it lists done,
                // not-applicable and unfinished counts.
                if (rows.get(0).getTotalCheckItem() == rows.get(0).getCompleteCheckItem()) {
                    tvContent.setText("总共" + rows.get(0).getTotalCheckItem() + "项，全部完成；");
                } else {
                    tvContent.setText("总共" + rows.get(0).getTotalCheckItem() + "项，完成" + rows.get(0).getCompleteCheckItem() + "项；不适用"
                            + rows.get(0).getUnApplicableCheckItem() + "项，未完成" + rows.get(0).getUnfinishedCheckItem() + "项；");
                }
                tvTotalProblemFindingNumber.setText("问题发现数 " + rows.get(0).getTotalProblemFindingNumber());
                tvTaskContent.setText("任务描述：" + rows.get(0).getTaskTemplateDesc());
                // The first load expands the first category. Later loads expand only the
                // remembered category and copy the first row's overtime flag onto every row.
                if (categoryItemId == -1) {
                    categoryItemId = rows.get(0).getCategoryItemId();
                    rows.get(0).setShowItem(true);
                } else {
                    for (WorkInfoDetailEntity.RowsBean row : rows) {
                        row.setIsOverTaskTimeStatus(rows.get(0).getIsOverTaskTimeStatus());
                        if (row.getCategoryItemId() == categoryItemId) {
                            row.setShowItem(true);
                        } else {
                            row.setShowItem(false);
                        }
                    }
                }
                // When the first row's totals show everything complete, the first category is
                // opened and becomes the remembered one, on top of the choice above.
                if (rows.get(0).getTotalCheckItem() == rows.get(0).getCompleteCheckItem()) {
                    categoryItemId = rows.get(0).getCategoryItemId();
                    rows.get(0).setShowItem(true);
                }
                // The adapter and the search source are both reset from the new rows, so any
                // filtered view is replaced by the full list after a reload.
                bigClassificationAdapter.setNewData(result.getRows());
                copyList = result.getRows();
            }
        }
    }

    @Override
    public void getPhotoSuccess(WordPictureEntity result) {

    }

    /**
     * Result of an ignore submission: closes the dialog if it is still open and reloads, so counts
     * and states refresh.
     */
    @Override
    public void commitCheckWork(Object result) {
        if (ignoreDialog != null && ignoreDialog.isShowing()) {
            ignoreDialog.dismiss();
        }
        workDetailInfo();
    }


    @Override
    public void onError(String errorCode, String errorMessage) {
        LogUtil.loge(errorCode + "  ,  " + errorMessage);
        ShowToast.showToast(getActivity(), errorMessage);
    }

    /**
     * Called by the adapter. A request that arrives while the dialog is showing is dropped, so the
     * item id already in the dialog is kept.
     */
    @Override
    public void onIgnore(int checkItemId) {
        if (ignoreDialog != null && !ignoreDialog.isShowing()) {
            ignoreDialog.setCheckItemId(checkItemId);
            ignoreDialog.show();
        }
    }

    /**
     * Submits the check item with action status 1, zero marks and empty files and report text, for
     * the logged-in user and this task.
     */
    @Override
    public void ignore(int checkItemId) {
        CheckWorkDataBean bean = new CheckWorkDataBean();
        bean.setCheckItemId(checkItemId);
        bean.setCheckUserId(CommonlyUtils.getUserInfo(getActivity()).getUserId());
        bean.setFilesId("");
        bean.setMarks(0.0);
        bean.setActionStatus(1);
        bean.setWorkProjectTaskId(workProjectTaskId);
        bean.setReportContent("");
        presenter.commitCheckWork(bean);
    }
}
