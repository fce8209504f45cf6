/*
 * Shows a paged, searchable list of listen-plan records filtered by completion state, plan source,
 * current month and owner, and opens a record's detail screen on tap. Launch extras set type,
 * isNow and isMy. initView sets up the tabs, then loadingData builds a request from shared state
 * (pageNumber, isfinish, classType, search text), and the presenter answers through
 * getListenListNext or getListenListError. Pull-to-refresh, load-more, tab taps, sort taps,
 * search, reload and an EventBus "refresh" event all change that state and call loadingData again.
 * A tap stores the item and requests its detail, and getListenDetailNext uses both the reply and
 * the stored item to choose which screen to open.
 */
package com.bradedex.housekeeper.manager.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housefitment.utils.DateUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.adapter.ListenListAdapter;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ListenBean;
import com.bradedex.housekeeper.manager.bean.ListenDetailBean;
import com.bradedex.housekeeper.manager.bean.MessageModelbean;
import com.bradedex.housekeeper.manager.constract.ListenListConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.ListenPresenter;
import com.bradedex.housekeeper.manoeuvre.bean.EventBusBean;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.bradedex.com.library.utils.CommonlyUtils;

public class ListenListActivity extends BaseActivity<ListenListConstract.View, ListenPresenter>
        implements ListenListConstract.View, LoadingLayout.OnReloadListener,
        ListenListAdapter.OnItemClickListener {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.llStatus)
    LinearLayout llStatus;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Holds every page loaded so far; getListenListNext replaces its contents for page 1 and
     * appends for later pages.
     */
    private BaseQuickAdapter<ListenBean, BaseViewHolder> dataListAdapter;
    @BindView(R.id.ed_search_input)
    EditText edSearchInput;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tx_search_btn)
    TextView txSearchBtn;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    private BaseQuickAdapter<MessageModelbean, BaseViewHolder> messageModelAdapter;
    @Override
    public ListenPresenter initPresenter() {
        return new ListenPresenter(this);
    }

    /**
     * type 计划类型
     */
    private int type = 0;
    /**
     * One-based page index. Refresh, reload, search and tab changes reset it to 1, and load-more
     * raises it by one.
     */
    private int pageNumber = 1;
    /**
     * When true, loadingData limits the query to the current year and month.
     */
    private boolean isNow;
    /**
     * When true, loadingData adds the signed-in user's id, so only that housekeeper's plans come
     * back.
     */
    private boolean isMy;
    @BindView(R.id.member)
    TextView member;
    @BindView(R.id.viewMember)
    View viewMember;
    @BindView(R.id.viewPet)
    View viewPet;
    @BindView(R.id.pet)
    TextView pet;
    @BindView(R.id.normal)
    RelativeLayout normal;
    @BindView(R.id.normalView)
    View normalView;
    @BindView(R.id.textNormal)
    TextView textNormal;
    @BindView(R.id.upgrade)
    RelativeLayout upgrade;
    @BindView(R.id.upgradeView)
    View upgradeView;
    @BindView(R.id.textUpgrade)
    TextView textUpgrade;

    public static void startActivity(Context context, int type, boolean isNow, boolean isMy) {
        Intent intent = new Intent(context, ListenListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isNow", isNow);
        intent.putExtra("isMy", isMy);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // A missing extra gives 1, not the field's initial 0. Values other than 1, 2 or 3 leave
        // isfinish false and change no tab styling.
        type = getIntent().getIntExtra("type", 1);
        isNow = getIntent().getBooleanExtra("isNow", false);
        isMy = getIntent().getBooleanExtra("isMy", false);
        // Starts sorting at 1, which is one of the two states the "normal" sort toggle cycles
        // through.
        classType = 1;
        setTitle("聆听计划");
        edSearchInput.setHint("请输入房号");
        showBackwardViewIco((R.drawable.back_image));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        dataListAdapter = new ListenListAdapter(this, R.layout.list_item_listen_unfinished, this);
        recycler.setAdapter(dataListAdapter);
        initListener();
        // Type 3 hides the tab row and lists completed plans only; 2 selects the completed tab; 1
        // selects the incomplete tab. isfinish becomes the isCompletion parameter.
        switch (type) {
            case 3:
                rlSelect.setVisibility(View.GONE);
                isfinish = true;
                break;
            case 2:
                isfinish = true;
                viewMember.setVisibility(View.GONE);
                viewPet.setVisibility(View.VISIBLE);
                pet.setTextColor(getResources().getColor(R.color.them_jk_red));
                member.setTextColor(getResources().getColor(R.color.six_three));
                break;
            case 1:
                isfinish = false;
                viewMember.setVisibility(View.VISIBLE);
                member.setTextColor(getResources().getColor(R.color.them_jk_red));
                pet.setTextColor(getResources().getColor(R.color.six_three));
                viewPet.setVisibility(View.GONE);
                break;
        }
        pageNumber = 1;
        dataListAdapter.getData().clear();
        loadingData();
        // Registered once here and unregistered in onDestroy. EventBus rejects a second
        // registration of the same subscriber, so this must not run twice.
        EventBus.getDefault().register(this);
        loadLayout.setOnReloadListener(this);
    }

    /**
     * 加载数据
     */
    private void loadingData() {
        loadLayout.setStatus(4);
        // Every value is sent as a string. HttpUtils turns the map into the request body.
        Map<String, String> map = new HashMap<>();
        map.put("isCompletion", isfinish ? "1" : "0");
        // The page size is fixed at 20, so pageNumber 2 asks for items 21 to 40.
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", "20");
        map.put("sort", classType + "");
        // Trimmed house-number search text; an empty field sends an empty string.
        map.put("housesName", edSearchInput.getText().toString().trim());//房屋号
        // Only type 3 sends planSource 3; every other type sends 1.
        if (type == 3) {
            map.put("planSource", "3");
        } else {
            map.put("planSource", "1");
        }
        if (isNow) {
            Calendar now = Calendar.getInstance();
            now.setTime(new Date());
            map.put("planListenYear", DateUtil.getStringByFormat(new Date(), "yyyy"));
            // Calendar.MONTH is zero-based, so March gives 2 + 1 = "3". The year comes separately
            // as four digits.
            map.put("planListenMonth", (now.get(Calendar.MONTH) + 1) + "");
        }
        // Both branches send the organisation id; isMy only adds the user id.
        if (isMy) {
            map.put("housekeeperUserId", CommonlyUtils.getUserInfo(this).getUserId());
            map.put("projectOrganizationId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        } else {
            map.put("projectOrganizationId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        }
        // The reply arrives in getListenListNext or getListenListError.
        presenter.getListenList(HttpUtils.generateRequestBody(map));
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    private boolean isfinish;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reFresh(EventBusBean eventBusBean) {
        if ("refresh".equals(eventBusBean.getEventType())) {
            pageNumber = 1;
            loadingData();
        }
    }

    /**
     * 排序方式，作为 sort 参数提交
     */
    private int classType;

    @OnClick({R.id.member, R.id.normal, R.id.upgrade, R.id.pet, R.id.tx_search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.member:
                isfinish = false;
                viewMember.setVisibility(View.VISIBLE);
                member.setTextColor(getResources().getColor(R.color.them_jk_red));
                pet.setTextColor(getResources().getColor(R.color.six_three));
                viewPet.setVisibility(View.GONE);
                pageNumber = 1;
                // Clearing now empties the list at once, so rows from the previous tab do not stay
                // on screen while the new request runs or if it fails.
                dataListAdapter.setNewData(null);
                break;
            case R.id.pet:
                isfinish = true;
                viewMember.setVisibility(View.GONE);
                viewPet.setVisibility(View.VISIBLE);
                pet.setTextColor(getResources().getColor(R.color.them_jk_red));
                member.setTextColor(getResources().getColor(R.color.six_three));
                pageNumber = 1;
                dataListAdapter.setNewData(null);
                break;
            case R.id.normal:
                // Flips between 1 and 2. From 1 it becomes 2 and shows the up arrow; tapping again
                // gives 1 and the down arrow. From 3 or 4 it always becomes 1.
                classType = (classType == 1) ? 2 : 1;
                pageNumber = 1;
                textNormal.setTextColor(getResources().getColor(R.color.them_jk_red));
                normalView.setBackgroundResource(classType != 1 ? R.drawable.urgeupred : R.drawable.urgedownred);
                textUpgrade.setTextColor(getResources().getColor(R.color.color_9999));
                upgradeView.setBackgroundResource(R.drawable.urgedown);
                break;


            case R.id.upgrade:
                // Flips between 3 and 4 the same way. From 1 or 2 it always becomes 3.
                classType = (classType == 3) ? 4 : 3;
                pageNumber = 1;
                textNormal.setTextColor(getResources().getColor(R.color.color_9999));
                normalView.setBackgroundResource(R.drawable.urgedown);
                textUpgrade.setTextColor(getResources().getColor(R.color.them_jk_red));
                upgradeView.setBackgroundResource(classType != 3 ? R.drawable.urgeupred : R.drawable.urgedownred);
                break;
            case R.id.tx_search_btn:
                // Only the page is reset here; loadingData reads the search text itself.
                pageNumber = 1;
                break;
        }
        loadingData();
    }


    private void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, and getListenListNext uses it to decide
                // whether to append.
                pageNumber++;
                loadingData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                // Clears the search so a pull-to-refresh shows the unfiltered list.
                edSearchInput.setText("");
                loadingData();
            }
        });
    }


    @Override
    public void getListenListNext(HttpResultPageBean<ListenBean> pageBean) {
        // Both are finished because the request may have come from either gesture.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (null != pageBean && null != pageBean.getPageBean()) {
            Log.i("wjx", pageBean.getPageBean().getPageNum() + "和" + pageNumber);
            // A requested page beyond the last page adds nothing. With 3 pages, asking for page 4
            // keeps the loaded rows. With 0 pages and page 1, the list is emptied.
            if (pageBean.getPageBean().getPages() < pageNumber) {
                if (pageNumber == 1) {
                    dataListAdapter.setNewData(null);
                }
                loadLayout.setStatus(dataListAdapter.getData().size() <= 0 ? 1 : 0);
                return;
            }
            // Page 1 replaces the list and later pages append to it.
            if (pageNumber == 1) {
                dataListAdapter.setNewData(pageBean.getPageBean().getList());
            } else {
                dataListAdapter.addData(pageBean.getPageBean().getList());
            }
        } else if (pageNumber == 1) {
            dataListAdapter.setNewData(null);
        }
        // The layout status depends only on whether the adapter ends up empty.
        loadLayout.setStatus(dataListAdapter.getData().size() <= 0 ? 1 : 0);
    }

    @Override
    public void getListenListError(String obj) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        ToastUtil.toast(this, obj);
        loadLayout.setStatus(2);
    }

    @Override
    public void getListenDetailNext(ListenDetailBean bean) {
        UIUtils.cancelProgressDialog();
        if (null != bean) {
            if (bean.getListenType() == 0 && TextUtils.isEmpty(bean.getScore()) && item.getIsCompletion() == 1) {
                ListenDetailActivity.startActivity(this, item);
            } else {
                ListenDetailNewActivity.startActivity(this, null, item, false, item.getHousesCode(), item.getHousesName());
            }

        } else {
            ToastUtil.toast(this, "数据异常");
        }
    }

    @Override
    public void getListenDetailError(String obj) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, obj);
    }


    @Override
    public void onReload(View v) {
        edSearchInput.setText("");
        pageNumber = 1;
        loadingData();
    }

    /**
     * The most recently tapped row, read later when the detail reply arrives. A second tap before
     * that reply replaces it.
     */
    private ListenBean item;

    @Override
    public void onItemClick(ListenBean item) {
        this.item = item;
        if (item.getIsCompletion() == 1) {
            UIUtils.showLoadingProgressDialog(this, "");
            presenter.getListenDetail(item.getListenId() + "");
        } else if (CommonlyUtils.getUserInfo(this).getUserId().equals(item.getHousekeeperUserId())) {
            UIUtils.showLoadingProgressDialog(this, "");
            presenter.getListenDetail(item.getListenId() + "");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
        // This clears sticky events on the default bus for every subscriber, not just this screen.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_listen_list;
    }
}
