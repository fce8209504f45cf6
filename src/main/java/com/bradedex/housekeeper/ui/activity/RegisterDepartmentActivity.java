/*
 * The department picker of a project (extra "projectId"), used by the register screen and the
 * virtual report: the project's departments, searchable by name with the search button. The
 * tapped department is returned with extras "id" and "name".
 */
package com.bradedex.housekeeper.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.adapter.RegisterProjectAdapter;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.RegisterDepartmentBean;
import com.bradedex.housekeeper.presenter.RegisterDepartmentActivityPresenter;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.view.RegisterDepartmentActivityView;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.pulltorefresh.PullToRefreshBase;
import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;
import www.jinke.com.library.utils.NetWorksUtils;

public class RegisterDepartmentActivity extends BaseActivity<RegisterDepartmentActivityView, RegisterDepartmentActivityPresenter>
        implements RegisterDepartmentActivityView, PullToRefreshBase.OnRefreshListener2<ScrollView>, LoadingLayout.OnReloadListener {
    RecyclerView rvRegisterDepartment;
    PullToRefreshScrollView scrollView;
    LoadingLayout loadLayout;
    EditText search_input;

    private final List<RegisterDepartmentBean.ListObjBean> list = new ArrayList<>();
    private RegisterProjectAdapter adapter;
    private String projectId = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_registerdepartment;
    }

    @Override
    public RegisterDepartmentActivityPresenter initPresenter() {
        return new RegisterDepartmentActivityPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle(R.string.register_department_title);
        showBackwardView(R.string.empty, true);
        projectId = getIntent().getStringExtra("projectId");
        search_input.setHint(R.string.register_search_department);
        adapter = new RegisterProjectAdapter(this);
        adapter.setOnItemClickListener(new RegisterProjectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                RegisterDepartmentBean.ListObjBean bean = list.get(position);
                Intent data = new Intent();
                data.putExtra("id", bean.getId());
                data.putExtra("name", bean.getName());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        rvRegisterDepartment.setLayoutManager(new LinearLayoutManager(this));
        rvRegisterDepartment.setAdapter(adapter);
        loadLayout.setOnReloadListener(this);
        scrollView.setOnRefreshListener(this);
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        load();
    }

    private void load() {
        CommonlyUtils.setLoadConnected(loadLayout, this);
        if (!NetWorksUtils.isConnected(this)) {
            scrollView.onRefreshComplete();
            return;
        }
        SortedMap<String, String> map = new TreeMap<>();
        map.put("projectId", projectId == null ? "" : projectId);
        map.put("name", search_input.getText().toString().trim());
        presenter.getCJContentData(map);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tx_search_btn) {
            load();
        } else {
            super.onClick(view);
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    @Override
    public void getCJContentDataonNext(RegisterDepartmentBean registerDepartmentBean) {
        list.clear();
        String key = search_input.getText().toString().trim();
        if (registerDepartmentBean != null && registerDepartmentBean.getListObj() != null) {
            for (RegisterDepartmentBean.ListObjBean bean : registerDepartmentBean.getListObj()) {
                if (key.isEmpty() || (bean.getName() != null && bean.getName().contains(key))) {
                    list.add(bean);
                }
            }
        }
        List<String> names = new ArrayList<>();
        for (RegisterDepartmentBean.ListObjBean bean : list) {
            names.add(bean.getName());
        }
        adapter.setData(names, null);
        loadLayout.setStatus(list.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
        scrollView.onRefreshComplete();
    }

    @Override
    public void getCJContentDataOnError(String code, String message) {
        loadLayout.setStatus(LoadingLayout.Error);
        scrollView.onRefreshComplete();
        ToastUtils.showShort(message);
        CommonlyUtils.errorState(this, code);
    }

    @Override
    public void onReload(View v) {
        load();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        load();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        scrollView.onRefreshComplete();
    }
}
