/*
 * Shows a paged list of equipment records for the current user and lets the user filter it, search
 * it by name, open a record, or submit return, scrap, loss and borrow requests. initView reads the
 * fragment arguments and wires up the adapter, the refresh layout and the search box. Every load
 * goes through getList, which fills one shared map and hands it to the presenter. The presenter
 * answers through the DataView callbacks: onRefreshNext replaces the list, onLoadMoreNext appends
 * to it, and backAndScrapSuccess reloads from page one. Chooser activities started for a result
 * set configId, which the next getList sends as a filter.
 */
package com.bradedex.housekeeper.zwmf.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.bradedex.housekeeper.zwmf.adapter.StaffEquipmentListAdapter;
import com.bradedex.housekeeper.zwmf.bean.BackAndScrapReq;
import com.bradedex.housekeeper.zwmf.bean.ConsBean;
import com.bradedex.housekeeper.zwmf.bean.EquipmentNameBean;
import com.bradedex.housekeeper.zwmf.bean.StaffEquBean;
import com.bradedex.housekeeper.zwmf.contract.StaffEquipmentListFragmentContract;
import com.bradedex.housekeeper.zwmf.event.DepotReviewEvent;
import com.bradedex.housekeeper.zwmf.presenter.StaffEquipmentListFragmentPresenter;
import com.bradedex.housekeeper.zwmf.ui.ChooseConsNameActivity;
import com.bradedex.housekeeper.zwmf.ui.OnLoanActivity;
import com.bradedex.housekeeper.zwmf.ui.equipment.ChooseEquipmentNameActivity;
import com.bradedex.housekeeper.zwmf.ui.staff.StaffEquipmentDetailActivity;
import com.bradedex.housekeeper.zwmf.utils.DialogUtils;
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

public class StaffEquipmentListFragment extends BaseFragmentV4<StaffEquipmentListFragmentContract.DataView, StaffEquipmentListFragmentPresenter> implements StaffEquipmentListFragmentContract.DataView, OnLoadMoreListener, OnRefreshListener {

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
     * Read from the "type" argument and sent with every request and every DepotReviewEvent; "0"
     * makes the filter button open ChooseEquipmentNameActivity, and any other value opens
     * ChooseConsNameActivity, so it must be non-null before the filter is tapped.
     */
    private String type;
    private String depotId;
    private String applicationType;
    /**
     * Page most recently requested: set back to 1 on a refresh and incremented before each
     * load-more request.
     */
    private int pageNumber = 1;
    /**
     * Id picked in a chooser activity and sent as "configId"; it starts empty and tv_clear sets it
     * back to empty.
     */
    private String configId = "";
    StaffEquipmentListAdapter adapter;


