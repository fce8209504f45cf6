/*
 * Screen for picking equipment items and their quantities per depot, returning the picks grouped
 * by depot. initView loads items for the intent's type through the presenter, whose getData fills
 * both the full list and the adapter; name search and a category condition then refill the adapter
 * with filtered subsets of that list. Tapping a row's depot action opens ChooseDepotActivity,
 * whose choices come back as a ChooseDepotEvent on EventBus and update that row's depots, count
 * and chosen flag, after which addPrice recomputes the totals. Confirm merges all chosen depot
 * quantities into the list passed in by the caller, posts it on EventBus and closes.
 */
package com.bradedex.housekeeper.zwmf.ui.equipment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.util.MathUtil;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.zwmf.adapter.ChooseEquipmentAdapter;
import com.bradedex.housekeeper.zwmf.bean.ChooseDepotBean;
import com.bradedex.housekeeper.zwmf.bean.ChooseListBean;
import com.bradedex.housekeeper.zwmf.bean.ConsBean;
import com.bradedex.housekeeper.zwmf.bean.ECBean;
import com.bradedex.housekeeper.zwmf.bean.EquipmentNameBean;
import com.bradedex.housekeeper.zwmf.contract.ChooseEquipmentContract;
import com.bradedex.housekeeper.zwmf.event.ChooseDepotEvent;
import com.bradedex.housekeeper.zwmf.presenter.ChooseEquipmentPresenter;
import com.bradedex.housekeeper.zwmf.ui.ChooseConsNameActivity;
import com.bradedex.housekeeper.zwmf.ui.depot.ChooseDepotActivity;

