/*
 * Lets the user pick equipment through a three-level tree (system, category, item) and returns the
 * chosen item to the calling activity. The presenter's getData callback fills the first list.
 * Tapping an entry in one level makes it the only chosen entry, loads its children into the next
 * level's list and switches tabs. The choose flags on the beans are the shared state that every
 * level, the tab checks and the summary line read. Confirming puts the chosen item in the result
 * Intent under "item" and finishes.
 */
package com.bradedex.housekeeper.zwmf.ui.equipment;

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
import com.bradedex.housekeeper.zwmf.adapter.EquipmentName1Adapter;
import com.bradedex.housekeeper.zwmf.adapter.EquipmentName2Adapter;
import com.bradedex.housekeeper.zwmf.adapter.EquipmentName3Adapter;
import com.bradedex.housekeeper.zwmf.bean.EquipmentNameBean;
import com.bradedex.housekeeper.zwmf.contract.ChooseEquipmentNameContract;
import com.bradedex.housekeeper.zwmf.presenter.ChooseEquipmentNamePresenter;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * choose equipment name
 *
 * @describe 选择设备名称
 */
public class ChooseEquipmentNameActivity extends BaseActivity<ChooseEquipmentNameContract.DataView, ChooseEquipmentNamePresenter> implements ChooseEquipmentNameContract.DataView {