    /**
     * Request parameters reused by every getList call; all eight keys are overwritten each time,
     * so nothing from an earlier page or filter remains in the map.
     */
    private Map<String, String> map;


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Whoever creates the fragment must supply these argument keys; their values are sent
        // unchanged in every list request.
        type = getArguments().getString("type");
        depotId = getArguments().getString("depotId");
        applicationType = getArguments().getString("applicationType");
        map = new HashMap<>();
        // Every refreshing getList sets status 4 again; the reload listener below fetches page one
        // with isFirstBlank true.
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getList(true,true);
            }
        });
        adapter = new StaffEquipmentListAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        //点击条目
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the detail screen with both the record id and the equipment id of the
                // tapped row, read from the adapter at the moment of the tap.
                startActivity(new Intent(getActivity(), StaffEquipmentDetailActivity.class).putExtra("id",adapter.getItem(position).getId()).putExtra("equipmentId",adapter.getItem(position).getEquipmentId()));
            }
        });
        //点击按钮
        adapter.xxInterfaceListener(new StaffEquipmentListAdapter.xxInterFace() {
            @Override
            public void onScrap(final int position) {
                // Scrap, loss and whole-item return share one pattern: the request is built only
                // in the BUTTON_NEGATIVE branch, while BUTTON_POSITIVE just closes the dialog. The
                // row is looked up by position when the button is pressed, not when the dialog
                // opens.
                DialogUtils.getInstance().showHintDialog(getActivity(), "是否确认设备报废", "确认后提交至管理员审核并赔偿设备相应金额", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                // The request carries applicationType, equipment id, record id and
                                // user id; the presenter reports back through backAndScrapSuccess
                                // or backAndScrapError.
                                BackAndScrapReq bean = new BackAndScrapReq();
                                bean.applicationType = "4";
                                bean.equipmentId = adapter.getItem(position).getEquipmentId();
                                bean.id = adapter.getItem(position).getId();
                                bean.userId = MyApplication.getUserId_2();
                                presenter.backAndScrap(bean);
                                break;
                        }
                    }
                });
            }

            @Override
            public void onReturn(final int position) {
                // Rows whose getType is 0 are returned whole after a yes/no dialog; any other type
                // goes through a dialog seeded with getActualNum that passes back a count string.
                if (adapter.getItem(position).getType() == 0) {
                    //设备
                    DialogUtils.getInstance().showHintDialog(getActivity(), "是否确认设备归还", "确认后提交至管理员审核", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    dialog.dismiss();
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();
                                    BackAndScrapReq bean = new BackAndScrapReq();
                                    bean.applicationType = "2";
                                    bean.equipmentId = adapter.getItem(position).getEquipmentId();
                                    bean.id = adapter.getItem(position).getId();
                                    bean.userId = MyApplication.getUserId_2();
                                    presenter.backAndScrap(bean);
                                    break;
                            }
                        }
                    });
                } else {
                    //按数量归还
                    DialogUtils.getInstance().showConsReturnDialog(getActivity(), adapter.getItem(position).getActualNum(), new DialogUtils.onConsReturnInterFace() {
                        @Override
                        public void onReturn(String data) {
                            // Unlike the whole-item return, this request also sets count to the
                            // string from the dialog; both kinds of return send applicationType
                            // "2".
                            BackAndScrapReq bean = new BackAndScrapReq();
                            bean.applicationType = "2";
                            bean.count = data;
                            bean.equipmentId = adapter.getItem(position).getEquipmentId();
                            bean.id = adapter.getItem(position).getId();
                            bean.userId = MyApplication.getUserId_2();
                            presenter.backAndScrap(bean);
                        }
                    });
                }

            }

            @Override
            public void onBorrow(int position) {
                // The whole row goes to OnLoanActivity as the "item" extra; request code 1009
                // makes onActivityResult reload page one when it finishes with RESULT_OK.
                startActivityForResult(new Intent(getActivity(), OnLoanActivity.class).putExtra("item", adapter.getItem(position)),1009);
            }

            @Override
            public void onLost(final int position) {
                // Same confirm-then-submit flow as onScrap, differing only in the applicationType
                // sent.
                DialogUtils.getInstance().showHintDialog(getActivity(), "是否确认设备遗失", "确认后提交至管理员审核并赔偿设备相应金额", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                BackAndScrapReq bean = new BackAndScrapReq();
                                bean.applicationType = "3";
                                bean.equipmentId = adapter.getItem(position).getEquipmentId();
                                bean.id = adapter.getItem(position).getId();
                                bean.userId = MyApplication.getUserId_2();
                                presenter.backAndScrap(bean);
                                break;
                        }
                    }
                });
            }
        });
        // Both gestures call back into this fragment: pull-down runs onRefresh and pull-up runs
        // onLoadMore.
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);

        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search, always from page one with the
                // current text; returning true consumes that action, and false leaves any other
                // action to default handling.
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
        // Binds the @BindView fields and the tv_filter and tv_clear click handlers to the view
        // built by the base class.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_euqipment_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page one every time the fragment is resumed, with isFirstBlank false; searches,
        // filter changes and successful submissions pass true instead.
        getList(true,false);
    }

    @Override
    public StaffEquipmentListFragmentPresenter initPresenter() {
        return new StaffEquipmentListFragmentPresenter(getActivity());
    }


    /**
     * isRef true restarts at page 1 and resets the LoadingLayout status, and false asks for the
     * next page. For example, after a refresh pageNumber is 1, and two pull-ups then request pages
     * 2 and 3, each with pageSize 10. isFirstBlank is passed to the presenter unchanged. The
     * search text is trimmed, so a box holding only spaces sends an empty name.
     */
    public void getList(boolean isRef, boolean isFirstBlank) {
        if (isRef) {
            pageNumber = 1;
            loadLayout.setStatus(4);
        } else {
            pageNumber++;
        }

        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", "10");
        map.put("applicationType", applicationType);
        map.put("type", type);
        map.put("applyId", MyApplication.getUserId_2());
        map.put("configId", configId);
        map.put("storehouseId", depotId);
        map.put("name", etName.getText().toString().trim());

        presenter.getList(isFirstBlank, isRef, map);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        getList(false, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getList(true, false);
    }

    @Override
    public void showSortPopopWindow(MyPopupWindow popupWindow) {
        popupWindow.showAsDropDown(llFilter);
    }


    @Override
    public void onRefreshNext(StaffEquBean bean) {
        // Sends the server's total as a string, together with type, to EventBus subscribers before
        // the adapter is updated.
        EventBus.getDefault().post(new DepotReviewEvent(bean.getData().getTotal() + "", type));
        // A refresh replaces everything shown; clearing first keeps rows from earlier pages from
        // staying on screen or being duplicated.
        adapter.clear();
        adapter.addAll(bean.getData().getList());
        // Both finish calls are made because the response may end either a pull-down or a pull-up.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // Status 1 when the adapter holds no rows after the update, 0 otherwise.
        if (ListUtils.isEmpty(adapter.getAllData())) {
            loadLayout.setStatus(1);
        } else {
            loadLayout.setStatus(0);
        }
    }

    @Override
    public void onLoadMoreNext(StaffEquBean bean) {
        // Appends the new page after the rows already shown; an empty page leaves the list as it
        // was, so status stays 1 if nothing had loaded before.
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
    public void onError(String code, String msg) {
        // A failed load-more keeps the shown rows and steps pageNumber back; any other list failure
        // ends the refresh and sets status 3, and the reload listener from initView then fetches
        // page one again.
        if (pageNumber > 1) {
            pageNumber--;
            refresh.finishLoadMore();
            return;
        }
        refresh.finishRefresh();
        loadLayout.setStatus(3);
    }


    @Override
    public void backAndScrapSuccess() {
        // After a submission succeeds, the list is reloaded from page one before the success
        // dialog is shown.
        getList(true, true);
        DialogUtils.getInstance().showSuccessDialog(getActivity());
    }

    @Override
    public void backAndScrapError(String code, String msg) {
        // A failed submission only shows the server message as a toast; the list is not reloaded.
        onShowToast(msg);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK change nothing. Codes 1007 and 1008 come from the choosers
        // opened in onClick, and 1009 comes from onBorrow.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1007:
                    // Each chooser returns its selection as a Serializable "item" of a different
                    // class; its id becomes configId, its getChooseText fills the condition bar,
                    // and the bar is then shown.
                    EquipmentNameBean.SystemManagersBean.ChildrenBeanX.ChildrenBean item_equ = (EquipmentNameBean.SystemManagersBean.ChildrenBeanX.ChildrenBean) data.getSerializableExtra("item");
                    configId = item_equ.getId();
                    tvCondition.setText(item_equ.getChooseText());
                    llCondition.setVisibility(View.VISIBLE);
                    getList(true, true);
                    break;
                case 1008:
                    ConsBean.DataBean.ChildrenBean item_cons = (ConsBean.DataBean.ChildrenBean) data.getSerializableExtra("item");
                    configId = item_cons.getId();
                    tvCondition.setText(item_cons.getChooseText());
                    llCondition.setVisibility(View.VISIBLE);
                    getList(true, true);
                    break;
                case 1009:
                    getList(true, true);
                    break;
            }
        }

    }

    @OnClick({R.id.tv_clear, R.id.tv_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_filter:
                // type decides which chooser opens, and the request code tells onActivityResult
                // which bean class to cast the result to.
                if (type.equals("0")) {
                    startActivityForResult(new Intent(getActivity(), ChooseEquipmentNameActivity.class), 1007);
                }else{
                    startActivityForResult(new Intent(getActivity(), ChooseConsNameActivity.class), 1008);
                }
                break;
            case R.id.tv_clear:
                // Clearing hides the condition bar and empties configId before reloading, so the
                // next request carries no chosen filter.
                llCondition.setVisibility(View.GONE);
                configId = "";
                getList(true, true);
                break;
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // On top of the base class behaviour, a dialog stays up while the presenter works;
        // hideLoading closes it.
        showDialog();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        dimissDialog();
    }

}
