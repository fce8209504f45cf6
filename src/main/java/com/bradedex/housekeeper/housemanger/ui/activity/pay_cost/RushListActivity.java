/*
 * Shows a paged list of one building's houses that owe fees, loaded through RushListPresent. A
 * tapped house opens a fee or detail screen. In selection mode the activity instead hands the
 * picked houses back to its caller. Each reload sets page, the tab's rushType (1 to 3) and a sort
 * code (1 to 6), then calls presenter.getLackList. The presenter answers through onLackList or
 * onError, which both close the refresh and load-more spinners. The ids in selectHouseIds are
 * shared by the row boxes, the header select-all box, onLackList and the sure button, and every
 * row bind reads from them.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.pay_cost;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.EditSmsData;
import com.bradedex.housekeeper.housemanger.bean.LackHousingBean;
import com.bradedex.housekeeper.housemanger.bean.RushBean;
import com.bradedex.housekeeper.housemanger.bean.SmsModel;
import com.bradedex.housekeeper.housemanger.event.LackPayStateEvent;
import com.bradedex.housekeeper.housemanger.present.RushListPresent;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.view.RushListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;
import www.jinke.com.library.utils.ToastUtils;
import www.jinke.com.library.widget.MyContentLinearLayoutManager;

/**
 * 欠费列表
 */

public class RushListActivity extends BaseActivity<RushListView, RushListPresent> implements RushListView, BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener, LoadingLayout.OnReloadListener, OnLoadMoreListener, OnRefreshListener {

