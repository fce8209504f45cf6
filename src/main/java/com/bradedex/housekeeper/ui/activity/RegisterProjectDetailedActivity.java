/*
 * Second step of the register screen's project picker: the projects under the organisation
 * given by the extra "id" (its name, "name", is the title), searchable by name. The tapped project
 * is returned with extras "id" and "name".
 */
package com.bradedex.housekeeper.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.adapter.RegisterProjectAdapter;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.RegisterProjectBean;
import com.bradedex.housekeeper.presenter.RegisterProjectDetailedActivityPresenter;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.view.RegisterProjectDetailedActivityView;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.pulltorefresh.PullToRefreshBase;
import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;
import www.jinke.com.library.utils.NetWorksUtils;

public class RegisterProjectDetailedActivity extends BaseActivity<RegisterProjectDetailedActivityView, RegisterProjectDetailedActivityPresenter>
        implements RegisterProjectDetailedActivityView, PullToRefreshBase.OnRefreshListener2<ScrollView>, LoadingLayout.OnReloadListener {
    RecyclerView rvRegisterProjectDetail;
    LoadingLayout loadLayout;
    PullToRefreshScrollView scrollView;
    EditText searchInput;

    private final List<RegisterProjectBean.ListObjBean> list = new ArrayList<>();
    private RegisterProjectAdapter adapter;
    private String parentId = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_registerprojectdetailed;
    }

    @Override
    public RegisterProjectDetailedActivityPresenter initPresenter() {
        return new RegisterProjectDetailedActivityPresenter(this);
    }

    @Override
    protected void initView() {
        parentId = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        setTitle(TextUtils.isEmpty(name) ? getString(R.string.register_project_title) : name);
        searchInput.setHint(R.string.register_search_project);
        getViewById(R.id.tx_search_btn, true);
        showBackwardView(R.string.empty, true);
        adapter = new RegisterProjectAdapter(this);
        adapter.setOnItemClickListener(new RegisterProjectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onChosen(list.get(position));
            }
        });
        rvRegisterProjectDetail.setLayoutManager(new LinearLayoutManager(this));
        rvRegisterProjectDetail.setAdapter(adapter);
        loadLayout.setOnReloadListener(this);
        scrollView.setOnRefreshListener(this);
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        load();
    }

    /**
     * Asks for the list again with the text of the search box.
     */
    private void load() {
        CommonlyUtils.setLoadConnected(loadLayout, this);
        if (!NetWorksUtils.isConnected(this)) {
            scrollView.onRefreshComplete();
            return;
        }
        SortedMap<String, String> map = new TreeMap<>();
        map.put("pageInfo", CommonlyUtils.pageInfo(1, 2000));
        map.put("orgName", searchInput.getText().toString().trim());
        map.put("name", searchInput.getText().toString().trim());
        map.put("parentId", parentId == null ? "" : parentId);
        presenter.getXMList(map);
    }

    private void onChosen(RegisterProjectBean.ListObjBean bean) {
        Intent data = new Intent();
        data.putExtra("id", bean.getId());
        data.putExtra("name", bean.getName());
        setResult(RESULT_OK, data);
        finish();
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
    public void getXMListonNext(RegisterProjectBean registerProjectBean) {
        list.clear();
        if (registerProjectBean != null && registerProjectBean.getListObj() != null) {
            list.addAll(registerProjectBean.getListObj());
        }
        List<String> names = new ArrayList<>();
        for (RegisterProjectBean.ListObjBean bean : list) {
            names.add(bean.getName());
        }
        adapter.setData(names, null);
        loadLayout.setStatus(list.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
        scrollView.onRefreshComplete();
    }

    @Override
    public void getXMListonError(String code, String message) {
        loadLayout.setStatus(LoadingLayout.Error);
        scrollView.onRefreshComplete();
        ToastUtils.showShort(message);
        CommonlyUtils.errorState(this, code);
    }

    @Override
    public void setOftenProjectNext(ArrayList arrayList) {
    }

    @Override
    public void setOftenProjectError(String code, String message) {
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
