/*
 * Contacts (workbench menu 2-15-5, also the workbench's "通讯录" shortcut): the colleagues of the
 * current project with their position and mobile (ContactsActivityImpl's getUserListData, the
 * server's getselectUserBySceneData); a tap on one dials the mobile. Written from
 * ContactsActivity_ViewBinding and ContactsActivityView.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.RegisterDepartmentBean;
import com.bradedex.housekeeper.saas.report.service.impl.ContactsActivityImpl;
import com.bradedex.housekeeper.saas.report.service.listener.ContactsActivityListener;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;
import com.bradedex.housekeeper.saas.report.view.ContactsActivityView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;

public class ContactsActivity extends BaseActivity implements ContactsActivityView, ContactsActivityListener {

    RecyclerView rvRegisterDepartment;
    NavigationView titleBar;
    LoadingLayout loadLayout;

    private final List<RegisterDepartmentBean.ListObjBean> users = new ArrayList<>();
    private BaseQuickAdapter<RegisterDepartmentBean.ListObjBean, BaseViewHolder> adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_contacts;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("通讯录");
        titleBar.setOnNavigationCallback(this::finish);
        rvRegisterDepartment.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<RegisterDepartmentBean.ListObjBean, BaseViewHolder>(R.layout.item_contact, users) {
            @Override
            protected void convert(BaseViewHolder helper, RegisterDepartmentBean.ListObjBean bean) {
                helper.setText(R.id.tv_contact_name, bean.getName());
                helper.setText(R.id.tv_contact_dept, bean.getPosition());
                helper.setText(R.id.tv_contact_mobile, bean.getMobile());
            }
        };
        adapter.setOnItemClickListener((a, v, position) ->
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + users.get(position).getMobile()))));
        rvRegisterDepartment.setAdapter(adapter);
        loadLayout.setOnReloadListener(v -> load());
        load();
    }

    private void load() {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("sessionId", AppKeyConfig.getQualityKey(this));
        map.put("userId", MyApplication.getUserId_2());
        map.put("orgId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        new ContactsActivityImpl(this).getUserListData(map, this);
    }

    @Override
    public void getUserListDataonNext(RegisterDepartmentBean data) {
        getUserListDataOnNext(data);
    }

    @Override
    public void getUserListDataonError(String code, String msg) {
        getUserListDataOnError(code, msg);
    }

    @Override
    public void getUserListDataOnNext(RegisterDepartmentBean baseEntry) {
        users.clear();
        if (baseEntry.getListObj() != null) {
            users.addAll(baseEntry.getListObj());
        }
        adapter.notifyDataSetChanged();
        loadLayout.setStatus(users.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
    }

    @Override
    public void getUserListDataOnError(String code, String message) {
        ToastUtils.showShort(this, message);
        loadLayout.setStatus(LoadingLayout.Error);
        CommonlyUtils.errorState(this, code);
    }
}