    private SmartRefreshLayout smart_layout;
    private LoadingLayout loadLayout;
    private RecyclerView rv_list;
    /**
     * One-based page number sent with each request; it is reset to 1 by the tabs, search, refresh
     * and reload, and raised by onLoadMore.
     */
    private int page = 1;
    private String sessionid;
    private LinearLayout normal, upgrade, nothing;
    private View normalView, upgradeView, nothingView;
    private TextView textNormal, textUpgrade, textNothing;
    private LinearLayout llcishu, llmingcheng, lljine;
    private View cishuView, mingchengView, jineView;
    private TextView cishu, mingcheng, jine;
    private TextView tv_building;//楼栋号
    private LinearLayout llStatus;
    private TextView tv_notice;
    private String houseId = "";
    private boolean hasPay = false;
    private TextView tx_search, sure;
    private EditText ed_searchInput;
    private int rushType = 1;//1,2,3
    private int sort = 1;//1,2,3,
    //升降序 1逾期次数倒序 2 逾期次数升序  3 业主名称倒序 4 逾期名称升序 5 逾期金额倒序 6 逾期金额升序
    private String buildid;
    private String projectId;
    private String requestId;
    private String type;
    private String houseNo;
    private CheckBox check_box;
    private BaseQuickAdapter<LackHousingBean.HouseArrearsListBean, BaseViewHolder> adapter;
    private UserInfo userInfo;
    private int editType;//为 2 或 3 时列表显示多选框
    private String BuildId;
    private String BuildName;
    private SmsModel.ListDataBean.BuildDataBean model;
    /**
     * Ids of the checked houses, kept across pages and rebinds; rows are drawn checked whenever
     * their id is in here.
     */
    List<String> selectHouseIds = new ArrayList<>();

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the isRegistered check keeps the
        // activity from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LackPayStateEvent(LackPayStateEvent event) {
        // A pay value of "1" records the paid house's id; any other value only clears hasPay and
        // leaves houseId as it was.
        if (TextUtils.equals(event.getPay(), "1")) {
            hasPay = true;
            houseId = event.getHouseId();
            Log.e("hasPay2", houseId);
        } else hasPay = false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_rush_list;
    }

    @Override
    protected void initView() {
        userInfo = CommonlyUtils.getUserInfo(this);
        // The int extra "type" picks the mode: for 3 the build id and name come from extras, and
        // for anything else an optional serialized "addData" building pre-checks its houses.
        editType = getIntent().getIntExtra("type", 0);//2、3 时显示列表多选框
        if (editType == 3) {
            BuildId = getIntent().getStringExtra("BuildId");
            BuildName = getIntent().getStringExtra("BuildName");
        } else {
            model = (SmsModel.ListDataBean.BuildDataBean) getIntent().getSerializableExtra(
                    "addData");
            if (model != null) {
                for (SmsModel.ListDataBean.BuildDataBean.HouseDataBean bean : model.getHouseData()) {
                    selectHouseIds.add(bean.getHouseId());
                }
            }
        }
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        setTitle(userInfo.getLeftOrgName());
        sessionid = AppKeyConfig.getBuildingKey(this);
        // "id" is the building sent with every list request, and "houseNum" is the first
        // house-number filter.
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
        normal = (LinearLayout) findViewById(R.id.normal);
        normalView = (View) findViewById(R.id.normalView);
        textNormal = (TextView) findViewById(R.id.textNormal);
        upgrade = (LinearLayout) findViewById(R.id.upgrade);
        upgradeView = (View) findViewById(R.id.upgradeView);
        textUpgrade = (TextView) findViewById(R.id.textUpgrade);
        nothing = (LinearLayout) findViewById(R.id.nothing);
        nothingView = (View) findViewById(R.id.nothingView);
        textNothing = (TextView) findViewById(R.id.textNothing);
        cishuView = (View) findViewById(R.id.cishuView);
        mingchengView = (View) findViewById(R.id.mingchengView);
        jineView = (View) findViewById(R.id.jineView);
        llcishu = (LinearLayout) findViewById(R.id.llcishu);
        llmingcheng = (LinearLayout) findViewById(R.id.llmingcheng);
        lljine = (LinearLayout) findViewById(R.id.lljine);
        cishu = (TextView) findViewById(R.id.textcishu);
        mingcheng = (TextView) findViewById(R.id.textmingcheng);
        jine = (TextView) findViewById(R.id.textjine);
        // Status 4 is set before each request; onLackList later replaces it with 1 for an empty
        // page or 0 otherwise.
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        tx_search.setOnClickListener(this);
        normal.setOnClickListener(this);
        upgrade.setOnClickListener(this);
        nothing.setOnClickListener(this);
        llcishu.setOnClickListener(this);
        llmingcheng.setOnClickListener(this);
        lljine.setOnClickListener(this);
        rv_list.setLayoutManager(new MyContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        initAdapter();
        tv_building.setText(getIntent().getStringExtra("buildnum"));
        smart_layout.setOnRefreshListener(this);
        smart_layout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);

        if (TextUtils.equals(getIntent().getStringExtra("type"), "search")) tv_building.setVisibility(View.INVISIBLE);
        // Only modes 2 and 3 show the sure button and the header checkbox, and they hide the
        // notice text.
        if (editType == 2 || editType == 3) {
            sure.setVisibility(View.VISIBLE);
            sure.setOnClickListener(this);
            check_box.setVisibility(View.VISIBLE);
            tv_notice.setVisibility(View.GONE);
            check_box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox cb = (CheckBox) v;
                    checkBoxChecked(cb);
                }
            });
        }
        // The first page is requested with tab 1 and sort 1, and the click count is reported once
        // per creation.
        page = 1;
        presenter.getLackList(page + "", rushType + "", sort + "", buildid, houseNo);
        saveClickCounts();
    }

    /**
     * Checking the header box replaces the selection with every loaded row's id. Unchecking
     * empties it. The rebind then redraws every row box from the new set.
     */
    private void checkBoxChecked(CheckBox cb) {
        boolean isCheck = cb.isChecked();
        if (isCheck) {
            selectHouseIds.clear();
            for (int i = 0; i < adapter.getData().size(); i++) {
                LackHousingBean.HouseArrearsListBean bean = adapter.getData().get(i);
                String houseId = bean.getHouseId();
                selectHouseIds.add(houseId);
            }
        } else {
            for (int i = 0; i < adapter.getData().size(); i++) {
                selectHouseIds.clear();
            }
        }
        adapter.notifyDataSetChanged();
    }

    boolean isFirst = true;

    @Override
    public void onResume() {
        super.onResume();
        if (editType != 2 && editType != 3 || isFirst) isFirst = false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The boolean "isRush" extra decides the target screen; both targets get the same house
        // name, id, total and session key.
        if (getIntent() != null && getIntent().getBooleanExtra("isRush", false)) {//从催缴入口进
            Intent intent = new Intent(this, RushFeeActivity.class);
            intent.putExtra("house", this.adapter.getItem(position).getHouseName());
            intent.putExtra("id", this.adapter.getItem(position).getHouseId());
            intent.putExtra("totalprice", this.adapter.getItem(position).getArrearageTotal());
            intent.putExtra("token", sessionid);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, LackDetailActivity.class);
            intent.putExtra("house", this.adapter.getItem(position).getHouseName());
            intent.putExtra("id", this.adapter.getItem(position).getHouseId());
            intent.putExtra("totalprice", this.adapter.getItem(position).getArrearageTotal());
            intent.putExtra("token", sessionid);
            startActivity(intent);
        }
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void initAdapter() {
        // Rows are recycled, so each bind sets the box image and its "1"/"0" tag again from
        // selectHouseIds instead of trusting the view's old state.
        adapter = new BaseQuickAdapter<LackHousingBean.HouseArrearsListBean, BaseViewHolder>(R.layout.item_lack_house_list) {
            @Override
            protected void convert(BaseViewHolder helper, LackHousingBean.HouseArrearsListBean item) {
                TextView tv_name = (TextView) helper.itemView.findViewById(R.id.tv_name);
                TextView tv_total = (TextView) helper.itemView.findViewById(R.id.tv_total);
                String name = TextUtils.isEmpty(item.getHouseName()) ? "" : item.getHouseName();
                tv_name.setText(name);
                final String arrearageTotal = item.getArrearageTotal();
                tv_total.setVisibility(TextUtils.isEmpty(arrearageTotal) ? View.GONE : View.VISIBLE);
                // The amount is shown only when the row has one; it is wrapped in HTML so the
                // currency part is drawn in red after fixed spacing.
                tv_total.setText(Html.fromHtml("欠费金额&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color='#e9013b'>¥" + arrearageTotal + "</font>"));
                final ImageView cb = (ImageView) helper.itemView.findViewById(R.id.check_box);
                if (editType == 2 || editType == 3) {
                    final String selectHouseId = item.getHouseId();
                    cb.setVisibility(View.VISIBLE);
                    cb.setBackground(getResources().getDrawable(selectHouseIds.contains(selectHouseId) ? R.drawable.selected_on : R.drawable.selected_un));
                    cb.setTag(selectHouseIds.contains(selectHouseId) ? "1" : "0");
                    cb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag records the row's state, so an id is added only when the row
                            // was unchecked. That keeps duplicates out of selectHouseIds.
                            if (v.getTag() != null && "0".equals(v.getTag())) {//选中
                                cb.setTag("1");
                                selectHouseIds.add(selectHouseId);
                                cb.setBackground(getResources().getDrawable(R.drawable.selected_on));
                            } else {
                                cb.setTag("0");
                                selectHouseIds.remove(selectHouseId);
                                cb.setBackground(getResources().getDrawable(R.drawable.selected_un));
                            }
                            // The header box turns checked only when the selection count equals
                            // the loaded row count. For example, 10 rows with 10 ids checks it,
                            // and unticking one row unchecks it.
                            if (selectHouseIds.size() == adapter.getData().size())
                                check_box.setChecked(true);
                            else check_box.setChecked(false);
                        }
                    });
                }
            }
        };
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public RushListPresent initPresenter() {
        return new RushListPresent();
    }

    @Override
    public void onClick(View v) {
        // Only loaded rows whose ids are selected are returned, in list order. A pre-selected id
        // whose row has not been loaded yet is left out. With no matches the screen stays open and
        // shows a prompt.
        if (v.getId() == R.id.sure) {
            Intent intent = new Intent();
            EditSmsData model = new EditSmsData();
            List<LackHousingBean.HouseArrearsListBean> data = adapter.getData();
            model.setBuildName(BuildName);
            model.setBuildId(BuildId);
            List<EditSmsData.ListDataBean> tips = new ArrayList<>();
            for (LackHousingBean.HouseArrearsListBean bean : data) {
                if (selectHouseIds.contains(bean.getHouseId())) {
                    EditSmsData.ListDataBean houses = new EditSmsData.ListDataBean();
                    houses.setHouseId(bean.getHouseId());
                    houses.setHouseName(bean.getHouseName());
                    tips.add(houses);
                }
            }
            if (tips.size() <= 0) {
                ToastUtils.show(this, "请选择住户");
                return;
            }
            // This set comes after the earlier setBuildId(BuildId), so the returned build id is
            // the "id" extra.
            model.setBuildId(buildid);
            model.setListData(tips);
            intent.putExtra("data", model);
            // Result code 2 carries the EditSmsData under "data" back to the caller.
            setResult(2, intent);
            finish();
        } else if (v.getId() == R.id.tx_search) {
            page = 1;
            // The trimmed search text becomes the filter for this request and for later tab, sort
            // and load-more requests.
            houseNo = ed_searchInput.getText().toString().trim();
            loadLayout.setStatus(4);
            presenter.getLackList(page + "", rushType + "", sort + "", buildid, houseNo);
        } else if (v.getId() == R.id.normal) {
            // Each tab resets paging, highlights its own label and underline, greys the other two
            // and requests page 1 of its type.
            rushType = 1;
            page = 1;
            normalView.setVisibility(View.VISIBLE);
            textNormal.setTextColor(getResources().getColor(R.color.them_jk_red));
            upgradeView.setVisibility(View.INVISIBLE);
            textUpgrade.setTextColor(getResources().getColor(R.color.color_9999));
            nothingView.setVisibility(View.INVISIBLE);
            textNothing.setTextColor(getResources().getColor(R.color.color_9999));
            loadLayout.setStatus(4);
            presenter.getLackList(page + "", rushType + "", sort + "", buildid, houseNo);
        } else if (v.getId() == R.id.upgrade) {
            page = 1;
            rushType = 2;
            normalView.setVisibility(View.INVISIBLE);
            textNormal.setTextColor(getResources().getColor(R.color.color_9999));
            upgradeView.setVisibility(View.VISIBLE);
            textUpgrade.setTextColor(getResources().getColor(R.color.them_jk_red));
            nothingView.setVisibility(View.INVISIBLE);
            textNothing.setTextColor(getResources().getColor(R.color.color_9999));
            loadLayout.setStatus(4);
            presenter.getLackList(page + "", rushType + "", sort + "", buildid, houseNo);
        } else if (v.getId() == R.id.nothing) {
            rushType = 3;
            page = 1;
            normalView.setVisibility(View.INVISIBLE);
            textNormal.setTextColor(getResources().getColor(R.color.color_9999));
            upgradeView.setVisibility(View.INVISIBLE);
            textUpgrade.setTextColor(getResources().getColor(R.color.color_9999));
            nothingView.setVisibility(View.VISIBLE);
            textNothing.setTextColor(getResources().getColor(R.color.them_jk_red));
            loadLayout.setStatus(4);
            presenter.getLackList(page + "", rushType + "", sort + "", buildid, houseNo);
        } else if (v.getId() == R.id.llcishu) {
            // Each header cycles through its own pair of sort codes. Count uses 1 and 2, name uses
            // 3 and 4, amount uses 5 and 6. From a sort code that belongs to another header, a tap
            // always starts at the first code of the pair. For example, with sort at 5, tapping
            // count gives 1, and tapping it again gives 2.
            sort = sort == 1 ? 2 : 1;
            page = 1;
            cishu.setTextColor(getResources().getColor(R.color.them_jk_red));
            cishuView.setBackgroundResource(sort == 1 ? R.drawable.urgedownred : R.drawable.urgeupred);
            mingcheng.setTextColor(getResources().getColor(R.color.color_9999));
            mingchengView.setBackgroundResource(R.drawable.urgedown);
            jine.setTextColor(getResources().getColor(R.color.color_9999));
            jineView.setBackgroundResource(R.drawable.urgedown);
            loadLayout.setStatus(4);
            presenter.getLackList(page + "", rushType + "", sort + "", buildid, houseNo);
        } else if (v.getId() == R.id.llmingcheng) {
            sort = sort == 3 ? 4 : 3;
            page = 1;
            cishu.setTextColor(getResources().getColor(R.color.color_9999));
            cishuView.setBackgroundResource(R.drawable.urgedown);
            mingcheng.setTextColor(getResources().getColor(R.color.them_jk_red));
            mingchengView.setBackgroundResource(sort == 3 ? R.drawable.urgedownred : R.drawable.urgeupred);
            jine.setTextColor(getResources().getColor(R.color.color_9999));
            jineView.setBackgroundResource(R.drawable.urgedown);
            loadLayout.setStatus(4);
            presenter.getLackList(page + "", rushType + "", sort + "", buildid, houseNo);
        } else if (v.getId() == R.id.lljine) {
            sort = sort == 5 ? 6 : 5;
            page = 1;
            cishu.setTextColor(getResources().getColor(R.color.color_9999));
            cishuView.setBackgroundResource(R.drawable.urgedown);
            mingcheng.setTextColor(getResources().getColor(R.color.color_9999));
            mingchengView.setBackgroundResource(R.drawable.urgedown);
            jine.setTextColor(getResources().getColor(R.color.them_jk_red));
            jineView.setBackgroundResource(sort == 5 ? R.drawable.urgedownred : R.drawable.urgeupred);
            loadLayout.setStatus(4);
            presenter.getLackList(page + "", rushType + "", sort + "", buildid, houseNo);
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
        // Pull-to-refresh clears the search box and the houseNo filter, then asks for page 1.
        page = 1;
        houseNo = "";
        loadLayout.setStatus(4);
        ed_searchInput.setText("");
        presenter.getLackList(page + "", rushType + "", sort + "", buildid, houseNo);
    }

    @Override
    public void onReload(View v) {
        // Without a connection the reload stops at a toast, and the loading layout keeps its
        // current status.
        if (!NetWorksUtils.isConnected(this)) {
            Toast.makeText(this, getResources().getString(www.jinke.com.library.R.string.net_error), Toast.LENGTH_SHORT).show();
            return;
        }
        page = 1;
        loadLayout.setStatus(NetWorksUtils.isConnected(this) ? 4 : 3);
        presenter.getLackList(page + "", rushType + "", sort + "", buildid, houseNo);
    }

    @Override
    public void onLackList(RushBean.DataBean.PageBeanBean arrearageTotal) {
        smart_layout.finishRefresh();
        smart_layout.finishLoadMore();
        List<LackHousingBean.HouseArrearsListBean> houseArrearsList = new ArrayList<>();
        // A null list keeps the loaded rows and replaces the loading status from them.
        if (arrearageTotal.getList() == null) {
            loadLayout.setStatus(adapter.getData().size() <= 0 ? 1 : 0);
            return;
        }
        for (RushBean.DataBean.PageBeanBean.ListBean bean : arrearageTotal.getList()) {
            LackHousingBean.HouseArrearsListBean arrearsListBean = new LackHousingBean.HouseArrearsListBean();
            arrearsListBean.setArrearageTotal(bean.getArrearsAmount());
            // The server's houses code is used as the house id, which selection and the next
            // screens depend on.
            arrearsListBean.setHouseId(bean.getHousesCode());
            arrearsListBean.setHouseName(bean.getHousesName());
            houseArrearsList.add(arrearsListBean);
        }
        // Page 1 replaces the rows. Later pages are added only while the server total is above the
        // loaded count. For example, with a total of 25 and 20 loaded, the next page is added;
        // once 25 are loaded, further pages are dropped.
        if (page <= 1) adapter.setNewData(houseArrearsList);
        else {
            if (arrearageTotal.getTotal() > adapter.getItemCount()) {
                adapter.addData(houseArrearsList);
            }
        }
        // While select-all is on, newly added rows are selected too, so the returned set covers
        // the whole loaded list.
        if (check_box.isChecked()) {
            selectHouseIds.clear();
            for (int i = 0; i < adapter.getData().size(); i++) {
                LackHousingBean.HouseArrearsListBean bean = adapter.getData().get(i);
                String houseId = bean.getHouseId();
                selectHouseIds.add(houseId);
            }
        }
        check_box.setChecked(allRowsSelected());
        adapter.notifyDataSetChanged();
        // Empty versus filled is judged from the whole adapter, not from this response's rows
        // alone.
        loadLayout.setStatus(adapter.getData().size() <= 0 ? 1 : 0);
    }

    private boolean allRowsSelected() {
        List<LackHousingBean.HouseArrearsListBean> data = adapter.getData();
        if (data.isEmpty()) return false;
        for (LackHousingBean.HouseArrearsListBean bean : data) {
            if (!selectHouseIds.contains(bean.getHouseId())) return false;
        }
        return true;
    }

    @Override
    public void onError(String error) {
        smart_layout.finishRefresh();
        smart_layout.finishLoadMore();
        if (page > 1) page--;
        loadLayout.setStatus(adapter.getData().size() <= 0 ? 2 : 0);
        ToastUtil.toast(this, error);
    }

    //添加次数统计的接口
    public void saveClickCounts() {
        Map<String, String> map = new HashMap<>();
        // Users whose role code contains this value are reported as userType "1", and all others
        // as "2".
        if (userInfo.getRoleCode().contains("1525840442433")) {
            map.put("userType", "1");
        } else map.put("userType", "2");

        map.put("userId", userInfo.getUserId());
        map.put("projectId", userInfo.getLeftOrgId());
        map.put("clickType", "2");

        // The click-count post is sent and left alone: neither callback reads the result or
        // changes the screen.
        OkGo.post(UrlConfig.getTs() + "getClickCounts/saveClickCounts").params(map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request and lowered again by onError if it fails.
        page++;
        presenter.getLackList(page + "", rushType + "", sort + "", buildid, houseNo);
    }
}
