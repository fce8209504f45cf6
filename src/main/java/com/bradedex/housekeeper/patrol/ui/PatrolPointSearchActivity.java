/*
 * Searches patrol points by name and shows the results in a four-column grid. Pressing the search
 * key or tapping the search button builds a request from the user info map plus pointName, passes
 * it to the presenter and hides the keyboard. The presenter answers through searchPointListSuccess
 * or searchPointListError. Results are grouped by status 1, 2 and 3, and each group is padded with
 * blank PointBean items so that every group fills whole grid rows. The caller's patrol_type extra
 * is handed to the adapter.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.patrol.adapter.PatrolPointAdapter;
import com.bradedex.housekeeper.patrol.bean.PointBean;
import com.bradedex.housekeeper.patrol.constract.PointSearchContract;
import com.bradedex.housekeeper.patrol.http.ServiceGenerator;
import com.bradedex.housekeeper.patrol.presenter.PointSearchPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatrolPointSearchActivity extends BaseActivity<PointSearchContract.View,
    PointSearchPresenter> implements PointSearchContract.View {

  @BindView(R.id.rv_points) RecyclerView rvPoints;
  @BindView(R.id.refreshLayout) SmartRefreshLayout srlPatrolPoint;
  @BindView(R.id.edit_message) EditText editMessage;
  @BindView(R.id.tv_search) TextView tvSearch;
  @BindView(R.id.ll_empty_layout) LinearLayout llEmptyLayout;
  @BindView(R.id.tv_empty_txt) TextView tvEmptyTxt;
  @BindView(R.id.tv_empty_tip) TextView tvEmptyTip;

  /**
   * Page number, reset to 1 on every new search.
   */
  private int mPage = 1;
  private String mSearchContent;

  private PatrolPointAdapter mPointAdapter;
  private CharSequence mEmptyText;

  @Override public PointSearchPresenter initPresenter() {
    return new PointSearchPresenter(this);
  }

  @Override protected int getContentViewId() {
    return R.layout.activity_patrol_point_search;
  }

  @Override protected void initView() {
    setTitle("搜索点位");
    showBackwardView(true);

    //获取跳转该页面的类型
    Intent intent = getIntent();
    String patrolType = intent.getStringExtra("patrol_type");

    // Four columns. This width is why setEmptyPoint pads each group to a multiple of 4.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);

    mPointAdapter = new PatrolPointAdapter(this,patrolType);
    mEmptyText = tvEmptyTxt.getText();

    rvPoints.setLayoutManager(gridLayoutManager);
    rvPoints.setAdapter(mPointAdapter);
    srlPatrolPoint.setOnLoadMoreListener(refreshLayout -> {
    });
  }

  @Override protected void onBackward(View v) {
    super.onBackward(v);
    finish();
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The hardware search key starts the same search as the button. Returning true consumes the
    // key.
    if (keyCode == KeyEvent.KEYCODE_SEARCH) {
      doSearch();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  private void doSearch() {
    mSearchContent = editMessage.getText().toString();
    mPage = 1;
    // Copies the user info map so that adding pointName changes only this request's map.
    Map<String, String> paramMap = new HashMap<>(ServiceGenerator.getUserInfoMap());
    paramMap.put("pointName", mSearchContent);
    presenter.searchPointList(paramMap);
    hideKeyBoard();
  }

  @OnClick(R.id.tv_search) public void onViewClicked() {
    doSearch();
  }

  @Override public void searchPointListSuccess(List<PointBean> data) {
    // A null or empty result clears the adapter, shows the empty layout and returns.
    if (data == null || data.size() == 0) {
      mPointAdapter.setPointData(new ArrayList<>());
      tvEmptyTxt.setText(mEmptyText);
      tvEmptyTip.setVisibility(View.VISIBLE);
      llEmptyLayout.setVisibility(View.VISIBLE);
      return;
    }

    llEmptyLayout.setVisibility(View.GONE);

    mPointAdapter.setPointData(getRightList(data));
  }
  /**
   * 将巡更点位分类并且不够的用空数据补齐
   */
  private List<PointBean> getRightList(List<PointBean> dataList) {
    List<PointBean> unStartPoint = new ArrayList<>();
    List<PointBean> unFinishPoint = new ArrayList<>();
    List<PointBean> finishPoint = new ArrayList<>();

    // Statuses other than 1, 2 and 3 match no case and are dropped. For example, statuses
    // [1,1,3,2,1] give 3 unstarted, 1 unfinished and 1 finished item.
    for (int j = 0; j < dataList.size(); j++) {
      PointBean pointBean = dataList.get(j);
      int status = pointBean.getStatus();
      switch (status) {
        case 1:
          unStartPoint.add(pointBean);
          break;
        case 2:
          unFinishPoint.add(pointBean);
          break;
        case 3:
          finishPoint.add(pointBean);
          break;
      }
    }

    // Each group is padded on its own, so the next group begins on a fresh row. In the example
    // above, each group becomes 4 items, for 12 in total.
    setEmptyPoint(unStartPoint);
    setEmptyPoint(unFinishPoint);
    setEmptyPoint(finishPoint);

    // Appends finished to unfinished, then that to unstarted. The unstarted list is reused as the
    // result, in the order status 1, then 2, then 3.
    unFinishPoint.addAll(finishPoint);
    unStartPoint.addAll(unFinishPoint);

    return unStartPoint;
  }

  /**
   * An empty group stays empty, so it adds no blank row.
   */
  private void setEmptyPoint(List<PointBean> list) {
    int size = list.size();
    if (size == 0) {
      return;
    }

    // For size 5, the remainder is 1, so 3 blanks are added and the size becomes 8. A size that is
    // already a multiple of 4 gets nothing.
    int i = size % 4;

    if (i != 0) {
      for (int j = 0; j < 4 - i; j++) {
        list.add(new PointBean());
      }
    }
  }

  /**
   * The error reuses the empty layout. It hides the tip and shows the error message in place of
   * the empty text.
   */
  @Override public void searchPointListError(String errorMsg) {
    llEmptyLayout.setVisibility(View.VISIBLE);
    tvEmptyTip.setVisibility(View.GONE);
    tvEmptyTxt.setText(errorMsg);
  }

 
}
