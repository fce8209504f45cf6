/*
 * Lists the projects under a parent id passed in the intent, lets the user filter them by name,
 * and hands a tapped project to EventBus listeners before closing. initView sets up the loading
 * layout and pull-to-refresh, then initData builds the adapter and sends the first getXMList. The
 * presenter replies through getXMListonNext or getXMListonError. Every request asks for page 1 and
 * its results replace the rows in arrylistItemRegisterProject; paths that start over also clear
 * that list first. Pull-up sends no request; it only ends the refresh.
 */
package com.bradedex.housekeeper.zwmf.ui.offline;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.adapter.OfflineRegisterProjectAdapter;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.RegisterProjectBean;
import com.bradedex.housekeeper.presenter.RegisterProjectDetailedActivityPresenter;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.ui.widget.RecycleViewDivider;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.view.RegisterProjectDetailedActivityView;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

import www.jinke.com.library.pulltorefresh.PullToRefreshBase;
import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;
import www.jinke.com.library.utils.L;
import www.jinke.com.library.utils.NetWorksUtils;

public class OfflineRegisterProjectDetailedActivity extends BaseActivity<RegisterProjectDetailedActivityView, RegisterProjectDetailedActivityPresenter>
        implements
        PullToRefreshBase.OnRefreshListener2<ScrollView>,
        RegisterProjectDetailedActivityView,
        LoadingLayout.OnReloadListener,
        OfflineRegisterProjectAdapter.OnItemClickLitener
{

    /**
     * Never reassigned, so onReload sends this as orgName rather than whatever is typed in the
     * search box.
     */
    private String key="";
    /**
     * Set to 1 before every request and never increased.
     */
    private int page=1;
    /**
     * The adapter is given this same list instance. getXMListonNext replaces its contents with each
     * reply, and fresh searches also clear it before requesting.
     */
    private List<RegisterProjectBean.ListObjBean> arrylistItemRegisterProject = new ArrayList<>();
    private OfflineRegisterProjectAdapter registerProjectAdapter;
    @BindView(R.id.rv_registerProjectDetailed) RecyclerView rvRegisterProjectDetail;
    @BindView(R.id.loadLayout) LoadingLayout loadLayout;
    @BindView(R.id.scrollView) PullToRefreshScrollView scrollView;
    @BindView(R.id.ed_search_input) EditText searchInput;
    private String cityId = "";


    /**
     * 初始化布局
     */
    @Override
    protected void initView() {
        setTitle(CommonlyUtils.getProjectName(mActivity));
        showBackwardView(R.string.empty, true);
        // Parent id sent with every query. getStringExtra gives null when the intent has no "id"
        // extra.
        cityId = getIntent().getStringExtra("id");

        searchInput.setHint("请输入所属项目");
        loadLayout.setStatus(NetWorksUtils.isConnected(OfflineRegisterProjectDetailedActivity.this) ? 4 : 3);
        loadLayout.setOnReloadListener(OfflineRegisterProjectDetailedActivity.this);
        scrollView.setOnRefreshListener(OfflineRegisterProjectDetailedActivity.this);
        // BOTH enables pull-down and pull-up; only pull-down sends a new request.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        // Must run after the views are bound and cityId is read, because it sends the first query
        // with cityId.
        initData();

        // From here on, every edit to the search box, keystroke by keystroke, sends a new query.
        searchInput.addTextChangedListener(textWatcher);
    }

    /**
     * 输入内容变化后重新搜索
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after each change, including deletions, so clearing the box also triggers a new
            // search.
            searchInput();
        }
    };

    /**
     * 初始化数据
     */
    private void initData() {
        // The adapter's click callbacks come back to onItemClick below.
        registerProjectAdapter = new OfflineRegisterProjectAdapter(arrylistItemRegisterProject,OfflineRegisterProjectDetailedActivity.this);
        rvRegisterProjectDetail.setLayoutManager(new LinearLayoutManager(this));
        rvRegisterProjectDetail.addItemDecoration(new RecycleViewDivider(OfflineRegisterProjectDetailedActivity.this, 0, 2, getResources().getColor(R.color.home_line)));
        registerProjectAdapter.setOnItemClickLitener(this);
        rvRegisterProjectDetail.setAdapter(registerProjectAdapter);
        getXMList(cityId, page, key);
    }

    /**
     * 接口调用 查询项目名称list
     */
    public void getXMList(String fromSrcId, int page_, String name) {
        // Builds the parameters in a key-sorted TreeMap. page_ goes in through
        // CommonlyUtils.pageInfo, name becomes orgName and fromSrcId becomes parentId. The answer
        // arrives later in getXMListonNext or getXMListonError.
        SortedMap<String, String> map = new TreeMap<>();
        map.put("pageInfo", CommonlyUtils.pageInfo(page_, 2000));
        map.put("orgName",name);
        map.put("userId", CommonlyUtils.getUserInfo(mContext).getUserId());
        map.put("appId", "YOUR_APP_ID");
        map.put("parentId",fromSrcId);
        presenter.getXMList(map);
    }

    @Override
    public RegisterProjectDetailedActivityPresenter initPresenter() {
        return new RegisterProjectDetailedActivityPresenter(this);
    }

    @Override
    public void getXMListonError(String code, String message) {
        // Shows the server message and passes the code to CommonlyUtils.errorState, then shows the
        // rows held (none after a search cleared them) and ends the refresh.
        ToastUtils.showShort(message);
        CommonlyUtils.errorState(this,code);
        registerProjectAdapter.setData(arrylistItemRegisterProject);
        loadLayout.setStatus(arrylistItemRegisterProject.size() > 0 ? 0 : 1);
        scrollView.onRefreshComplete();
    }

    @Override
    public void getXMListonNext(RegisterProjectBean registerProjectBean) {
        // A null bean leaves the list unchanged, but the status update and the end of the refresh
        // below still run.
        if (null != registerProjectBean) {
            arrylistItemRegisterProject.clear();
            arrylistItemRegisterProject.addAll(registerProjectBean.getListObj());
            registerProjectAdapter.setData(arrylistItemRegisterProject);
        }

        // Status 0 when the list has rows and 1 when it is empty; for example, 3 results give 0.
        loadLayout.setStatus(arrylistItemRegisterProject.size() > 0 ? 0 : 1);
        scrollView.onRefreshComplete();
    }

    @Override
    public void setOftenProjectNext(ArrayList registerProjectBean) {
        L.ee("接口调用成功");
        finish();
    }

    @Override
    public void setOftenProjectError(String code, String message) {
        L.ee("接口调用失败");
        finish();
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * 显示的资源文件
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_registerprojectdetailed;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onReload(View v) {
        // Requests again with key, not the current search text.
        page = 1;
        getXMList(cityId, page, key);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // When offline, only the refresh indicator is closed, so it does not hang; the list is
        // kept.
        if (NetWorksUtils.isConnected(OfflineRegisterProjectDetailedActivity.this)) {
            arrylistItemRegisterProject.clear();
            page = 1;
            getXMList(cityId, page, searchInput.getText().toString().trim());
        }else{
            scrollView.onRefreshComplete();
        }

    }

    /**
     * 上拉：不分页，只结束刷新状态
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Sends no request: it recomputes the status from the rows already held and closes the
        // indicator.
        loadLayout.setStatus(arrylistItemRegisterProject.size() > 0 ? 0 : 1);
        scrollView.onRefreshComplete();
    }

    @Override
    public void onItemClick(RegisterProjectBean.ListObjBean bean, int postion) {
        // Posts the chosen bean on the default EventBus, where subscribers for ListObjBean receive
        // it, then leaves the screen. The position is not used.
        EventBus.getDefault().post(bean);
        onBackPressed();
    }

    private void searchInput() {
        //搜索项目
        if (searchInput.getText().toString().trim().length() >= 0) {
            // Resets to page 1 and clears the list before requesting with the trimmed text, so the
            // new results replace the old rows instead of being added to them.
            page = 1;
            arrylistItemRegisterProject.clear();
            getXMList(cityId, page,searchInput.getText().toString().trim());
        } else {
            ToastUtils.showShort("请输入关键字搜索");
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // Only forwards to the superclass.
        super.onPointerCaptureChanged(hasCapture);
    }
}
