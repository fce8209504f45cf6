/*
 * The knowledge items of one scene of the knowledge library (extras "id" = scene id, "name" = its
 * title): title and date of each; a tap opens the item in LibDetailsActivity.
 */
package com.bradedex.housekeeper.ui.activity.fragmentkonwledge;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.knowledge.bean.KnowledgeInfo;
import com.bradedex.housekeeper.knowledge.http.KnowledgeClient;
import com.bradedex.housekeeper.knowledge.http.KnowledgeSign;
import com.bradedex.housekeeper.knowledge.view.LibActivityView;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.widget.NavigationView;

public class LibActivity extends BaseActivity implements LibActivityView {
    RecyclerView libRecyclerView;
    NavigationView titleBar;

    private final List<com.bradedex.housekeeper.bean.KnowledgeInfo.ListObjBean> list = new ArrayList<>();
    private String sceneId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_lib;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        hideTitle();
        sceneId = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        titleBar.setTitle(TextUtils.isEmpty(name) ? getString(R.string.knowledge_title) : name);
        titleBar.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        libRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        libRecyclerView.setAdapter(adapter);
        new KnowledgeSign().init(this);
        SortedMap<String, String> map = new TreeMap<>();
        map.put("sceneId", sceneId == null ? "" : sceneId);
        map.put("userId", CommonlyUtils.getUserInfo(this).getUserId());
        map.put("pageInfo", CommonlyUtils.pageInfo(1, 200));
        KnowledgeClient.call(KnowledgeClient.getApiStores().getLore(map, KnowledgeSign.createSign(map)),
                new SubscriberOnNextListener<KnowledgeInfo>() {
                    @Override
                    public void onNext(KnowledgeInfo info) {
                        getLoreOnNext(info);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.showShort(msg);
                        CommonlyUtils.errorState(LibActivity.this, code);
                    }
                });
    }

    @Override
    public void getLoreOnNext(KnowledgeInfo result) {
        list.clear();
        if (result != null && result.getListObj() != null) {
            list.addAll(result.getListObj());
        }
        adapter.notifyDataSetChanged();
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final com.bradedex.housekeeper.bean.KnowledgeInfo.ListObjBean bean = list.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_knowledge_title)).setText(bean.getTitle());
            ((TextView) holder.itemView.findViewById(R.id.tv_knowledge_time)).setText(bean.getCreateTime());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LibActivity.this, LibDetailsActivity.class);
                    intent.putExtra("id", bean.getId());
                    intent.putExtra("name", bean.getTitle());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    };
}
