/*
 * Lists the user's practical exam records in two tabs, unfinished and finished, and opens a detail
 * screen for a tapped record. Tab selection and onResume both call getData with the current tab
 * position, which picks the matching server request. Each callback checks its position against the
 * current one, so a late reply for a tab the user has left does not replace the list. Records from
 * the finished tab are marked finished before display, and that flag is passed to the detail
 * screen.
 */
package com.bradedex.housekeeper.exam.ui;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.adapter.HandExamRecordAdapter;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;
import com.bradedex.housekeeper.exam.bean.HandExamRecord;
import com.bradedex.housekeeper.exam.http.ApiCallback;
import com.bradedex.housekeeper.exam.http.BaseResult;
import com.bradedex.housekeeper.exam.http.ExceptionHandle;
import com.bradedex.housekeeper.exam.http.HttpManager;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 注释：实操考试记录界面
 */
public class HandExamRecordActivity extends BaseMvcActivity implements TabLayout.OnTabSelectedListener {


    TabLayout tabLayout;
    RecyclerView recyclerView;
    /**
     * Position of the tab whose records the list should show; callbacks compare their own position
     * with it to drop stale replies.
     */
    private int currentPosition =0;
    HandExamRecordAdapter examRecordAdapter;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_theory_exam_record;
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);

        setTitle("考试记录");

        examRecordAdapter = new HandExamRecordAdapter();
        tabLayout =  findViewById(R.id.tab_layout);
        recyclerView = findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(examRecordAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));


        // The listener is added before the tabs are created, so selecting the first tab already
        // goes through onTabSelected.
        tabLayout.addOnTabSelectedListener(this);
        TabLayout.Tab tab = tabLayout.newTab().setText("未考试");
        tab.select();

        tabLayout.addTab(tab);
        tabLayout.addTab(tabLayout.newTab().setText("已考试"));

        // Passes exam_no and the finished flag; the flag is set to true only for records loaded on
        // the second tab.
        examRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HandExamRecord item = examRecordAdapter.getItem(position);
                if (item!=null){
                    Intent intent = new Intent(mContext, HandExamRecordDetailActivity.class);
                    intent.putExtra("exam_no",item.getExam_no());
                    intent.putExtra("isFinish",item.isFinish());
                    startActivity(intent);
                }
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list after the user returns from the detail
        // screen.
        getData(currentPosition);
    }

    private void getData(final int position){
        Map<String, String> map = new TreeMap<>();
        map.put("token", mUserInfo.getStaff_no());
        map.put("staff_no",mUserInfo.getStaff_no());
        ApiCallback<BaseResult<List<HandExamRecord>>> callback = new ApiCallback<BaseResult<List<HandExamRecord>>>() {
            @Override
            public void onSuccess(BaseResult<List<HandExamRecord>> model) {
                // A reply for a tab that is no longer current is ignored, so switching tabs
                // quickly cannot show the wrong list.
                if (position != currentPosition) {
                    return;
                }
                List<HandExamRecord> data = model.getData();
                // Position 1 is the "已考试" tab; its records are flagged finished here, and the
                // detail screen receives that flag as isFinish.
                if (position ==1){
                    for (HandExamRecord handExamRecord : data) {
                        handExamRecord.setFinish(true);
                    }
                }
                examRecordAdapter.setNewData(data);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                if (position != currentPosition) {
                    return;
                }
                // On error the list is cleared rather than left showing the previous tab's
                // records.
                examRecordAdapter.setNewData(null);
            }
        };
        // -1 is handled like the first tab, so only positions other than 0 and -1 load the
        // finished list.
        if (position==0 || position==-1){
            HttpManager.get().getExamHandRecodeUnfinished(map,callback);
        }else{//已考试
            HttpManager.get().getExamHandRecodeFinished(map,callback);
        }

    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        currentPosition = tab.getPosition();
        getData(currentPosition);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
