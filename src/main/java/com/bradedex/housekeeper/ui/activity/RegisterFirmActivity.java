/*
 * The project switcher (and firm picker): the projects the signed-in user belongs to, or with
 * extra firmSelect "2" the groups (集团), searchable by name, the current one marked. Openers pass
 * firmSelect ("1" project, "2" group, "0" pick without switching) and flag (the caller's module,
 * sent along to the server). A pick with firmSelect "0" is left in CommonlyUtils.bean; any other
 * pick becomes the user's current project (UserInfo leftOrgId / leftOrgName, which the workbench
 * title and the modules read on resume). The pick is recorded as an often-used project and is
 * also returned with extras "id" and "name".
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
import com.bradedex.housekeeper.presenter.RegisterFirmActivityPresenter;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.view.RegisterFirmActivityView;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.pulltorefresh.PullToRefreshBase;
import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;
import www.jinke.com.library.utils.NetWorksUtils;

public class RegisterFirmActivity extends BaseActivity<RegisterFirmActivityView, RegisterFirmActivityPresenter>
        implements RegisterFirmActivityView, PullToRefreshBase.OnRefreshListener2<ScrollView>, LoadingLayout.OnReloadListener {
    RecyclerView rvRegisterFirm;
    RelativeLayout searchLayout;
    LoadingLayout loadLayout;
    PullToRefreshScrollView scrollView;
    EditText searchInput;

    private final List<RegisterProjectBean.ListObjBean> list = new ArrayList<>();
    private RegisterProjectAdapter adapter;
    private String firmSelect = "1";
    private String flag = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_registerfirm;
    }

    @Override
    public RegisterFirmActivityPresenter initPresenter() {
        return new RegisterFirmActivityPresenter(this);
    }

    @Override
    protected void initView() {
        firmSelect = getIntent().getStringExtra("firmSelect");
        flag = getIntent().getStringExtra("flag");
        if (TextUtils.isEmpty(firmSelect)) {
            firmSelect = "1";
        }
        setTitle("2".equals(firmSelect) ? R.string.register_firm_title : R.string.register_switch_project);
        searchInput.setHint(R.string.register_search_project);
        showBackwardView(R.string.empty, true);
        adapter = new RegisterProjectAdapter(this);
        adapter.setOnItemClickListener(new RegisterProjectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onChosen(list.get(position));
            }
        });
        rvRegisterFirm.setLayoutManager(new LinearLayoutManager(this));
        rvRegisterFirm.setAdapter(adapter);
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
        map.put("userId", CommonlyUtils.getUserInfo(this).getUserId());
        map.put("sessionId", CommonlyUtils.getSessionInfo(this).getSessionId());
        map.put("type", "2".equals(firmSelect) ? "group" : "project");
        map.put("flag", flag == null ? "" : flag);
        presenter.getXMList(map);
    }

    private void onChosen(RegisterProjectBean.ListObjBean bean) {
        if ("0".equals(firmSelect)) {
            CommonlyUtils.bean = bean;
        } else {
            UserInfo userInfo = CommonlyUtils.getUserInfo(this);
            userInfo.setLeftOrgId(bean.getId());
            userInfo.setLeftOrgName(bean.getName());
            if (!TextUtils.isEmpty(bean.getProjectFlag())) {
                userInfo.setProjectFlag(bean.getProjectFlag());
            }
            CommonlyUtils.saveUserInfo(this, userInfo);
        }
        Intent data = new Intent();
        data.putExtra("id", bean.getId());
        data.putExtra("name", bean.getName());
        setResult(RESULT_OK, data);

        SortedMap<String, String> map = new TreeMap<>();
        map.put("userId", CommonlyUtils.getUserInfo(this).getUserId());
        map.put("sessionId", CommonlyUtils.getSessionInfo(this).getSessionId());
        map.put("projectIds", bean.getId());
        presenter.setOftenProject(map);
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
        adapter.setData(names, "0".equals(firmSelect) ? (CommonlyUtils.bean == null ? null : CommonlyUtils.bean.getName()) : CommonlyUtils.getProjectName(this));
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

    /**
     * The often-used record is a side matter: the screen closes whether it was stored or not.
     */
    @Override
    public void setOftenProjectNext(ArrayList arrayList) {
        finish();
    }

    @Override
    public void setOftenProjectError(String code, String message) {
        finish();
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
