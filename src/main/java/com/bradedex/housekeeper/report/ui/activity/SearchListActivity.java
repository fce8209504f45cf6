/*
 * Shows a paged, searchable list of items under one category and lets the user drill down until
 * they pick a leaf item, which is handed back up as the result. The category id arrives in the
 * launching intent. A tapped item with child entries opens another instance of this screen for
 * that child. A leaf item finishes with a result, and onActivityResult in each parent forwards
 * that result upward so the whole chain closes. Searches come from the button or the keyboard and
 * reload through the presenter with the page, category and query text.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.adapter.ReportSearchAdapter;
import com.bradedex.housekeeper.report.contract.SearchListContract;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.presenter.SearchListPresenter;
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class SearchListActivity extends BaseListActivity<ReportSearchAdapter, SearchListContract.DataView, SearchListPresenter> implements SearchListContract.DataView, BaseQuickAdapter.OnItemClickListener {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.refresh)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.loadLayout)
  LoadingLayout loadingLayout;
  @BindView(R.id.ed_search_input)
  EditText edSearchInput;
  @BindView(R.id.tx_search_btn)
  TextView txSearchBtn;
  @BindView(R.id.line)
  View line;
  @BindView(R.id.searchLayout)
  RelativeLayout searchLayout;
  //当前分类ID
  private String cateId;
  //跳转给下个页面的请求码
  public static final String REQUESTCODE = "REQUESTCODE";
  /**
   * Null until the first search, so the first load and any later getData before a search send a
   * null query.
   */
  private String searchStr;

  @Override
  public SearchListPresenter initPresenter() {
    return new SearchListPresenter(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected int getContentViewId() {
    return R.layout.layout_search_recyclerview;
  }

  @Override
  protected void initView() {
    setTitle("设备信息");
    showBackwardView("", true);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    initRefreshLayout(refreshLayout);
    // Read before the first load; a launch without a cateId extra loads with a null category.
    cateId = getIntent().getStringExtra("cateId");
    initLoadLayout(loadingLayout);
    initListView(recyclerView, new ReportSearchAdapter());
    adapter.setOnItemClickListener(this);
    // The first request goes out here with the base class's current page and no search text.
    presenter.getOrderList(page, cateId, searchStr, false);
    edSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Both the Enter key and the keyboard's search action are caught; the Enter key searches
        // only when a key event came with it. Either way false is returned so default editor
        // handling still happens.
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
          if (event == null && actionId == EditorInfo.IME_NULL) {
            return false;
          } else {
            search();
          }
        }
        return false;
      }
    });
  }

  @Override
  public void getData() {
    // Reuses the stored query and category, so refreshing or paging keeps the active search
    // filter.
    presenter.getOrderList(page, cateId, searchStr, false);

  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Assumes every adapter item is a ValueListBean; a different item type would fail this cast.
    NodeActionBean.ValueListBean bean = (NodeActionBean.ValueListBean) adapter.getData().get(position);
    if (bean.catesType == 0) {
      //条目有子列表
      Intent intent = new Intent(this, SearchListActivity.class);
      intent.putExtra("cateId", bean.cateId);
      // Passes down this screen's own request code, which defaults to 0 when the extra is absent;
      // onActivityResult matches on the same value, so the codes must stay aligned.
      startActivityForResult(intent, getIntent().getIntExtra(REQUESTCODE, 0));
    } else {
      //条目没有子列表，直接返回结果
      Intent intent = new Intent();
      // The picked bean is returned under this key, and parent screens forward the same intent
      // unchanged.
      intent.putExtra("REPORT_TYPE_RESULT_DATA", bean);
      setResult(RESULT_OK, intent);
      finish();
    }
  }


  @Override
  public void getListError(String errorCode, String message) {
    // Both refresh and load-more indicators are stopped because either kind of request can end in
    // this error.
    loadingLayout.setStatus(3);
    refreshLayout.finishLoadMore();
    refreshLayout.finishRefresh();
  }

  @Override
  public void getListNext(List<NodeActionBean.ValueListBean> next) {
    // Only an empty first page triggers the dialog; an empty later page just ends paging. The list
    // is still updated with the empty data.
    if (page == 1 && ListUtils.isEmpty(next)) {
      // Only the negative button closes the dialog and leaves this screen.
      DialogUtils.getInstance().showAlertOneButtonDialogChoose(BaseActivity.activity, "该分类下暂无设备，请返回上一层重新选择", (dialog, which) -> {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
          dialog.dismiss();
          finish();
        }
      });
    }
    setData(next);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    //请求码跟传递过来的请求码一样 直接吧数据返回
    if (getIntent().getIntExtra(REQUESTCODE, 0) == requestCode && resultCode == RESULT_OK && data != null) {
      setResult(RESULT_OK, data);
      finish();
    }
  }

  @OnClick(R.id.tx_search_btn)
  public void onViewClicked() {
    search();
  }

  /**
   * 搜索
   */
  public void search() {
    hideKeyBoard();
    // The trimmed text is kept even when empty, so a blank search stores an empty string rather
    // than null.
    searchStr = edSearchInput.getText().toString().trim();
    if (!TextUtils.isEmpty(searchStr)) {
      // A new non-empty query restarts at page 1 and passes true to the presenter. A blank query
      // also restarts at page 1 and sends an empty string with true.
      page = 1;
      presenter.getOrderList(page, cateId, searchStr, true);
    } else {
      page = 1;
      presenter.getOrderList(page, cateId, "", true);
    }
  }
}
