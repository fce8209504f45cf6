/*
 * Lists SmsBuildingBean entries from the presenter and opens the house picker for the tapped one,
 * then relays its confirmed selection to this screen's caller. initView wires the list and calls
 * getMap, which requests the list with an empty parameter map; results arrive in onOwnerInfoList
 * and failures in onError. Tapping a row starts HousePickerNewActivity for a result.
 * onActivityResult forwards a result code of 2 upward as code 1 and closes this screen.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.house;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.SmsBuildingBean;
import com.bradedex.housekeeper.housemanger.present.new_sms.LackHousingNewPresent;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.view.LackHousingNewView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

/**
 * 新单批量选择小区
 *
 * */

public class LackHousingNewActivity extends BaseActivity<LackHousingNewView, LackHousingNewPresent>
    implements LackHousingNewView, BaseQuickAdapter.OnItemClickListener, LoadingLayout.OnReloadListener, OnRefreshListener {

  private ImageView iv_back;
  private RecyclerView mRecyclerView;
  private SmartRefreshLayout smartLayout;
  private BaseQuickAdapter<SmsBuildingBean, BaseViewHolder> adapter;
  private UserInfo userInfo;
  /**
   * Adapter backing list; replaced on each result and indexed by position in onItemClick.
   */
  private List<SmsBuildingBean> list = new ArrayList<>();
  private LoadingLayout loadLayout;

  @Override
  public LackHousingNewPresent initPresenter() {
    return new LackHousingNewPresent();
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_lack_housing_new;
  }

  @Override
  protected void initView() {
    userInfo = CommonlyUtils.getUserInfo(this);

    TextView tv_project = (TextView) findViewById(R.id.tv_project);
    // The header shows the user's left org name.
    tv_project.setText(userInfo.getLeftOrgName());
    showBackwardView(R.drawable.icon_housing_manager_back, false);

    iv_back = (ImageView) findViewById(R.id.iv_back);
    mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    smartLayout = (SmartRefreshLayout) findViewById(R.id.smart_layout);
    loadLayout = (LoadingLayout) findViewById(R.id.loadLayout);
    // Status shown before the first fetch; onOwnerInfoList and onError replace it.
    loadLayout.setStatus(4);
    loadLayout.setOnReloadListener(this);

    // Finishes without setting a result, so the caller receives a cancelled result.
    iv_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    mRecyclerView.setLayoutManager(new LinearLayoutManager(LackHousingNewActivity.this));
    smartLayout.setOnRefreshListener(this);
    // Refresh only, no paging; each result replaces the list.
    smartLayout.setEnableLoadMore(false);

    initAdapter();
    getMap();

  }
  public void initAdapter() {
    // Each row shows only the full name.
    adapter = new BaseQuickAdapter<SmsBuildingBean, BaseViewHolder>(R.layout.item_lack_list_new, list) {
      @Override
      protected void convert(BaseViewHolder helper, SmsBuildingBean item) {
        TextView tv_name = (TextView) helper.itemView.findViewById(R.id.tv_name);
        tv_name.setText(item.getEasyHouseFullName());
      }
    };

    mRecyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(this);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The tapped row's easy house id and full name become the picker's "id" and "name" extras. No
    // "addData" is passed, so the picker always starts with an empty selection. Request code 1 is
    // not checked in onActivityResult.
    Intent intent = new Intent(LackHousingNewActivity.this, HousePickerNewActivity.class);
    intent.putExtra("id", list.get(position).getEasyHouseId());
    intent.putExtra("name", list.get(position).getEasyHouseFullName());
    startActivityForResult(intent, 1);
  }

  public void getMap() {
    // Sent with no filter parameters.
    TreeMap<String, String> map = new TreeMap<>();
    presenter.getCheckList(map, LackHousingNewActivity.this);
  }

  @Override
  public void onCompleted() {
    smartLayout.finishRefresh();
  }

  @Override
  public void onError() {
    smartLayout.finishRefresh();
    // On failure, existing rows stay visible with status 0; status 2 is used only when the list is
    // empty.
    loadLayout.setStatus(adapter.getData().size() > 0 ? 0 : 2);
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    getMap();
  }

  @Override
  public void onReload(View v) {
    // Retries directly, without the network check the picker performs.
    getMap();
  }

  @Override
  public void onOwnerInfoList(List<SmsBuildingBean> data) {
    list.clear();
    if (data != null) {
      list.addAll(data);
    }
    adapter.notifyDataSetChanged();

    // Status 0 when there are rows, 1 when the list is empty.
    loadLayout.setStatus(list.size() > 0 ? 0 : 1);
    // The listener returns false, so touches fall through to the RecyclerView's own scrolling and
    // item clicks; a new listener is set on every result.
    mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent e) {
        return false;
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only result code 2, sent by the picker's confirm, is relayed, as code 1 with the same
    // intent. Backing out of the picker leaves this screen open for another choice.
    if (resultCode == 2) {
      setResult(1, data);
      finish();
    }
  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showLoading() {

  }
}
