/*
 * Shows a patrol backlog as one list in four modes: pending assignment, pending fill-in, and the
 * done records of each. Tab clicks, search, paging, refresh and the forward button all end in
 * changeLayout, which stores the mode, highlights a tab, builds a request map and calls the
 * presenter. The presenter answers through the IPatrolBacklogView callbacks, which append to
 * listData and hand it to the adapter. Resetting page to 1 before changeLayout is what clears the
 * list, so a fresh load replaces the list instead of appending to it.
 */
package com.bradedex.housekeeper.ui.activity.messageBacklog;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.FillInBean;
import com.bradedex.housekeeper.bean.WaitAgencyBean;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.presenter.PatrolBacklogPresenter;
import com.bradedex.housekeeper.saas.patrol.bean.AlreadyDoneBean;
import com.bradedex.housekeeper.saas.patrol.bean.AlreadyFillInBean;
import com.bradedex.housekeeper.saas.patrol.bean.JurisdictionBean;
import com.bradedex.housekeeper.saas.patrol.ui.activity.AlreadyFillInDetailActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.WaitFillInActivity;
import com.bradedex.housekeeper.ui.adapter.PatrolBackAdapter;
import com.bradedex.housekeeper.utils.Common;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.view.IPatrolBacklogView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.Config.CommonConfig;
import www.jinke.com.library.db.UserInfo;

/**
 * 待办
 */
public class PatrolBacklogActivity extends BaseActivity<IPatrolBacklogView, PatrolBacklogPresenter> implements IPatrolBacklogView {
    private EditText et_searchInput;
    private ListView listView;
    private PatrolBackAdapter adapter;
    private List<Object> listData;
    /**
     * changeLayout stores the chosen mode here, and load-more, refresh, search and reload repeat
     * it.
     */
    private int type = 0;//0 待指派数据 1 待填写数据  2已办代指派 3 已办代填写
    private TextView tv_planDo, tv_fillIn;
    /**
     * Decides which pair of modes the two tabs select: 0 gives modes 0 and 1, and 1 gives modes 2
     * and 3.
     */
    private int pageType = 0;  // 0 代办  1 已办
    /**
     * The map builders share this one instance, clearing it and returning it, so each build
     * overwrites the entries of the previous request.
     */
    private Map<String, String> map;
    /**
     * Starts at 1 and load-more increments it; whenever it is 1, changeLayout empties listData
     * before the request.
     */
    private int page = 1;
    private UserInfo userInfo;
    private SmartRefreshLayout smart_layout;
    private String projectId; // 项目Id
    /**
     * Read from the launching intent's extras; if it is empty, mode 0 shows empty state 1 and
     * sends no request.
     */
    private String roleTemp;// 角色值
    /**
     * Both codes are passed to startActivityForResult, and onActivityResult matches them to reload
     * the matching pending list.
     */
    public static final int WAIT_AGENCY_RESULT_CODE = 257;//待指派跳转巡更计划请求码
    public static final int WAIT_FILL_IN_RESULT_CODE = 258;//待填写跳转巡更计划请求码

    public PatrolBacklogActivity() {
        // Created in the constructor so both are non-null before initView runs initData and
        // initAdapter.
        listData = new ArrayList<>();
        map = new HashMap<>();
    }

    @Override
    public PatrolBacklogPresenter initPresenter() {
        return new PatrolBacklogPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_patrol_backlog;
    }

    @Override
    protected void initView() {
        // The views must be looked up before initData and initAdapter, because they use
        // smart_layout, the tab TextViews and the search box.
        setTitle(getResources().getString(R.string.patrol_backlog_title));
        showForwardView(getResources().getString(R.string.solve_record), true);
        showBackwardView(true);
        hindTitleLine();
        initCommonLoadingFailLayout();
        initCommonLoadingProgressLayout();
        et_searchInput = getViewById(R.id.ed_searchInput);
        listView = getViewById(R.id.listView);
        // The ids looked up with the extra true argument are the ones that onClick handles.
        getViewById(R.id.tx_search, true);
        tv_planDo = getViewById(R.id.tv_planDo);
        tv_fillIn = getViewById(R.id.tv_fillIn);
        getViewById(R.id.ll_planDo, true);
        getViewById(R.id.ll_fillIn, true);
        smart_layout = getViewById(R.id.smart_layout);
        showCommonLoadingLayout(4);
        initData();
        initAdapter();
    }

