/*
 * Shows the buildings of the current project in a paged list, under a title bar with back and
 * project controls. initView wires the views, the listeners and an adapter that renders the shared
 * list field directly. onResume then reads the stored user info to show the project name and set
 * projectId. Touches on the list are consumed from onResume until onOwnerInfoList adds a batch of
 * buildings and releases them. Refresh, load-more and the loading layout's retry clear the list or
 * change the page and call getMap, and tapping the project name opens a firm selection screen by
 * explicit class name.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.short_msg;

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

/**
 * Description:短信
 */
public class ShortMessageActivity extends BaseActivity implements OwnerInfoView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener,
        LoadingLayout.OnReloadListener, OnRefreshListener, OnLoadMoreListener {

    private RecyclerView mRecyclerView;
    /**
     * Backing list handed to the adapter when it is built, so adding to or clearing it and then
     * calling notifyDataSetChanged changes what the rows show. Refresh and retry clear it, and
     * onOwnerInfoList appends to it.
     */
    private List<BuildingListBean.BuildListBean> list = new ArrayList<>();
    private BaseQuickAdapter<BuildingListBean.BuildListBean, BaseViewHolder> adapter;
    /**
     * Page counter starting at 1. Refresh and retry set it to 1, and load-more increments it.
     */
    private int page = 1;
    private TextView tv_title_right, tv_project;
    private ImageView iv_back, iv_msg_img;
    private UserInfo userInfo;
    private RelativeLayout layout_titlebar;
    private String projectId;
    private SmartRefreshLayout smart_layout;
    private LoadingLayout loadLayout;


    @Override
    public void onResume() {
        // Uses tv_project and mRecyclerView, so initView must already have run. User info is read
        // again on every resume, so the project name and projectId reflect the stored user at that
        // moment.
        super.onResume();

        userInfo = CommonlyUtils.getUserInfo(ShortMessageActivity.this);
        String appfirmId = userInfo.getLeftOrgId();
        tv_project.setText(userInfo.getLeftOrgName());
        // projectId ends up as the left org id in either branch.
        if (StringUtils.isEmpty(appfirmId)) {

            projectId = userInfo.getLeftOrgId();
        } else {

            projectId = appfirmId;
        }
        page = 1;
        // Returning true consumes every touch, so the list cannot be scrolled or tapped until
        // onOwnerInfoList installs a listener that returns false.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });
        // Cleared together with the page reset, and the adapter is told at once.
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

        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title_right = (TextView) findViewById(R.id.tv_title_right);
        iv_msg_img = (ImageView) findViewById(R.id.iv_msg_img);

        iv_back.setOnClickListener(this);
        tv_project = (TextView) findViewById(R.id.tv_project);
        tv_project.setOnClickListener(this);


        tv_title_right.setOnClickListener(this);

        smart_layout = (SmartRefreshLayout) findViewById(R.id.smart_layout);
        loadLayout = (LoadingLayout) findViewById(R.id.loadLayout);
        //设置状态布局状态
        loadLayout.setStatus(LoadingLayout.Loading);
        loadLayout.setOnReloadListener(this);

        iv_back.setOnClickListener(this);

        smart_layout.autoLoadMore();

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();

        tv_project = (TextView) findViewById(R.id.tv_project);
        tv_project.setOnClickListener(this);
        tv_title_right.setOnClickListener(this);
        smart_layout.setOnRefreshListener(this);
        smart_layout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);

    }

    public void initAdapter() {


        // Built over the shared list field, and each row shows only the building name.
        adapter = new BaseQuickAdapter<BuildingListBean.BuildListBean, BaseViewHolder>(R.layout.item_lack_list, list) {
            @Override
            protected void convert(BaseViewHolder holder, final BuildingListBean.BuildListBean bean) {

                TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                tv_name.setText(bean.getBuildName());


            }
        };
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Choosing a project needs a network connection; offline, only a short net_error toast
        // appears.
        if (v.getId() == R.id.tv_project) {
            if (NetWorksUtils.isConnected(ShortMessageActivity.this)) {
                Intent intent = new Intent();
                // The activity is named by explicit package and class. If no such component is
                // installed, startActivity throws ActivityNotFoundException. firmSelect and flag
                // are passed as string extras.
                intent.setClassName("com.bradedex.housekeeper", "com.bradedex.housekeeper.ui.activity.RegisterFirmActivity");

                intent.putExtra("firmSelect", "1");
                intent.putExtra("flag", "4");
                startActivity(intent);
            } else {

                ToastUtils.showShort(R.string.net_error);
            }

        } else if (v.getId() == R.id.iv_back) {
            finish();

        } else if (v.getId() == R.id.tv_title_right) {

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (list.size() > 0) {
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
    public void onRefresh(RefreshLayout refreshlayout) {
        // The spinner is scheduled to stop after 1000 ms, whatever the request does. The list is
        // cleared before the page-1 request so that the reply fills it from empty.
        smart_layout.finishRefresh(1000);

        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getMap(page);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

        // Uses the same fixed 1000 ms stop. The counter rises before getMap, so the first
        // load-more after a refresh uses page 2.
        smart_layout.finishLoadMore(1000);
        page++;
        getMap(page);

    }

    @Override
    public void onReload(View v) {

        // An offline retry only shows a toast and leaves the list and the layout state untouched.
        if (!NetWorksUtils.isConnected(ShortMessageActivity.this)) {
            Toast.makeText(ShortMessageActivity.this, getResources().getString(www.jinke.com.library.R.string.net_error), Toast.LENGTH_SHORT).show();
            return;
        }
        loadLayout.setStatus(NetWorksUtils.isConnected(ShortMessageActivity.this) ? LoadingLayout.Loading : LoadingLayout.No_Network);

        // A retry clears the list and, like refresh, starts again from page 1.
        list.clear();
        page = 1;
        getMap(page);
    }

    public void getMap(int page) {
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("projectId", projectId);
        sortedMap.put("pageInfoVo", CommonlyUtils.pageInfo(page));
        ((OwnerInfoPresent) presenter).getCheckList(sortedMap);
    }

    @Override
    public void onOwnerInfoList(List<BuildingListBean.BuildListBean> bean) {

        // Appends rather than replaces; because refresh clears the list before page 1, a refresh
        // does not duplicate rows.
        list.addAll(bean);
        adapter.notifyDataSetChanged();

        // The status comes from the whole accumulated list, so an empty later page still shows
        // Success when earlier rows exist.
        loadLayout.setStatus(list.size() > 0 ? LoadingLayout.Success : LoadingLayout.Empty);
        // Replaces the touch-blocking listener set in onResume; returning false lets the list
        // handle touches normally.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });

    }

    @Override
    public void onArrearsListBeanList(List<ArrearsListBean.BuildListBean> bean) {

    }

    @Override
    public BasePresenter initPresenter() {
        return new OwnerInfoPresent(this);
    }
}
