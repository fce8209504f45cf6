/*
 * Lists a building's houses in two tabs, all houses and houses in arrears, and loads each tab
 * through the LackDetailPresent presenter into its own BaseQuickAdapter on one shared
 * RecyclerView. In normal mode, tapping a row opens a fee screen for that house. In modes 2 and 3,
 * rows get check icons, a select-all box and a confirm button, and confirming returns the chosen
 * houses as EditSmsData with result code 2. selectHouseIds is shared by both tabs and is cleared
 * on every tab switch. A top banner flips a bonus-pool text that is fetched from the server and
 * re-fetched by a ten-second timer after each positive result.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.new_see;

import android.content.Intent;
import android.os.CountDownTimer;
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
import com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.LackDetailActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.RushFeeActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.MathUtil;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.bradedex.housekeeper.housemanger.view.LackDetailView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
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
 * Serves as the presenter's view, receiving onLackDetailList and bindArrears. It also handles row
 * taps, the confirm and search clicks, the loading layout's reload and pull-to-refresh.
 */
public class HousePickerActivity extends BaseActivity<LackDetailView, LackDetailPresent> implements LackDetailView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, LoadingLayout.OnReloadListener, OnRefreshListener {

    private RecyclerView rv_list;
    private SmartRefreshLayout smart_layout;
    private TextView tv_building;
    private TextView tx_search;
    private EditText ed_searchInput;
    /**
     * Backing list of the all-houses adapter, which holds this same instance, so clearing and
     * refilling it followed by notifyDataSetChanged updates the rows.
     */
    List<LackHousingBean.HouseArrearsListBean> list = new ArrayList<>();

