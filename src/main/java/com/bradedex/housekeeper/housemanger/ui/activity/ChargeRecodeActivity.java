/*
 * Shows one project's paged payment records and lets the user filter them by house name and date
 * range. The filters and page number go into a sorted map in getRecode, which the presenter sends;
 * results come back through getChargeRecode and failures through onFailure. listData is the
 * adapter's own list, so page 1 replaces its contents and later pages append to it. A header shows
 * the totals from the latest response. Separately, a signed POST and a 10-second timer keep a
 * two-page banner of remaining commission up to date while the screen is resumed.
 */
package com.bradedex.housekeeper.housemanger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ChargeRecodeBean;
import com.bradedex.housekeeper.housemanger.bean.MoneyBean;
import com.bradedex.housekeeper.housemanger.present.ChargeRecodePresenter;
import com.bradedex.housekeeper.housemanger.ui.activity.fee.CommissionDetailActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.fee.MyTotalIncomeActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.fee.RankActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.DateUtil;
import com.bradedex.housekeeper.housemanger.util.MathUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.bradedex.housekeeper.housemanger.view.ChargeRecodeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.GlobalAppCallBack2;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.AndroidUtil;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.ToastUtils;
import www.jinke.com.library.widget.CalenderPopup;

/**
 * 收费记录
 */
