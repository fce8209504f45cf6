/*
 * Shows the list of houses in arrears for one building, and sends a tap on a house to a
 * fee-rushing screen, to a detail screen, or back to the caller as the picked house, depending on
 * intent extras. Loading goes through getMap, which builds a sorted parameter map for the
 * presenter. The presenter's answer arrives in onLackDetailList, which refills the list that the
 * adapter shares. In edit types 2 and 3, each row has a tick image backed by selectHouseIds, a
 * header check box selects all rows, and the sure button returns the ticked houses with result
 * code 2. A top banner shows the remaining commission pool, and MyCount fetches it again every ten
 * seconds until onPause cancels it.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.pay_cost;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.EditSmsData;
import com.bradedex.housekeeper.housemanger.bean.LackHousingBean;
import com.bradedex.housekeeper.housemanger.bean.MoneyBean;
import com.bradedex.housekeeper.housemanger.bean.SmsModel;
import com.bradedex.housekeeper.housemanger.event.LackPayStateEvent;
import com.bradedex.housekeeper.housemanger.present.LackDetailPresent;
import com.bradedex.housekeeper.housemanger.ui.activity.fee.CommissionDetailActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.MathUtil;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.bradedex.housekeeper.housemanger.view.LackDetailView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.Config.GlobalAppCallBack2;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;
import www.jinke.com.library.utils.ToastUtils;
import www.jinke.com.library.widget.MyContentLinearLayoutManager;

/**
 * The activity is its own presenter view, item-click listener, click listener, reload listener and
 * pull-to-refresh listener, so every callback lands on this one instance and shares its fields.
 */
