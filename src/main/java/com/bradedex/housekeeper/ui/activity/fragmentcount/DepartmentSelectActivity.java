/*
 * The statistics tab's department picker for a project (extra "projectId", else the current
 * project): "all" or one department, returned with extras "id" ("" for all) and "name".
 */
package com.bradedex.housekeeper.ui.activity.fragmentcount;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.adapter.RegisterProjectAdapter;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.RegisterDepartmentBean;
import com.bradedex.housekeeper.http.HttpMethods;
import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;
import com.bradedex.housekeeper.service.listener.DepartmentSelectActivityListener;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.pulltorefresh.PullToRefreshBase;
import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;

public class DepartmentSelectActivity extends BaseActivity implements DepartmentSelectActivityListener, LoadingLayout.OnReloadListener,
        PullToRefreshBase.OnRefreshListener<ScrollView> {
    TextView tv_all;
    RecyclerView rvRegisterDepartment;
    NavigationView titleBar;
    PullToRefreshScrollView scrollView;
    LoadingLayout loadLayout;

    private final List<RegisterDepartmentBean.ListObjBean> list = new ArrayList<>();
    private RegisterProjectAdapter adapter;
    private String projectId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_department_select;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        hideTitle();
        titleBar.setTitle(getString(R.string.register_department_title));
        titleBar.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        projectId = getIntent().getStringExtra("projectId");
        if (TextUtils.isEmpty(projectId)) {
            projectId = CommonlyUtils.getProjectIds(this);
        }
        adapter = new RegisterProjectAdapter(this);
        adapter.setOnItemClickListener(new RegisterProjectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                choose(list.get(position).getId(), list.get(position).getName());
            }
        });
        rvRegisterDepartment.setLayoutManager(new LinearLayoutManager(this));
        rvRegisterDepartment.setAdapter(adapter);
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose("", tv_all.getText().toString());
            }
        });
        loadLayout.setOnReloadListener(this);
        scrollView.setOnRefreshListener(this);
        load();
    }

    private void choose(String id, String name) {
        Intent data = new Intent();
        data.putExtra("id", id);
        data.putExtra("name", name);
        setResult(RESULT_OK, data);
        finish();
    }

    private void load() {
        CommonlyUtils.setLoadConnected(loadLayout, this);
        SortedMap<String, String> map = new TreeMap<>();
        map.put("userId", MyApplication.getUserId_2());
        map.put("projectId", projectId);
        SubscriberOnNextListener<RegisterDepartmentBean> onNext = new SubscriberOnNextListener<RegisterDepartmentBean>() {
            @Override
            public void onNext(RegisterDepartmentBean bean) {
                getCJContentDataonNext(bean);
            }

            @Override
            public void onError(String code, String msg) {
                getCJContentDataonError(code, msg);
            }
        };
        HttpMethods.getInstance().getCJContentData(new ProgressSubscriber<RegisterDepartmentBean>(onNext, this, false), map, MyApplication.createSign(map));
    }

    @Override
    public void getCJContentDataonNext(RegisterDepartmentBean registerDepartmentBean) {
        scrollView.onRefreshComplete();
        list.clear();
        List<String> names = new ArrayList<>();
        if (registerDepartmentBean != null && registerDepartmentBean.getListObj() != null) {
            list.addAll(registerDepartmentBean.getListObj());
            for (RegisterDepartmentBean.ListObjBean bean : list) {
                names.add(bean.getName());
            }
        }
        adapter.setData(names, null);
        loadLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    public void getCJContentDataonError(String code, String msg) {
        scrollView.onRefreshComplete();
        loadLayout.setStatus(LoadingLayout.Error);
        ToastUtils.showShort(msg);
        CommonlyUtils.errorState(this, code);
    }

    @Override
    public void onReload(View v) {
        load();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        load();
    }
}
