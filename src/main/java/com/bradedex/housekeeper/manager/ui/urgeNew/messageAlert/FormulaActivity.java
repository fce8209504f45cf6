/*
 * Shows an expandable list in which each FormulaBean row carries an ItemCheckedView. Checking it
 * reveals a nested list inside that row, with its own vertical layout manager and a fresh
 * ChildBaseQuickAdapter over ten FormulaChildBean objects; unchecking hides the nested area.
 * onCreate gives the outer RecyclerView a vertical layout, and initView builds the outer adapter
 * and attaches it.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew.messageAlert;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.FormulaBean;
import com.bradedex.housekeeper.manager.bean.FormulaChildBean;
import com.bradedex.housekeeper.manager.ui.urgeNew.adapter.ChildBaseQuickAdapter;
import com.bradedex.housekeeper.manager.widget.ItemCheckedView;

import java.util.ArrayList;
import java.util.List;

public class FormulaActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    /**
     * Outer adapter; its anonymous subclass reuses one set of view fields across every row it
     * binds.
     */
    private BaseQuickAdapter<FormulaBean, BaseViewHolder> baseQuickAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);


    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        // finish after the base backward handling closes this screen.
        finish();
    }

    @Override
    protected void initView() {
        baseQuickAdapter = new BaseQuickAdapter<FormulaBean, BaseViewHolder>(R.layout.item_project_complete_rate) {


            // These fields are shared by all rows, so each bind overwrites them with the latest
            // row's views.
            public ImageView iv_bt_switch;
            public ItemCheckedView icv_item_complete_rate;
            public LinearLayout ll_child_item;
            public RecyclerView recyclerView;

            @Override
            protected void convert(BaseViewHolder helper, FormulaBean item) {
                iv_bt_switch = helper.getView(R.id.iv_bt_switch);
                icv_item_complete_rate = (ItemCheckedView) helper.getView(R.id.icv_item_complete_rate);
                ll_child_item = helper.getView(R.id.ll_child_item);
                recyclerView = helper.getView(R.id.recyclerView);

                // Each bind creates a new layout manager because one manager cannot be attached to
                // two RecyclerViews.
                LinearLayoutManager layoutManager = new LinearLayoutManager(FormulaActivity.this, LinearLayoutManager.VERTICAL, false);

                recyclerView.setLayoutManager(layoutManager);

                icv_item_complete_rate.setListener(new ItemCheckedView.IOnClickItemListener() {
                    @Override
                    public void onChecked(boolean isChecked) {
                        // Views are looked up again from this row's helper because the shared
                        // fields may by now hold another row's views; without this, checking one
                        // row could expand a different one.
                        ll_child_item = helper.getView(R.id.ll_child_item);
                        recyclerView = helper.getView(R.id.recyclerView);

                        ll_child_item.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        if (isChecked) {
                            // Each check builds a new list of ten default FormulaChildBean objects
                            // and a new adapter, so checking a row again resets its nested list.
                            List<FormulaChildBean> childBeans = new ArrayList<>();

                            for (int i = 0; i < 10; i++) {
                                childBeans.add(new FormulaChildBean());
                            }

                            ChildBaseQuickAdapter childBaseQuickAdapter = new ChildBaseQuickAdapter(R.layout.item_child_complete_rate, childBeans);
                            recyclerView.setAdapter(childBaseQuickAdapter);
                        }

                    }
                });

            }
        };


        recyclerView.setAdapter(baseQuickAdapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_formula;
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns no presenter for this screen.
        return null;
    }
}
