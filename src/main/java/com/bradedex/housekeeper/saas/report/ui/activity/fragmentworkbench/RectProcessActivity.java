/*
 * A work order's process: the report as handed in ("objBeanDetail", a ProcessDetailBean.ObjBean:
 * who filed it, type, area, room, description, recording) and its process nodes from the server
 * (getProcessNode of the order "waitBean", a WaitRectifiedBean.ListObjBean): found, grabbed and
 * the steps after them, pulled down to refresh. A node opens its page by its type (nodePage).
 * Opened from the has-rectified pages and from a work order's detail. Written from
 * RectProcessActivity_ViewBinding and RectProcessActivityView.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.NodeDetailBean;
import com.bradedex.housekeeper.saas.report.bean.ProcessDetailBean;
import com.bradedex.housekeeper.saas.report.bean.ProcessNodeBean;
import com.bradedex.housekeeper.saas.report.bean.WaitRectifiedBean;
import com.bradedex.housekeeper.saas.report.service.impl.RectProcessActivityImpl;
import com.bradedex.housekeeper.saas.report.service.listener.RectProcessActivityListener;
import com.bradedex.housekeeper.saas.report.ui.activity.processnode.DealProblemActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.processnode.DelayProgressActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.processnode.ProcessDetailActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.processnode.ReturnNodeActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.processnode.StartProgressActivity;
import com.bradedex.housekeeper.saas.report.ui.widget.FillListView;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;
import com.bradedex.housekeeper.saas.report.util.RadioUtil;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;
import com.bradedex.housekeeper.saas.report.view.RectProcessActivityView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.pulltorefresh.PullToRefreshBase;
import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;

public class RectProcessActivity extends BaseActivity implements RectProcessActivityView, RectProcessActivityListener,
        NavigationView.OnNacigationTitleCallback {

    NavigationView titleBar;
    LoadingLayout loadLayout;
    PullToRefreshScrollView scrollview;
    FillListView listView;
    TextView sponer;
    TextView scene;
    TextView keyPoint;
    TextView tv_checkdetails_problem;
    RelativeLayout voiceLayout;
    View voiceAnim;
    TextView voiceTime;
    TextView tv_check_details_room;
    TextView tv_reportType;
    RelativeLayout rl_checkRoom;

    private final List<NodeDetailBean.ObjBean> nodes = new ArrayList<>();
    private ArrayAdapter<NodeDetailBean.ObjBean> adapter;
    private WaitRectifiedBean.ListObjBean order;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_rect_process;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("流程节点");
        titleBar.setOnNavigationCallback(this);
        order = (WaitRectifiedBean.ListObjBean) getIntent().getSerializableExtra("waitBean");
        ProcessDetailBean.ObjBean detail = (ProcessDetailBean.ObjBean) getIntent().getSerializableExtra("objBeanDetail");
        if (order == null) {
            ToastUtils.showShort(this, "数据为空");
            return;
        }
        if (detail != null) {
            sponer.setText(detail.getHandUserName());
            scene.setText(TextUtils.isEmpty(detail.getSceneName()) ? "暂无" : detail.getSceneName());
            keyPoint.setText(detail.getAreaName());
            tv_reportType.setText(detail.getReportTypeId());
            tv_checkdetails_problem.setText(detail.getSuperviseDescribe());
            rl_checkRoom.setVisibility(TextUtils.isEmpty(detail.getRoomNum()) ? View.GONE : View.VISIBLE);
            tv_check_details_room.setText(detail.getRoomNum());
            if (!TextUtils.isEmpty(detail.getAudioAdd())) {
                voiceLayout.setVisibility(View.VISIBLE);
                voiceTime.setText(detail.getAudioAddLen() + "″");
                voiceLayout.setOnClickListener(v -> RadioUtil.openRadio(this, voiceAnim, detail.getAudioAdd(), null));
            }
        }
        adapter = new ArrayAdapter<NodeDetailBean.ObjBean>(this, 0, nodes) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.item_process_node, parent, false);
                NodeDetailBean.ObjBean node = getItem(position);
                ((TextView) row.findViewById(R.id.tv_node_name)).setText(node.getNodeName());
                ((TextView) row.findViewById(R.id.tv_node_time)).setText(node.getTime());
                ((TextView) row.findViewById(R.id.tv_node_user)).setText(node.getHandUserName());
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, nodePage(nodes.get(position).getNodeType()))
                .putExtra("nodeId", nodes.get(position).getId()).putExtra("processId", order.getId())));
        scrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                load();
            }
        });
        loadLayout.setOnReloadListener(v -> load());
        load();
    }

    /** A node's page by its type: its grab (1), a delay (3), a recall (6), a step taken (2, 4, 5), else its found report. */
    private static Class<?> nodePage(String nodeType) {
        switch (String.valueOf(nodeType)) {
            case "1":
                return StartProgressActivity.class;
            case "3":
                return DelayProgressActivity.class;
            case "6":
                return ReturnNodeActivity.class;
            case "2":
            case "4":
            case "5":
                return ProcessDetailActivity.class;
            default:
                return DealProblemActivity.class;
        }
    }

    private void load() {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("sessionId", AppKeyConfig.getQualityKey(this));
        map.put("userId", MyApplication.getUserId_2());
        map.put("processId", order.getId());
        new RectProcessActivityImpl(this).getDetailsData(map, this);
    }

    @Override
    public void getDetailsDataonNext(ProcessNodeBean data) {
        scrollview.onRefreshComplete();
        nodes.clear();
        if (data != null && data.getListObj() != null) {
            nodes.addAll(data.getListObj());
        }
        adapter.notifyDataSetChanged();
        loadLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    public void getDetailsDataonError(String code, String message) {
        scrollview.onRefreshComplete();
        if (nodes.isEmpty()) {
            loadLayout.setStatus(LoadingLayout.Error);
        }
        ToastUtils.showShort(this, message);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        RadioUtil.closeRadio(this, voiceAnim);
    }
}