    private void initData() {
        // userInfo is needed later by initAdapter and by the map builders, so it must be set
        // first.
        userInfo = CommonlyUtils.getUserInfo(this);
        projectId = userInfo.getLeftOrgId();
        smart_layout.autoLoadMore();
        smart_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The indicator is closed after a fixed delay, whether or not the response has
                // arrived.
                smart_layout.finishLoadMore(1000);
                // page is raised before changeLayout, so the new rows are appended to the current
                // list instead of replacing it.
                page++;
                changeLayout(type);
            }
        });
        smart_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smart_layout.finishRefresh(1000);
                // page is set to 1, so changeLayout clears the list before the first page is
                // requested again.
                page = 1;
                changeLayout(type);
            }
        });
    }

    private void initAdapter() {
        // roleTemp must be read before the first changeLayout, because mode 0 needs it to send a
        // request.
        roleTemp = getIntent().getStringExtra("roleTemp");
        adapter = new PatrolBackAdapter(this, userInfo.getRoleCode());
        adapter.setPresenter(presenter);
        listView.setAdapter(adapter);
        changeLayout(type);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // page is reset before the switch, so every tab tap or search starts from an empty list
        // and page 1.
        page = 1;
        switch (v.getId()) {
            case R.id.ll_planDo:
                showCommonLoadingLayout(3);
                // For example, in done mode (pageType 1) the first tab loads mode 2 instead of
                // mode 0.
                if (pageType == 0) {
                    changeLayout(0);
                } else {
                    changeLayout(2);
                }
                break;
            case R.id.ll_fillIn:
                if (pageType == 0) {
                    changeLayout(1);
                } else {
                    changeLayout(3);
                }
                showCommonLoadingLayout(3);
                break;
            case R.id.tx_search:
                showCommonLoadingLayout(3);
                changeLayout(type);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload, and it always reloads page 1 of the matching pending
        // mode, whatever mode is showing.
        if (requestCode == WAIT_AGENCY_RESULT_CODE && resultCode == RESULT_OK) {//待指派
            page = 1;
            changeLayout(0);
        } else if(requestCode == WAIT_FILL_IN_RESULT_CODE && resultCode == RESULT_OK){//待填写
            page = 1;
            changeLayout(1);
        }
    }

    //拼接待指派接口的map
    private Map<String, String> getWaitAgencyMap(int page) {
        // Every map sends the search box text as planName, so paging and refresh keep the current
        // filter.
        map.clear();
        map.put("token", AppKeyConfig.getPatrolKey(this));
        map.put("projectId", TextUtils.isEmpty(projectId) ? "" : projectId);
        map.put("planName", et_searchInput.getText().toString());
        // Put as it is; changeLayout only calls this builder when roleTemp is non-empty.
        map.put("roleTemp", roleTemp);
        map.put("thirdParty", "0");
        map.put("pageInfo", CommonConfig.pageInfo(page));
        return map;
    }

    //拼接待填写接口的map
    private Map<String, String> getFillInMap(int page) {
        map.clear();
        map.put("token", AppKeyConfig.getPatrolKey(this));
        map.put("projectId", TextUtils.isEmpty(projectId) ? "" : projectId);
        map.put("planName", et_searchInput.getText().toString());
        // Unlike the assignment request, the fill-in request identifies the user by role code
        // instead of roleTemp.
        map.put("roleIds", !TextUtils.isEmpty(userInfo.getRoleCode()) ? userInfo.getRoleCode() : "");
        map.put("thirdParty", "0");
        map.put("pageInfo", CommonConfig.pageInfo(page));
        return map;
    }
    //拼接已办接口的map
    private Map<String, String> getAlreadMap(int page) {
        // Both done modes, 2 and 3, use this map, keyed by user id instead of project.
        map.clear();
        map.put("token", AppKeyConfig.getPatrolKey(this));
        map.put("userId", TextUtils.isEmpty(userInfo.getUserId()) ? "" : userInfo.getUserId());
        map.put("thirdParty", "0");
        map.put("planName", et_searchInput.getText().toString());
        map.put("pageInfo", CommonConfig.pageInfo(page));
        return map;
    }

    private void changeLayout(int type) {
        // The clear happens before the request, so list rows from another mode never mix with the
        // new results.
        if (page == 1) {
            listData.clear();
        }
        this.type = type;
        // The first tab is highlighted for modes 0 and 2, and the second tab for modes 1 and 3.
        tv_planDo.setBackground(type == 0 || type == 2 ? getResources().getDrawable(R.drawable.shape_patrol_backlog_choice_background) : null);
        tv_planDo.setTypeface(Typeface.defaultFromStyle(type == 0 || type == 2 ? Typeface.BOLD : Typeface.NORMAL));
        tv_fillIn.setBackground(type == 1 || type == 3 ? getResources().getDrawable(R.drawable.shape_patrol_backlog_choice_background) : null);
        tv_fillIn.setTypeface(Typeface.defaultFromStyle(type == 1 || type == 3 ? Typeface.BOLD : Typeface.NORMAL));
        if (type == 0) {//待指派
            // listData has already been cleared by this point, so returning here leaves an empty
            // list with state 1 shown.
            if (TextUtils.isEmpty(roleTemp)) {
                showCommonLoadingLayout(1);
                return;
            }
            presenter.getAgencyList(getWaitAgencyMap(page));
        } else if (type == 1) {//待填写
            presenter.getFillInList(getFillInMap(page));
        } else if (type == 2) {//已办代指派
            presenter.getAlreadyDoneAuList(getAlreadMap(page));
        } else if (type == 3) {//已办代填写
            presenter.getAlreadyDoneFillList(getAlreadMap(page));
        }
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // From a done mode, back returns to pending assignment instead of closing; from a pending
        // mode it finishes the activity.
        if (type == 2 || type == 3) {
            setTitle("巡更待办");
            showForwardView("已办记录", true);
            page = 1;
            changeLayout(0);
            // changeLayout does not read pageType, so setting it after the reload has the same
            // effect.
            pageType = 0;
        } else {
            finish();
        }
    }

    @Override
    protected void onForward(View v) {
        // Switches to done records, hides the forward button and always starts on mode 2.
        pageType = 1;
        page = 1;
        setTitle("已办记录");
        showCommonLoadingLayout(3);
        showForwardView("", false);
        changeLayout(2);
    }


    @Override
    public void getAgencyList(WaitAgencyBean waitAgencyBean) {

        if (waitAgencyBean != null) {
            // Results are appended; replacing the list on page 1 depends on changeLayout having
            // already cleared it.
            listData.addAll(waitAgencyBean.getListData());
            adapter.setListData(listData);
        }
        // State 0 is shown when any rows exist and state 1 when there are none, including when the
        // bean is null.
        showCommonLoadingLayout(listData.size() > 0 ? 0 : 1);
    }

    @Override
    public void getFillInList(FillInBean fillInBean) {
        if (fillInBean != null) {
            listData.addAll(fillInBean.getListData());
            adapter.setListData(listData);
        }
        showCommonLoadingLayout(listData.size() > 0 ? 0 : 1);
    }

    @Override
    public void getAlreadyDoneAuList(AlreadyDoneBean alreadyAuBean) {
        if (alreadyAuBean != null) {
            listData.addAll(alreadyAuBean.getListData());
            adapter.setListData(listData);
        }
        showCommonLoadingLayout(listData.size() > 0 ? 0 : 1);

    }


    @Override
    public void getAlreadyDoneFillList(AlreadyFillInBean alreadyFillInBean) {
        if (alreadyFillInBean != null) {
            listData.addAll(alreadyFillInBean.getListData());
            adapter.setListData(listData);
        }
        showCommonLoadingLayout(listData.size() > 0 ? 0 : 1);

    }

    @Override
    public void onFailed(String code, String message) {
        // listData is left as it is; the failure layout, state 2, shows Common.errorStr.
        ToastUtil.toast(this, message);
        hideLoading();
        showCommonLoadingLayout(2, Common.errorStr);
    }

    @Override
    public void verificationJurisdiction(JurisdictionBean jurisdictionBeans,Object item) {
        hideLoading();
        if (jurisdictionBeans != null) {
            // When permission is granted, only the two fill-in item types open a screen; any other
            // item does nothing.
            if (jurisdictionBeans.getIfPower()) {
                if(item instanceof FillInBean.itemData){//待填写

                    Intent intent = new Intent(this, WaitFillInActivity.class);
                    intent.putExtra("WaitFillIn", (FillInBean.itemData) item);
                    intent.putExtra("jurisdiction", jurisdictionBeans);
                    // Started for a result so that a RESULT_OK return reloads the pending fill-in
                    // list through onActivityResult.
                    startActivityForResult(intent, WAIT_FILL_IN_RESULT_CODE);

                }else if(item instanceof AlreadyFillInBean.ItemData){//已办填写

                    Intent intent = new Intent(this, AlreadyFillInDetailActivity.class);
                    intent.putExtra("AlreadyFillInDetail",(AlreadyFillInBean.ItemData) item);
                    intent.putExtra("jurisdiction", jurisdictionBeans);
                    // The done detail screen is started without a result code, so returning from
                    // it does not reload.
                    startActivity(intent);
                }



            } else {
                ToastUtil.toast(this, "无权限操作");

            }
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
    public void clickReLoading() {
        // Reloads page 1 of the current mode from an empty list.
        page = 1;
        showCommonLoadingLayout(3);
        changeLayout(type);
    }
}
