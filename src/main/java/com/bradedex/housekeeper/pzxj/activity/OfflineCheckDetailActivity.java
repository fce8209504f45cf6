/*
 * Lists the quality-check tasks of one offline record in a vertical list. The tasks come as a
 * serializable "taskBeans" intent extra, and there is no presenter or network step. Back
 * navigation closes the screen.
 */
package com.bradedex.housekeeper.pzxj.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.pzxj.adapter.PzOffineTaskAdapter;
import com.bradedex.housekeeper.pzxj.entity.PzxjOfflineBean;
import com.bradedex.housekeeper.utils.WrapContentLinearLayoutManager;

import java.util.List;

public class OfflineCheckDetailActivity extends BaseActivity {

    private List<PzxjOfflineBean.OfflineBean.TaskBean> list;
    private PzOffineTaskAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("品质检查任务");
        showBackwardView(true);

        // The unchecked cast takes the list as it was serialized. If the extra is missing the list
        // is null, and that null goes straight to the adapter.
        list = (List<PzxjOfflineBean.OfflineBean.TaskBean>) getIntent().getSerializableExtra("taskBeans");

        adapter = new PzOffineTaskAdapter(list, this);

        // The list reads rv here, so rv must already be bound by ButterKnife before initView runs.
        rv.setAdapter(adapter);
        rv.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView field rv from this activity's window.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.check_detail_list;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter, because this screen only shows data it received.
        return null;
    }
}
