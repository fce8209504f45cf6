/*
 * Lists entries fetched through JZHttpMethods.supplierList in a RecyclerView, with a LoadingLayout
 * standing in during loading, error and reload. Tapping an entry opens ProjectActivity with that
 * entry's project list as the "list" extra and request code 1001. When that screen returns
 * RESULT_OK, its data is passed back unchanged as this activity's own result and the screen
 * closes. A failed fetch shows a toast and switches the layout to its error state, whose reload
 * action fetches again.
 */
package com.bradedex.housekeeper.jzxj.ui;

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
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.jzxj.adapter.ZoneAdapter;
import com.bradedex.housekeeper.jzxj.bean.ProjectBean;
import com.bradedex.housekeeper.jzxj.http.JZHttpMethods;
import com.bradedex.housekeeper.jzxj.http.progress.JZProgressSubscriber;
import com.bradedex.housekeeper.jzxj.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.io.Serializable;

public class ZoneActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_jz_project;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    ZoneAdapter adapter;

    @Override
    protected void initView() {
        setTitle("选择项目");
        showBackwardView("", true);
        // Status 4 is set before the request; getProject later sets 0 on success or 3 on error.
        loadingLayout.setStatus(4);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Each reload repeats the same request through getProject.
                getProject();
            }
        });
        getProject();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.line), 1));
        adapter = new ZoneAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(ZoneActivity.this, ProjectActivity.class);
                // The list is cast to Serializable so it fits putExtra; a list type that does not
                // implement it would throw ClassCastException here.
                ProjectBean.ResultBean bean = (ProjectBean.ResultBean) adapter.getItem(position);
                intent.putExtra("list", (Serializable) bean.getProjectInfoVoList());
                startActivityForResult(intent, 1001);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result is forwarded, while a cancel or any other
        // code leaves this screen open.
        if (resultCode != RESULT_OK)
            return;
        setResult(RESULT_OK, data);
        finish();
    }


    /**
     * The listener is handed to a JZProgressSubscriber for this activity: onNext appends the
     * result entries to the adapter and clears the loading state, and onError shows the server
     * message and the error state.
     */
    public void getProject() {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<ProjectBean>() {
            @Override
            public void onNext(ProjectBean inforBean) {
                adapter.addAll(inforBean.getResult());
                loadingLayout.setStatus(0);
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.toast(ZoneActivity.this, message);
                loadingLayout.setStatus(3);
            }
        };
        JZHttpMethods.getInstance().supplierList(new JZProgressSubscriber<ProjectBean>(onNextListener, this));
    }

}
