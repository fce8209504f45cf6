/*
 * A two-step picker for consumables. The first tab lists categories, and the second lists the
 * children of the chosen category. The selection lives in each bean's choose flag, and the click
 * handlers keep at most one flag set per list. setChooseText rebuilds the "category > child" path
 * from those flags. Confirm returns the chosen child in the "item" extra with RESULT_OK.
 * presenter.getData fills only the category list.
 */
package com.bradedex.housekeeper.zwmf.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.zwmf.adapter.ConName1Adapter;
import com.bradedex.housekeeper.zwmf.adapter.ConName2Adapter;
import com.bradedex.housekeeper.zwmf.bean.ConsBean;
import com.bradedex.housekeeper.zwmf.contract.ChooseConsumableNameContract;
import com.bradedex.housekeeper.zwmf.presenter.ChooseConsNamePresenter;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ChooseConsNameActivity extends BaseActivity<ChooseConsumableNameContract.DataView, ChooseConsNamePresenter> implements ChooseConsumableNameContract.DataView {
    @BindView(R.id.ll1)
    RelativeLayout ll1;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.ll2)
    RelativeLayout ll2;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;


    /**
     * adapter1 holds the categories. adapter2 holds the children of the selected category and is
     * refilled on every category click.
     */
    private ConName1Adapter adapter1;
    private ConName2Adapter adapter2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.ll1, R.id.ll2, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll1:
                showView1();
                break;
            case R.id.ll2:
                // The second tab opens only if some category's flag is set. Otherwise a toast is
                // shown and the view does not change.
                boolean isCheck = false;
                for (ConsBean.DataBean dataBean : adapter1.getAllData()) {
                    if (dataBean.isChoose()) {
                        isCheck = true;
                        break;
                    }
                }
                if (!isCheck) {
                    onShowToast("请选择耗材类型");
                    return;
                }
                showView2();
                break;
            case R.id.tv_confirm:
                // The loop does not break, so if several children were flagged the last one would
                // win. The item click handler keeps only one flagged.
                ConsBean.DataBean.ChildrenBean item = null;
                for (ConsBean.DataBean.ChildrenBean childrenBean : adapter2.getAllData()) {
                    if (childrenBean.isChoose()) {
                        item = childrenBean;
                    }
                }
                if (item == null) {
                    onShowToast("请选择后再确定");
                    return;
                }
                Intent intent = new Intent();
                // The caller reads the chosen child back from the result intent under the key
                // "item".
                intent.putExtra("item", item);
                this.setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Makes tab 1 active: 16sp bold dark text and a visible underline, while tab 2 is dimmed to
     * 15sp normal. The confirm button is hidden because only children can be confirmed.
     */
    public void showView1() {
        /**切换到第一个标签页*/
        tvTab1.setTextSize(16);
        tvTab1.setTextColor(Color.parseColor("#333333"));
        view1.setVisibility(View.VISIBLE);
        tvTab1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        tvTab2.setTextSize(15);
        tvTab2.setTextColor(Color.parseColor("#5D5D5D"));
        view2.setVisibility(View.INVISIBLE);
        tvTab2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        recyclerView1.setVisibility(View.VISIBLE);
        recyclerView2.setVisibility(View.GONE);
        tvConfirm.setVisibility(View.GONE);
    }

    /**
     * This mirrors showView1. The confirm button shows, but it stays disabled until a child is
     * picked.
     */
    public void showView2() {
        /**切换到第二个标签页*/
        tvTab2.setTextSize(16);
        tvTab2.setTextColor(Color.parseColor("#333333"));
        view2.setVisibility(View.VISIBLE);
        tvTab2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        tvTab1.setTextSize(15);
        tvTab1.setTextColor(Color.parseColor("#5D5D5D"));
        view1.setVisibility(View.INVISIBLE);
        tvTab1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        recyclerView1.setVisibility(View.GONE);
        recyclerView2.setVisibility(View.VISIBLE);
        tvConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    public ChooseConsNamePresenter initPresenter() {
        return new ChooseConsNamePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("请选择设备");
        showBackwardViewIco(R.drawable.back_image);
        initAdapter1();
        initAdapter2();
        // Both adapters must exist before the request returns, because getData writes into
        // adapter1 and the click handlers use adapter2.
        presenter.getData();
    }

    private void initAdapter1() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setNestedScrollingEnabled(false);
        adapter1 = new ConName1Adapter(this);
        recyclerView1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // All flags are cleared before the tapped one is set, so exactly one category
                // stays chosen.
                for (ConsBean.DataBean dataBean : adapter1.getAllData()) {
                    dataBean.setChoose(false);
                }
                adapter1.getItem(position).setChoose(true);
                adapter1.notifyDataSetChanged();
                showView2();
                adapter2.clear();
                // Child flags are reset before the children are shown, so a pick made earlier in
                // the same category does not carry over.
                for (ConsBean.DataBean.ChildrenBean childrenBean : adapter1.getItem(position).getChildren()) {
                    childrenBean.setChoose(false);
                }
                adapter2.addAll(adapter1.getItem(position).getChildren());
                adapter2.notifyDataSetChanged();
                // Confirm stays off until a child is tapped. At this point setChooseText shows
                // only the category name, for example "A".
                tvConfirm.setEnabled(false);
                setChooseText();
            }
        });
    }

    private void initAdapter2() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setNestedScrollingEnabled(false);
        adapter2 = new ConName2Adapter(this);
        recyclerView2.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                for (ConsBean.DataBean.ChildrenBean childrenBean : adapter2.getAllData()) {
                    childrenBean.setChoose(false);
                }
                adapter2.getItem(position).setChoose(true);
                // setChooseText runs first, so the text stored on the child already holds the full
                // path. For category "A" and child "B", the child stores "A > B".
                setChooseText();
                adapter2.getItem(position).setChooseText(tvChoose.getText().toString());
                adapter2.notifyDataSetChanged();
                tvConfirm.setEnabled(true);
            }
        });
    }

    public void setChooseText() {
        StringBuilder chooseTextBuilder = new StringBuilder();
        // Only the first flagged category is used. Children are appended after " > " only when one
        // is flagged.
        for (ConsBean.DataBean dataBean : adapter1.getAllData()) {
            if (dataBean.isChoose()) {
                chooseTextBuilder.append((dataBean.getName()));
                break;
            }
        }
        for (ConsBean.DataBean.ChildrenBean childrenBean : adapter2.getAllData()) {
            if (childrenBean.isChoose()) {
                chooseTextBuilder.append(" > ");
                chooseTextBuilder.append(childrenBean.getName());
            }
        }
        // An empty path hides the bar, for example before any category is tapped. tvChoose keeps
        // its old text in that case.
        if (TextUtils.isEmpty(chooseTextBuilder.toString())) {
            llChoose.setVisibility(View.GONE);
        } else {
            llChoose.setVisibility(View.VISIBLE);
            tvChoose.setText(chooseTextBuilder.toString());
        }
    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void getData(ConsBean bean) {
        // The category list is replaced, not appended to. Existing children in adapter2 are left
        // as they are.
        adapter1.clear();
        adapter1.addAll(bean.getData());
        adapter1.notifyDataSetChanged();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.actiivty_choose_consumable_name;
    }

    @Override
    public void onError() {

    }
}
