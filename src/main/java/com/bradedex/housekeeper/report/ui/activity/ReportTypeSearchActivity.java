/*
 * Lets the user pick an entry from a server-loaded list, where the int type chooses the list:
 * category, equipment type, room, responsible unit or tag. The user drills down through nested
 * levels until a leaf is chosen. Each level is a new instance of this activity, started for result
 * with the parent row's valueId. A leaf returns RESULT_OK with the chosen row and finishes, and
 * every level above that gets the result under its own request code passes it upward and finishes,
 * so the whole chain closes. The presenter fills allList through onTypeListNext, and the search
 * box filters rows in memory by name.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.bradedex.housekeeper.report.adapter.ReportTypeSearchAdapter;
import com.bradedex.housekeeper.report.contract.ReportTypeSearchContract;
import com.bradedex.housekeeper.report.model.TypeListBean;
import com.bradedex.housekeeper.report.presenter.ReportTypeSearchPresenter;
import com.bradedex.housekeeper.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 报事分类、设备类别、房间、责任单位及标签的选择与搜索
 */

public class ReportTypeSearchActivity extends BaseListActivity<ReportTypeSearchAdapter, ReportTypeSearchContract.DataView, ReportTypeSearchPresenter> implements ReportTypeSearchContract.DataView, BaseQuickAdapter.OnItemClickListener {

    private static final String TYPE = "TYPE";
    private static final String CLASS_ID = "classId";
    private static final String PARENT_ID = "parentId";
    private static final String PARENT_NAME = "parentName";
    /**
     * Intent key for the request code each level was started with. The starters write the same
     * literal string, and onActivityResult compares against it to recognise a child's result.
     */
    public static final String REQUESTCODE = "REQUESTCODE";
    /**
     * Result extra that holds the chosen TypeListBean.RowsBean, or the replacement third-party
     * row.
     */
    public static final String REPORT_TYPE_RESULT_DATA = "REPORT_TYPE_RESULT_DATA";
    @BindView(R.id.ed_search_input)
    EditText edSearchInput;
    @BindView(R.id.layout_root)
    LoadingLayout layoutRoot;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;


    private int type;
    private String parentId;
    private String classId;
    /**
     * The full list from the last successful load; clearing the search text restores it.
     */
    private List<TypeListBean.RowsBean> allList = new ArrayList<>();
    @BindView(R.id.rv_reportType)
    RecyclerView rv_reportType;
    @BindView(R.id.tx_search_btn)
    TextView txSearchBtn;

    /**
     * Starts the top level from an activity. No PARENT_NAME is passed, so selected names get no
     * prefix.
     */
    public static void startActivity(Activity activity, int type, String parentId, String classId, int requestCode) {
        Intent in = new Intent(activity, ReportTypeSearchActivity.class);
        in.putExtra(TYPE, type);
        in.putExtra(PARENT_ID, parentId);
        in.putExtra(CLASS_ID, classId);
        in.putExtra("REQUESTCODE", requestCode);
        activity.startActivityForResult(in, requestCode);
    }

    /**
     * Used for deeper levels: parentName is the path built so far, and it is prefixed to child
     * names at the next level.
     */
    public static void startActivity(Activity activity, int type, String parentName, String parentId, String classId, int requestCode) {
        Intent in = new Intent(activity, ReportTypeSearchActivity.class);
        in.putExtra(TYPE, type);
        in.putExtra(PARENT_ID, parentId);
        in.putExtra(PARENT_NAME, parentName);
        in.putExtra(CLASS_ID, classId);
        in.putExtra("REQUESTCODE", requestCode);
        activity.startActivityForResult(in, requestCode);
    }

    /**
     * Fragment variant: the result is delivered to the fragment's onActivityResult, not the
     * activity's.
     */
    public static void startActivity(Fragment fragment, int type, String parentId, String classId, int requestCode) {
        Intent in = new Intent(fragment.getActivity(), ReportTypeSearchActivity.class);
        in.putExtra(TYPE, type);
        in.putExtra(PARENT_ID, parentId);
        in.putExtra(CLASS_ID, classId);
        in.putExtra("REQUESTCODE", requestCode);
        fragment.startActivityForResult(in, requestCode);
    }

    @Override
    public ReportTypeSearchPresenter initPresenter() {
        return new ReportTypeSearchPresenter(this);
    }


