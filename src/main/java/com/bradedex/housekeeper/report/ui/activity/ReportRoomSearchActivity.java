/*
 * Shows a list of rooms that the user drills into level by level, and returns the chosen room to
 * whoever opened the first level. The top level asks the presenter for data with a null parent,
 * and each tapped row asks again with that row as the parent. onRoomListNext then either opens a
 * new copy of this screen on the child list or, when the row has no children, returns the row as
 * the result. A pick made deep in the chain travels back up because every level forwards a
 * matching RESULT_OK and finishes. The search box filters the held list in memory.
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
import com.bradedex.housekeeper.report.adapter.ReportRoomSearchAdapter;
import com.bradedex.housekeeper.report.contract.ReporRoomSearchContract;
import com.bradedex.housekeeper.report.model.RoomBean;
import com.bradedex.housekeeper.report.presenter.ReportRoomSearchPresenter;
import com.bradedex.housekeeper.utils.EmptyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportRoomSearchActivity extends BaseListActivity<ReportRoomSearchAdapter, ReporRoomSearchContract.DataView, ReportRoomSearchPresenter> implements ReporRoomSearchContract.DataView, BaseQuickAdapter.OnItemClickListener {
    /**
     * Extra key under which the picked row is returned to the caller.
     */
    public static final String REPORT_TYPE_RESULT_DATA = "REPORT_TYPE_RESULT_DATA";
    /**
     * Extra key holding the request code. onActivityResult reads it back, and it is handed to each
     * deeper level so that level's result can be recognised.
     */
    public static final String REQUESTCODE = "REQUESTCODE";
    @BindView(R.id.rv_reportType)
    RecyclerView rvReportType;
    @BindView(R.id.layout_root)
    LoadingLayout layoutRoot;
    @BindView(R.id.ed_search_input)
    EditText edSearchInput;
    @BindView(R.id.tx_search_btn)
    TextView txSearchBtn;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    /**
     * Full, unfiltered list for the current level. Search filters a copy of it and an emptied
     * search box restores it. It is replaced by the intent's list or by the presenter's top-level
     * reply.
     */
    private List<RoomBean.RowsBean> allList=new ArrayList<>();

    /**
     * 在下一层的情况下使用
     *
     * @param activity
     * @param list
     * @param next
     * @param requestCode
     */
    public static void startActivity(Activity activity, List<RoomBean.RowsBean> list, boolean next, int requestCode) {
        // Deeper levels get their child list in the intent, so they show it without another
        // presenter call. The cast throws if the list's class is not Serializable.
        Intent intent = new Intent(activity, ReportRoomSearchActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("next", next);
        intent.putExtra(REQUESTCODE, requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Top-level entry. With no list extra, initView asks the presenter for data.
     */
    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ReportRoomSearchActivity.class);
        intent.putExtra(REQUESTCODE, requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public ReportRoomSearchPresenter initPresenter() {
        return new ReportRoomSearchPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.report_activity_room;

    }

    @Override
    protected void initView() {
        setTitle("报事房间");
        initLoadLayout(layoutRoot);
        rvReportType.setLayoutManager(new LinearLayoutManager(this));
        initListView(rvReportType, new ReportRoomSearchAdapter());
        adapter.setOnItemClickListener(this);
        showBackwardView("", true);
        edSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches on hardware Enter (IME_NULL) when a KeyEvent came with it, or on the
                // keyboard's search action. Returning false keeps the default editor handling.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        Search();
                    }
                }
                return false;
            }
        });
        edSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box restores the full list at once. Typing text does not filter
                // anything until Search runs.
                if (EmptyUtil.isEmpty(s.toString())) {
                    setData(allList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        Intent intent = getIntent();
        // A list extra means this level was opened by the list-taking startActivity; without one,
        // the top level is fetched.
        if (intent.hasExtra("list")) {
            allList = (List<RoomBean.RowsBean>) intent.getSerializableExtra("list");
            setData(allList);
        } else {
            getData();
        }
    }

    @OnClick(R.id.tx_search_btn)
    public void onViewClicked() {
        Search();
    }

    /**
     * Trims the input and keeps rows whose currTagLabelName contains it. For example, input " 10 "
     * keeps labels "101" and "210". Blank input shows the whole list. Matches go into a new list,
     * so allList itself is never narrowed.
     */
    public void Search() {
        hideKeyBoard();
        String searchString = edSearchInput.getText().toString().trim();
        if (TextUtils.isEmpty(searchString)) {
            setData(allList);
        } else {
            List<RoomBean.RowsBean> valueListBeans = new ArrayList<>();
            for (RoomBean.RowsBean valueBean : allList) {
                if (valueBean.currTagLabelName.contains(searchString)) {
                    valueListBeans.add(valueBean);
                }
            }
            setData(valueListBeans);
        }
    }

    @Override
    public void getData() {
        // A null parent makes onRoomListNext treat the reply as this screen's own list instead of
        // a drill-down.
        presenter.getData(null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Asks for the tapped row's children. The reply decides whether to open a deeper level or
        // return this row.
        RoomBean.RowsBean valueBean = (RoomBean.RowsBean) adapter.getItem(position);
        presenter.getData(valueBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares against the request code this screen was started with. A RESULT_OK with data
        // from that child is passed on unchanged and this screen closes, so one pick unwinds every
        // level.
        int REQUESTCODE = getIntent().getIntExtra("REQUESTCODE", 0);
        if (REQUESTCODE == requestCode) {
            if (resultCode == RESULT_OK && data != null) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the search-button click to this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onRoomListError(String code, String msg) {
        loadingLayout.setStatus(3);
    }

    @Override
    public void onRoomListNext(RoomBean.RowsBean valueBean, RoomBean valueListBeans) {
        // Four cases. Children plus a null parent fill the top level and become allList. Children
        // under a tapped row open a new level. No children under a tapped row return that row. No
        // children with a null parent show the empty list.
        if (!EmptyUtil.isEmpty(valueListBeans.list)) {
            if (EmptyUtil.isEmpty(valueBean)) {
                allList=valueListBeans.list;
                setData(valueListBeans.list);
            } else {
                // The new level keeps this screen's request code, so this screen's
                // onActivityResult relays the pick made there.
                startActivity(this, valueListBeans.list, true, getIntent().getIntExtra(REQUESTCODE, 0));
            }
        } else {
            if (EmptyUtil.isEmpty(valueBean)) {
                allList=valueListBeans.list;
                setData(valueListBeans.list);
            } else {
                Intent intent = new Intent();
                // The tapped row is a leaf, so it is the result and this level closes.
                intent.putExtra(REPORT_TYPE_RESULT_DATA, valueBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
