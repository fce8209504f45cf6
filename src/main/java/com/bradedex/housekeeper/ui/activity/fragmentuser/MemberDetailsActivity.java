/*
 * The people of one department of the current project (extras "departmentId", "name"): name,
 * position and mobile of each.
 */
package com.bradedex.housekeeper.ui.activity.fragmentuser;

import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.RegisterDepartmentBean;
import com.bradedex.housekeeper.http.HttpMethods;
import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.service.listener.MemberDetailsActivityListener;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.ArrayList;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.widget.NavigationView;

public class MemberDetailsActivity extends BaseActivity implements MemberDetailsActivityListener {
    NavigationView titleBar;
    ListView listView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_member_details;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        hideTitle();
        String name = getIntent().getStringExtra("name");
        titleBar.setTitle(TextUtils.isEmpty(name) ? getString(R.string.user_member) : name);
        titleBar.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_member, R.id.tv_member_name, new ArrayList<String>());
        listView.setAdapter(adapter);
        SortedMap<String, String> map = new TreeMap<>();
        map.put("userId", MyApplication.getUserId_2());
        map.put("projectId", CommonlyUtils.getProjectIds(this));
        String departmentId = getIntent().getStringExtra("departmentId");
        map.put("departmentId", departmentId == null ? "" : departmentId);
        SubscriberOnNextListener<RegisterDepartmentBean> onNext = new SubscriberOnNextListener<RegisterDepartmentBean>() {
            @Override
            public void onNext(RegisterDepartmentBean bean) {
                adapter.clear();
                if (bean != null && bean.getListObj() != null) {
                    for (RegisterDepartmentBean.ListObjBean person : bean.getListObj()) {
                        String post = person.getPosition() == null ? "" : "  " + person.getPosition();
                        String mobile = person.getMobile() == null ? "" : "  " + person.getMobile();
                        adapter.add(person.getName() + post + mobile);
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtils.showShort(msg);
                CommonlyUtils.errorState(MemberDetailsActivity.this, code);
            }
        };
        HttpMethods.getInstance().getUserListData(new ProgressSubscriber<RegisterDepartmentBean>(onNext, this, false), map, MyApplication.createSign(map));
    }
}
