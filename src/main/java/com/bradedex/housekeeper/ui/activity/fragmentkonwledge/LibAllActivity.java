/*
 * All scenes of the knowledge library as a grid, searchable by name; a tap opens the scene's
 * items in LibActivity.
 */
package com.bradedex.housekeeper.ui.activity.fragmentkonwledge;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ScrollView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.knowledge.bean.LibAllInfo;
import com.bradedex.housekeeper.knowledge.http.KnowledgeClient;
import com.bradedex.housekeeper.knowledge.http.KnowledgeSign;
import com.bradedex.housekeeper.knowledge.view.LibAllActivityView;
import com.bradedex.housekeeper.ui.widget.CustomGridView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.pulltorefresh.PullToRefreshBase;
import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;
import www.jinke.com.library.widget.NavigationView;

public class LibAllActivity extends BaseActivity implements LibAllActivityView, LoadingLayout.OnReloadListener,
        PullToRefreshBase.OnRefreshListener<ScrollView> {
    LoadingLayout loadLayout;
    PullToRefreshScrollView scrollview;
    EditText searchInput;
    NavigationView title;
    CustomGridView rvLibAll;

    private final List<com.bradedex.housekeeper.bean.LibAllInfo.ListObjBean> list = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private int loadSeq;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_lib_all;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        hideTitle();
        title.setTitle(getString(R.string.knowledge_title));
        title.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        adapter = new ArrayAdapter<>(this, R.layout.item_lib_all, R.id.tv_lib_all_name, new ArrayList<String>());
        rvLibAll.setAdapter(adapter);
        rvLibAll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(LibAllActivity.this, LibActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("name", list.get(position).getName());
                startActivity(intent);
            }
        });
        loadLayout.setOnReloadListener(this);
        scrollview.setOnRefreshListener(this);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                load();
            }
        });
        new KnowledgeSign().init(this);
        load();
    }

    private void load() {
        final int seq = ++loadSeq;
        CommonlyUtils.setLoadConnected(loadLayout, this);
        SortedMap<String, String> map = new TreeMap<>();
        map.put("name", searchInput.getText().toString().trim());
        KnowledgeClient.call(KnowledgeClient.getApiStores().getScenePageData(map, KnowledgeSign.createSign(map)),
                new SubscriberOnNextListener<LibAllInfo>() {
                    @Override
                    public void onNext(LibAllInfo info) {
                        if (seq != loadSeq) {
                            return;
                        }
                        getScenePageOnNext(info);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        if (seq != loadSeq) {
                            return;
                        }
                        scrollview.onRefreshComplete();
                        loadLayout.setErrorText(msg);
                        loadLayout.setStatus(LoadingLayout.Error);
                    }
                });
    }

    @Override
    public void getScenePageOnNext(LibAllInfo getScenePage) {
        scrollview.onRefreshComplete();
        list.clear();
        if (getScenePage != null && getScenePage.getListObj() != null) {
            list.addAll(getScenePage.getListObj());
        }
        adapter.clear();
        for (com.bradedex.housekeeper.bean.LibAllInfo.ListObjBean bean : list) {
            adapter.add(bean.getName());
        }
        loadLayout.setStatus(list.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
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