    /**
     * Backing list of the arrears adapter, kept separate so each tab keeps its own rows and
     * switching tabs needs no reload.
     */
    List<LackHousingBean.HouseArrearsListBean> arrearsList = new ArrayList<>();
    private BaseQuickAdapter<LackHousingBean.HouseArrearsListBean, BaseViewHolder> adapter;
    private BaseQuickAdapter<LackHousingBean.HouseArrearsListBean, BaseViewHolder> arrearsAdapter;
    /**
     * Read from the "id" extra, sent as buildingNo in both queries and written as the build id of
     * the confirmed result.
     */
    private String buildid;
    private String sessionid;
    private String type;
    /**
     * Optional house-number filter: it starts from the "houseNum" extra, is replaced by the search
     * box text, and is left out of the query when empty.
     */
    private String houseNo;
    private LoadingLayout loadLayout;
    private TextView sure;
    private SmsModel.ListDataBean.BuildDataBean model;
    /**
     * Read from the int extra "type". Values 2 and 3 turn on multi-select; 3 also reads BuildId
     * and BuildName, and any other value preselects houses from the "addData" extra.
     */
    private int editType;
    private CheckBox check_box;
    /**
     * Set only in mode 3 and copied into the EditSmsData result on confirm.
     */
    private String BuildId, BuildName;
    private UserInfo userInfo;
    private String projectId;
    private TextView tvArrears;
    private TextView tvAll;
    private View indicatorAll;
    private View indicatorArrears;
    /**
     * Page numbers for the two tabs; every fresh load resets them to 1 before requesting.
     */
    private int allPage = 1;
    private int arrearsPage = 1;
    private String houseId = "";
    private boolean hasPay = false;
    /**
     * Receives pay-state events on the main thread; "1" marks a payment and remembers its house
     * id, and any other value clears the flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LackPayStateEvent(LackPayStateEvent event) {
        if (TextUtils.equals(event.getPay(), "1")) {
            hasPay = true;
            houseId = event.getHouseId();
            Log.e("hasPay2", houseId);
        } else {
            hasPay = false;
        }
    }

    /**
     * onStart runs each time the screen becomes visible, and EventBus throws on a second
     * registration of the same subscriber, so registration is guarded.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Ids of the checked houses. Row binding reads it to draw each check icon, and the confirm
     * label shows its size.
     */
    List<String> selectHouseIds = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_house_picker;
    }

    @Override
    protected void initView() {
        Log.e("aaaaaaa", "HousePickerActivity================>");
        userInfo = CommonlyUtils.getUserInfo(this);
        // Mode 3 takes the building from extras; the other modes may carry a building whose houses
        // are preselected.
        editType = getIntent().getIntExtra("type", 0);
        if (editType == 3) {
            BuildId = getIntent().getStringExtra("BuildId");
            BuildName = getIntent().getStringExtra("BuildName");
        } else {
            model = (SmsModel.ListDataBean.BuildDataBean) getIntent().getSerializableExtra("addData");
            if (model != null) {
                // Preselects every house already present in the passed building so their rows
                // render checked.
                for (SmsModel.ListDataBean.BuildDataBean.HouseDataBean bean : model.getHouseData()) {
                    selectHouseIds.add(bean.getHouseId());
                }
            }
        }
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        setTitle(userInfo.getLeftOrgName());

        // Token sent with both list requests and passed on to the detail screens.
        sessionid = AppKeyConfig.getBuildingKey(this);
        buildid = getIntent().getStringExtra("id");
        houseNo = getIntent().getStringExtra("houseNum");


        smart_layout = (SmartRefreshLayout) findViewById(R.id.smart_layout);
        loadLayout = (LoadingLayout) findViewById(R.id.loadLayout);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        tv_building = (TextView) findViewById(R.id.tv_building);
        sure = (TextView) findViewById(R.id.sure);
        check_box = (CheckBox) findViewById(R.id.check_box);
        ed_searchInput = (EditText) findViewById(R.id.ed_searchInput);
        tx_search = (TextView) findViewById(R.id.tx_search);
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        tx_search.setOnClickListener(this);
        rv_list.setLayoutManager(new MyContentLinearLayoutManager(this,RecyclerView.VERTICAL,false));
        initAdapter();
        tv_building.setText(getIntent().getStringExtra("buildnum"));
        smart_layout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
        arrearsAdapter.setOnItemClickListener(this);
        // The string extra "type" equal to "search" hides the building label.
        if (TextUtils.equals(getIntent().getStringExtra("type"),"search")){
            tv_building.setVisibility(View.INVISIBLE);
        }
        // Only the selection modes show the confirm button and the select-all box, and they wire
        // their clicks.
        if (editType == 2 || editType == 3) {
            sure.setVisibility(View.VISIBLE);
            sure.setOnClickListener(this);
            check_box.setVisibility(View.VISIBLE);
            check_box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckBox box = (CheckBox) view;
                    checkBoxChecked(box);
                }
            });
        }

        // Records a visit with the server; the response is ignored.
        saveClickCounts();

        llTop = findViewById(R.id.ll_top);
        viewFlipper = findViewById(R.id.vf);
        // Ten-second timer that stays idle until the first commission fetch reports a positive
        // pool.
        myCount = new MyCount(10000, 1000);
        llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HousePickerActivity.this, CommissionDetailActivity.class);
                startActivity(intent);

            }
        });

        tvArrears = findViewById(R.id.tv_arrears);
        tvAll = findViewById(R.id.tv_all);
        indicatorAll = findViewById(R.id.indicator_all);
        indicatorArrears = findViewById(R.id.indicator_arrears);
        // Opens on the arrears tab, keeping any preselected houses.
        List<String> preselected = new ArrayList<>(selectHouseIds);
        indicatorArrears.setVisibility(View.GONE);
        showArrears();
        selectHouseIds.addAll(preselected);
        findViewById(R.id.tab_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAll();
                loadLayout.setStatus(list.size() > 0 ? 0 : 1);
            }
        });
        findViewById(R.id.tab_arrears).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showArrears();
                loadLayout.setStatus(arrearsList.size() > 0 ? 0 : 1);
            }
        });
    }

    /**
     * 全部房屋列表
     */
    private void showAll() {
        // Returns early when already on this tab so a repeated tap keeps the selection. Otherwise
        // it clears the selection and the select-all box, because the ids belonged to the other
        // tab's rows.
        if (indicatorAll.getVisibility() == View.VISIBLE) return;
        selectHouseIds.clear();
        rv_list.setAdapter(adapter);
        check_box.setChecked(false);
        tvAll.setTextColor(getResources().getColor(R.color.color_272727));
        tvArrears.setTextColor(getResources().getColor(R.color.color_666666));
        indicatorAll.setVisibility(View.VISIBLE);
        indicatorArrears.setVisibility(View.GONE);
    }

    /**
     * Mirror of showAll for the arrears tab.
     */
    private void showArrears() {
        if (indicatorArrears.getVisibility() == View.VISIBLE) return;
        selectHouseIds.clear();
        rv_list.setAdapter(arrearsAdapter);
        check_box.setChecked(false);
        tvAll.setTextColor(getResources().getColor(R.color.color_666666));
        tvArrears.setTextColor(getResources().getColor(R.color.color_272727));
        indicatorAll.setVisibility(View.GONE);
        indicatorArrears.setVisibility(View.VISIBLE);
    }

    /**
     * True when there are rows, the selection holds as many ids and each row's id is among them.
     */
    private boolean allSelected(List<LackHousingBean.HouseArrearsListBean> rows) {
        if (rows.size() == 0 || rows.size() != selectHouseIds.size()) {
            return false;
        }
        for (LackHousingBean.HouseArrearsListBean row : rows) {
            if (!selectHouseIds.contains(row.getHouseId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Select-all works on the visible tab's adapter data. Checked replaces the selection with
     * every row id; unchecked empties it. The rows then redraw so their icons follow
     * selectHouseIds, and the label shows the count, e.g. five rows checked gives "确定(5)".
     */
    private void checkBoxChecked(CheckBox box) {
        if (indicatorArrears.getVisibility() == View.VISIBLE) {
            if (box.isChecked()) {
                selectHouseIds.clear();
                for (int i = 0; i < arrearsAdapter.getData().size(); i++) {
                    selectHouseIds.add(arrearsAdapter.getData().get(i).getHouseId());
                }
            } else {
                for (int i = 0; i < arrearsAdapter.getData().size(); i++) {
                    selectHouseIds.clear();
                }
            }
            arrearsAdapter.notifyDataSetChanged();
        } else {
            if (box.isChecked()) {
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

        sure.setText("确定(" + selectHouseIds.size() + ")");
    }

    /**
     * Lets the selection modes load only once, on the first resume.
     */
    boolean isFirst = true;

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // In modes 2 and 3, coming back from another screen keeps the current rows and selection.
        // Other modes reload on every resume so changed arrears show up.
        if ((editType == 2 || editType == 3) && !isFirst) {
            return;
        }
        isFirst = false;
        // Swallows touches on the list while both tabs load; onLackDetailList and bindArrears
        // install a listener that returns false to restore them.
        rv_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Both tabs are requested together, so switching tabs later shows data without another
        // request.
        list.clear();
        allPage = 1;
        getMap(allPage);

        arrearsList.clear();
        arrearsPage = 1;
        fetchArrears(arrearsPage);

        getRemainingCommission();
    }

    /**
     * Row taps do nothing in the selection modes. The position indexes the visible tab's list. The
     * "isRush" extra picks RushFeeActivity over LackDetailActivity, and both receive the house
     * name, id, arrears total and token.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (editType == 2 || editType == 3) return;
        if (indicatorArrears.getVisibility() == View.VISIBLE) {
            if (arrearsList.size() > 0) {
                if (getIntent() != null && getIntent().getBooleanExtra("isRush", false)) {
                    Intent intent = new Intent(HousePickerActivity.this, RushFeeActivity.class);
                    intent.putExtra("house", arrearsList.get(position).getHouseName());
                    intent.putExtra("id", arrearsList.get(position).getHouseId());
                    intent.putExtra("totalprice", arrearsList.get(position).getArrearageTotal());
                    intent.putExtra("token", sessionid);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(HousePickerActivity.this, LackDetailActivity.class);
                    intent.putExtra("house", arrearsList.get(position).getHouseName());
                    intent.putExtra("id", arrearsList.get(position).getHouseId());
                    intent.putExtra("totalprice", arrearsList.get(position).getArrearageTotal());
                    intent.putExtra("token", sessionid);
                    startActivity(intent);
                }
            }
            return;
        }
        if (list.size() > 0) {
            if (getIntent() != null && getIntent().getBooleanExtra("isRush", false)) {
                Intent intent = new Intent(HousePickerActivity.this, RushFeeActivity.class);
                intent.putExtra("house", list.get(position).getHouseName());
                intent.putExtra("id", list.get(position).getHouseId());
                intent.putExtra("totalprice", list.get(position).getArrearageTotal());
                intent.putExtra("token", sessionid);
                startActivity(intent);
            } else {
                Intent intent = new Intent(HousePickerActivity.this, LackDetailActivity.class);
                intent.putExtra("house", list.get(position).getHouseName());
                intent.putExtra("id", list.get(position).getHouseId());
                intent.putExtra("totalprice", list.get(position).getArrearageTotal());
                intent.putExtra("token", sessionid);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    /**
     * Builds the key-sorted query for the all-houses tab, sending "type" as empty where the
     * arrears query sends "0". The presenter delivers the rows to onLackDetailList.
     */
    public void getMap(int page) {

        SortedMap<String, String> map = new TreeMap<>();
        map.put("token", sessionid);
        if (!TextUtils.isEmpty(houseNo)) {
            map.put("houseNo", houseNo);
        }
        map.put("projectId", CommonlyUtils.getUserInfo(HousePickerActivity.this).getLeftOrgId());
        map.put("buildingNo", buildid);
        map.put("PageInfoVo", CommonlyUtils.pageInfo(page));
        map.put("type", "");
        presenter.getCheckList(map);
    }

    /**
     * Same query as getMap but with type "0"; its rows arrive in bindArrears.
     */
    private void fetchArrears(int page) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("token", sessionid);
        if (!TextUtils.isEmpty(houseNo)) {
            map.put("houseNo", houseNo);
        }
        map.put("projectId", CommonlyUtils.getUserInfo(HousePickerActivity.this).getLeftOrgId());
        map.put("buildingNo", buildid);
        map.put("PageInfoVo", CommonlyUtils.pageInfo(page));
        map.put("type", "0");
        presenter.fetchArrears(map);
    }

    /**
     * Both adapters use the same row layout and rendering and differ only in their backing list
     * and in which adapter the select-all check compares against.
     */
    public void initAdapter() {
        adapter = new BaseQuickAdapter<LackHousingBean.HouseArrearsListBean, BaseViewHolder>(R.layout.item_house_picker, list) {
            @Override
            protected void convert(BaseViewHolder helper, LackHousingBean.HouseArrearsListBean item) {
                TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
                TextView tv_total = helper.itemView.findViewById(R.id.tv_total);
                tv_name.setText(TextUtils.isEmpty(item.getHouseName()) ? "" : item.getHouseName());
                // Shows the amount in red after a fixed label, and an empty total shows as ¥0.
                tv_total.setText(Html.fromHtml("欠费金额&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "<font color='#e9013b'>¥" + (TextUtils.isEmpty(item.getArrearageTotal()) ? "0" : item.getArrearageTotal()) + "</font>"));
                final ImageView check_box = (ImageView) helper.itemView.findViewById(R.id.check_box);
                if (editType == 2 || editType == 3) {
                    final String selectHouseId = item.getHouseId();
                    check_box.setVisibility(View.VISIBLE);

                    // Icon and tag are set again on every bind from selectHouseIds, because
                    // recycled row views would otherwise carry another house's state.
                    check_box.setBackground(getResources().getDrawable(selectHouseIds.contains(selectHouseId) ? R.drawable.selected_on : R.drawable.selected_un));
                    check_box.setTag(selectHouseIds.contains(selectHouseId) ? "1" : "0");
                    check_box.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag records the current state: "0" means the click selects and
                            // adds the id, anything else deselects and removes it.
                            if (v.getTag() != null && "0".equals(v.getTag())) {
                                check_box.setTag("1");
                                selectHouseIds.add(selectHouseId);
                                check_box.setBackground(getResources().getDrawable(R.drawable.selected_on));
                            } else {
                                check_box.setTag("0");
                                selectHouseIds.remove(selectHouseId);
                                check_box.setBackground(getResources().getDrawable(R.drawable.selected_un));
                            }

                            sure.setText("确定(" + selectHouseIds.size() + ")");
                            // Ticks select-all only when every row is selected and there is at
                            // least one row, e.g. 3 of 3 ticks it and 2 of 3 clears it.
                            HousePickerActivity.this.check_box.setChecked(allSelected(adapter.getData()));
                        }
                    });
                }
            }
        };
        adapter.setOnItemClickListener(this);


        // Same binding as above, over arrearsList.
        arrearsAdapter = new BaseQuickAdapter<LackHousingBean.HouseArrearsListBean, BaseViewHolder>(R.layout.item_house_picker, arrearsList) {
            @Override
            protected void convert(BaseViewHolder helper, LackHousingBean.HouseArrearsListBean item) {
                TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
                TextView tv_total = helper.itemView.findViewById(R.id.tv_total);
                tv_name.setText(TextUtils.isEmpty(item.getHouseName()) ? "" : item.getHouseName());
                tv_total.setText(Html.fromHtml("欠费金额&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "<font color='#e9013b'>¥" + (TextUtils.isEmpty(item.getArrearageTotal()) ? "0" : item.getArrearageTotal()) + "</font>"));
                final ImageView check_box = helper.itemView.findViewById(R.id.check_box);
                if (editType == 2 || editType == 3) {
                    final String selectHouseId = item.getHouseId();
                    check_box.setVisibility(View.VISIBLE);

                    check_box.setBackground(getResources().getDrawable(selectHouseIds.contains(selectHouseId) ? R.drawable.selected_on : R.drawable.selected_un));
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

                            sure.setText("确定(" + selectHouseIds.size() + ")");
                            HousePickerActivity.this.check_box.setChecked(allSelected(arrearsAdapter.getData()));
                        }
                    });
                }
            }
        };
        arrearsAdapter.setOnItemClickListener(this);
    }

    @Override
    public LackDetailPresent initPresenter() {
        return new LackDetailPresent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                // Collects the visible tab's rows whose ids are selected, in row order; selected
                // ids with no row on this tab are not sent.
                Intent intent = new Intent();
                EditSmsData data = new EditSmsData();
                List<LackHousingBean.HouseArrearsListBean> list = (indicatorArrears.getVisibility() == View.VISIBLE ? arrearsAdapter : adapter).getData();
                data.setBuildName(BuildName);
                data.setBuildId(BuildId);
                List<EditSmsData.ListDataBean> list1 = new ArrayList<>();
                for (LackHousingBean.HouseArrearsListBean bean : list) {
                    if (selectHouseIds.contains(bean.getHouseId())) {
                        EditSmsData.ListDataBean bean1 = new EditSmsData.ListDataBean();
                        bean1.setHouseId(bean.getHouseId());
                        bean1.setHouseName(bean.getHouseName());
                        list1.add(bean1);
                    }
                }
                // With nothing selected it shows a toast and stays on screen without setting a
                // result.
                if (list1.size() <= 0) {
                    ToastUtils.show(this, "请选择住户");
                    return;
                }
                // The build id sent back is buildid from the "id" extra, which replaces the
                // BuildId set above.
                data.setBuildId(buildid);
                data.setListData(list1);
                intent.putExtra("data", data);
                setResult(2, intent);

                finish();
                break;
            case R.id.tx_search:
                // Takes the trimmed search text as the filter and reloads only the visible tab.
                // Empty text removes the filter, because getMap and fetchArrears skip an empty
                // houseNo.
                houseNo = ed_searchInput.getText().toString().trim();
                if (indicatorArrears.getVisibility() == View.VISIBLE) {
                    arrearsPage = 1;
                    fetchArrears(arrearsPage);
                } else {
                    getMap(allPage);
                }
                break;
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
        // Ends the refresh animation after one second whether or not the response has come back,
        // then reloads only the visible tab from page 1.
        smart_layout.finishRefresh(1000);
        if (indicatorArrears.getVisibility() == View.VISIBLE) {
            arrearsList.clear();
            arrearsPage = 1;
            fetchArrears(arrearsPage);
        } else {
            this.list.clear();
            allPage = 1;
            getMap(allPage);
        }
    }

    @Override
    public void onReload(View v) {
        // Without a network it only shows a toast and leaves the current list and state untouched.
        if (!NetWorksUtils.isConnected(this)) {
            Toast.makeText(this, getResources().getString(www.jinke.com.library.R.string.net_error), Toast.LENGTH_SHORT).show();
            return;
        }
        loadLayout.setStatus(NetWorksUtils.isConnected(this) ? 4 : 3);
        if (indicatorArrears.getVisibility() == View.VISIBLE) {
            arrearsList.clear();
            arrearsPage = 1;
            fetchArrears(arrearsPage);
        } else {
            list.clear();
            allPage = 1;
            getMap(allPage);
        }
    }

    @Override
    public void onLackDetailList(List<LackHousingBean.HouseArrearsListBean> list) {
        // Replaces the tab's rows, and null counts as an empty result.
        this.list.clear();
        if (list == null) {
            list = new ArrayList<>();
        }
        this.list.addAll(list);

        // Rows for the hidden tab are stored but not drawn; showAll's setAdapter renders them
        // later.
        if (indicatorArrears.getVisibility() == View.VISIBLE) {
            return;
        }
        // With select-all on, the selection is rebuilt from the new rows so it stays complete
        // after a reload.
        if (check_box.isChecked()) {
            selectHouseIds.clear();
            for (int i = 0; i < adapter.getData().size(); i++) {
                selectHouseIds.add(adapter.getData().get(i).getHouseId());
            }
        }
        // Ticks the box only when the selection is exactly these rows' ids, e.g. 4 rows with their
        // 4 ids, and 0 rows leave it unticked.
        check_box.setChecked(allSelected(list));

        adapter.notifyDataSetChanged();
        // Picks the loading layout's state by whether any rows arrived, then lets the list take
        // touches again.
        loadLayout.setStatus(this.list.size() > 0 ? 0 : 1);
        rv_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

    }

    @Override
    public void bindArrears(List<LackHousingBean.HouseArrearsListBean> list) {
        arrearsList.clear();
        if (list == null) {
            list = new ArrayList<>();
        }
        arrearsList.addAll(list);

        if (indicatorArrears.getVisibility() != View.VISIBLE) {
            return;
        }
        if (check_box.isChecked()) {
            selectHouseIds.clear();
            for (int i = 0; i < arrearsAdapter.getData().size(); i++) {
                selectHouseIds.add(arrearsAdapter.getData().get(i).getHouseId());
            }
        }
        check_box.setChecked(allSelected(list));

        arrearsAdapter.notifyDataSetChanged();
        loadLayout.setStatus(arrearsList.size() > 0 ? 0 : 1);
        rv_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * Polls the bonus pool. Ticks are ignored, and on finish it fetches again, which restarts the
     * timer while the pool stays positive. This repeats every ten seconds until onPause cancels
     * it.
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

    private ViewFlipper viewFlipper;
    private LinearLayout llTop;
    private MyCount myCount;
    private boolean isPaused;
    private String requestId;

    /**
     * Posts a click record with userType "1" when the role code contains the fixed id below and
     * "2" otherwise, plus user, project and clickType "2". Success and failure are ignored.
     */
    public void saveClickCounts() {
        Map<String, String> map = new HashMap<>();
        if (userInfo.getRoleCode().contains("1525840442433")) {
            map.put("userType", "1");
        } else {
            map.put("userType", "2");
        }
        map.put("userId", userInfo.getUserId());
        map.put("projectId", userInfo.getLeftOrgId());
        map.put("clickType", "2");
        ((PostRequest) OkGo.post(UrlConfig.getTs() + "getClickCounts/saveClickCounts").params(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * Sends project and user ids in a key-sorted map, signed into the "signature" header by
     * UiUtils.getAppSign.
     */
    public void getRemainingCommission() {
        SortedMap<String, String> map = new TreeMap<>();
        UserInfo userInfo = CommonlyUtils.getUserInfo(mContext);
        map.put("projectId", userInfo.getLeftOrgId());
        map.put("userId", userInfo.getUserId());
        ((PostRequest) ((PostRequest) OkGo.post(UrlConfig.getBuilding() + "withdrawController/getRemainingCommission").headers("signature", UiUtils.getAppSign(map))).params(map)).execute(new GlobalAppCallBack2(MoneyBean.class, false) {
            @Override
            public void onSuccess(Object o) {
                MoneyBean bean = (MoneyBean) o;
                // A positive pool shows the banner and starts the timer; a zero, negative, empty
                // or missing value hides it.
                if (bean != null && !TextUtils.isEmpty(bean.remainingCommission)) {
                    if (Double.parseDouble(bean.remainingCommission) > 0) {
                        llTop.setVisibility(View.VISIBLE);
                        // The flipper pages are built on the first positive result; later results
                        // only rewrite their two texts.
                        if (tv == null) {
                            bindVf("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(bean.remainingCommission) +"元,大家赶快行动吧");
                        } else {
                            tv.setText("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(bean.remainingCommission) +"元,大家赶快行动吧");
                            tv1.setText("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(bean.remainingCommission) +"元,大家赶快行动吧");
                        }
                        if (myCount != null) {
                            if (!isPaused) myCount.start();
                        } else {
                            myCount = new MyCount(10000, 1000);
                        }
                    } else {
                        llTop.setVisibility(View.GONE);
                    }
                } else {
                    llTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Text views of the two flipper pages, kept so later updates change text without rebuilding
     * the pages.
     */
    TextView tv;
    TextView tv1;

    /**
     * Removes old pages first so repeated calls don't stack them. It then adds two pages with the
     * same text, so the flipper keeps cycling between them.
     */
    private void bindVf(String text) {
        viewFlipper.removeAllViews();
        viewFlipper.stopFlipping();
        View view = LayoutInflater.from(this).inflate(R.layout.vf_layout, null);
        tv = view.findViewById(R.id.tv_money);
        tv.setText(text);
        viewFlipper.addView(view);
        View view1 = LayoutInflater.from(this).inflate(R.layout.vf_layout, null);
        tv1 = view1.findViewById(R.id.tv_money);
        tv1.setText(text);
        viewFlipper.addView(view1);
        viewFlipper.startFlipping();
    }

    /**
     * Stops polling while the screen is hidden. It resumes only when onResume reaches
     * getRemainingCommission, which in modes 2 and 3 happens on the first resume alone.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        if (myCount != null) {
            myCount.cancel();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