    /**
     * Each tab is a title TextView, an underline view shown only for the active tab, and a
     * clickable layout; recyclerView1 to 3 show the three levels.
     */
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.ll1)
    RelativeLayout ll1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.ll2)
    RelativeLayout ll2;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.ll3)
    RelativeLayout ll3;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    /**
     * One adapter per level; adapter2 and adapter3 hold the children of the currently chosen
     * parent, so their contents are replaced on every parent tap.
     */
    private EquipmentName1Adapter adapter1;
    private EquipmentName2Adapter adapter2;
    private EquipmentName3Adapter adapter3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * ll1 always opens the first level. ll2 and ll3 first check that the previous level has a
     * chosen bean; otherwise they show a toast and stay, so a level is never opened without its
     * parent chosen.
     */
    @OnClick({R.id.ll1, R.id.ll2, R.id.ll3, R.id.tv_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll1:
                showView1();
                break;
            case R.id.ll2:
                // Declared in the ll2 case but reused by the ll3 case, since all cases share the
                // switch's scope.
                boolean isChoose = false;
                for (EquipmentNameBean.SystemManagersBean bean : adapter1.getAllData()) {
                    if (bean.isChoose()) {
                        isChoose = true;
                        break;
                    }
                }
                if (!isChoose) {
                    onShowToast("请选择所属系统");
                    return;
                }
                showView2();
                break;
            case R.id.ll3:
                isChoose = false;
                for (EquipmentNameBean.SystemManagersBean.ChildrenBeanX bean : adapter2.getAllData()) {
                    if (bean.isChoose()) {
                        isChoose = true;
                        break;
                    }
                }
                if (!isChoose) {
                    onShowToast("请选择所属分类");
                    return;
                }
                showView3();
                break;
            case R.id.tv_confirm:
                // The loop has no break, so if several beans were flagged the last would win; the
                // adapter3 click handler keeps at most one flagged.
                EquipmentNameBean.SystemManagersBean.ChildrenBeanX.ChildrenBean chooseItem = null;
                for (EquipmentNameBean.SystemManagersBean.ChildrenBeanX.ChildrenBean bean : adapter3.getAllData()) {
                    if (bean.isChoose()) {
                        chooseItem = bean;
                    }
                }
                // Nothing chosen, including an empty third level because no category was picked,
                // shows a toast and keeps the screen open.
                if (chooseItem == null) {
                    onShowToast("请选择后再确定");
                    return;
                }
                // The caller reads the chosen item bean from extra "item"; its chooseText holds
                // the full path string stored when it was tapped.
                Intent intent = new Intent();
                intent.putExtra("item", chooseItem);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Each showView method restyles all three tabs. The active title becomes 16sp bold in the
     * darker colour with its underline visible. The other two become 15sp normal, with underlines
     * INVISIBLE so they keep their space. Only the matching list is VISIBLE and the rest are GONE.
     */
    public void showView1() {
        tvTab1.setTextSize(16);
        tvTab1.setTextColor(Color.parseColor("#333333"));
        view1.setVisibility(View.VISIBLE);
        tvTab1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTab2.setTextSize(15);
        tvTab2.setTextColor(Color.parseColor("#5D5D5D"));
        view2.setVisibility(View.INVISIBLE);
        tvTab2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvTab3.setTextSize(15);
        tvTab3.setTextColor(Color.parseColor("#5D5D5D"));
        view3.setVisibility(View.INVISIBLE);
        tvTab3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        recyclerView1.setVisibility(View.VISIBLE);
        recyclerView2.setVisibility(View.GONE);
        recyclerView3.setVisibility(View.GONE);
        // Confirm is hidden on the first two levels; only showView3 shows it.
        tvConfirm.setVisibility(View.GONE);
    }

    public void showView2() {
        tvTab2.setTextSize(16);
        tvTab2.setTextColor(Color.parseColor("#333333"));
        view2.setVisibility(View.VISIBLE);
        tvTab2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTab1.setTextSize(15);
        tvTab1.setTextColor(Color.parseColor("#5D5D5D"));
        view1.setVisibility(View.INVISIBLE);
        tvTab1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvTab3.setTextSize(15);
        tvTab3.setTextColor(Color.parseColor("#5D5D5D"));
        view3.setVisibility(View.INVISIBLE);
        tvTab3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        recyclerView1.setVisibility(View.GONE);
        recyclerView2.setVisibility(View.VISIBLE);
        recyclerView3.setVisibility(View.GONE);
        tvConfirm.setVisibility(View.GONE);
    }

    public void showView3() {
        tvTab3.setTextSize(16);
        tvTab3.setTextColor(Color.parseColor("#333333"));
        view3.setVisibility(View.VISIBLE);
        tvTab3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTab2.setTextSize(15);
        tvTab2.setTextColor(Color.parseColor("#5D5D5D"));
        view2.setVisibility(View.INVISIBLE);
        tvTab2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvTab1.setTextSize(15);
        tvTab1.setTextColor(Color.parseColor("#5D5D5D"));
        view1.setVisibility(View.INVISIBLE);
        tvTab1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        recyclerView1.setVisibility(View.GONE);
        recyclerView2.setVisibility(View.GONE);
        recyclerView3.setVisibility(View.VISIBLE);
        tvConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    public ChooseEquipmentNamePresenter initPresenter() {
        return new ChooseEquipmentNamePresenter(this);
    }

    /**
     * Adapters and their click listeners are set up before presenter.getData because the getData
     * callback writes into adapter1.
     */
    @Override
    protected void initView() {
        setTitle("请选择设备");
        showBackwardViewIco(R.drawable.back_image);
        initAdapter1();
        initAdapter2();
        initAdapter3();
        presenter.getData();
    }

    private void initAdapter1() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView1.setLayoutManager(linearLayoutManager);
        recyclerView1.setNestedScrollingEnabled(false);
        adapter1 = new EquipmentName1Adapter(this);
        recyclerView1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clears every flag first so exactly one system stays chosen.
                for (EquipmentNameBean.SystemManagersBean itemBean : adapter1.getAllData()) {
                    itemBean.setChoose(false);
                }
                adapter1.getItem(position).setChoose(true);
                adapter1.notifyDataSetChanged();
                showView2();

                // Children flags are reset before showing them because the same bean objects stay
                // inside adapter1's data; without this, a category chosen on an earlier visit to
                // this system would still read as chosen.
                adapter2.clear();
                for (EquipmentNameBean.SystemManagersBean.ChildrenBeanX itemBeanx : adapter1.getItem(position).getChildren()) {
                    itemBeanx.setChoose(false);
                }
                adapter2.addAll(adapter1.getItem(position).getChildren());
                adapter2.notifyDataSetChanged();

                // The item list belonged to the previous category, so it is emptied; until a new
                // category is chosen, ll3 stays blocked and confirm finds nothing.
                adapter3.clear();
                adapter3.notifyDataSetChanged();
                setChooseText();
            }
        });
    }

    private void initAdapter2() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView2.setLayoutManager(linearLayoutManager);
        recyclerView2.setNestedScrollingEnabled(false);
        adapter2 = new EquipmentName2Adapter(this);
        recyclerView2.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                for (EquipmentNameBean.SystemManagersBean.ChildrenBeanX itemBean : adapter2.getAllData()) {
                    itemBean.setChoose(false);
                }
                adapter2.getItem(position).setChoose(true);
                adapter2.notifyDataSetChanged();
                showView3();

                // Same reset as for categories: item flags from an earlier visit to this category
                // are cleared before the items are listed.
                adapter3.clear();
                for (EquipmentNameBean.SystemManagersBean.ChildrenBeanX.ChildrenBean itemBeanx : adapter2.getItem(position).getChildren()) {
                    itemBeanx.setChoose(false);
                }
                adapter3.addAll(adapter2.getItem(position).getChildren());
                adapter3.notifyDataSetChanged();
                // Confirm is disabled until an item is tapped; the adapter3 handler enables it
                // again.
                tvConfirm.setEnabled(false);
                setChooseText();
            }
        });
    }

    private void initAdapter3() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView3.setLayoutManager(linearLayoutManager);
        recyclerView3.setNestedScrollingEnabled(false);
        adapter3 = new EquipmentName3Adapter(this);
        recyclerView3.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                for (EquipmentNameBean.SystemManagersBean.ChildrenBeanX.ChildrenBean itemBean : adapter3.getAllData()) {
                    itemBean.setChoose(false);
                }
                adapter3.getItem(position).setChoose(true);
                // setChooseText runs after the new flag is set and before the copy, so the item
                // stores its own full path, e.g. "A-B-C" for system A, category B, item C.
                setChooseText();
                adapter3.getItem(position).setChooseText(tvChoose.getText().toString());
                adapter3.notifyDataSetChanged();
                tvConfirm.setEnabled(true);
            }
        });
    }

    /**
     * Builds the path from the first chosen bean at each level, joined by "-", and skips levels
     * with no choice, so right after tapping system A only "A" shows. When nothing is chosen the
     * summary row is hidden and tvChoose keeps its old text.
     */
    public void setChooseText() {
        StringBuilder stringBuilder = new StringBuilder();
        for (EquipmentNameBean.SystemManagersBean itemBean : adapter1.getAllData()) {
            if (itemBean.isChoose()) {
                stringBuilder.append(itemBean.getName());
                break;
            }
        }
        for (EquipmentNameBean.SystemManagersBean.ChildrenBeanX itemBeanx : adapter2.getAllData()) {
            if (itemBeanx.isChoose()) {
                stringBuilder.append("-");
                stringBuilder.append(itemBeanx.getName());
                break;
            }
        }
        for (EquipmentNameBean.SystemManagersBean.ChildrenBeanX.ChildrenBean itemBeanxx : adapter3.getAllData()) {
            if (itemBeanxx.isChoose()) {
                stringBuilder.append("-");
                stringBuilder.append(itemBeanxx.getName());
                break;
            }
        }
        if (TextUtils.isEmpty(stringBuilder.toString())) {
            llChoose.setVisibility(View.GONE);
        } else {
            llChoose.setVisibility(View.VISIBLE);
            tvChoose.setText(stringBuilder.toString());
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void onError() {

    }

    @Override
    public void getData(EquipmentNameBean equipmentNameBean) {
        adapter1.clear();
        adapter1.addAll(equipmentNameBean.getSystemManagers());
        adapter1.notifyDataSetChanged();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.actiivty_choose_equipment_name;
    }
}
