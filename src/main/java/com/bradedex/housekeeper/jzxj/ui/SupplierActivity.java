/*
 * Lets the user pick one supplier from a list given by the caller and returns it. The caller puts
 * a Serializable List of SupplierInfoVoListBean under "list". Tapping a row returns that row's
 * bean under "bean" with RESULT_OK and closes. It reuses ProjectActivity's layout, so it relies on
 * the same recycler_view and loading_layout ids.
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
import com.bradedex.housekeeper.jzxj.adapter.SupplierAdapter;
import com.bradedex.housekeeper.jzxj.bean.SupplierInfoVoListBean;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class SupplierActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    SupplierAdapter adapter;
    /**
     * Replaced in initView by the list from the intent.
     */
    List<SupplierInfoVoListBean> list = new ArrayList<>();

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
        setTitle("选择供方");
        showBackwardView("", true);

        // The status is set right away because the rows come from the intent, not from a request.
        loadingLayout.setStatus(0);
        // The cast is unchecked: a list of another element type fails only once rows are bound.
        list = (List<SupplierInfoVoListBean>) getIntent().getSerializableExtra("list");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // Rows are divided by lines in R.color.line with a height of 1.
        recyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.line), 1));
        adapter = new SupplierAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.addAll(list);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // The tapped row's bean is returned. For example, position 0 returns the first
                // supplier in the caller's list.
                intent.putExtra("bean", adapter.getItem(position));
                // The result is set before finish so that the caller's onActivityResult sees
                // RESULT_OK and the bean.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        // This is the same layout ProjectActivity uses.
        return R.layout.activity_jz_project;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created, because nothing is loaded.
        return null;
    }
}