public class LackHouseActivity extends BaseActivity<LackDetailView, LackDetailPresent> implements
        LackDetailView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, LoadingLayout.OnReloadListener, OnRefreshListener {

    private RecyclerView rv_list;
    private SmartRefreshLayout smart_layout;
    private LoadingLayout loadLayout;
    private TextView tv_notice;
    private TextView tv_building;
    private TextView sure;
    private CheckBox check_box;
    private EditText ed_searchInput;
    private TextView tx_search;
    /**
     * Building passed in as the addData extra when editType is not 3; its houses seed
     * selectHouseIds.
     */
    private SmsModel.ListDataBean.BuildDataBean model;
    private LinearLayout llTop;//顶部提现样式
    private ViewFlipper viewFlipper;
    /**
     * Money texts of the two flipper pages. They stay null until bindVf first runs, and
     * getRemainingCommission checks that to choose between building the pages and only updating
     * their text.
     */
    TextView tv;
    TextView tv1;
    /**
     * Read from the int extra type. Values 2 and 3 turn on row selection and the sure button, and
     * 3 also reads BuildId and BuildName from extras.
     */
    private int editType = 0;
    private String projectId;//物业id
    private String BuildId;//楼栋Id
    private String BuildName;//楼栋Name


    private BaseQuickAdapter<LackHousingBean.HouseArrearsListBean, BaseViewHolder> adapter;
    /**
     * Backing list handed to the adapter, so clearing or filling it changes what the adapter shows
     * once notified; onItemClick indexes it by position.
     */
    List<LackHousingBean.HouseArrearsListBean> list = new ArrayList<>();
    private UserInfo userInfo;
    /**
     * Page number passed to CommonlyUtils.pageInfo; it is reset to 1 before each full reload.
     */
    private int page = 1;
    /**
     * Building number from the id extra, sent as buildingNo on every list request.
     */
    private String buildid;
    private String houseNo;//房号搜索条件
    private String requestId;
    private String type;
    private String houseId = "";
    /**
     * Set by LackPayStateEvent, together with houseId.
     */
    private boolean hasPay = false;
    private MyCount myCount;
    private boolean isPaused = false;


    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects a second registration of the same subscriber, so this check lets
        // onStart run again each time the screen returns.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LackPayStateEvent(LackPayStateEvent event) {
        // Only the string "1" counts as paid, and houseId is only updated in that case; any other
        // value just clears the flag and leaves the last houseId in place.
        if (TextUtils.equals(event.getPay(), "1")) {
            hasPay = true;
            houseId = event.getHouseId();
            Log.e("hasPay2",houseId);
        } else {
            hasPay = false;
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_lack_house;
    }

    @Override
    protected void initView() {
        Log.e("aaaaaaa", "LackHouseActivity================>");
        userInfo = CommonlyUtils.getUserInfo(this);
        editType = getIntent().getIntExtra("type", 0);
        if (editType == 3) {
            BuildId = getIntent().getStringExtra("BuildId");
            BuildName = getIntent().getStringExtra("BuildName");
        } else {
            model = (SmsModel.ListDataBean.BuildDataBean) getIntent().getSerializableExtra("addData");
            // Pre-ticks every house already in the passed building, so the user edits an existing
            // selection instead of starting from none.
            if (model != null) {
                for (int i = 0; i < model.getHouseData().size(); i++) {
                    SmsModel.ListDataBean.BuildDataBean.HouseDataBean houseDataBean = model.getHouseData().get(i);
                    selectHouseIds.add(houseDataBean.getHouseId());
                }
            }
        }
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        setTitle(userInfo.getLeftOrgName());
        // Token sent with every list request and passed on to the screens opened from a row.
        sessionid = AppKeyConfig.getBuildingKey(this);
        buildid = getIntent().getStringExtra("id");
        houseNo = getIntent().getStringExtra("houseNum");
        smart_layout = (SmartRefreshLayout) findViewById(R.id.smart_layout);
        loadLayout = (LoadingLayout) findViewById(R.id.loadLayout);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        tv_notice = (TextView) findViewById(R.id.tv_notice);
        tv_building = (TextView) findViewById(R.id.tv_building);
        sure = (TextView) findViewById(R.id.sure);
        check_box = (CheckBox) findViewById(R.id.check_box);
        ed_searchInput = (EditText) findViewById(R.id.ed_searchInput);
        tx_search = (TextView) findViewById(R.id.tx_search);

        // Status 4 is set before the first load; onLackDetailList later switches it to 1 or 0.
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        tx_search.setOnClickListener(this);
        smart_layout.setOnRefreshListener(this);
        rv_list.setLayoutManager(new MyContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        initAdapter();
        tv_building.setText(getIntent().getStringExtra("buildnum"));
        adapter.setOnItemClickListener(this);
        // When the string extra type is "search", the building label is hidden but keeps its
        // space.
        if (TextUtils.equals(getIntent().getStringExtra("type"), "search")) {
            tv_building.setVisibility(View.INVISIBLE);
        }
        // Edit modes show the sure button and the select-all box in place of the notice text.
        if (editType == 2 || editType == 3) {
            sure.setVisibility(View.VISIBLE);
            sure.setOnClickListener(this);
            check_box.setVisibility(View.VISIBLE);
            tv_notice.setVisibility(View.GONE);
            check_box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckBox cb = (CheckBox) view;
                    checkBoxChecked(cb);
                }
            });
        }
        // Runs once per creation of the screen, not on every resume.
        saveClickCounts();
        llTop = (LinearLayout) findViewById(R.id.ll_top);
        viewFlipper = (ViewFlipper) findViewById(R.id.vf);
        // Ten-second timer with one-second ticks. It is not started here, only after a commission
        // response arrives.
        myCount = new MyCount(10000, 1000);
        // 佣金提现
        llTop.setOnClickListener(view -> {
            Intent intent = new Intent(LackHouseActivity.this, CommissionDetailActivity.class);
            startActivity(intent);
        });

    }

    /**
     * Ticking the header replaces the selection with every loaded house id, and unticking it
     * empties the selection. The rows then redraw their tick images from selectHouseIds on notify.
     */
    private void checkBoxChecked(CheckBox cb) {
        if (cb.isChecked()) {
            selectHouseIds.clear();
            for (int i = 0; i < adapter.getData().size(); i++) {
                selectHouseIds.add(adapter.getData().get(i).getHouseId());
            }
        } else {
            for (int i = 0; i < adapter.getData().size(); i++) {
                selectHouseIds.clear();
            }
        }
        adapter.notifyDataSetChanged();
    }

    boolean isFirst = true;//编辑模式下只在首次onResume()时加载列表

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        if (editType == 2 || editType == 3) {
            //判断编辑模式，从编辑页返回不刷新列表
            if (isFirst) {
                isFirst = false;
            } else {
                return;
            }
        }
        // A full reload always starts again from page 1 with an emptied list.
        page = 1;
        // Consumes every touch on the list while a reload is in flight; onLackDetailList installs
        // a listener that returns false, which lets touches through again.
        rv_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        list.clear();
        getMap(page);
        //获取预存奖
        getRemainingCommission();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores taps while the list is empty. The position indexes list, which is the adapter's
        // own data.
        if (list.size() > 0) {
            // Rush mode opens RushFeeActivity with request code 1001; onActivityResult only passes
            // the result on to super.
            if (getIntent() != null && getIntent().getBooleanExtra("isRush", false)) {
                Intent ts = new Intent(this, RushFeeActivity.class);
                ts.putExtra("house", list.get(position).getHouseName());
                ts.putExtra("id", list.get(position).getHouseId());
                ts.putExtra("totalprice", list.get(position).getArrearageTotal());
                ts.putExtra("token", sessionid);
                startActivityForResult(ts, 1001);
            } else if (getIntent() != null && getIntent().getBooleanExtra("isSelectHouse", false)) {
                Intent intent = new Intent();
                intent.putExtra("houseName", list.get(position).getHouseName());
                intent.putExtra("houseId", list.get(position).getHouseId());
                intent.putExtra("projectName", getIntent().getStringExtra("projectName"));
                intent.putExtra("projectId", getIntent().getStringExtra("projectId"));
                intent.putExtra("buildName", BuildName);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Intent tj = new Intent(this, LackDetailActivity.class);
                tj.putExtra("house", list.get(position).getHouseName());
                tj.putExtra("id", list.get(position).getHouseId());
                tj.putExtra("totalprice", list.get(position).getArrearageTotal());
                tj.putExtra("token", sessionid);
                startActivity(tj);
            }
        }
    }

    private String sessionid;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    public void getMap(int pageInfo) {
        // The TreeMap hands the parameters to the presenter with their keys in sorted order.
        SortedMap<String, String> map = new TreeMap<>();
        map.put("token", sessionid);
        // houseNo is sent only when it is non-empty, so an empty search returns the whole
        // building.
        if (!TextUtils.isEmpty(houseNo)) {
            map.put("houseNo", houseNo);
        }
        map.put("projectId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        map.put("buildingNo", buildid);
        map.put("PageInfoVo", CommonlyUtils.pageInfo(pageInfo));
        presenter.getCheckList(map);
    }

    public void initAdapter() {
        adapter = new BaseQuickAdapter<LackHousingBean.HouseArrearsListBean, BaseViewHolder>(
                R.layout.item_lack_house_list, list) {
            @Override
            protected void convert(final BaseViewHolder helper, LackHousingBean.HouseArrearsListBean item) {
                TextView tv_name = (TextView) helper.itemView.findViewById(R.id.tv_name);
                TextView tv_total = (TextView) helper.itemView.findViewById(R.id.tv_total);
                tv_name.setText(TextUtils.isEmpty(item.getHouseName()) ? "" : item.getHouseName());
                String arrearageTotal = item.getArrearageTotal();
                tv_total.setVisibility(TextUtils.isEmpty(arrearageTotal) ? View.GONE : View.VISIBLE);
                // In select-house mode the amount text is never filled in; only its visibility
                // follows the arrears value.
                if (getIntent() != null && getIntent().getBooleanExtra("isSelectHouse", false)) {
                } else {
                    tv_total.setText(Html.fromHtml("欠费金额&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color='#e9013b'>¥" + arrearageTotal + "</font>"));
                }
                ImageView check_box = (ImageView) helper.itemView.findViewById(R.id.check_box);
                if (editType == 2 || editType == 3) {
                    final String selectHouseId = item.getHouseId();
                    check_box.setVisibility(View.VISIBLE);
                    // Each row is drawn from selectHouseIds, so ticks survive recycling and
                    // reloads.
                    check_box.setBackground(getResources().getDrawable(selectHouseIds.contains(selectHouseId) ? R.drawable.selected_on : R.drawable.selected_un));
                    // The tag mirrors the drawn state as "1" or "0", so the click handler can
                    // toggle without looking up selectHouseIds; a null tag falls through to
                    // unticking.
                    check_box.setTag(selectHouseIds.contains(selectHouseId) ? "1" : "0");

                    check_box.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getTag() != null && "0".equals(v.getTag())) {
                                check_box.setTag("1");
                                selectHouseIds.add(selectHouseId);
                                check_box.setBackground(getResources().getDrawable(R.drawable.selected_on));
                            } else {
                                check_box.setTag("0");
                                selectHouseIds.remove(selectHouseId);
                                check_box.setBackground(getResources().getDrawable(R.drawable.selected_un));
                            }
                            // The header box follows the rows. With 3 rows loaded, ticking the
                            // third makes 3 == 3 and checks it, and unticking any row unchecks it.
                            LackHouseActivity.this.check_box.setChecked(selectHouseIds.size() == adapter.getData().size());
                        }
                    });
                }
            }
        };
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }


    @Override
    public LackDetailPresent initPresenter() {
        return new LackDetailPresent();
    }

    @Override
    public void bindArrears(List<LackHousingBean.HouseArrearsListBean> data) {

    }


    List<String> selectHouseIds = new ArrayList<>();

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Collects, in row order, only the ticked houses present in the loaded rows; any ids in
        // selectHouseIds that are not in the current rows are left out.
        if (id == R.id.sure) {
            Intent intent = new Intent();
            EditSmsData intentData = new EditSmsData();
            List<LackHousingBean.HouseArrearsListBean> datas = adapter.getData();
            intentData.setBuildName(BuildName);
            intentData.setBuildId(BuildId);
            List<EditSmsData.ListDataBean> listData = new ArrayList<>();
            for (LackHousingBean.HouseArrearsListBean selectData : datas) {
                if (selectHouseIds.contains(selectData.getHouseId())) {
                    EditSmsData.ListDataBean dataBean = new EditSmsData.ListDataBean();
                    dataBean.setHouseId(selectData.getHouseId());
                    dataBean.setHouseName(selectData.getHouseName());
                    listData.add(dataBean);
                }
            }
            // An empty selection shows a toast and keeps the screen open.
            if (listData.size() <= 0) {
                ToastUtils.show(this, "请选择住户");
                return;
            }
            intentData.setBuildId(buildid);
            intentData.setListData(listData);
            intent.putExtra("data", intentData);
            // Result code 2 carries the EditSmsData under the key data back to the caller.
            setResult(2, intent);
            finish();
        } else if (id == R.id.tx_search) {
            // The trimmed input becomes the filter for this and later requests until it is
            // changed; an empty input clears the filter.
            houseNo = ed_searchInput.getText().toString().trim();
            getMap(page);
        }
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissDialog();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // finishRefresh(1000) ends the pull animation after one second, however long the response
        // takes.
        smart_layout.finishRefresh(1000);
        list.clear();
        page = 1;
        getMap(page);
    }

    @Override
    public void onReload(View v) {
        // Without a network, the reload stops after the toast, and the list and status stay as
        // they are.
        if (!NetWorksUtils.isConnected(LackHouseActivity.this)) {
            Toast.makeText(LackHouseActivity.this, getResources().getString(www.jinke.com.library.R.string.net_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // Connectivity is checked again here to choose status 4 or 3.
        loadLayout.setStatus(NetWorksUtils.isConnected(LackHouseActivity.this) ? 4 : 3);
        list.clear();
        getMap(page);
    }

    @Override
    public void onLackDetailList(List<LackHousingBean.HouseArrearsListBean> data) {
        // Replaces the rows instead of appending, so each response shows one page only; null data
        // is treated as an empty page.
        this.list.clear();
        if (data == null) {
            data = new ArrayList<>();
        }
        list.addAll(data);
        // When the header was already checked, the selection is rebuilt from the new rows, so
        // select-all carries over to reloads and searches.
        if (this.check_box.isChecked()) {
            selectHouseIds.clear();
            for (int i = 0; i < adapter.getData().size(); i++) {
                selectHouseIds.add(adapter.getData().get(i).getHouseId());
            }
        }
        // The header is checked only when there are rows and the count of selected ids equals the
        // count of rows, for example 4 rows with 4 ids.
        check_box.setChecked(data.size() > 0 && data.size() == selectHouseIds.size());
        adapter.notifyDataSetChanged();
        // Status 1 for an empty result, 0 otherwise.
        loadLayout.setStatus(list.size() <= 0 ? 1 : 0);
        // Lets touches reach the list again now that the rows match the data.
        rv_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

    }

    /**
     * 记录用户点击详情，跳转物业版相关模块的次数
     */
    public void saveClickCounts() {
        Map<String, String> params = new HashMap();
        // userType is "1" when the role code contains this constant, otherwise "2".
        if (userInfo.getRoleCode().contains("1525840442433")) {
            params.put("userType", "1");
        } else {
            params.put("userType", "2");
        }
        params.put("userId", userInfo.getUserId());
        params.put("projectId", userInfo.getLeftOrgId());
        params.put("clickType", "2");
        //提交的是一个string的post请求,有数据
        OkGo.<String>post(UrlConfig.getTs() + "getClickCounts/saveClickCounts")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }


    public void getRemainingCommission() {
        SortedMap<String, String> map = new TreeMap<>();
        // Reads the user again through mContext instead of using the userInfo field.
        UserInfo userInfo = CommonlyUtils.getUserInfo(mContext);
        map.put("projectId", userInfo.getLeftOrgId());
        map.put("userId", userInfo.getUserId());
        // The signature header is computed over the same sorted map that is sent as the
        // parameters.
        OkGo.<MoneyBean>post(UrlConfig.getBuilding() + "withdrawController/getRemainingCommission")
                .headers("signature", UiUtils.getAppSign(map))
                .params(map)
                .execute(new GlobalAppCallBack2(MoneyBean.class, false) {
                    @Override
                    public void onSuccess(Object object) {
                        MoneyBean moneyBean = (MoneyBean) object;
                        // No response body or an empty value hides the banner.
                        if (moneyBean == null || TextUtils.isEmpty(moneyBean.remainingCommission)) {
                            llTop.setVisibility(View.GONE);
                        } else {
                            // A non-numeric value makes parseDouble throw; zero or negative values
                            // hide the banner.
                            double v = Double.parseDouble(moneyBean.remainingCommission);
                            if (v > 0) {
                                llTop.setVisibility(View.VISIBLE);
                                // The first positive answer builds the flipper pages, and later
                                // answers only rewrite the two texts.
                                if (tv == null) {
                                    bindVf("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(moneyBean.remainingCommission) + "元,大家赶快行动吧");
                                } else {
                                    tv.setText("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(moneyBean.remainingCommission) + "元,大家赶快行动吧");
                                    tv1.setText("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(moneyBean.remainingCommission) + "元,大家赶快行动吧");
                                }
                                // Starting the timer schedules onFinish ten seconds later, which
                                // calls this method again, so the pool is polled repeatedly until
                                // onPause cancels the timer; onResume fetches again, which
                                // restarts it.
                                if (myCount != null) {
                                    if (!isPaused) {
                                        myCount.start();
                                    }
                                } else {
                                    myCount = new MyCount(10000, 1000);
                                }
                            } else {
                                llTop.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }


    //初始化viewfilpper
    //第一个文字 第二个文字
    //得到需要轮播的文字
    private void bindVf(String text) {
        // Old pages are removed first, so calling this again never stacks extra pages.
        viewFlipper.removeAllViews();
        viewFlipper.stopFlipping();
        View view = LayoutInflater.from(this).inflate(R.layout.vf_layout, null);
        tv = (TextView) view.findViewById(R.id.tv_money);
        tv.setText(text);
        viewFlipper.addView(view);

        // A second page with the same text gives the ViewFlipper something to switch to, so the
        // banner keeps animating while tv and tv1 are kept for later updates.
        View view1 = LayoutInflater.from(this).inflate(R.layout.vf_layout, null);
        tv1 = (TextView) view1.findViewById(R.id.tv_money);
        tv1.setText(text);
        viewFlipper.addView(view1);
        viewFlipper.startFlipping();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        // Cancelling the timer stops polling while the screen is not in the foreground; a
        // cancelled CountDownTimer does not call onFinish.
        if (myCount != null) {
            myCount.cancel();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Used only for its finish callback: onTick does nothing, and onFinish starts the next
     * commission fetch.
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
