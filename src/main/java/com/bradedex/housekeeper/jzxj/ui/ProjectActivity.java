/*
 * Lets the user pick one project from a list supplied by the caller and returns the choice. The
 * caller puts a Serializable List of ProjectInfoVoListBean under "list". Tapping a row puts that
 * row's bean under "bean", sets RESULT_OK and closes the screen. Nothing is fetched, so no
 * presenter is created.
 */
package com.bradedex.housekeeper.jzxj.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.jzxj.adapter.ProjectAdapter;
import com.bradedex.housekeeper.jzxj.bean.ProjectInfoVoListBean;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class ProjectActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    ProjectAdapter adapter;
    /**
     * This empty default is replaced in initView by whatever list the intent carries.
     */
    List<ProjectInfoVoListBean> list = new ArrayList<>();

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("选择项目");
        showBackwardView("", true);

        // The status is set at once because the data is already in the intent and there is no
        // loading phase.
        loadingLayout.setStatus(0);
        // The cast is unchecked: the caller must have put a List of ProjectInfoVoListBean under
        // "list", or a ClassCastException surfaces later when rows are bound.
        list = (List<ProjectInfoVoListBean>) getIntent().getSerializableExtra("list");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // Divider lines use R.color.line and a height of 1 between rows.
        recyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.line), 1));
        adapter = new ProjectAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.addAll(list);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // Passing adapter.getItem(position) returns the bean for the tapped row. For
                // example, tapping position 2 returns the third project the caller sent.
                intent.putExtra("bean", adapter.getItem(position));
                // The result is set before finish so the calling activity receives it in
                // onActivityResult.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_jz_project;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is returned, because all of this screen's data comes from the intent.
        return null;
    }
}
