/*
 * Shows a paged list of depot applications for one status, filtered by the applicant text and by
 * an application type chosen in a dialog. getList refills a shared request map and hands it to the
 * presenter, which answers through onRefreshNext, onLoadMoreNext or onError, just as the equipment
 * list does. The type filter lives in two places, applicationType and the chosen flags of
 * chooseTypeBeans, and both tv_clear and the dialog callback keep them in step. The type options
 * are built once in initView, and onResume reloads page 1 without the dialog.
 */
package com.bradedex.housekeeper.zwmf.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.zwmf.adapter.DepotReviewAdapter;
import com.bradedex.housekeeper.zwmf.bean.ChooseTypeBean;
import com.bradedex.housekeeper.zwmf.bean.DepotReviewListBean;
import com.bradedex.housekeeper.zwmf.contract.DepotReviewFragmentContract;
import com.bradedex.housekeeper.zwmf.event.DepotReviewEvent;
import com.bradedex.housekeeper.zwmf.presenter.DepotReviewFragmentPresenter;
import com.bradedex.housekeeper.zwmf.ui.depot.DepotApplyDetailActivity;
import com.bradedex.housekeeper.zwmf.utils.DialogUtils;
import com.bradedex.housekeeper.zwmf.weight.MyPopupWindow;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hik.business.bbg.appportal.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DepotReviewFragment extends BaseFragmentV4<DepotReviewFragmentContract.DataView, DepotReviewFragmentPresenter> implements DepotReviewFragmentContract.DataView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.et_applyUser)
    EditText etApplyUser;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.ll_condition)
    LinearLayout llCondition;

    private int pageNumber = 1;
    private Map<String, String> map;
    DepotReviewAdapter adapter;
    /**
     * Read from the "id" argument; it is sent as "status" with every request and carried in the
     * DepotReviewEvent.
     */
    private String status;
    /**
     * Empty until a type is picked; it is sent on every request, including when empty.
     */
    private String applicationType = "";
    /**
     * Six options built in initChooseTypeData; index 0 has id "" and starts chosen, and tv_clear
     * depends on index 0 existing.
     */
    private List<ChooseTypeBean> chooseTypeBeans;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The status filter is taken from the argument named "id", not "status".
        status = getArguments().getString("id");
        map = new HashMap<>();
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getList(true, true);
            }
        });
        adapter = new DepotReviewAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Every row opens DepotApplyDetailActivity with the row's id only.
                startActivity(new Intent(getActivity(), DepotApplyDetailActivity.class).putExtra("id",adapter.getItem(position).getId()));
            }
        });
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        etApplyUser.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed: it hides the keyboard and reloads page 1
                // with the dialog.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtil.hideKeyboard(etApplyUser);
                    getList(true, true);
                    return true;
                }
                return false;
            }
        });
        // Must run in initView, before any tap on tv_filter or tv_clear, because both handlers
        // read chooseTypeBeans.
        initChooseTypeData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, including the first, without the dialog.
        getList(true, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_depot_review;
    }

    @OnClick({R.id.tv_filter, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                llCondition.setVisibility(View.GONE);
                applicationType = "";
                // Clears every flag and then marks index 0, so the dialog shows the default entry
                // as chosen again, matching applicationType reset to "", which is index 0's id.
                for (ChooseTypeBean bean : chooseTypeBeans) {
                    bean.setChoose(false);
                }
                chooseTypeBeans.get(0).setChoose(true);
                getList(true,true);
                break;
            case R.id.tv_filter:
                // The dialog gets the option list itself and reports the tapped position; picking
                // any entry, index 0 included, shows the condition bar with that entry's name and
                // reloads page 1.
                DialogUtils.getInstance().showChooseTypeDialog(getActivity(),  chooseTypeBeans, new DialogUtils.ChooseTypeInterFace() {
                    @Override
                    public void chooseType(int position) {
                        ChooseTypeBean bean = chooseTypeBeans.get(position);
                        applicationType = bean.getId();
                        llCondition.setVisibility(View.VISIBLE);
                        tvCondition.setText(bean.getName());
                        getList(true,true);
                    }
                });
                break;
        }
    }

    @Override
    public DepotReviewFragmentPresenter initPresenter() {
        return new DepotReviewFragmentPresenter(getActivity());
    }

    @Override
    public void showLoading() {
        super.showLoading();
        showDialog();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        dimissDialog();
    }

    /**
     * Same paging as the equipment list: a refresh resets to page 1 and status 4, while load-more
     * increments pageNumber before the request.
     */
    public void getList(boolean isRefresh, boolean isShowLoading) {
        if (isRefresh) {
            pageNumber = 1;
            loadLayout.setStatus(4);
        } else {
            pageNumber++;
        }
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", "10");
        map.put("status", status);
        map.put("userId", MyApplication.getUserId_2());
        // The applicant text is sent untrimmed, whereas the equipment list trims its search text.
        map.put("applyUser", etApplyUser.getText().toString());
        map.put("applicationType", applicationType);
        presenter.getList(isShowLoading, isRefresh, map);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList(false, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getList(true, false);
    }

    @Override
    public void showSortPopopWindow(MyPopupWindow window) {
        window.showAsDropDown(llFilter);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        // Any failure sets status 3, and the reload listener then retries from page 1 with the
        // dialog.
        loadLayout.setStatus(3);
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (pageNumber > 1) {
            pageNumber--;
        }
    }

    private void initChooseTypeData() {
        chooseTypeBeans = new ArrayList<>();
        // Each entry gives a display label, the id sent as applicationType and the initial chosen
        // flag; the ids run from "0" to "4" in list order after the default entry.
        ChooseTypeBean bean = new ChooseTypeBean("默认", "", true);
        chooseTypeBeans.add(bean);
        bean = new ChooseTypeBean("借用", "0", false);
        chooseTypeBeans.add(bean);
        bean = new ChooseTypeBean("领用", "1", false);
        chooseTypeBeans.add(bean);
        bean = new ChooseTypeBean("归还", "2", false);
        chooseTypeBeans.add(bean);
        bean = new ChooseTypeBean("遗失", "3", false);
        chooseTypeBeans.add(bean);
        bean = new ChooseTypeBean("报废", "4", false);
        chooseTypeBeans.add(bean);
    }

    @Override
    public void onRefreshNext(DepotReviewListBean bean) {
        // Posts the server total with this fragment's status as the key, on refresh only.
        EventBus.getDefault().post(new DepotReviewEvent(bean.getData().getTotal() + "", status));
        adapter.clear();
        // Refresh replaces all rows; both refresh indicators are finished because either gesture
        // may be running.
        adapter.addAll(bean.getData().getList());
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (ListUtils.isEmpty(adapter.getAllData())) {
            loadLayout.setStatus(1);
        } else {
            loadLayout.setStatus(0);
        }
    }

    @Override
    public void onLoadMoreNext(DepotReviewListBean bean) {
        // Appends the next page; the empty check covers all rows, so status 1 appears only when
        // nothing at all is listed.
        adapter.addAll(bean.getData().getList());
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (ListUtils.isEmpty(adapter.getAllData())) {
            loadLayout.setStatus(1);
        } else {
            loadLayout.setStatus(0);
        }
    }
}