public class ChargeRecodeActivity extends BaseActivity<ChargeRecodeView, ChargeRecodePresenter> implements
    ChargeRecodeView, View.OnClickListener {
  private RecyclerView recycler_view;
  private SmartRefreshLayout smart_layout;
  private BaseQuickAdapter<ChargeRecodeBean.ItemBean, BaseViewHolder> adapter;
  private LinearLayout llTop;
  private ViewFlipper viewFlipper;
  /**
   * Text views of the two banner pages. They stay null until bindVf first runs, which is how
   * getRemainingCommission decides whether to build the pages or only update their text.
   */
  TextView tv, tv1;
  /**
   * Built in initView but started only after a fetch finds a positive commission; onPause cancels
   * it.
   */
  private MyCount myCount;
  /**
   * True between onResume and onPause; the timer is only restarted while it is set.
   */
  private boolean resumed;

  private String projectName = "";
  private String projectId = "";
  private String createId = "";
  private String houseName = "";//单元地址

  /**
   * Date range as yyyy-MM-dd strings. initData sets it, the calendar callbacks overwrite it,
   * onClick compares it before a search, and getRecode sends it.
   */
  private String createTimeStart = "";
  private String createTimeEnd = "";
  /**
   * Page last requested; 1 makes the next response replace listData, any other value makes it
   * append.
   */
  private int page = 1;

  private EditText ed_searchInput;
  private TextView tx_search; //搜索
  private TextView tv_startTime, tv_endTime;//时间选择

  private CalenderPopup startCalenderPop, endCalenderPop;

  /**
   * The same list instance given to the adapter, so it is changed in place and followed by
   * notifyDataSetChanged, never reassigned.
   */
  private List<ChargeRecodeBean.ItemBean> listData = new ArrayList<>();
  private LoadingLayout loadLayout;
  /**
   * Request parameters reused by every getRecode call and cleared first so no stale key remains;
   * TreeMap keeps the keys in sorted order.
   */
  private SortedMap<String, String> map = new TreeMap<>();

  @Override
  public ChargeRecodePresenter initPresenter() {
    return new ChargeRecodePresenter(this);
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_charge_recode;
  }

  @Override
  protected void initView() {
    ed_searchInput = (EditText) findViewById(R.id.ed_searchInput);
    tx_search = (TextView) findViewById(R.id.tx_search);

    tv_startTime = (TextView) findViewById(R.id.tv_startTime);
    tv_endTime = (TextView) findViewById(R.id.tv_endTime);

    smart_layout = (SmartRefreshLayout) findViewById(R.id.smart_layout);
    loadLayout = (LoadingLayout) findViewById(R.id.loadLayout);
    recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
    tx_search.setOnClickListener(this);
    tv_startTime.setOnClickListener(this);
    tv_endTime.setOnClickListener(this);
    ed_searchInput.setOnClickListener(this);
    // Gaining focus in the search box closes any open calendar popup.
    ed_searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean b) {
        if (b) {
          hidePopup();
        }
      }
    });
    // initData uses loadLayout, smart_layout, the time views and recycler_view, so it must stay
    // after those lookups.
    initData();
    llTop = (LinearLayout) findViewById(R.id.ll_top);
    viewFlipper = (ViewFlipper) findViewById(R.id.vf);
    // A 10 000 ms countdown with 1 000 ms ticks; only onFinish matters.
    myCount = new MyCount(10 * 1000, 1000);
    llTop.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(ChargeRecodeActivity.this, CommissionDetailActivity.class);
        startActivity(intent);
      }
    });
  }

  private void initData() {
    // getStringExtra returns null for a missing extra, so these fields can become null instead of
    // keeping their "" defaults.
    projectName = getIntent().getStringExtra("projectName");
    projectId = getIntent().getStringExtra("projectId");
    createId = getIntent().getStringExtra("createId");
    setTitle(projectName);
    showBackwardView("", true);
    loadLayout.setStatus(4);
    //下拉刷新
    smart_layout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // The indicator is closed after 1000 ms whatever the request does; getChargeRecode also
        // closes it when data arrives.
        smart_layout.finishRefresh(1000);
        page = 1;
        getRecode(page);
      }
    });
    //加载更多
    smart_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        smart_layout.finishLoadMore(1000);
        // page is advanced before the request so that getChargeRecode sees a value above 1 and
        // appends.
        page++;
        getRecode(page);
      }
    });
    loadLayout.setEmptyPageButton(View.GONE);
    // Default range runs from the first day of the current month ("-01" appended to year-month)
    // through today.
    createTimeStart = AndroidUtil.getCurrenYearMoth() + "-01";
    createTimeEnd = AndroidUtil.getCurrentDate("yyyy-MM-dd");
    tv_startTime.setText(DateUtil.format(createTimeStart, "yyyy-MM-dd", "yyyy年MM月dd日"));
    tv_endTime.setText(DateUtil.format(createTimeEnd, "yyyy-MM-dd", "yyyy年MM月dd日"));
    // The adapter must exist before the first request so the response has something to notify.
    initAdapter();
    getRecode(page);
  }

  @Override
  protected void onBackward(View v) {
    super.onBackward(v);
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    // Back first closes whichever calendar is open; the activity finishes only when neither is
    // showing.
    if (startCalenderPop != null && startCalenderPop.isShowing()) {
      startCalenderPop.dismiss();
    } else if (endCalenderPop != null && endCalenderPop.isShowing()) {
      endCalenderPop.dismiss();
    } else {
      this.finish();
    }
  }

  private void initAdapter() {
    adapter = new BaseQuickAdapter<ChargeRecodeBean.ItemBean, BaseViewHolder>(R.layout.item_charge_recode, listData) {
      @Override
      public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Registers the detail view for child clicks so taps on it reach onItemChildClick.
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        baseViewHolder.addOnClickListener(R.id.detail);
        return baseViewHolder;
      }

      @Override
      protected void convert(BaseViewHolder helper, ChargeRecodeBean.ItemBean item) {
        TextView tv_houseName = (TextView) helper.itemView.findViewById(R.id.tv_houseName);
        TextView tv_chargeTime = (TextView) helper.itemView.findViewById(R.id.tv_chargeTime);
        TextView tv_money = (TextView) helper.itemView.findViewById(R.id.tv_money);
        TextView tv_chargeType = (TextView) helper.itemView.findViewById(R.id.tv_chargeType);
        TextView tv_lackMoney = (TextView) helper.itemView.findViewById(R.id.tv_lackMoney);
        TextView tv_prepaidMoney = (TextView) helper.itemView.findViewById(R.id.tv_prepaidMoney);

        tv_houseName.setText(item.getHouseName());
        tv_money.setText("￥" + item.getTotalMoney());
        tv_chargeTime.setText(item.getPayTime());
        tv_chargeType.setText(item.getPayType());
        // An empty money field shows "0.00" instead of a bare currency sign.
        tv_lackMoney.setText("￥" + (TextUtils.isEmpty(item.getMoney()) ? "0.00" : item.getMoney()));
        // Prepaid total is prestore plus parking plus common fee, skipping empty fields: "100",
        // "20.5" and "" give 120.5. A parse failure stops the summing, and whatever was added so
        // far is shown.
        double prePayMoney = 0.00;
        try {
          if (!TextUtils.isEmpty(item.getPrestoreMoney())) {
            prePayMoney = prePayMoney + Double.parseDouble(item.getPrestoreMoney());
          }
          if (!TextUtils.isEmpty(item.getParkingFee())) {
            prePayMoney = prePayMoney + Double.parseDouble(item.getParkingFee());
          }
          if (!TextUtils.isEmpty(item.getCommonalityFee())) {
            prePayMoney = prePayMoney + Double.parseDouble(item.getCommonalityFee());
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        tv_prepaidMoney.setText("￥" + UiUtils.formatNumberMust(prePayMoney, 2));
      }


    };
    // Lets the header stay visible together with the empty view.
    adapter.setHeaderAndEmpty(true);
    recycler_view.setLayoutManager(new LinearLayoutManager(this));
    recycler_view.setAdapter(adapter);
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item goes to the dialog under the "data" key, which ChargeRecordDetailDialog reads
        // back as a Serializable.
        ChargeRecodeBean.ItemBean item = listData.get(position);
        ChargeRecordDetailDialog dialog = new ChargeRecordDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", item);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "ChargeRecordDetailDialog");
      }
    });
  }

  @Override
  public void onClick(View v) {
    // Every click hides the keyboard and makes the search box unfocusable; only the ed_searchInput
    // branch turns focus back on.
    hideKeyBoard();
    ed_searchInput.setFocusable(false);
    if (v.getId() == R.id.tx_search) {
      houseName = ed_searchInput.getText().toString().trim();
      // Dropping the dashes turns yyyy-MM-dd into an eight-digit yyyyMMdd integer, whose numeric
      // order matches date order. For example, a start on day 05 and an end on day 03 of the same
      // month make s larger than e, and the search is refused with a toast.
      String sTime = createTimeStart.replaceAll("-", "");
      String eTime = createTimeEnd.replaceAll("-", "");
      int s = Integer.valueOf(sTime);
      int e = Integer.valueOf(eTime);
      if (s > e) {
        ToastUtil.toast(ChargeRecodeActivity.this, "结束时间必须大于开始时间");
        return;
      }
      hideKeyBoard();
      // A new search always starts from page 1 with the house name just read.
      page = 1;
      getRecode(page);
      loadLayout.setStatus(4);
    } else if (v.getId() == R.id.tv_startTime) {
      // Each popup is created once and reused; the start popup is seeded with createTimeStart,
      // while the end popup is built without a date.
      if (startCalenderPop == null) {
        startCalenderPop = new CalenderPopup(this, createTimeStart);
        startCalenderPop.setiCalenderChoose(new CalenderPopup.ICalenderChoose() {
          @Override
          public void dataSelect(String date) {
            createTimeStart = date;
            tv_startTime.setText(DateUtil.format(createTimeStart, "yyyy-MM-dd", "yyyy年MM月dd日"));
          }

          @Override
          public void hide() {
          }
        });
      }
      if (startCalenderPop.isShowing()) {
        startCalenderPop.dismiss();
      } else {
        // Opening one calendar closes the other, so at most one is shown.
        startCalenderPop.showAsDropDown(tv_startTime);
        if (endCalenderPop != null && endCalenderPop.isShowing()) {
          endCalenderPop.dismiss();
        }
      }
    } else if (v.getId() == R.id.tv_endTime) {
      if (endCalenderPop == null) {
        endCalenderPop = new CalenderPopup(this);
        endCalenderPop.setiCalenderChoose(new CalenderPopup.ICalenderChoose() {
          @Override
          public void dataSelect(String date) {
            createTimeEnd = date;
            tv_endTime.setText(DateUtil.format(createTimeEnd, "yyyy-MM-dd", "yyyy年MM月dd日"));
          }

          @Override
          public void hide() {
          }
        });
      }
      if (endCalenderPop.isShowing()) {
        endCalenderPop.dismiss();
      } else {
        endCalenderPop.showAsDropDown(tv_endTime);
        if (startCalenderPop != null && startCalenderPop.isShowing()) {
          startCalenderPop.dismiss();
        }
      }
    } else if (v.getId() == R.id.ed_searchInput) {
      // Restores focus that the shared click handling removed, then opens the keyboard on the box.
      ed_searchInput.setFocusable(true);
      ed_searchInput.setFocusableInTouchMode(true);
      ed_searchInput.requestFocus();
      ed_searchInput.findFocus();
      showKeyBoard(ed_searchInput);
    }
  }

  private void hidePopup() {
    if (startCalenderPop != null && startCalenderPop.isShowing()) {
      startCalenderPop.dismiss();
    }
    if (endCalenderPop != null && endCalenderPop.isShowing()) {
      endCalenderPop.dismiss();
    }
  }

  /**
   * Sends the current filters; the page argument shadows the field and is formatted by
   * CommonlyUtils.pageInfo.
   */
  private void getRecode(int page) {
    map.clear();
    map.put("pageInfo", CommonlyUtils.pageInfo(page));
    map.put("houseName", houseName);
    map.put("projectId", projectId);
    map.put("createTimeStart", createTimeStart);
    map.put("createTimeEnd", createTimeEnd);
    map.put("createId", createId);
    presenter.getPayRecord(map);
  }

  @Override
  public void getChargeRecode(ChargeRecodeBean bean) {
    // On page 1 the list is emptied first, so refreshes and new searches replace the old rows.
    if (page == 1) {
      listData.clear();
    }
    if (bean != null) {
      listData.addAll(bean.getListData());
      // An empty page sets the no-more-data state so load-more stops; a non-empty page clears that
      // state again.
      if (bean.getListData().size() == 0) {
        smart_layout.finishRefresh();
        smart_layout.finishLoadMore(true);
        smart_layout.setNoMoreData(true);
      } else {
        smart_layout.finishRefresh();
        smart_layout.finishLoadMore(true);
        smart_layout.setNoMoreData(false);
      }
    }

    adapter.notifyDataSetChanged();
    // The header is refreshed from every response, not only on page 1.
    if (bean != null) {
      setHeader(bean);
    }
    loadLayout.setStatus(0);

    // The empty view is set only when nothing is left after merging.
    if (listData.isEmpty()) {
      View emptyView = LayoutInflater.from(mContext).inflate(R.layout.income_empty_view, null);
      adapter.setEmptyView(emptyView);
    }
  }

  private View mHeaderView;

  /**
   * The header is inflated, added and wired once; later calls only replace the four total texts.
   */
  private void setHeader(ChargeRecodeBean bean) {
    if (mHeaderView == null) {
      mHeaderView = getLayoutInflater().inflate(R.layout.charge_record_header, null);
      adapter.addHeaderView(mHeaderView);
      mHeaderView.findViewById(R.id.item0).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(mContext, RankActivity.class);
          intent.putExtra("projectId", projectId);
          startActivity(intent);
        }
      });
      mHeaderView.findViewById(R.id.item1).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(mContext, MyTotalIncomeActivity.class);
          intent.putExtra("projectId", projectId);
          startActivity(intent);
        }
      });
    }
    ((TextView) mHeaderView.findViewById(R.id.info0)).setText(bean.getSumMoney());
    ((TextView) mHeaderView.findViewById(R.id.info1)).setText(bean.getIncomeAmount());
    ((TextView) mHeaderView.findViewById(R.id.info2)).setText(bean.getArrearsAmount());
    ((TextView) mHeaderView.findViewById(R.id.info3)).setText(bean.getPrestoreAmount());
  }

  @Override
  public void onFailure(int code, String msg) {
    // A failure on page 1 switches loadLayout's status; on later pages the rows already loaded
    // stay, page steps back so the failed page is requested again, and a toast shows msg.
    if (page == 1) {
      loadLayout.setStatus(2);
    } else {
      page--;
      ToastUtils.show(this, msg);
    }
  }

  /**
   * Posts the user's org id and user id, with a "signature" header computed by UiUtils.getAppSign
   * over the same sorted map, and shows the banner only for a positive amount.
   */
  public void getRemainingCommission() {
    SortedMap<String, String> map = new TreeMap<>();
    UserInfo userInfo = CommonlyUtils.getUserInfo(mContext);
    map.put("projectId", userInfo.getLeftOrgId());
    map.put("userId", userInfo.getUserId());
    ((PostRequest) ((PostRequest) OkGo.post(UrlConfig.getBuilding() + "withdrawController/getRemainingCommission")
        .headers("signature", UiUtils.getAppSign(map))).params(map))
        .execute(new GlobalAppCallBack2(MoneyBean.class, false) {
      @Override
      public void onSuccess(Object obj) {
        MoneyBean moneyBean = (MoneyBean) obj;
        // A missing response or an empty amount hides the banner and does not restart the timer.
        if (moneyBean == null || TextUtils.isEmpty(moneyBean.remainingCommission)) {
          llTop.setVisibility(View.GONE);
          return;
        }
        // For a positive amount the banner is shown, built or updated, and the timer is restarted
        // while the screen is resumed.
        // Its onFinish calls this method again, so polling repeats every 10 s while the amount
        // stays positive; a zero or negative amount hides the banner and ends the cycle.
        if (Double.parseDouble(moneyBean.remainingCommission) > 0) {
          llTop.setVisibility(View.VISIBLE);
          if (tv == null) {
            bindVf("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(moneyBean.remainingCommission) + "元,大家赶快行动吧");
          } else {
            tv.setText("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(moneyBean.remainingCommission) + "元,大家赶快行动吧");
            tv1.setText("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(moneyBean.remainingCommission) + "元,大家赶快行动吧");
          }
          if (myCount != null && resumed) {
            myCount.start();
          } else if (myCount == null) {
            myCount = new MyCount(10 * 1000, 1000);
          }
        } else {
          llTop.setVisibility(View.GONE);
        }
      }
    });
  }


  /**
   * Clears any old pages, then adds two identical pages so the ViewFlipper has something to
   * alternate between.
   */
  private void bindVf(String text) {
    viewFlipper.removeAllViews();
    viewFlipper.stopFlipping();
    View vf1 = LayoutInflater.from(this).inflate(R.layout.vf_layout, null);
    tv = (TextView) vf1.findViewById(R.id.tv_money);
    tv.setText(text);
    viewFlipper.addView(vf1);
    View vf2 = LayoutInflater.from(this).inflate(R.layout.vf_layout, null);
    tv1 = (TextView) vf2.findViewById(R.id.tv_money);
    tv1.setText(text);
    viewFlipper.addView(vf2);

    viewFlipper.startFlipping();
  }


  @Override
  protected void onPause() {
    super.onPause();
    resumed = false;
    if (myCount != null) {
      myCount.cancel();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Each resume fetches at once, which restarts the timer when there is commission to show.
    resumed = true;
    getRemainingCommission();
  }

  /**
   * Countdown whose ticks are ignored; when it finishes it triggers another commission fetch.
   */
  public class MyCount extends CountDownTimer {

    public MyCount(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
      getRemainingCommission();
    }
  }
}
