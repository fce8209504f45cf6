/*
 * Shows one MeterTaskBean subtree from the "task_list" extra as the single, expanded group of the
 * list, and can open itself again for a deeper child. It records the position of the row the user
 * opened, and when a reading screen or nested child screen returns RESULT_OK, it patches that
 * entry in its own bean. On finish, if anything changed, it sends the whole updated bean back
 * under "update_task_list", so each level up the stack can replace its own child. Nothing is
 * fetched from the network here.
 */
package com.bradedex.housekeeper.energy.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.energy.adapter.EnergyTaskAdapter;
import com.bradedex.housekeeper.energy.bean.MeterTaskBean;

import java.util.ArrayList;
import java.util.List;

public class EnergyTaskChildActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.el_meter_list)
    ExpandableListView elMeterList;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_empty_layout)
    LinearLayout llEmptyLayout;

    private EnergyTaskAdapter mTaskAdapter ;
    private MeterTaskBean mTaskBean ;
    /**
     * Child index of the row last opened; returned data is written back at this index, so only one
     * pending child is tracked at a time.
     */
    private int mLastChildPosition ;

    private int mMeterType = 1 ;
    private int mTaskState = 1 ; //1 所有任务；0 未完成任务

    private String mTaskTime ;
    /**
     * Request codes that tell a nested child screen's result apart from a reading screen's result.
     */
    private static final int THIS_TO_CHILD = 1757;
    private static final int THIS_TO_DETAIL = 1758;
    /**
     * True when the last name tap was on the group row, so a saved reading marks the group bean
     * rather than a child.
     */
    private boolean isClickGroupToDetail = false ;
    /**
     * Set by any successful result; finish returns data only when it is true.
     */
    private boolean isUpdateState = false ;

    @Override
    protected void initView() {
        setTitle("抄表任务");
        showBackwardViewIco(R.drawable.back_image);

        // The tab row is hidden because this screen shows only the passed subtree.
        llType.setVisibility(View.GONE);
        mTaskTime = getIntent().getStringExtra("task_time_rang");
        mMeterType = getIntent().getIntExtra("meter_type",1);
        mTaskState = getIntent().getIntExtra("task_state",1);
        // Null when no "task_list" extra was sent; initData then shows only the empty layout.
        mTaskBean = (MeterTaskBean) getIntent().getSerializableExtra("task_list");
        tvTime.setText(mTaskTime);
        initAdapter();
        initListener();
        initData();
    }

    private void initAdapter() {
        mTaskAdapter = new EnergyTaskAdapter(this);
        elMeterList.setAdapter(mTaskAdapter);
    }
    private void initData() {
        if (mTaskBean != null){
            List<MeterTaskBean> listBean = new ArrayList<>();
            listBean.add(mTaskBean);
            mTaskAdapter.setData(listBean);
            llEmptyLayout.setVisibility(View.GONE);
            // Expands the only group so its children are visible without a tap.
            elMeterList.expandGroup(0);
        }else{
            llEmptyLayout.setVisibility(View.VISIBLE);
        }

    }
    private void initListener() {
        mTaskAdapter.setItemNameClickListener(new EnergyTaskAdapter.OnItemNameClickListener() {
            @Override
            public void onNameClick(int parentPositon, int childPosition, MeterTaskBean meterInfo) {
                // A child position of -1 marks a tap on the group's own name.
                isClickGroupToDetail = childPosition == -1;
                if (!isClickGroupToDetail ) //不是点击的一级任务
                mLastChildPosition = childPosition ;
                Intent intent = new Intent(EnergyTaskChildActivity.this,EnergyReadMeterActivity.class);
                intent.putExtra("meter_type",mMeterType);
                intent.putExtra("task_state",mTaskState);
                intent.putExtra("meter_info",meterInfo) ;
                startActivityForResult(intent,THIS_TO_DETAIL);
            }
        });

        elMeterList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                MeterTaskBean meterTaskBean = (MeterTaskBean) mTaskAdapter.getChild(groupPosition,childPosition);
                // Recorded before the children check, so it changes even when the row opens
                // nothing.
                mLastChildPosition = childPosition ;
                Intent intent = new Intent(EnergyTaskChildActivity.this,EnergyTaskChildActivity.class);
                intent.putExtra("task_time_rang",mTaskTime);
                intent.putExtra("task_state",mTaskState);
                intent.putExtra("meter_type",mMeterType);
                if (meterTaskBean.getChildren() != null && meterTaskBean.getChildren().size() > 0){
                    intent.putExtra("task_list",meterTaskBean);
                    startActivityForResult(intent,THIS_TO_CHILD);
                }
            return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns change nothing.
        if (resultCode == RESULT_OK){
            if (requestCode == THIS_TO_CHILD){
                isUpdateState = true;
                MeterTaskBean updateTaskBean = (MeterTaskBean) data.getSerializableExtra("update_task_list");
                if (updateTaskBean != null){
                    // Replaces the stored child with the subtree the nested screen sent back,
                    // keeping any updates made deeper down.
                    mTaskBean.getChildren().set(mLastChildPosition,updateTaskBean) ;
                    mTaskAdapter.notifyDataSetChanged();
                }
            }else if (requestCode == THIS_TO_DETAIL){
                isUpdateState = true;
                // A reading saved from the group row sets isWorkMeter to 1 on the group itself;
                // otherwise it is set on the child at mLastChildPosition.
                if (isClickGroupToDetail ){
                    mTaskBean.setIsWorkMeter(1);
                }else{
                    mTaskBean.getChildren().get(mLastChildPosition).setIsWorkMeter(1);
                }
                mTaskAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_energy_task;
    }

    @Override
    public BasePresenter initPresenter() {
        // There is no presenter, since all data comes from the intent and from returned results.
        return null;
    }

    @Override
    protected void onBackward(View v) {
        finish();
    }

    @Override
    public void finish() {
        if (isUpdateState){
            Intent intent = new Intent();
            // The whole subtree is returned, and the caller stores it at the child position it
            // recorded.
            intent.putExtra("update_task_list",mTaskBean);
            setResult(RESULT_OK,intent);
        }
        super.finish();
    }
}
