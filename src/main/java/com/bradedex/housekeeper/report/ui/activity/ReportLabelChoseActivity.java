/*
 * Shows a checkable list that the presenter loads for an order and type, lets the user tick rows
 * and search them by name, and returns the ticked rows to the caller as an activity result. A
 * caller opens it through one of the startActivity overloads. initView reads the extras and
 * requests the list. onLabelListNext marks every loaded row editable, applies preselection from
 * labelIds or matterLabelListBeans, and fills the adapter. Taps toggle only editable rows,
 * refreshBtn keeps the confirm button's count current, and back gathers the checked rows.
 * listBeans keeps the full loaded list so that clearing a search can restore it.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.adapter.ReportLabelAdapter;
import com.bradedex.housekeeper.report.contract.ReportLabelContract;
import com.bradedex.housekeeper.report.model.ReportDetailInfoBean;
import com.bradedex.housekeeper.report.model.TypeListBean;
import com.bradedex.housekeeper.report.presenter.ReportLabelPresenter;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.utils.EmptyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 报事标签选择
 */
public class ReportLabelChoseActivity extends BaseListActivity<ReportLabelAdapter, ReportLabelContract.DataView,
        ReportLabelPresenter> implements ReportLabelContract.DataView, BaseQuickAdapter.OnItemClickListener {

    /**
     * Intent key for the returned list.
     */
    public static final String REPORT_LABEL_RESULT_DATA = "REPORT_LABEL_RESULT_DATA";
    /**
     * Full list from the last successful load, including appended preselected labels. Search with
     * an empty key, and clearing the search box, both restore the adapter from this list. Before
     * any load it is empty.
     */
    public List<TypeListBean.RowsBean> listBeans = new ArrayList<>();
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.ed_search_input)
    EditText edSearchInput;
    @BindView(R.id.tx_search_btn)
    TextView txSearchBtn;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    @BindView(R.id.sure_update)
    TextView sureUpdate;
    /**
     * A value of 1 selects the 项 wording and the rule in back that returns only editable rows. Any
     * other value uses 人 and returns every checked row. It defaults to 1 when the extra is absent.
     */
    private int type;


    /**
     * Passed unchanged to the presenter together with type when the list is requested.
     */
    private String orderId;
    /**
     * Comma-separated valueIds to preselect. Only the first startActivity overload sends this
     * extra, so it is null otherwise.
     */
    private String labelIds;
    /**
     * Labels to preselect, sent only by the second overload. Labels that match no loaded row are
     * appended as extra checked rows.
     */
    private List<ReportDetailInfoBean.DataBean.MatterLabelListBean> matterLabelListBeans;

    /**
     * Preselects by an id string. In this variant matterLabelListBeans stays null in the started
     * screen. The picks come back to the caller's onActivityResult under requestCode.
     */
    public static void startActivity(Activity activity, String orderId, String labelIds, int requestCode, String title, int type) {
        Intent intent = new Intent(activity, ReportLabelChoseActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("labelIds", labelIds);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Preselects from label objects. The list is cast to Serializable, so passing a List that is
     * not Serializable throws ClassCastException before the screen opens.
     */
    public static void startActivity(Activity activity, String orderId, List<ReportDetailInfoBean.DataBean.MatterLabelListBean> matterLabelListBeans
            , int requestCode, String title, int type) {
        Intent intent = new Intent(activity, ReportLabelChoseActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("matterLabelListBeans", (Serializable) matterLabelListBeans);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_label;
    }


    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("orderId");
        labelIds = getIntent().getStringExtra("labelIds");
        matterLabelListBeans = (List<ReportDetailInfoBean.DataBean.MatterLabelListBean>) getIntent().getSerializableExtra("matterLabelListBeans");
        // A missing type extra falls back to 1, which selects the label behaviour.
        type = getIntent().getIntExtra("type", 1);
        showBackwardView("", true);
        setTitle(getIntent().getStringExtra("title"));
        initLoadLayout(loadLayout);
        loadLayout.setStatus(4);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        initListView(rvList, new ReportLabelAdapter(this));
        adapter.setOnItemClickListener(this);
        // At this point the adapter is still empty, so the button starts by showing 0 selected.
        refreshBtn();
        loadLayout.setStatus(4);

        // Search runs when the action arrives without a KeyEvent, or on the key-down of one that
        // has it. Returning false lets the editor also apply its own default handling of the action.
        edSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                        actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        Search();
                    }
                }
                return false;
            }
        });
        // Emptying the box restores the full listBeans right away. Non-empty text filters only
        // when a search is run explicitly.
        edSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (EmptyUtil.isEmpty(s.toString())) {
                    setData(listBeans);
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getData();
    }


    @Override
    public ReportLabelPresenter initPresenter() {
        return new ReportLabelPresenter(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TypeListBean.RowsBean itemData = (TypeListBean.RowsBean) adapter.getData().get(position);
        if (itemData.isUpdate == 1) {
            itemData.isChecked = !itemData.isChecked;
            adapter.notifyItemChanged(position);
            refreshBtn();
        }
    }

    /**
     * Counts the checked rows of the full list, hidden by a search or not, as back returns them.
     * For example, 2 checked rows with type 1 give 确定（已选2项）.
     */
    private void refreshBtn() {
        int i = 0;
        for (TypeListBean.RowsBean bean : listBeans) {
            if (bean.isChecked)
                i++;
        }
        if (type == 1) {
            sureUpdate.setText("确定（已选" + i + "项）");
        } else {
            sureUpdate.setText("确定（已选" + i + "人）");
        }

    }

    @Override
    public void getData() {
        presenter.getLabelList(orderId, type);
    }

    /**
     * Builds the result from the full loaded list in listBeans, so rows hidden by a search are
     * kept. For type 1, only checked rows
     * with isUpdate 1 are returned, and c records whether any checked row has a different
     * isUpdate. The toast blocks leaving only when neither kind exists. For example, a single
     * checked row with isUpdate 0 yields an empty result list, but the screen still finishes. For
     * other types, every checked row is returned, including an empty list.
     */
    public void back() {
        Intent intent = new Intent();
        List<TypeListBean.RowsBean> beans = new ArrayList<>();
        for (TypeListBean.RowsBean bean : listBeans) {
            if (bean != null && bean.isChecked) {
                if (type == 1) {
                    if (bean.isUpdate == 1) {
                        beans.add(bean);
                    }
                } else {
                    beans.add(bean);
                }

            }
        }
        boolean c = false;
        for (TypeListBean.RowsBean bean : listBeans) {
            if (bean != null && bean.isChecked) {
                if (type == 1) {
                    if (bean.isUpdate != 1) {
                        c = true;
                        break;
                    }
                }

            }
        }
        if (type == 1) {
            if (EmptyUtil.isEmpty(beans) && !c) {
                onShowToast("请选择报事标签");
            } else {
                intent.putExtra(REPORT_LABEL_RESULT_DATA, (Serializable) beans);
                intent.putExtra("type", type);
                // The type extra tells the caller which kind of list
                // came back.
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            intent.putExtra(REPORT_LABEL_RESULT_DATA, (Serializable) beans);
            intent.putExtra("type", type);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @OnClick({R.id.sure_update, R.id.tx_search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_update:
                back();
                break;
            case R.id.tx_search_btn:
                Search();
                break;
        }
    }

    /**
     * An empty trimmed key restores listBeans. Otherwise the method keeps the rows whose name
     * contains the key, using a case-sensitive substring match. The filter runs over the full
     * listBeans, so each search matches every row. The filtered list holds the same row objects,
     * so ticks made while filtered remain on the full list.
     */
    public void Search() {
        hideKeyBoard();
        String key = edSearchInput.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            setData(listBeans);
        } else {
            List<TypeListBean.RowsBean> data = new ArrayList<>();
            for (TypeListBean.RowsBean bean : listBeans) {
                if (bean != null && !TextUtils.isEmpty(bean.name) && bean.name.contains(key)) {
                    data.add(bean);
                }
            }
            setData(data);
        }
        refreshBtn();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLabelListNext(List<TypeListBean.RowsBean> msg) {
        loadLayout.setStatus(0);
        // Every row from the server becomes editable. Only rows appended below from
        // matterLabelListBeans can carry another isUpdate value.
        for (TypeListBean.RowsBean bean : msg) {
            bean.isUpdate = 1;
        }
        // Keeps the presenter's list object itself, so the check flags and appended rows below are
        // stored in it.
        listBeans = msg;
        if (!EmptyUtil.isEmpty(labelIds)) {
            // Example: labelIds "3,7" over rows with valueId 3, 5 and 7 checks rows 3 and 7. Ids
            // are compared exactly, so an id with no matching row, or with a space after the
            // comma, checks nothing.
            String[] labels = labelIds.split(",");
            for (String id : labels) {
                for (TypeListBean.RowsBean bean : listBeans) {
                    if (id.equals(bean.valueId)) {
                        bean.isChecked = true;
                    }
                }
            }
        }
        if (!ListUtils.isEmpty(matterLabelListBeans)) {
            for (ReportDetailInfoBean.DataBean.MatterLabelListBean labels : matterLabelListBeans) {
                // c stays true when no loaded row has this label's valueId. Such a label is then
                // appended as a checked row that keeps its own isUpdate, so it is still shown, and
                // if its isUpdate is not 1 it cannot be unticked.
                boolean c = true;
                for (TypeListBean.RowsBean bean : listBeans) {
                    MLog.e(labels.valueId);
                    MLog.e(bean.valueId);
                    if (bean.valueId.equals(labels.valueId)) {
                        bean.isChecked = true;
                        c = false;
                        break;
                    }
                }
                if (c) {
                    TypeListBean.RowsBean bean = new TypeListBean.RowsBean();
                    bean.isChecked = true;
                    bean.isUpdate = labels.isUpdate;
                    bean.name = labels.name;
                    bean.valueId = labels.valueId;
                    listBeans.add(bean);
                }
            }
        }
        setData(listBeans);
        refreshBtn();
    }

    @Override
    public void onLabelListError(String errorCode, String errorMsg) {
        loadLayout.setStatus(3);
    }
}
