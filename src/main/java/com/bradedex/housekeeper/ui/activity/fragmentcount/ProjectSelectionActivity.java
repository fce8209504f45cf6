/*
 * The statistics tab's project picker: the projects the user's statistics can be shown for,
 * filtered by the search text as it is typed; the tapped one is returned with extras "id" and
 * "name".
 */
package com.bradedex.housekeeper.ui.activity.fragmentcount;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.CountXMListInfo;
import com.bradedex.housekeeper.http.HttpMethods;
import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;
import com.bradedex.housekeeper.service.listener.ProjectSelectionActivityListener;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class ProjectSelectionActivity extends BaseActivity implements ProjectSelectionActivityListener, LoadingLayout.OnReloadListener {
    NavigationView titleBar;
    EditText searchInput;
    ListView listView;
    LoadingLayout loadLayout;

    private final List<CountXMListInfo.ListObjBean> all = new ArrayList<>();
    private final List<CountXMListInfo.ListObjBean> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_project_selection;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        hideTitle();
        titleBar.setTitle(getString(R.string.register_project_title));
        titleBar.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        adapter = new ArrayAdapter<>(this, R.layout.item_member, R.id.tv_member_name, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("id", shown.get(position).getId());
                data.putExtra("name", shown.get(position).getName());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter();
            }
        });
        loadLayout.setOnReloadListener(this);
        load();
    }

    private void load() {
        CommonlyUtils.setLoadConnected(loadLayout, this);
        SortedMap<String, String> map = new TreeMap<>();
        map.put("userId", MyApplication.getUserId_2());
        map.put("sessionId", MyApplication.getSessionId());
        SubscriberOnNextListener<CountXMListInfo> onNext = new SubscriberOnNextListener<CountXMListInfo>() {
            @Override
            public void onNext(CountXMListInfo info) {
                getCountXMListonNext(info);
            }

            @Override
            public void onError(String code, String msg) {
                getCountXMListonError(code, msg);
            }
        };
        HttpMethods.getInstance().getCountXMList(new ProgressSubscriber<CountXMListInfo>(onNext, this, false), map, MyApplication.createSign(map));
    }

    private void filter() {
        String key = searchInput.getText().toString().trim();
        shown.clear();
        adapter.clear();
        for (CountXMListInfo.ListObjBean bean : all) {
            if (key.isEmpty() || (bean.getName() != null && bean.getName().contains(key))) {
                shown.add(bean);
                adapter.add(bean.getName());
            }
        }
        loadLayout.setStatus(shown.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
    }

    @Override
    public void getCountXMListonNext(CountXMListInfo countXMListInfo) {
        all.clear();
        if (countXMListInfo != null && countXMListInfo.getListObj() != null) {
            all.addAll(countXMListInfo.getListObj());
        }
        filter();
    }

    @Override
    public void getCountXMListonError(String code, String msg) {
        loadLayout.setStatus(LoadingLayout.Error);
        ToastUtils.showShort(msg);
        CommonlyUtils.errorState(this, code);
    }

    @Override
    public void onReload(View v) {
        load();
    }
}
