/*
 * The knowledge tab: the scenes of the knowledge library (the scene pages the main screen loads),
 * each opening its knowledge items; the title's action opens the searchable list of all scenes.
 */
package com.bradedex.housekeeper.ui.fragment.activitymain;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseFragment;
import com.bradedex.housekeeper.bean.ScenePageInfo;
import com.bradedex.housekeeper.presenter.MainsActivityPresenter;
import com.bradedex.housekeeper.service.listener.MainsActivityListener;
import com.bradedex.housekeeper.ui.activity.fragmentkonwledge.LibActivity;
import com.bradedex.housekeeper.ui.activity.fragmentkonwledge.LibAllActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.bradedex.com.library.widget.NavigationView;

/**
 * 知识库
 */
public class KnowledgeFragment extends BaseFragment<MainsActivityListener, MainsActivityPresenter> implements MainsActivityListener {
    NavigationView title;
    RecyclerView inspectionRecyclerView;

    private final List<ScenePageInfo.ListObjBean> scenes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledge;
    }

    @Override
    public MainsActivityPresenter initPresenter() {
        return new MainsActivityPresenter(getActivity());
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        title.setTitle(getString(R.string.tab_knowledge));
        title.setSave(getString(R.string.knowledge_all));
        title.setOnNavigationSave(new NavigationView.OnNacigationSaveCallback() {
            @Override
            public void onSaveBackClick() {
                startActivity(new Intent(getActivity(), LibAllActivity.class));
            }
        });
        inspectionRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        inspectionRecyclerView.setAdapter(adapter);
        SortedMap<String, String> map = new TreeMap<>();
        map.put("userId", MyApplication.getUserId_2());
        presenter.getAllScenePage(map);
    }

    @Override
    public void getAllScenePageonNext(ScenePageInfo scenePageInfo) {
        scenes.clear();
        if (scenePageInfo != null && scenePageInfo.getListObj() != null) {
            scenes.addAll(scenePageInfo.getListObj());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getAllScenePageonError(String code, String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onBackPunchCard() {
    }

    @Override
    public void onError(String code, String msg) {
        ToastUtils.showShort(msg);
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lib_all, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ScenePageInfo.ListObjBean scene = scenes.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_lib_all_name)).setText(scene.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), LibActivity.class);
                    intent.putExtra("id", scene.getId());
                    intent.putExtra("name", scene.getName());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return scenes.size();
        }
    };
}
