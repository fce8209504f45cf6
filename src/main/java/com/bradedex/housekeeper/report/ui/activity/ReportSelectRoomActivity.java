/*
 * Walks a house picker through up to three levels, each one a new instance of this screen, and
 * returns the choice. The level follows from which of houseType and buildId are filled: neither,
 * only houseType, or both. getData sends both to the presenter, and its reply arrives in
 * onListNext with a placeholder row put first. Picks made at deeper levels come back through
 * onActivityResult. The search box filters the loaded list by name, and the forward button returns
 * an empty result.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.adapter.ReportRoomSelectAdapter;
import com.bradedex.housekeeper.report.contract.ReportSelectRoomContract;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.presenter.ReportSelectRoomPresenter;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportSelectRoomActivity extends BaseListActivity<ReportRoomSelectAdapter, ReportSelectRoomContract.DataView, ReportSelectRoomPresenter> implements BaseQuickAdapter.OnItemClickListener, ReportSelectRoomContract.DataView, LoadingLayout.OnReloadListener {
    @BindView(R.id.rv_reportType)
    RecyclerView rv_reportType;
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
     * Current level's list, always headed by the placeholder row. onListNext rebuilds it and
     * Search filters it.
     */
    public List<NodeActionBean.ValueListBean> listBeans = new ArrayList<>();
    public static final String REPORT_TYPE_RESULT_DATA = "REPORT_TYPE_RESULT_DATA";
    public static final String REQUESTCODE = "REQUESTCODE";
    /**
     * Holds "name,id" of the row chosen at the previous level, or stays empty at the first level.
     */
    private String houseType = "";
    private String buildId = "";
    /**
     * "1" or "222" makes taps open deeper levels. Any other value returns the tapped row directly.
     */
    private String type;

    public static void startActivity(FragmentActivity activity, String houseType, String buildId, String type, int REQUESTCODE) {
        Intent intent = new Intent(activity, ReportSelectRoomActivity.class);
        intent.putExtra("houseType", houseType);
        intent.putExtra("buildId", buildId);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, REQUESTCODE);
    }

    @Override
    public ReportSelectRoomPresenter initPresenter() {
        return new ReportSelectRoomPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.report_activity_type;
    }

    @Override
    protected void initView() {
        houseType = getIntent().getStringExtra("houseType");
        buildId = getIntent().getStringExtra("buildId");
        type = getIntent().getStringExtra("type");
        searchLayout.setVisibility(View.VISIBLE);
        // The first of houseType and buildId that is still empty decides the title.
        if (TextUtils.isEmpty(houseType)) {
            setTitle("房屋类别");
        } else if (TextUtils.isEmpty(buildId)) {
            setTitle("楼栋");
        } else {
            setTitle("房间号");
        }
        showForwardView("清空", true);
        showForwardViewColor(getResources().getColor(R.color.them_jk_red));
        initLoadLayout(layoutRoot);
        rv_reportType.setLayoutManager(new LinearLayoutManager(this));
        initListView(rv_reportType, new ReportRoomSelectAdapter());
        adapter.setOnItemClickListener(this);
        showBackwardView("", true);
        edSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs Search on hardware Enter when a KeyEvent came with it, or on the search
                // action.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        Search();
                    }
                }
                return false;
            }
        });
        getData();
    }

    @Override
    public void getData() {
        presenter.getHouseBuild(houseType, buildId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NodeActionBean.ValueListBean valueListBean = (NodeActionBean.ValueListBean) adapter.getItem(position);
        if (valueListBean != null) {
            // With type "1" or "222", a row is returned when it is the placeholder (its valId " "
            // trims to empty) or when both fields are set, which is the last level. Any other row
            // opens a deeper level.
            if (type.equals("1") || type.equals("222")) {
                if (EmptyUtil.isEmpty(valueListBean.valId.trim()) || (!TextUtils.isEmpty(houseType) && !TextUtils.isEmpty(buildId))) {
                    Intent intent = new Intent();
                    intent.putExtra(REPORT_TYPE_RESULT_DATA, valueListBean);
                    // Each value is built as valName + "," + valId, for example "B2,17". At the
                    // first level the row becomes houseType. At the second it becomes buildId
                    // beside the given houseType. At the last it becomes houseId beside both.
                    if (TextUtils.isEmpty(houseType)) {
                        intent.putExtra("houseType", valueListBean.valName + "," + valueListBean.valId);
                    } else if (TextUtils.isEmpty(buildId)) {
                        intent.putExtra("houseType", houseType);
                        intent.putExtra("buildId", valueListBean.valName + "," + valueListBean.valId);
                    } else {
                        intent.putExtra("houseType", houseType);
                        intent.putExtra("buildId", buildId);
                        String houseId = valueListBean.valName + "," + valueListBean.valId;
                        MLog.e(houseId);
                        intent.putExtra("houseId", houseId);
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // type handed to the next level
                    String nextType = "1";
                    String nextHouseType = houseType;
                    String nextBuildId = buildId;
                    // Type "1" stores houseType and passes "222" on. Type "222" stores buildId and
                    // passes "1", so the next screen has both fields set and returns whatever is
                    // tapped there.
                    if (type.equals("1")) {
                        nextHouseType = valueListBean.valName + "," + valueListBean.valId;
                        nextType = "222";
                    } else {
                        nextBuildId = valueListBean.valName + "," + valueListBean.valId;
                    }
                    startActivity(this, nextHouseType, nextBuildId, nextType, getIntent().getIntExtra(REQUESTCODE, 0));
                }
            } else {
                // Other types return the tapped row alone under REPORT_TYPE_RESULT_DATA.
                Intent intent = new Intent();
                intent.putExtra(REPORT_TYPE_RESULT_DATA, valueListBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onForward(View v) {
        super.onForward(v);
        // The forward button returns RESULT_OK with an intent that carries no extras.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK with data from a child started under the stored request code is passed on
        // unchanged and this screen closes, so the pick reaches the first caller.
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
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tx_search_btn)
    public void onViewClicked() {
        Search();
    }

    public void Search() {
        hideKeyBoard();
        String searchString = edSearchInput.getText().toString().trim();
        // Keeps rows whose valName contains the trimmed input, and skips rows with a null or empty
        // name. Blank input keeps every named row, because every string contains the empty string.
        List<NodeActionBean.ValueListBean> objectList = new ArrayList<>();
        for (NodeActionBean.ValueListBean listBean : listBeans) {
            if (listBean != null && !TextUtils.isEmpty(listBean.valName)) {
                if (listBean.valName.contains(searchString)) {
                    objectList.add(listBean);
                }
            }
        }
        // The filtered list is shown, while listBeans stays whole for the next search.
        setData(objectList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared MyApplication.listBeans whenever any instance of this screen is
        // destroyed.
        MyApplication.listBeans = null;
    }

    @Override
    public void onListNext(List<NodeActionBean.ValueListBean> valueListBeans) {
        // Rebuilds the list with the placeholder first. Its valId is a single space, so
        // onItemClick's trim treats it as having no id and returns it straight away.
        listBeans.clear();
        NodeActionBean.ValueListBean valueListBean = new NodeActionBean.ValueListBean();
        valueListBean.valName = "全部";
        valueListBean.valId = " ";
        listBeans.add(valueListBean);
        listBeans.addAll(valueListBeans);
        // When the reply is empty, the layout gets status 1 and the adapter keeps its previous
        // rows. Otherwise the list is shown with status 0.
        if (ListUtils.isEmpty(valueListBeans)) {
            layoutRoot.setStatus(1);
        } else {
            adapter.setNewData(listBeans);
            layoutRoot.setStatus(0);
        }
    }

    @Override
    public void onListError(String code, String msg) {
        layoutRoot.setStatus(3);
    }

    @Override
    public void onReload(View v) {
        super.onReload(v);
        // Retries with the current houseType and buildId, the same request as getData.
        presenter.getHouseBuild(houseType, buildId);

    }
}
