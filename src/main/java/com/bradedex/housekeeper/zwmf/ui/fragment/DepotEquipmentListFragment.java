/*
 * Shows a paged, searchable list of depot equipment records for the type and status passed in the
 * fragment arguments, optionally narrowed to one depot. Every load goes through getList, which
 * refills one shared request map and hands it to the presenter. The presenter answers through
 * onRefreshNext, onLoadMoreNext or onError, which fill the adapter and set the LoadingLayout
 * status. A refresh restarts at page 1 and replaces the rows; a load-more moves to the next page
 * and appends. The depot filter can be preset from the arguments, picked in SingleChoiceActivity
 * under request code 1001, or cleared with tv_clear, and each change reloads page 1 with the
 * dialog.
 */
package com.bradedex.housekeeper.zwmf.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.bradedex.housekeeper.zwmf.adapter.DepotEquipmentListAdapter;
import com.bradedex.housekeeper.zwmf.bean.DepotEquipmentListBean;
import com.bradedex.housekeeper.zwmf.bean.SingleChoiceBean;
import com.bradedex.housekeeper.zwmf.contract.EquipmentListFragmentContract;
import com.bradedex.housekeeper.zwmf.event.DepotReviewEvent;
import com.bradedex.housekeeper.zwmf.presenter.EquipmentListFragmentPresenter;
import com.bradedex.housekeeper.zwmf.ui.SingleChoiceActivity;
import com.bradedex.housekeeper.zwmf.ui.StockEquipmentActivity;
import com.bradedex.housekeeper.zwmf.ui.depot.DepotEquipmentDetailActivity;
import com.bradedex.housekeeper.zwmf.weight.MyPopupWindow;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hik.business.bbg.appportal.utils.KeyboardUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view and as the SmartRefreshLayout listener, so pull-down and pull-up
 * gestures both end up in getList.
 */
