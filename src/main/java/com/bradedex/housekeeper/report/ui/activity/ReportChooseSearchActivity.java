/*
 * Shows a filterable list of NodeActionBean.ValueListBean choices and returns a chosen leaf item
 * to whoever started it. The list is passed through the static MyApplication.listBeans rather than
 * the Intent: startActivity writes it, initView copies it into a field, and onDestroy clears it.
 * An item that has its own valueList opens another instance of this screen for that sublist.
 * onActivityResult passes a child's RESULT_OK result upward only when the request codes match. The
 * search button or keyboard action filters by name, and emptying the box brings back the full
 * list.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.adapter.ReportChooseSearchAdapter;
import com.bradedex.housekeeper.report.contract.ReportChooseSearchContract;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.presenter.ReportChooseSearchPresenter;
import com.bradedex.housekeeper.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportChooseSearchActivity extends BaseListActivity<ReportChooseSearchAdapter, ReportChooseSearchContract.DataView, ReportChooseSearchPresenter> implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_reportType)
    RecyclerView rv_reportType;
    public static final String REPORT_TYPE_RESULT_DATA = "REPORT_TYPE_RESULT_DATA";
    public static final String REQUESTCODE = "REQUESTCODE";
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
    /**
     * Full, unfiltered list for this level; Search and the text watcher fall back to it whenever
     * the query is empty.
     */
    public List<NodeActionBean.ValueListBean> listBeans = new ArrayList<>();

    /**
     * The request code goes both to startActivityForResult and into the REQUESTCODE extra, so the
     * new screen can later compare it in onActivityResult.
     */
    public static void startActivity(Activity context, List<NodeActionBean.ValueListBean> listBeans, String title, int requestCode) {
        Intent intent = new Intent(context, ReportChooseSearchActivity.class);
        intent.putExtra(REQUESTCODE, requestCode);
        intent.putExtra("title", title);
        MyApplication.listBeans = listBeans;
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public ReportChooseSearchPresenter initPresenter() {
        return new ReportChooseSearchPresenter();
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        // Copied now because a nested launch overwrites the static and onDestroy sets it to null.
        listBeans = MyApplication.listBeans;
        searchLayout.setVisibility(View.VISIBLE);
        setTitle(title);
        initLoadLayout(layoutRoot);
        rv_reportType.setLayoutManager(new LinearLayoutManager(this));
        initListView(rv_reportType, new ReportChooseSearchAdapter());
        adapter.setOnItemClickListener(this);
        showBackwardView("", true);

        edSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Search runs for these two action ids: with a KeyEvent (Enter), or for the
                // keyboard's search action (3), which comes without one; returning false leaves the
                // editor's default handling in place.
                if (i == 0 || i == 3) {
                    if (keyEvent != null || i == 3) {
                        Search();
                    }
                }
                return false;
            }
        });
        getData();
        edSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An emptied box restores the full list at once, while non-empty text only filters
                // when Search runs.
                if (EmptyUtil.isEmpty(charSequence.toString())) {
                    setData(listBeans);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void getData() {
        // Resets both the query and the shown list to the full set for this level.
        edSearchInput.setText("");
        setData(listBeans);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // An item with a non-empty valueList opens a nested chooser using this screen's request
        // code; any other item is returned under REPORT_TYPE_RESULT_DATA and this screen closes.
        NodeActionBean.ValueListBean object = (NodeActionBean.ValueListBean) baseQuickAdapter.getItem(i);
        if (object != null) {
            if (!EmptyUtil.isEmpty(object.valueList)) {
                startActivity(BaseActivity.activity, object.valueList, title, getIntent().getIntExtra(REQUESTCODE, 0)); // 一级页面进入二级页面回调逻辑
            } else {
                Intent intent = new Intent();
                intent.putExtra(REPORT_TYPE_RESULT_DATA, object);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 接收二级页面回传的逻辑
        if (getIntent().getIntExtra(REQUESTCODE,0) == requestCode) {
            if (resultCode == RESULT_OK && data != null) {
                setResult(RESULT_OK, data);
                ReportChooseSearchActivity.this.finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.report_activity_type;
    }

    @OnClick(R.id.tx_search_btn)
    public void onViewClicked() {
        Search();
    }

    /**
     * Filters listBeans, the full list, so every search matches all items: after searching "ab", a
     * search for "a" returns every item containing "a". Matching is a case-sensitive substring test
     * on name, and null items or empty names are skipped.
     */
    public void Search() {
        hideKeyBoard();
        String txId = edSearchInput.getText().toString().trim();
        // A blank query, after trimming, restores the full list instead of filtering.
        if (TextUtils.isEmpty(txId)) {
            setData(listBeans);
        } else {
            List<NodeActionBean.ValueListBean> list = new ArrayList<>();
            List<NodeActionBean.ValueListBean> all = listBeans != null ? listBeans : new ArrayList<NodeActionBean.ValueListBean>();
            for (NodeActionBean.ValueListBean orderListBean : all) {
                if (orderListBean != null && !TextUtils.isEmpty(orderListBean.name) && orderListBean.name.contains(txId)) {
                    list.add(orderListBean);
                }
            }
            setData(list);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the shared static reference; a parent level still has its own copy in listBeans.
        MyApplication.listBeans = null;
    }
}
