/*
 * Shows a fixed list under a constant title. initView fills the adapter with ten
 * default-constructed CompletionRateBean objects, each shown with the item_completion_rate layout,
 * and onCreate gives the RecyclerView a vertical layout manager. No request is made and no
 * presenter is used.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew.messageAlert;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.CompletionRateBean;

import java.util.ArrayList;
import java.util.List;

public class TaskCompletionRateActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    private BaseQuickAdapter<CompletionRateBean, BaseViewHolder> baseQuickAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("执行人月度任务完结率");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);

    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    protected void initView() {
        baseQuickAdapter = new BaseQuickAdapter<CompletionRateBean, BaseViewHolder>(R.layout.item_completion_rate) {


            @Override
            protected void convert(BaseViewHolder helper, CompletionRateBean item) {


            }
        };

        List<CompletionRateBean> completionRateBeans = new ArrayList<>();

        // The list always has exactly ten rows, since nothing else adds data.
        for (int i = 0; i < 10; i++) {
            completionRateBeans.add(new CompletionRateBean());
        }
        // Data is set before the adapter is attached, so the first layout already has all ten
        // rows.
        baseQuickAdapter.setNewData(completionRateBeans);
        recyclerView.setAdapter(baseQuickAdapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_task_completion_rate;
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns no presenter for this screen.
        return null;
    }
}
