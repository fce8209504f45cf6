/*
 * Lets the user type a keyword, asks the presenter for matching records and hands the tapped
 * record back to the calling screen as an activity result. initView wires up the list, the reload
 * hook and the keyboard's search key. search() is the single entry point used by the button, the
 * keyboard and reload, and it refuses an empty keyword. The presenter answers through
 * getOnLoanListBean or getOnLoanListBeanError, which replace the list contents and switch the
 * loading layout's status. The chosen item goes back under the extra "item", so the caller only
 * receives it if it started this screen for a result.
 */
package com.bradedex.housekeeper.zwmf.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.zwmf.adapter.SearchOnLoanAdapter;
import com.bradedex.housekeeper.zwmf.bean.OnLoanListBean;
import com.bradedex.housekeeper.zwmf.contract.SearchOnLoanContract;
import com.bradedex.housekeeper.zwmf.presenter.SearchOnLoanPresenter;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import hik.business.bbg.appportal.utils.KeyboardUtil;

import java.io.Serializable;

public class SearchOnLoanActivity extends BaseActivity<SearchOnLoanContract.DataView, SearchOnLoanPresenter>
        implements SearchOnLoanContract.DataView {

    @BindView(R.id.ed_search_input)
    EditText edSearchInput;
    @BindView(R.id.tx_search_btn)
    TextView txSearchBtn;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    @BindView(R.id.rv_reportType)
    RecyclerView rvReportType;
    @BindView(R.id.layout_root)
    LoadingLayout layoutRoot;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Holds the current search results; it is created in initView and cleared on every successful
     * response.
     */
    private SearchOnLoanAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields by looking up their ids in this activity's window, and wires
        // the search button's click to onClick.
        ButterKnife.bind(this);
    }

    @Override
    public SearchOnLoanPresenter initPresenter() {
        // The presenter is given this view so it can report results through getOnLoanListBean and
        // getOnLoanListBeanError.
        return new SearchOnLoanPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("员工选择");
        showBackwardViewIco(R.drawable.back_image);

        adapter = new SearchOnLoanAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvReportType.setLayoutManager(manager);
        rvReportType.setNestedScrollingEnabled(false);
        rvReportType.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // The item is cast to Serializable for the extra, so the bean type must implement
                // it or this throws ClassCastException. The caller reads it back under the key
                // "item".
                intent.putExtra("item", (Serializable) adapter.getItem(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // Starts in status 0, the same status set after results arrive.
        layoutRoot.setStatus(0);
        layoutRoot.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload reruns the search with whatever text is in the box. If the box is empty,
                // this only shows the toast.
                search();
            }
        });

        edSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed. Returning false for other actions
                // leaves them to the editor's default handling. The keyboard is hidden before the
                // request goes out.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtil.hideKeyboard(edSearchInput);
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    public void search() {
        String key = edSearchInput.getText().toString();
        // TextUtils.isEmpty treats only null or "" as empty, so a keyword of just spaces, such as
        // " ", is still sent to the presenter.
        if (TextUtils.isEmpty(key)) {
            onShowToast("请输入关键字进行查询");
        } else {
            presenter.getData(key);
        }
    }

    @OnClick(R.id.tx_search_btn)
    public void onClick() {
        search();
    }

    @Override
    public void getOnLoanListBean(OnLoanListBean onLoanListBean) {
        // Clearing before addAll makes each response replace the old results rather than append to
        // them. An empty result shows the no-data panel.
        adapter.clear();
        adapter.addAll(onLoanListBean.getData());
        if (ListUtils.isEmpty(adapter.getAllData())) {
            llNoData.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.GONE);
        }
        layoutRoot.setStatus(0);
    }

    @Override
    public void getOnLoanListBeanError() {
        // On error only the loading layout's status changes; the list keeps the results of the
        // previous search.
        layoutRoot.setStatus(3);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // Ends the screen without calling setResult, so the caller sees RESULT_CANCELED and gets
        // no item.
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_on_loan;
    }
}
