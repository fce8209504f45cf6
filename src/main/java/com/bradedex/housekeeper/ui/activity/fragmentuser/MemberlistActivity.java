/*
 * The members of the user's current project: its departments (a tap lists the department's people
 * in MemberDetailsActivity) and its members (a tap opens MemberDetailActivity, where a member can
 * be removed; the list reloads on return).
 */
package com.bradedex.housekeeper.ui.activity.fragmentuser;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.MemberListBean;
import com.bradedex.housekeeper.bean.RegisterDepartmentBean;
import com.bradedex.housekeeper.http.HttpMethods;
import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.ui.widget.FillListView;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;
import com.bradedex.housekeeper.service.listener.MemberlistActivityListener;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.pulltorefresh.PullToRefreshBase;
import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;

public class MemberlistActivity extends BaseActivity implements MemberlistActivityListener, LoadingLayout.OnReloadListener,
        PullToRefreshBase.OnRefreshListener<ScrollView> {
    NavigationView title;
    FillListView departFillListView;
    FillListView fillListView;
    LoadingLayout loadLayout;
    PullToRefreshScrollView scrollview;

    private final List<RegisterDepartmentBean.ListObjBean> departments = new ArrayList<>();
    private final List<MemberListBean.ListObjBean> members = new ArrayList<>();
    private ArrayAdapter<String> departmentAdapter;
    private ArrayAdapter<String> memberAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_memberlist;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        hideTitle();
        title.setTitle(getString(R.string.user_member));
        title.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        departmentAdapter = new ArrayAdapter<>(this, R.layout.item_member, R.id.tv_member_name, new ArrayList<String>());
        memberAdapter = new ArrayAdapter<>(this, R.layout.item_member, R.id.tv_member_name, new ArrayList<String>());
        departFillListView.setAdapter(departmentAdapter);
        fillListView.setAdapter(memberAdapter);
        departFillListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MemberlistActivity.this, MemberDetailsActivity.class);
                intent.putExtra("departmentId", departments.get(position).getId());
                intent.putExtra("name", departments.get(position).getName());
                startActivity(intent);
            }
        });
        fillListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MemberlistActivity.this, MemberDetailActivity.class);
                intent.putExtra("member", members.get(position));
                startActivity(intent);
            }
        });
        loadLayout.setOnReloadListener(this);
        scrollview.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        CommonlyUtils.setLoadConnected(loadLayout, this);
        SortedMap<String, String> map = new TreeMap<>();
        map.put("userId", MyApplication.getUserId_2());
        map.put("sessionId", MyApplication.getSessionId());
        map.put("projectId", CommonlyUtils.getProjectIds(this));
        SubscriberOnNextListener<MemberListBean> onMembers = new SubscriberOnNextListener<MemberListBean>() {
            @Override
            public void onNext(MemberListBean bean) {
                getMenberListNext(bean);
            }

            @Override
            public void onError(String code, String msg) {
                getMenberListError(code, msg);
            }
        };
        HttpMethods.getInstance().getMenberList(new ProgressSubscriber<MemberListBean>(onMembers, this, false), map, MyApplication.createSign(map));

        SortedMap<String, String> deptMap = new TreeMap<>();
        deptMap.put("projectId", CommonlyUtils.getProjectIds(this));
        SubscriberOnNextListener<RegisterDepartmentBean> onDepartments = new SubscriberOnNextListener<RegisterDepartmentBean>() {
            @Override
            public void onNext(RegisterDepartmentBean bean) {
                departments.clear();
                departmentAdapter.clear();
                if (bean != null && bean.getListObj() != null) {
                    departments.addAll(bean.getListObj());
                    for (RegisterDepartmentBean.ListObjBean department : departments) {
                        departmentAdapter.add(department.getName());
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtils.showShort(msg);
            }
        };
        HttpMethods.getInstance().getCJContentData(new ProgressSubscriber<RegisterDepartmentBean>(onDepartments, this, false), deptMap, MyApplication.createSign(deptMap));
    }

    @Override
    public void getMenberListNext(MemberListBean memberListBean) {
        scrollview.onRefreshComplete();
        members.clear();
        memberAdapter.clear();
        if (memberListBean != null && memberListBean.getListObj() != null) {
            members.addAll(memberListBean.getListObj());
            for (MemberListBean.ListObjBean member : members) {
                String position = member.getPosition() == null ? "" : "  " + member.getPosition();
                memberAdapter.add(member.getName() + position);
            }
        }
        loadLayout.setStatus(members.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
    }

    @Override
    public void getMenberListError(String code, String msg) {
        scrollview.onRefreshComplete();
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
