/*
 * Lets the user pick one value from a possibly nested list and returns it to the caller as an
 * activity result. The "type" extra picks the source. For "2" and "3", a whole list is loaded once
 * (getHouseBuild, getDeviceCat, or a sublist handed over in MyApplication.listBeans) and filtered
 * locally by name. Other types send the typed keyword to the presenter. Picking an item with
 * children opens another instance for them, while a leaf is returned, or for type "3" opens
 * SearchListActivity. onActivityResult relays any matching OK result, so the whole chain closes
 * with the leaf's data.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.bradedex.housekeeper.report.adapter.ReportChooseSearchAdapter;
import com.bradedex.housekeeper.report.contract.ReportFindSearchContract;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.presenter.ReportFindSearchPresenter;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportFindSearchActivity extends BaseListActivity<ReportChooseSearchAdapter, ReportFindSearchContract.DataView, ReportFindSearchPresenter> implements BaseQuickAdapter.OnItemClickListener, ReportFindSearchContract.DataView, LoadingLayout.OnReloadListener {

    /**
     * Intent extra key holding the caller's request code. Nested screens and SearchListActivity
     * are started with that same code, so onActivityResult can match their results.
     */
    public static final String REQUESTCODE = "REQUESTCODE";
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
    public String title;
    public String type;

    /**
     * Reference list for types "2" and "3". An empty keyword in Search restores it, and every
     * presenter response replaces it in onListNext.
     */
    public List<NodeActionBean.ValueListBean> listBeans  = new ArrayList<>();
    @Override
    public ReportFindSearchPresenter initPresenter() {
        return new ReportFindSearchPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.report_activity_type;
    }

    @Override
    public void getData() {

    }


    public static final String REPORT_TYPE_RESULT_DATA = "REPORT_TYPE_RESULT_DATA";

    @Override
    protected void initView() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        type = intent.getStringExtra("type");
        searchLayout.setVisibility(View.VISIBLE);
        setTitle(title);
        initLoadLayout(layoutRoot);
        // title and type must be present in the launching intent, since equals is called on them
        // directly. Only the title 责任人及手机号 gets a red "清空" forward button. Pressing it returns
        // RESULT_OK with the title but no REPORT_TYPE_RESULT_DATA extra.
        if (title.equals("责任人及手机号")) {
            showForwardView("清空", true);
            showForwardViewColor(getResources().getColor(R.color.them_jk_red));
        }
        if (type.equals("1")) {
            layoutRoot.setStatus(5);
        } else {
            layoutRoot.setStatus(4);
        }
        rv_reportType.setLayoutManager(new LinearLayoutManager(this));
        initListView(rv_reportType, new ReportChooseSearchAdapter());
        adapter.setOnItemClickListener(this);

        showBackwardView("", true);


        edSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search runs when a KeyEvent accompanies the action or when the IME sends its
                // search action. Returning false leaves the editor's default handling in place.
                if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        Search();
                    }
                }
                return false;
            }
        });
        // A sublist passed by the list-taking startActivity overload arrives through the static
        // MyApplication.listBeans. If it is empty, the top-level list is fetched; otherwise it is
        // shown directly. Other types load nothing until the user searches.
        listBeans = MyApplication.listBeans;
        if (type.equals("2")||type.equals("3")) {
            if(ListUtils.isEmpty(listBeans)){
                if(type.equals("2"))
                    presenter.getHouseBuild();
                else presenter.getDeviceCat();
            }else {
                setData(listBeans);
            }
        }
    }

    public static void startActivity(Fragment from, String title, String type, int REQUESTCODE) {
        Intent intent = new Intent(from.getActivity(), ReportFindSearchActivity.class);
        intent.putExtra("REQUESTCODE", REQUESTCODE);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        from.startActivityForResult(intent, REQUESTCODE);
    }

    public static void startActivity(Activity from, String title, String type, int REQUESTCODE) {
        Intent intent = new Intent(from, ReportFindSearchActivity.class);
        intent.putExtra("REQUESTCODE", REQUESTCODE);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        from.startActivityForResult(intent, REQUESTCODE);
    }

    /**
     * The sublist travels in a static field rather than the intent. It is read in the new screen's
     * initView, and any instance's onDestroy sets it back to null.
     */
    public static void startActivity(Activity from, List<NodeActionBean.ValueListBean> listBeans, String title, String type, int REQUESTCODE) {
        Intent intent = new Intent(from, ReportFindSearchActivity.class);
        intent.putExtra("REQUESTCODE", REQUESTCODE);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        MyApplication.listBeans = listBeans;
        from.startActivityForResult(intent, REQUESTCODE);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NodeActionBean.ValueListBean item = (NodeActionBean.ValueListBean) adapter.getItem(position);
        if (item != null) {
            if (!EmptyUtil.isEmpty(item.valueList)) {
                // Items with children open a new instance with the same title, type and original
                // request code. For a three-level pick, three screens stack up, and the leaf's OK
                // result is relayed by each parent's onActivityResult until the first caller
                // receives it.
                startActivity(this, item.valueList, title, type, getIntent().getIntExtra(REQUESTCODE, 0));
            } else {
                // Type "3" leaves open SearchListActivity keyed by the item's valueId, reusing the
                // request code so its OK result is relayed by onActivityResult.
                if(type.equals("3")){
                    Intent intent = new Intent(this, SearchListActivity.class);
                    intent.putExtra("cateId", item.valueId);
                    startActivityForResult(intent, getIntent().getIntExtra(REQUESTCODE, 0));
                }else {
                    // Other leaves are returned at once: the item under REPORT_TYPE_RESULT_DATA,
                    // plus the title this screen was opened with.
                    Intent intent = new Intent();
                    intent.putExtra(REPORT_TYPE_RESULT_DATA, item);
                    intent.putExtra("title", title);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        Intent intent = new Intent();
        intent.putExtra("title", title);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying this screen's own request code, RESULT_OK and non-null data are
        // forwarded. A cancelled child leaves this screen open.
        if (getIntent().getIntExtra(REQUESTCODE, 0) == requestCode&&resultCode == RESULT_OK&&data!=null) {
            setResult(RESULT_OK, data);
            finish();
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
        String search = edSearchInput.getText().toString().trim();
        // Types "2" and "3" filter in memory by substring match on name, skipping null items and
        // items with an empty name. Other types send a non-empty keyword to the presenter and
        // ignore an empty one.
        if (type.equals("2")||type.equals("3")) {
            if(TextUtils.isEmpty(search)){
                setData(listBeans);
            }else {
             List<NodeActionBean.ValueListBean>   filterDatas = new ArrayList<>();
                // The filter reads listBeans, the full reference list, rather than the rows
                // currently held by the adapter. An empty keyword goes back to listBeans.
                List<NodeActionBean.ValueListBean> beans = listBeans != null ? listBeans : new ArrayList<NodeActionBean.ValueListBean>();
                for (NodeActionBean.ValueListBean valueListBean : beans) {
                    if(valueListBean!=null&&!TextUtils.isEmpty(valueListBean.name)){
                        if(valueListBean.name.contains(search)){
                            filterDatas.add(valueListBean);
                        }
                    }
                }
                setData(filterDatas);
            }
        } else {
            if(!TextUtils.isEmpty(search)){
                presenter.getData(search);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static hand-off list means a later top-level launch finds it empty and
        // fetches fresh data instead of reusing a sublist.
        MyApplication.listBeans = null;
    }

    @Override
    public void onListNext(List<NodeActionBean.ValueListBean> valueList) {
        // Device-category results (type "3") are tagged with type "3" on each item before they are
        // stored and displayed.
        if(type.equals("3")){
            for (NodeActionBean.ValueListBean valueListBean : valueList) {
                valueListBean.type = "3";
            }
        }
        listBeans = valueList;
        // An empty response shows status 5 for type "1" and status 1 otherwise. A non-empty one
        // fills the adapter and shows status 0. Errors show status 3 in onListError.
        if(ListUtils.isEmpty(valueList)){
            if (type.equals("1")) {
                layoutRoot.setStatus(5);
            } else {
                layoutRoot.setStatus(1);
            }
        }else {
            ((ReportChooseSearchAdapter)adapter).setNewData(valueList);
            layoutRoot.setStatus(0);
        }
    }

    @Override
    public void onListError(String msg, String code) {
        layoutRoot.setStatus(3);
    }

    @Override
    public void onReload(View v) {
        super.onReload(v);
        // Reload refetches the whole list for "2" and "3". Keyword types repeat the current
        // keyword, or, with an empty box, show a prompt and the empty status without calling the
        // presenter.
        if (type.equals("2")||type.equals("3")) {
            if (type.equals("3"))
                presenter.getDeviceCat();
            else presenter.getHouseBuild();
        } else {
            if(!TextUtils.isEmpty(edSearchInput.getText().toString().trim())){
                presenter.getData(edSearchInput.getText().toString().trim());
            }else {
                onShowToast("请输入关键字进行搜索");
                if (type.equals("1")) {
                    layoutRoot.setStatus(5);
                } else {
                    layoutRoot.setStatus(1);
                }
            }
        }
    }
}