public class DepotEquipmentListFragment extends BaseFragmentV4<EquipmentListFragmentContract.DataView, EquipmentListFragmentPresenter> implements EquipmentListFragmentContract.DataView , OnLoadMoreListener, OnRefreshListener {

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
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.ll_condition)
    LinearLayout llCondition;

    /**
     * One-based page index sent as "pageNumber": reset to 1 on refresh and incremented before each
     * load-more, so two load-mores after a refresh request pages 2 and then 3.
     */
    private int pageNumber = 1;
    /**
     * Created once in initView and reused for every request, with each getList call overwriting
     * the keys it puts.
     */
    private Map<String, String> map;
    DepotEquipmentListAdapter adapter;
    /**
     * Both come from the arguments and are sent unchanged with every request; type is also carried
     * in the DepotReviewEvent posted after a refresh.
     */
    private String type, status;
    /**
     * Replaced in initView by the "depotId" argument, which may be null if absent; getList sends
     * it only when it is non-empty.
     */
    private String storehouseId = "";
    private String depotName;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // getArguments() must be non-null here, so whoever creates this fragment has to supply a
        // Bundle or initView throws.
        type = getArguments().getString("type");
        status = getArguments().getString("status");
        storehouseId = getArguments().getString("depotId");
        depotName = getArguments().getString("depotName");
        // When opened for a specific depot, the condition bar is shown already filled with its
        // name so the user can see the filter and clear it.
        if(!TextUtils.isEmpty(storehouseId)){
            tvCondition.setText(depotName);
            llCondition.setVisibility(View.VISIBLE);
        }
        map = new HashMap<>();
        // Starts in status 4, the same status getList sets before every refresh request.
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The reload action restarts at page 1 and shows the dialog.
                getList(true, true);
            }
        });
        adapter = new DepotEquipmentListAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                DepotEquipmentListBean.DataBean.ListBean listBean = adapter.getItem(position);
                // Rows with status 0 and type 0 open StockEquipmentActivity with the row's
                // configId and the current storehouseId; every other combination opens
                // DepotEquipmentDetailActivity with the row's ids.
                if(listBean.getStatus() == 0 && listBean.getType() == 0){
                    startActivity(new Intent(getActivity(), StockEquipmentActivity.class)
                            .putExtra("configId",adapter.getItem(position).getConfigId())
                    .putExtra("storehouseId",storehouseId));
                }else {
                    startActivity(new Intent(getActivity(), DepotEquipmentDetailActivity.class)
                            .putExtra("id",adapter.getItem(position).getId())
                            .putExtra("approveId",adapter.getItem(position).getApproveId())
                            .putExtra("detailId",adapter.getItem(position).getDetailId())
                            .putExtra("equipmentDetailId",adapter.getItem(position).getEquipmentDetailId())
                            .putExtra("type",adapter.getItem(position).getType())
                            .putExtra("status",adapter.getItem(position).getStatus()+""));
                }
            }
        });
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed: it hides the keyboard and reloads
                // page 1 with the dialog; any other action returns false so default handling
                // continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtil.hideKeyboard(etName);
                    getList(true, true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to the inflated view through
        // DepotEquipmentListFragment_ViewBinding.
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
        // Runs on every resume, including the first, without the dialog, so the list is reloaded
        // from page 1 whenever the user comes back from a screen opened from this list.
        getList(true, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_euqipment_list;
    }

    @OnClick({R.id.tv_filter, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                llCondition.setVisibility(View.GONE);
                // Emptying storehouseId makes getList drop the storehouseId key before the reload.
                storehouseId = "";
                getList(true,true);
                break;
            case R.id.tv_filter:
                Intent intent = new Intent(getActivity(), SingleChoiceActivity.class);
                // The request code 1001 sent here must match the check in onActivityResult, or the
                // picked depot is ignored.
                intent.putExtra("TYPE",0);
                intent.putExtra("REQUESTCODE",1001);
                startActivityForResult(intent,1001);
                break;
        }
    }

    @Override
    public EquipmentListFragmentPresenter initPresenter() {
        return new EquipmentListFragmentPresenter(getActivity());
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Adds the fragment's dialog on top of the base loading behaviour; hideLoading removes it.
        showDialog();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        dimissDialog();
    }

    /**
     * isRefresh chooses between restarting at page 1 and advancing pageNumber, and the presenter
     * also receives it to pick the callback; isShowLoading is passed on so that only user-driven
     * reloads show the dialog.
     */
    public void getList(boolean isRefresh, boolean isShowLoading) {
        if (isRefresh) {
            pageNumber = 1;
            loadLayout.setStatus(4);
        } else {
            pageNumber++;
        }
        map.put("pageNumber", pageNumber + "");
        // The page size is fixed at 10 for every request.
        map.put("pageSize", "10");
        map.put("status",status);
        map.put("type",type);
        map.put("userId", MyApplication.getUserId_2());
        if(!TextUtils.isEmpty(storehouseId)){
            map.put("storehouseId",storehouseId);
        } else {
            map.remove("storehouseId");
        }
        // The trimmed search text is sent on every request, including load-more, so the pages that
        // follow keep matching the same query.
        map.put("name",etName.getText().toString().trim());
        presenter.getList(isShowLoading, isRefresh, map);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pull-up loads the next page without the dialog.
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
    public void onRefreshNext(DepotEquipmentListBean bean) {
        // Posts the server total paired with this fragment's type so that subscribers can show a
        // count per type; this happens only on refresh, not on load-more.
        EventBus.getDefault().post(new  DepotReviewEvent(bean.getData().getTotal()+"",type));
        // A refresh replaces every row. Both indicators are finished because either gesture may be
        // the one still running.
        adapter.clear();
        adapter.addAll(bean.getData().getList());
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // Status 1 when the adapter holds no rows, status 0 otherwise.
        if (ListUtils.isEmpty(adapter.getAllData())) {
            loadLayout.setStatus(1);
        } else {
            loadLayout.setStatus(0);
        }
    }

    @Override
    public void onLoadMoreNext(DepotEquipmentListBean bean) {
        // Appends the page to the rows already shown; the empty check covers the whole adapter, so
        // an empty later page keeps status 0 while earlier rows remain.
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
    public void onError(String errorCode, String errorMessage) {
        // Every failure sets status 3, and the reload listener set in initView then calls
        // getList(true, true).
        loadLayout.setStatus(3);
        if (pageNumber > 1) {
            pageNumber--;
        }
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1001 is handled: the chosen SingleChoiceBean's id becomes
        // storehouseId, its name fills the condition bar, and page 1 is reloaded with the dialog.
        if(resultCode == Activity.RESULT_OK && requestCode == 1001){
            SingleChoiceBean singleChoiceBean = (SingleChoiceBean) data.getSerializableExtra("ZWMF_TYPE_RESULT_DATA");
            storehouseId = singleChoiceBean.getId();
            tvCondition.setText(singleChoiceBean.getName());
            llCondition.setVisibility(View.VISIBLE);
            getList(true,true);
        }
    }

    /**
     * The binding calls this no-argument method just before onClick(View) on every tv_filter tap;
     * its empty body leaves all tap handling to onClick(View).
     */
    @OnClick(R.id.tv_filter)
    public void onClick() {
    }
}
