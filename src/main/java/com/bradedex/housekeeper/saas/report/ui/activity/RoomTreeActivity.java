/*
 * Lets the user walk down a building tree one level at a time and send the chosen room back to the
 * caller. Every query goes through findBuildTree, which packs the shared page, pid and num state
 * with session data into sorted parameters for the presenter. Answers arrive in getHouseNext or
 * getHouseError. Clicking an item below level 3 requests that item's children, and a level-3 item
 * is cached and returned with RESULT_OK. Refresh resets page and load-more advances it.
 */
package com.bradedex.housekeeper.saas.report.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.report.bean.RoomTreeBean;
import com.bradedex.housekeeper.saas.report.presenter.RoomTreePrsenter;
import com.bradedex.housekeeper.saas.report.ui.adapter.RoomTreeAdapter;
import com.bradedex.housekeeper.saas.report.util.SharedPreferencesUtils;
import com.bradedex.housekeeper.saas.report.view.RoomTreeView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.ui.widget.RecycleViewDivider;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class RoomTreeActivity extends BaseActivity<RoomTreeView, RoomTreePrsenter> implements RoomTreeView, OnRefreshListener, RoomTreeAdapter.OnItemClickListener, OnLoadMoreListener {
    @BindView(R.id.ed_search_input)
    EditText edSearchInput;
    @BindView(R.id.tx_search_btn)
    TextView txSearchBtn;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rv_registerDepartment)
    RecyclerView rvRegisterDepartment;
    @BindView(R.id.scrollView)
    SmartRefreshLayout scrollView;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;

    /**
     * Read from the launching intent and sent with every request.
     */
    private String projectId;
    private RoomTreeAdapter adapter;
    private List<RoomTreeBean.ItemBean> listData = new ArrayList<>();
    /**
     * One-based page number. A value of 1 makes getHouseNext replace the list instead of appending
     * to it.
     */
    private int page = 1;
    /**
     * Id and iconCls of the last clicked item. They start empty, so the first request asks for the
     * top level.
     */
    private String pid = "";
    private String num = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_room_tree;
    }

    @Override
    public RoomTreePrsenter initPresenter() {
        return new RoomTreePrsenter(this);
    }

    @Override
    protected void initView() {
        setTitle("所属房间");
        showBackwardView("", true);
        loadLayout.setStatus(4);
        projectId = getIntent().getStringExtra("projectId");
        // The search row stays hidden until getHouseNext receives a level-3 list.
        rl_search.setVisibility(View.GONE);

        //设置recycleview
        adapter = new RoomTreeAdapter(this, this);
        rvRegisterDepartment.setLayoutManager(new LinearLayoutManager(this));
        rvRegisterDepartment.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.home_line)));
        rvRegisterDepartment.setAdapter(adapter);
        scrollView.setOnRefreshListener(this);
        scrollView.setOnLoadMoreListener(this);

        edSearchInput.setHint("请输入要报事的房间\\车位");

        findBuildTree(pid, num, "");
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @OnClick(R.id.tx_search_btn)
    public void onViewClicked() {
        String key = edSearchInput.getText().toString().trim();
        // Empty or whitespace-only input stops here with a toast and sends no request.
        if (TextUtils.isEmpty(key)) {
            ToastUtil.toast(this, "请输入要报事的房间号");
            return;
        }
        hideKeyBoard();
        page = 1;
        // Restarts at page 1 under the current parent, but always with num "2", whatever level was
        // last clicked.
        findBuildTree(pid, "2", key);
    }

    private void findBuildTree(String pid, String num, String houseName) {
        // TreeMap keeps the parameters ordered by key.
        SortedMap<String, String> params = new TreeMap<>();
        params.put("pageInfo", CommonlyUtils.pageInfo(page));
        params.put("userId", MyApplication.getUserId_2());
        params.put("sessionId", MyApplication.getSessionId());
        params.put("projectId", projectId);
        params.put("pid", pid);
        params.put("num", num);
        params.put("houseName", houseName);
        presenter.findBuildTree(params);
    }

    @Override
    public void getHouseNext(RoomTreeBean result) {
        // A null result leaves both the list and the loading status unchanged.
        if (null != result) {
            List<RoomTreeBean.ItemBean> listObj = result.getListObj();
            // Page 1 replaces the list and later pages append to it. For example, a second page of
            // 10 items added to 10 already shown gives 20.
            if (page == 1) {
                listData.clear();
            }
            listData.addAll(listObj);
            adapter.setListData(listData);

            //如果当前是楼层 ,显示搜索
            if (listObj.size() > 0 && "3".equals(listObj.get(0).getIconCls())) {
                rl_search.setVisibility(View.VISIBLE);
            }
            // Status 0 when anything is listed, 1 when the list is empty.
            loadLayout.setStatus(listData.size() > 0 ? 0 : 1);
        }
    }

    @Override
    public void getHouseError(String url, String errorMsg) {
        loadLayout.setStatus(2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The indicator closes after 1000 ms, no matter when the request returns.
        refreshlayout.finishRefresh(1000);
        page = 1;
        listData.clear();
        // Asks with empty pid and num whatever level is shown. The pid and num fields are reset too,
        // so later load-more calls stay on the top level.
        pid = "";
        num = "";
        findBuildTree(pid, num, edSearchInput.getText().toString().trim());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        refreshlayout.finishLoadMore(1000);
        // Incrementing first means the request fetches the next page, and getHouseNext appends it.
        page++;
        findBuildTree(pid, num, edSearchInput.getText().toString().trim());
    }

    @Override
    public void onItemClick(RoomTreeBean.ItemBean itemBean) {

        pid = itemBean.getId();
        num = itemBean.getIconCls();

        // iconCls must be numeric, because Integer.valueOf throws on anything else. For example,
        // "2" requests that item's children, while "3" ends the walk.
        if (Integer.valueOf(num) < 3) {
            page = 1;
            findBuildTree(pid, num, edSearchInput.getText().toString().trim());
        } else {

            //缓存默认值
            SharedPreferencesUtils.init(this)
                    .put("roomId",itemBean.getId())
                    .put("roomName",itemBean.getText())
                    .put("report_name", StringUtils.isEmpty(itemBean.getName())?"":itemBean.getName())
                    .put("report_phone", StringUtils.isEmpty(itemBean.getPhone())?"":itemBean.getPhone())
                    .put("vir_report_phone","13000000000")//默认申请人手机号
                    .put("vir_report_name","模拟");//默认申请人

            // The room's id, name and report contact were cached just above. Name and phone
            // default to an empty string when blank, and the same values go back to the caller
            // here.
            Intent intent =new Intent();
            intent.putExtra("roomName",itemBean.getText());
            intent.putExtra("report_name", StringUtils.isEmpty(itemBean.getName())?"":itemBean.getName());
            intent.putExtra("report_phone", StringUtils.isEmpty(itemBean.getPhone())?"":itemBean.getPhone());

            // Set before finish so the caller receives RESULT_OK along with these extras.
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
    }
}