    @Override
    protected void initView() {
        Intent intent = getIntent();
        type = intent.getIntExtra(TYPE, 0);
        parentId = intent.getStringExtra(PARENT_ID);
        classId = intent.getStringExtra(CLASS_ID);
        searchLayout.setVisibility(View.VISIBLE);
        // Type 2 (rooms) is the only case that hides the search bar. Types outside 0 to 4 leave
        // the title unset and the search bar visible.
        switch (type) {
            //分类
            case 0:
                setTitle("报事分类");
                break;
            // 设备类别
            case 1:
                setTitle("设备类别");
                break;
            // 报事房间
            case 2:
                setTitle("报事房间");
                searchLayout.setVisibility(View.GONE);
                break;
            //责任单位
            case 3:
                setTitle("责任单位");
                break;
            //报事标签
            case 4:
                setTitle("报事标签");
                break;
            default:
                break;
        }
        initLoadLayout(layoutRoot);
        rv_reportType.setLayoutManager(new LinearLayoutManager(ReportTypeSearchActivity.this));

        initListView(rv_reportType, new ReportTypeSearchAdapter());
        // adapter is assigned inside initListView, so the listener can only be attached after that
        // call.
        adapter.setOnItemClickListener(this);
        showBackwardView("", true);
        //输入框回车事件
        edSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Searches only on search or unspecified actions, with or without a KeyEvent.
                // Returning false lets the editor's default handling continue.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Search();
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
                // Emptying the box shows the full list at once, without pressing search.
                if (EmptyUtil.isEmpty(s.toString())) {
                    setData(allList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getData();
    }

    @Override
    public void getData() {
        // The result comes back in onTypeListNext or onTypeListError.
        presenter.getData(type, parentId, classId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        TypeListBean.RowsBean data = (TypeListBean.RowsBean) adapter.getItem(position);
        // Builds the display path: with parent name "A" and row name "B", p_name becomes "A-B". At
        // the top level it is just "B".
        if (!TextUtils.isEmpty(getIntent().getStringExtra(PARENT_NAME))) {

            data.p_name = getIntent().getStringExtra(PARENT_NAME) + "-" + data.name;
        } else {
            data.p_name = data.name;
        }
        // A row with children opens another level with the same type and classId and the original
        // request code, so the result that comes back can be recognised.
        if (data.childCount > 0) {
            startActivity(this, type, data.p_name, data.valueId, classId, getIntent().getIntExtra(REQUESTCODE, 0));
        } else {
            Intent in = new Intent();
            // For a third-party row, a new row is returned instead. Its valueId is this level's
            // parentId and its name is fixed to "第三方", so the clicked row's p_name and other
            // fields are not returned.
            if (!data.isThirdPart) {
                in.putExtra(REPORT_TYPE_RESULT_DATA, data);
            } else {
                TypeListBean.RowsBean thirdParty = new TypeListBean.RowsBean();
                thirdParty.valueId = parentId;
                thirdParty.name = "第三方";
                in.putExtra(REPORT_TYPE_RESULT_DATA, thirdParty);
            }
            setResult(RESULT_OK, in);
            finish();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.report_activity_type;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes a child's RESULT_OK up to this level's caller and closes, so a three-level
        // drill-down unwinds in one go. A different request code, a cancel or null data is
        // ignored, and this level stays open.
        if (getIntent().getIntExtra(REQUESTCODE, 0) == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick(R.id.tx_search_btn)
    public void onViewClicked() {
        Search();
    }

    /**
     * Hides the keyboard, then keeps the rows whose name contains the trimmed query. Rows come
     * from allList, so every search works on the full list; an empty query resets to allList.
     */
    public void Search() {
        hideKeyBoard();
        String searchString = edSearchInput.getText().toString().trim();
        if (TextUtils.isEmpty(searchString)) {
            setData(allList);
        } else {
            List<TypeListBean.RowsBean> in = new ArrayList<>();

            for (
                    TypeListBean.RowsBean rowsBean : allList) {
                // Plain case-sensitive substring test.
                if (rowsBean.name.contains(searchString)) {
                    in.add(rowsBean);
                }
            }

            setData(in);
        }

    }

    @Override
    public void onTypeListError(String code, String msg) {
        // Only switches the loading layout to status 3; the list is left unchanged.
        loadingLayout.setStatus(3);
    }

    @Override
    public void onTypeListNext(List<TypeListBean.RowsBean> list) {
        // Clearing the text fires onTextChanged, which shows the old allList briefly before the
        // new list replaces it two lines below.
        edSearchInput.setText("");
        this.allList = list;
        setData(list);
    }
}
