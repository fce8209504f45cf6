/*
 * Shows a scrollable list of building names for the organisation stored in the user's profile,
 * with pull-to-refresh, load-more and a reload hook on the loading layout. Each resume reads the
 * stored user info, shows the organisation name, resets `page` to 1, empties `list` and blocks
 * touches on the list. Refresh, load-more and reload adjust `page` and call `getMap`. Delivered
 * buildings arrive through `onOwnerInfoList`, which appends them to `list`, updates the loading
 * layout and lets touches through again. `list` is the adapter's backing list, so every mutation
 * must be followed by a notify for the rows to change.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ArrearsListBean;
import com.bradedex.housekeeper.housemanger.bean.BuildingListBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.view.OwnerInfoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.present.OwnerInfoPresent;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;

public class ShortMessageActivity extends BaseActivity implements OwnerInfoView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, LoadingLayout.OnReloadListener, OnRefreshListener, OnLoadMoreListener {
    private RelativeLayout layout_titlebar;
    private ImageView iv_back;
    private ImageView iv_msg_img;
    private TextView tv_project;
    private TextView tv_title_right;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout smart_layout;
    /**
     * Shared backing store for the adapter; refresh and resume empty it and each delivery appends
     * to it.
     */
    private List<BuildingListBean.BuildListBean> list = new ArrayList<>();
    private BaseQuickAdapter<BuildingListBean.BuildListBean, BaseViewHolder> adapter;
    private LoadingLayout loadLayout;
    private UserInfo userInfo;
    private String projectId;
    /**
     * One-based page counter; reset to 1 on resume and refresh, incremented before each load-more
     * request.
     */
    private int page = 1;

    @Override
    public void onResume() {
        super.onResume();
        // The user info is read again on every resume, so the label shows the current organisation
        // name after returning from another screen.
        userInfo = CommonlyUtils.getUserInfo(this);
        String projectid = userInfo.getLeftOrgId();
        tv_project.setText(userInfo.getLeftOrgName());
        projectId = StringUtils.isEmpty(projectid) ? userInfo.getLeftOrgId() : projectid;
        page = 1;
        // Block touches on the list until data has been delivered
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Emptied together with the reset of `page` to 1 above, so the next delivered page starts
        // an empty list.
        list.clear();
        adapter.notifyDataSetChanged();
        getMap(page);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_short_message;

    }

    @Override
    protected void initView() {
        showBackwardView(R.drawable.icon_housing_manager_back, false);
        iv_back = findViewById(R.id.iv_back);
        tv_title_right = findViewById(R.id.tv_title_right);
        iv_msg_img = findViewById(R.id.iv_msg_img);
        iv_back.setOnClickListener(this);
        tv_project = findViewById(R.id.tv_project);
        tv_project.setOnClickListener(this);
        tv_title_right.setOnClickListener(this);
        smart_layout = findViewById(R.id.smart_layout);
        loadLayout = findViewById(R.id.loadLayout);
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        iv_back.setOnClickListener(this);
        smart_layout.autoLoadMore();
        // `initAdapter` attaches the adapter to `mRecyclerView`, so this lookup has to run before
        // that call.
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        tv_project = findViewById(R.id.tv_project);
        tv_project.setOnClickListener(this);
        tv_title_right.setOnClickListener(this);
        smart_layout.setOnRefreshListener(this);
        smart_layout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);

    }

    @Override
    public BasePresenter initPresenter() {
        return new OwnerInfoPresent(this);
    }

    public void initAdapter() {
        // The adapter wraps the same `list` instance, so `addAll` or `clear` on the field followed
        // by `notifyDataSetChanged` is enough to redraw the rows.
        adapter = new BaseQuickAdapter<BuildingListBean.BuildListBean, BaseViewHolder>(R.layout.item_lack_list, list) {

            @Override
            protected void convert(BaseViewHolder helper, BuildingListBean.BuildListBean item) {
                // The view id is `tv_name` even though the local is called `tv_days`; each row
                // shows only the building name.
                TextView tv_days = helper.itemView.findViewById(R.id.tv_name);
                tv_days.setText(item.getBuildName());

            }
        };
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_project) {
            // The other activity is opened only with a network connection; offline, only a short
            // toast is shown.
            if (NetWorksUtils.isConnected(this)) {
                Intent intent = new Intent();
                // The target is named by package and class string, with the extras `firmSelect`
                // "1" and `flag` "4".
                intent.setClassName("com.bradedex.housekeeper", "com.bradedex.housekeeper.ui.activity.RegisterFirmActivity");
                intent.putExtra("firmSelect", "1");
                intent.putExtra("flag", "4");
                startActivity(intent);

            } else {
                ToastUtils.showShort(R.string.net_error);
            }
        } else if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_title_right) {

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int size = list.size();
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
        // `finishRefresh(1000)` ends the refresh animation after a delay in milliseconds, whatever
        // the outcome of the request.
        smart_layout.finishRefresh(1000);
        list.clear();
        adapter.notifyDataSetChanged();
        // Refresh always restarts from page 1 on an emptied list.
        page = 1;
        getMap(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        smart_layout.finishLoadMore(1000);
        // The counter is advanced before the call, so after the first page a load-more asks for
        // page 2, then page 3.
        page++;
        getMap(page);
    }

    @Override
    public void onReload(View v) {
        // Offline, the method returns after a toast and leaves the list and the status unchanged.
        if (!NetWorksUtils.isConnected(this)) {
            Toast.makeText(this, getResources().getString(www.jinke.com.library.R.string.net_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // Past the early return the connection test is true, so this always sets status 4.
        loadLayout.setStatus(NetWorksUtils.isConnected(this) ? 4 : 3);
        list.clear();
        // Like refresh, reload restarts from page 1 on an emptied list.
        page = 1;
        getMap(page);

    }

    public void getMap(int pageNum) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("projectId", projectId);
        map.put("pageInfoVo", CommonlyUtils.pageInfo(pageNum));
        ((OwnerInfoPresent) presenter).getCheckList(map);
    }


    @Override
    public void onOwnerInfoList(List<BuildingListBean.BuildListBean> buildListBeanList) {
        list.addAll(buildListBeanList);
        adapter.notifyDataSetChanged();
        // Status 0 when the list holds any rows and 1 when it is still empty; for example, an
        // empty delivery on a cleared list gives 1.
        loadLayout.setStatus(list.size() > 0 ? 0 : 1);
        // Replaces the blocking listener set in `onResume` with one that returns false, so touches
        // reach the list again once data has arrived.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    public void onArrearsListBeanList(List<ArrearsListBean.BuildListBean> buildListBeanList) {

    }
}
