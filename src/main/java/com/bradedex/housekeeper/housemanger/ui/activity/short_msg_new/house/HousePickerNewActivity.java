/*
 * Lets the user pick houses in one building, listing either every house or only houses in arrears,
 * and returns the chosen set to the caller. initView reads the building id, the building name and
 * any earlier selection from the intent, wires the views, then calls getMap to ask the presenter
 * for the list. The presenter answers through onLackDetailList, onCompleted or onError. The
 * selection lives in selectHouses, keyed by easy house id, and survives list reloads, so searching
 * or switching tabs keeps earlier picks. Tabs, search and pull-to-refresh all go through
 * smartLayout.autoRefresh, whose onRefresh calls getMap with the current isAll and searStr.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.house;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.EditSmsNewData;
import com.bradedex.housekeeper.housemanger.bean.SmsBuildingHouseBean;
import com.bradedex.housekeeper.housemanger.present.new_sms.HousePickerNewPresent;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.view.HousePickerNewView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;
import www.jinke.com.library.utils.ToastUtils;
import www.jinke.com.library.widget.MyContentLinearLayoutManager;

public class HousePickerNewActivity extends BaseActivity<HousePickerNewView, HousePickerNewPresent>
    implements
    HousePickerNewView,
    BaseQuickAdapter.OnItemClickListener,
    View.OnClickListener,
    LoadingLayout.OnReloadListener,
    OnRefreshListener {
  /**
   * Empty: progress is shown through loadLayout statuses and the smartLayout refresh header
   * instead.
   */
  @Override
  public void hideLoading() {

  }

  @Override
  public void showLoading() {

  }

  private RecyclerView rv_list;
  private SmartRefreshLayout smartLayout;
  private LoadingLayout loadLayout;
  /**
   * Backed directly by mList, so rows only change when mList is mutated and notifyDataSetChanged
   * is called.
   */
  private BaseQuickAdapter<SmsBuildingHouseBean, BaseViewHolder> mAdapter;
  /**
   * Rows currently shown; replaced wholesale on each result and indexed by adapter position in
   * onItemClick.
   */
  List<SmsBuildingHouseBean> mList = new ArrayList<>();
  /**
   * Building id from the "id" extra; sent as easyBuildingId on every request and copied into the
   * confirm result.
   */
  private String buildid;

  private TextView tv_building;
  private TextView sure;
  private CheckBox check_box;

  // 本地记录选择的数据
  HashMap<String, SmsBuildingHouseBean> selectHouses = new HashMap<>();
  private UserInfo userInfo;
  private EditText ed_searchInput; // 搜索内容
  private TextView tx_search;



  @Override
  protected int getContentViewId() {
    return R.layout.activity_house_picker_new;
  }

  @Override
  protected void initView() {
    // Supplies the left org name used as the screen title.
    userInfo = CommonlyUtils.getUserInfo(this);

    // 恢复已选择的住户
    if (getIntent().hasExtra("addData")) {
      EditSmsNewData addData =
          (EditSmsNewData) getIntent().getSerializableExtra("addData");
      if(addData!=null){
        selectHouses = addData.getListData();
      }
    }
    showBackwardViewIco(R.drawable.icon_housing_manager_back);
    setTitle(userInfo.getLeftOrgName());

    buildid = getIntent().getStringExtra("id");
    smartLayout = (SmartRefreshLayout) findViewById(R.id.smart_layout);
    loadLayout = (LoadingLayout) findViewById(R.id.loadLayout);
    rv_list = (RecyclerView) findViewById(R.id.rv_list);
    tv_building = (TextView) findViewById(R.id.tv_building);
    sure = (TextView) findViewById(R.id.sure);
    check_box = (CheckBox) findViewById(R.id.check_box);
    ed_searchInput = (EditText) findViewById(R.id.ed_searchInput);
    tx_search = (TextView) findViewById(R.id.tx_search);

    // Set before the first request; onLackDetailList only changes the status while it is not 0.
    loadLayout.setStatus(4);
    loadLayout.setOnReloadListener(this);
    tx_search.setOnClickListener(this);

    rv_list.setLayoutManager(new MyContentLinearLayoutManager(this,
        LinearLayoutManager.VERTICAL, false));
    initAdapter();

    // IME search or done starts a search; returning true consumes every editor action, not only
    // those two.
    ed_searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
          onSearch();
        }
        return true;
      }
    });

    // A hardware enter key-down also searches; returning false lets the EditText still handle the
    // key.
    ed_searchInput.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // 判断是否为回车键
        if (keyCode == KeyEvent.KEYCODE_ENTER &&
            event.getAction() == KeyEvent.ACTION_DOWN) {
          // 处理回车事件
          onSearch();
        }
        return false;
      }
    });

    // The building name shown here is read again from the intent when building the result.
    tv_building.setText(getIntent().getStringExtra("name")); // 小区名字
    smartLayout.setOnRefreshListener(this);
    // Only pull-to-refresh is used; there is no paging, and each result replaces the whole list.
    smartLayout.setEnableLoadMore(false);
    mAdapter.setOnItemClickListener(this);
    sure.setVisibility(View.VISIBLE);
    sure.setOnClickListener(this);
    check_box.setVisibility(View.VISIBLE);
    check_box.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CheckBox checkBox = (CheckBox) v;
        checkBoxChecked(checkBox);
      }
    });


    //头部全部/欠费按钮
    tvArrears = (TextView) findViewById(R.id.tv_arrears);
    tvAll = (TextView) findViewById(R.id.tv_all);
    indicatorAll = findViewById(R.id.indicator_all);
    indicatorArrears = findViewById(R.id.indicator_arrears);

    // The initial highlight matches isAll being false: the arrears tab is active, so the first
    // getMap call requests the arrears list.
    tvAll.setTextColor(getResources().getColor(R.color.color_666666));
    tvArrears.setTextColor(getResources().getColor(R.color.color_272727));
    indicatorAll.setVisibility(View.GONE);
    indicatorArrears.setVisibility(View.VISIBLE);

    findViewById(R.id.tab_all).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showAll();
      }
    });
    findViewById(R.id.tab_arrears).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showCharge();
      }
    });

    // First load; it runs after initAdapter so onLackDetailList has an adapter to notify.
    getMap();

  }

  /**
   * 全部
   */
  private void showAll() {
    // Tapping the already active tab does nothing. Otherwise isAll is flipped before autoRefresh,
    // because the resulting onRefresh reads it in getMap to choose getAllList.
    if (isAll) {
      return;
    } else {
      isAll = true;
      tvAll.setTextColor(getResources().getColor(R.color.color_272727));
      tvArrears.setTextColor(getResources().getColor(R.color.color_666666));
      indicatorAll.setVisibility(View.VISIBLE);
      indicatorArrears.setVisibility(View.GONE);
      smartLayout.autoRefresh();
    }
  }

  /**
   * 欠费
   */
  private void showCharge() {
    // Mirror of showAll: it acts only when switching from all to arrears, so getMap then picks
    // getChargeList.
    if (isAll) {
      isAll = false;
      tvAll.setTextColor(getResources().getColor(R.color.color_666666));
      tvArrears.setTextColor(getResources().getColor(R.color.color_272727));
      indicatorAll.setVisibility(View.GONE);
      indicatorArrears.setVisibility(View.VISIBLE);
      smartLayout.autoRefresh();
    } else {
      return;
    }
  }

  /**
   * Checking selects exactly the visible rows: the map is cleared first, which also drops houses
   * picked under earlier searches or the other tab. Unchecking removes only the visible rows and
   * keeps picks from other lists. Either way the rows are redrawn and the confirm count is
   * refreshed.
   */
  private void checkBoxChecked(CheckBox cb) {
    boolean checked = cb.isChecked();
    if (checked) {
      selectHouses.clear();
      for (int i = 0; i < mList.size(); i++) {
        selectHouses.put(mList.get(i).getEasyHouseId(), mList.get(i));
      }

    } else {
      for (int i = 0; i < mList.size(); i++) {
        selectHouses.remove(mList.get(i).getEasyHouseId());
      }
    }
    mAdapter.notifyDataSetChanged();
    handleAllStatus();
  }

  @Override
  protected void onBackward(View backwardView) {
    super.onBackward(backwardView);
    finish();
  }

  /**
   * Builds sorted request parameters: easyBuildingId always, and houseName only when the trimmed
   * search text is non-empty. For example, searching with an empty box after searching "3" sends
   * just easyBuildingId, which clears the filter.
   */
  public void getMap() {
    SortedMap<String, String> map = new TreeMap<>();
    map.put("easyBuildingId", buildid);
    if (!TextUtils.isEmpty(searStr)) {
      map.put("houseName", searStr);
    }

    if (isAll) {
      presenter.getAllList(map, HousePickerNewActivity.this);
    } else {
      presenter.getChargeList(map, HousePickerNewActivity.this);
    }
  }

  public void initAdapter() {
    mAdapter = new BaseQuickAdapter<SmsBuildingHouseBean, BaseViewHolder>(R.layout.item_house_picker, mList) {
      @Override
      protected void convert(BaseViewHolder helper, SmsBuildingHouseBean item) {
        helper.setText(R.id.tv_name, item.getEasyHouseFullName());
        TextView viewById = (TextView) helper.itemView.findViewById(R.id.tv_total);
        // The amount follows the label in red; an empty charge amount is printed as ¥0.
        viewById.setText(Html.fromHtml("欠费金额&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
            + "<font color='#e9013b'>¥"
            + (TextUtils.isEmpty(item.getChargeAmount()) ? "0" : item.getChargeAmount())
            + "</font>"));

        // The selection icon is recomputed from selectHouses on every bind, which is why each
        // selection change is followed by notifyDataSetChanged.
        ImageView iv = (ImageView) helper.itemView.findViewById(R.id.check_box);
        iv.setVisibility(View.VISIBLE);
        iv.setBackground(getResources()
            .getDrawable(selectHouses.containsKey(item.getEasyHouseId()) ? R.drawable.selected_on : R.drawable.selected_un));
      }
    };
    mAdapter.setOnItemClickListener(this);
    rv_list.setAdapter(mAdapter);
  }

  @Override
  public HousePickerNewPresent initPresenter() {    return new HousePickerNewPresent();
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.sure) {
        // Confirming with nothing selected only shows a toast and stays on the screen.
        if (selectHouses.size() <= 0) {
          ToastUtils.show(HousePickerNewActivity.this, "请选择住户");
        } else {
          Intent intent = new Intent();
          EditSmsNewData data = new EditSmsNewData();
          data.setBuildName(getIntent().getStringExtra("name"));
          data.setBuildId(buildid);
          // The whole map is returned, including houses chosen under earlier searches or the other
          // tab, not just the visible rows.
          data.setListData(selectHouses);
          intent.putExtra("data", data);
          // Result code 2 is the value LackHousingNewActivity checks before passing the data on.
          setResult(2, intent);
          finish();
        }
    } else if (id == R.id.tx_search) {
        onSearch();
    }

  }

  /**
   * Last submitted search text; null until the first search and read by getMap on every reload.
   */
  private String searStr;
  //是否全部房屋
  private boolean isAll = false;
  private TextView tvAll;

  private TextView tvArrears;
  private View indicatorAll;
  private View indicatorArrears;

  /**
   * Stores the trimmed text and triggers a refresh; the request itself is sent from onRefresh
   * through getMap.
   */
  private void onSearch() {
    searStr = ed_searchInput.getText().toString().trim();
    smartLayout.autoRefresh();
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    getMap();
  }

  @Override
  public void onReload(View v) {
    // Without a network connection, shows a toast and leaves the status unchanged; otherwise
    // resets the status to 4 and fetches again.
    if (!NetWorksUtils.isConnected(HousePickerNewActivity.this)) {
      Toast.makeText(HousePickerNewActivity.this, getResources()
          .getString(www.jinke.com.library.R.string.net_error), Toast.LENGTH_SHORT)
          .show();

      return;
    }
    loadLayout.setStatus(4);
    getMap();
  }

  @Override
  public void onLackDetailList(List<SmsBuildingHouseBean> list) {
    // A null list is treated as empty.
    mList.clear();
    if (list != null) {
      mList.addAll(list);
    }
    mAdapter.notifyDataSetChanged();
    // The status becomes 0 when there are rows and 1 when the list is empty, but only while it is
    // not already 0. Once it is 0, later results leave it unchanged.
    if (loadLayout.getStatus() != 0) {
      loadLayout.setStatus(mList.size() > 0 ? 0 : 1);
    }
    handleAllStatus();
  }

  // 处理checkbox状态
  private void handleAllStatus() {
    // Select-all shows as checked when the selection count equals the row count and there is at
    // least one row, and every visible row's id is selected. For example, 3 rows with those 3
    // selected gives checked, and 0 rows gives unchecked.
    boolean allVisibleSelected = mAdapter.getData().size() > 0;
    for (SmsBuildingHouseBean bean : mAdapter.getData()) {
      if (!selectHouses.containsKey(bean.getEasyHouseId())) {
        allVisibleSelected = false;
        break;
      }
    }
    check_box.setChecked(selectHouses.size() == mAdapter.getData().size() && allVisibleSelected);
    // The label counts the whole selection across all lists, not just the visible rows.
    sure.setText("确定(" + selectHouses.size() + ")");
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Toggles membership by easy house id, so rows sharing an id share one selection state.
    SmsBuildingHouseBean bean = mList.get(position);
    if (selectHouses.containsKey(bean.getEasyHouseId())) {
      selectHouses.remove(bean.getEasyHouseId());
    } else {
      selectHouses.put(bean.getEasyHouseId(), bean);
    }
    mAdapter.notifyDataSetChanged();

    handleAllStatus();
  }

  @Override
  public void onCompleted() {
    // Ends the refresh animation after a 1000 ms delay.
    smartLayout.finishRefresh(1000);
  }

  @Override
  public void onError() {
    // Any failure sets status 2, even when rows are already shown.
    loadLayout.setStatus(2);
  }
}