import hik.business.bbg.appportal.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseEquipmentActivity extends BaseActivity<ChooseEquipmentContract.DataView, ChooseEquipmentPresenter> implements ChooseEquipmentContract.DataView {
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_choose_num)
    TextView tvChooseNum;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.ll_condition)
    LinearLayout llCondition;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    private ChooseEquipmentAdapter adapter;
    /**
     * Item kind taken from the intent and sent with every load; the filter opens
     * ChooseEquipmentNameActivity when it is "0" and ChooseConsNameActivity otherwise.
     */
    private String type;
    /**
     * Full loaded list. The adapter may show only a filtered subset, but getList and both filters
     * always read from this list.
     */
    private List<ChooseListBean.DataBean> list = new ArrayList<>();
    /**
     * Category condition set by the filter screens; search treats an empty or null value as no
     * condition.
     */
    private String categoryId;

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Pans the window instead of resizing it when the keyboard opens for the search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Registration is needed for onEvent to receive depot choices, and it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    @OnClick({R.id.tv_filter, R.id.btn_confirm, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                getList();
                break;
            case R.id.tv_filter:
                // Request codes 1007 and 1008 tell onActivityResult which kind of item to expect
                // back.
                if(type.equals("0")){
                    startActivityForResult(new Intent(this, ChooseEquipmentNameActivity.class), 1007);
                }else{
                    startActivityForResult(new Intent(this, ChooseConsNameActivity.class), 1008);
                }

                break;
            case R.id.tv_clear:
                // Clearing the condition and running search again shows all items, or only those
                // matching the search text.
                categoryId = "";
                llCondition.setVisibility(View.GONE);
                search();
                break;
        }
    }

    @Override
    public ChooseEquipmentPresenter initPresenter() {
        return new ChooseEquipmentPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("title"));
        type = getIntent().getStringExtra("type");
        showBackwardViewIco(R.drawable.back_image);
        loadingLayout.setStatus(4);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getData(type);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ChooseEquipmentAdapter(this);
        recyclerView.setAdapter(adapter);
        initListener();
        presenter.getData(type);
    }

    private void initListener() {
        adapter.setChooseDepotInterFaceListener(new ChooseEquipmentAdapter.ChooseDepotInterFace() {
            @Override
            public void chooseDepot(int position) {
                // The adapter position travels to ChooseDepotActivity and back in
                // ChooseDepotEvent, so onEvent updates the same row. The screen is started without
                // a result because the answer arrives through EventBus.
                ChooseListBean.DataBean item = adapter.getItem(position);
                Intent intent = new Intent(ChooseEquipmentActivity.this, ChooseDepotActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("position", position);
                intent.putExtra("configId", item.getConfigId());
                intent.putExtra("salesPrice", item.getSalesPrice());
                intent.putExtra("formateModel", item.getFormateModel());
                startActivity(intent);
            }
        });
        adapter.xxInterfaceListener(new ChooseEquipmentAdapter.xxInterFace() {
            @Override
            public void xx(int position) {
                // Any change the adapter reports for a row recomputes the totals over all rows.
                addPrice();
            }
        });
        etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Only the keyboard's search action runs a search; returning true consumes it, and
            // other actions pass through.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtil.hideKeyboard(etSearch);
                search();
                return true;
            }
            return false;
        });
    }

    /**
     * Sums quantity and price over the chosen rows of the full list, shown or not. A null price adds
     * nothing to the total, but its quantity still counts. Example: chosen rows priced "12.5" with
     * quantity 2 and null with quantity 3 give a total of 25, formatted by MathUtil, and 5 chosen,
     * which enables confirm. With no chosen rows, confirm is disabled.
     */
    private void addPrice() {
        double totalPrice = 0;
        int num = 0;
        for (ChooseListBean.DataBean datum : list) {
            if (datum.isChoose()) {
                num = num + datum.getNum();
                if (datum.getSalesPrice() != null) {
                    totalPrice = totalPrice + (Double.parseDouble(datum.getSalesPrice()) * datum.getNum());
                } else {
                    totalPrice += 0;
                }
            }
        }
        tvTotalPrice.setText("￥" + MathUtil.formatNumber(totalPrice));
        tvChooseNum.setText(num + "");
        if (num > 0) {
            btnConfirm.setEnabled(true);
        } else {
            btnConfirm.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Both cases store the picked category id, show its text in the condition bar and
            // refilter.
            switch (requestCode) {
                case 1007:
                    EquipmentNameBean.SystemManagersBean.ChildrenBeanX.ChildrenBean item = (EquipmentNameBean.SystemManagersBean.ChildrenBeanX.ChildrenBean) data.getSerializableExtra("item");
                    categoryId = item.getId();
                    tvCondition.setText(item.getChooseText());
                    llCondition.setVisibility(View.VISIBLE);
                    searchId();
                    break;
                case 1008:
                    ConsBean.DataBean.ChildrenBean item1 = (ConsBean.DataBean.ChildrenBean) data.getSerializableExtra("item");
                    categoryId = item1.getId();
                    tvCondition.setText(item1.getChooseText());
                    llCondition.setVisibility(View.VISIBLE);
                    searchId();
                    break;
            }
        }
    }

    /**
     * Keeps items whose configId equals categoryId. When search text is present, the name must
     * also contain that text, as in search().
     */
    public void searchId() {
        List<ChooseListBean.DataBean> finallist = new ArrayList<>();
        for (ChooseListBean.DataBean datum : list) {
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                if (datum.getConfigId().equals(categoryId)) {
                    finallist.add(datum);
                }
            } else {
                if (datum.getConfigId().equals(categoryId) && datum.getName().contains(etSearch.getText().toString())) {
                    finallist.add(datum);
                }
            }

        }
        adapter.clear();
        adapter.addAll(finallist);
    }

    /**
     * Merges chosen quantities into the caller's list of depot groups, passed in as the "list"
     * extra, and returns that list through EventBus. The first pass adds a group for every chosen
     * depot of a chosen item whose id is not yet present. The second pass, in each matching group,
     * overwrites the quantity of the entry with the same item id or appends a new entry.
     */
    public void getList() {
        List<ECBean> mList = (List<ECBean>) getIntent().getSerializableExtra("list");
        // isFind is reset to true after each depot and after each group, so it only reports
        // whether the inner search just run found a match.
        boolean isFind = true;
        for (ChooseListBean.DataBean dataBean : list) {
            if (dataBean.isChoose()) {
                if (!ListUtils.isEmpty(dataBean.getDepotList())) {
                    for (ChooseDepotBean.DataBean depotBean : dataBean.getDepotList()) {
                        if (depotBean.isChoose()) {
                            for (ECBean ecBean : mList) {
                                if (ecBean.depotId.equals(depotBean.getId())) {
                                    isFind = false;
                                    break;
                                }
                            }
                            if (isFind) {
                                ECBean bean = new ECBean();
                                bean.title = depotBean.getName();
                                bean.depotId = depotBean.getId();
                                mList.add(bean);
                            }
                            isFind = true;
                        }

                    }
                }

            }
        }
        // Example: item E is chosen with depot D at quantity 3, and the list already holds group D
        // with an entry for E at 1. The first pass adds nothing, and the second sets that entry to
        // 3. Had D been missing, the first pass would add group D and the second would append an
        // entry for E with quantity 3.
        for (ChooseListBean.DataBean dataBean : list) {
            if (dataBean.isChoose()) {
                if (!ListUtils.isEmpty(dataBean.getDepotList())) {
                    for (ChooseDepotBean.DataBean depotBean : dataBean.getDepotList()) {
                        if (depotBean.isChoose()) {
                            for (ECBean ecBean : mList) {
                                if (ecBean.depotId.equals(depotBean.getId())) {
                                    for (ECBean.ListBean listBean : ecBean.listBeans) {
                                        if (listBean.eId.equals(dataBean.getId())) {
                                            listBean.num = depotBean.getNum();
                                            isFind = false;
                                            break;
                                        }
                                    }
                                    if (isFind) {
                                        ECBean.ListBean listBean = new ECBean.ListBean();
                                        listBean.num = depotBean.getNum();
                                        listBean.eId = dataBean.getId();
                                        listBean.configId = dataBean.getConfigId();
                                        listBean.title = dataBean.getName();
                                        listBean.price = dataBean.getSalesPrice();
                                        listBean.eqType = dataBean.getCategoryName();
                                        listBean.type = dataBean.getType();
                                        listBean.model = dataBean.getFormateModel();
                                        listBean.salesPrice = dataBean.getSalesPrice();
                                        listBean.formateModel = dataBean.getFormateModel();
                                        ecBean.listBeans.add(listBean);
                                    }
                                    isFind = true;
                                }
                            }
                        }

                    }
                }

            }
        }
        // The posted list is the one obtained from the intent, with the merges applied.
        EventBus.getDefault().post(mList);
        Log.e("zq", new Gson().toJson(mList));
        finish();
    }

    /**
     * Refills the adapter from the full list. With empty search text every item is shown, or only
     * those matching categoryId when one is set; otherwise names must contain the text, and must also match
     * categoryId when one is set.
     */
    public void search() {
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            if (!TextUtils.isEmpty(categoryId)) {
                searchId();
                return;
            }
            adapter.clear();
            adapter.addAll(list);
        } else {
            List<ChooseListBean.DataBean> mList = new ArrayList<>();
            for (ChooseListBean.DataBean dataBean : list) {
                if (!TextUtils.isEmpty(categoryId)) {
                    if (dataBean.getName().contains(etSearch.getText().toString()) && dataBean.getConfigId().equals(categoryId)) {
                        mList.add(dataBean);
                    }
                } else {
                    if (dataBean.getName().contains(etSearch.getText().toString())) {
                        mList.add(dataBean);
                    }
                }
            }
            adapter.clear();
            adapter.addAll(mList);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_equipment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChooseDepotEvent event) {
        adapter.getItem(event.position).setDepotList(event.list);
        // Sums only the chosen depots: quantities 2 and 3 chosen plus 4 unchosen give 5.
        int num = 0;
        for (ChooseDepotBean.DataBean datum : event.list) {
            if (datum.isChoose()) {
                num = num + datum.getNum();
            }
        }
        adapter.getItem(event.position).setNum(num);
        // A positive total marks the row chosen; a zero total leaves its chosen flag as it was.
        if (num > 0) {
            adapter.getItem(event.position).setChoose(true);
        }
        adapter.notifyDataSetChanged();
        addPrice();
    }

    @Override
    public void getData(ChooseListBean bean) {
        adapter.clear();
        // Replaces the full list that the filters and getList read from.
        list = bean.getData();
        adapter.addAll(list);
        adapter.notifyDataSetChanged();
        loadingLayout.setStatus(0);
    }

    @Override
    public void onError() {
        loadingLayout.setStatus(3);
    }
}
