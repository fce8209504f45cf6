/*
 * The older workbench: the current project as title (a tap opens the project switcher), the first
 * menu group in the top strip, and the next groups of the server's menu in the sections
 * "inspection applications", "common applications", "commit management" and "exams" (a section
 * without entries is hidden). Hosted by the SaaS workbench (saas.report.ui.activity.WorkBenchActivity,
 * menu 2-15), which puts its own entries first. A tap on an entry opens its module through IndexFragment.openModule;
 * the four shortcut texts open the first-level entry of the same name when the menu has one.
 */
package com.bradedex.housekeeper.ui.fragment.activitymain;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseFragment;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.OpenIdBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.WorkActivitysBean;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.utils.ShowDialogUtils;
import com.bradedex.housekeeper.saas.report.ui.adapter.WorkBenchTopAdapter;
import com.bradedex.housekeeper.saas.report.view.ShanShapeView;
import com.bradedex.housekeeper.service.impl.WorkBenchFragmentImpl;
import com.bradedex.housekeeper.service.listener.WorkBenchFragmentListener;
import com.bradedex.housekeeper.ui.activity.RegisterFirmActivity;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.utils.PreferencesUtils;

/**
 * 工作台
 */
public class WorkBenchFragment extends BaseFragment implements WorkBenchFragmentListener {
    TextView textTitle;
    RecyclerView inspectionRecyclerView;
    RecyclerView commonlyRecyclerView;
    RecyclerView rv_commit_manager;
    RecyclerView rv_workbench_top;
    TextView tv_inspection_application;
    TextView tv_commit_manager;
    TextView tvt_commonly_application;
    TextView tv_blank;
    ShanShapeView ShanShapeView;
    LinearLayout ll_red;
    TextView tv_commit_line;
    TextView tv_xun_jian_line;
    TextView tvExamLine;
    TextView tvtExam;
    RecyclerView rvExam;

    /**
     * Argument: a menu group (LoginInfo.AppListBean) that heads the page, as the SaaS workbench
     * (menu 2-15) gives its own entries.
     */
    public static final String GROUP = "group";

    private List<LoginInfo.AppListBean> appList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workbench;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        String json = PreferencesUtils.getString(getActivity(), "workBench");
        LoginInfo info = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, LoginInfo.class);
        if (info != null && info.getAppList() != null) {
            appList = info.getAppList();
        }
        if (getArguments() != null && getArguments().getSerializable(GROUP) != null) {
            appList = new ArrayList<>(appList);
            appList.add(0, (LoginInfo.AppListBean) getArguments().getSerializable(GROUP));
        }
        tv_blank.setVisibility(appList.isEmpty() ? View.VISIBLE : View.GONE);
        rv_workbench_top.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        section(0, rv_workbench_top, null, null);
        section(1, inspectionRecyclerView, tv_inspection_application, tv_xun_jian_line);
        section(2, commonlyRecyclerView, tvt_commonly_application, null);
        section(3, rv_commit_manager, tv_commit_manager, tv_commit_line);
        section(4, rvExam, tvtExam, tvExamLine);
        // the project's current operations activity is shown once the workbench opens
        Map<String, String> params = new HashMap<>();
        params.put("projectId", CommonlyUtils.getUserInfo(getActivity()).getLeftOrgId());
        params.put("pageNo", "1");
        params.put("pageSize", "1");
        new WorkBenchFragmentImpl(getActivity()).getActivityList(HttpUtils.generateRequestBody(params), this);
    }

    @Override
    public void getActivityListNext(HttpResultPageBean<WorkActivitysBean> page) {
        if (page.getPageBean() != null && page.getPageBean().getList() != null && !page.getPageBean().getList().isEmpty()) {
            ShowDialogUtils.showWorkActivityDialog(getActivity(), page.getPageBean().getList().get(0));
        }
    }

    @Override
    public void getActivityListError(String msg) {
    }

    @Override
    public void getMapPointNext(OpenIdBean openIdBean) {
    }

    @Override
    public void getMapPointError(String code, String msg) {
    }

    @Override
    public void getReportAuthNext(Boolean flag) {
    }

    @Override
    public void getReportAuthError(String code, String msg) {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (textTitle != null) {
            textTitle.setText(CommonlyUtils.getUserInfo(getActivity()).getLeftOrgName());
        }
    }

    /**
     * Fills one section with the entries of menu group index, or hides it (title and line too).
     */
    private void section(int index, RecyclerView recyclerView, TextView title, TextView line) {
        final List<LoginInfo.AppListBean.ChildListBeanX> entries = index < appList.size() && appList.get(index).getChildList() != null
                ? appList.get(index).getChildList() : new ArrayList<LoginInfo.AppListBean.ChildListBeanX>();
        int visibility = entries.isEmpty() ? View.GONE : View.VISIBLE;
        recyclerView.setVisibility(visibility);
        if (title != null) {
            title.setVisibility(visibility);
            title.setText(entries.isEmpty() ? "" : appList.get(index).getNameX());
        }
        if (line != null) {
            line.setVisibility(visibility);
        }
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        }
        WorkBenchTopAdapter adapter = new WorkBenchTopAdapter(getActivity(), entries);
        adapter.setListener(new WorkBenchTopAdapter.OnTopClickListener() {
            @Override
            public void OnTopClickListener(int position) {
                IndexFragment.openModule(getActivity(), entries.get(position));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Opens the first-level menu entry whose name is the text of the tapped shortcut.
     */
    private void openByName(String name) {
        for (LoginInfo.AppListBean group : appList) {
            if (group.getChildList() == null) {
                continue;
            }
            for (LoginInfo.AppListBean.ChildListBeanX entry : group.getChildList()) {
                if (name.equals(entry.getNameX())) {
                    IndexFragment.openModule(getActivity(), entry);
                    return;
                }
            }
        }
        ToastUtils.showShort(R.string.module_not_open);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_workbench_text_title:
                Intent intent = new Intent(getActivity(), RegisterFirmActivity.class);
                intent.putExtra("firmSelect", "1");
                intent.putExtra("flag", "4");
                startActivity(intent);
                break;
            case R.id.tv_work_bench_approval:
            case R.id.tv_news_report_repair:
            case R.id.tv_work_bench_contacts:
            case R.id.tv_work_order_pool:
                openByName(((TextView) view).getText().toString());
                break;
            default:
                break;
        }
    }
}
