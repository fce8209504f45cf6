/*
 * Lists the signed-in staff member's theory exam records in two tabs, tab 0 for unfinished exams
 * and tab 1 for finished ones, and opens a record's detail screen on tap. Tab selection and
 * onResume both call getData with currentPosition, which picks the unfinished or finished
 * endpoint. The callback drops any reply whose requested position no longer matches
 * currentPosition, so a slow reply for a tab the user has left cannot overwrite the list now
 * shown. Records from the finished list are flagged finished before display, so the detail screen
 * receives isFinish as true.
 */
package com.bradedex.housekeeper.exam.ui;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.adapter.TheoryExamRecordAdapter;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;
import com.bradedex.housekeeper.exam.bean.TheoryExamRecord;
import com.bradedex.housekeeper.exam.http.ApiCallback;
import com.bradedex.housekeeper.exam.http.BaseResult;
import com.bradedex.housekeeper.exam.http.ExceptionHandle;
import com.bradedex.housekeeper.exam.http.HttpManager;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TheoryExamRecordActivity extends BaseMvcActivity implements TabLayout.OnTabSelectedListener {

    TabLayout tabLayout;
    RecyclerView recyclerView;
    TheoryExamRecordAdapter examRecordAdapter;
    /**
     * 0、未考试
     * 1、已考试
     */
    private int currentPosition = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_theory_exam_record;
    }

    @Override
    protected void onBackward(View view) {
        finish();
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("考试记录");
        examRecordAdapter = new TheoryExamRecordAdapter();

        tabLayout = findViewById(R.id.tab_layout);
        recyclerView = findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        recyclerView.setAdapter(examRecordAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, OrientationHelper.VERTICAL));
        // The listener is registered before the tabs exist so that the select() call below reaches
        // onTabSelected. That tab has not been added yet, so its position is then -1
        // (TabLayout.Tab.INVALID_POSITION), which getData treats like 0.
        tabLayout.addOnTabSelectedListener(this);
        TabLayout.Tab unExam = tabLayout.newTab().setText("未考试");
        unExam.select();
        tabLayout.addTab(unExam);
        tabLayout.addTab(tabLayout.newTab().setText("已考试"));

        examRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for a position outside the data, hence the check.
                TheoryExamRecord item = examRecordAdapter.getItem(position);
                if (item != null) {
                    Log.d("TheoryExamRecord", "item.isFinish():" + item.isFinish());
                    Intent intent = new Intent(mContext, TheoryExamRecodeDetailActivity.class);
                    intent.putExtra("exam_no", item.getExam_no());
                    // isFinish is true for every row loaded from the finished tab, because getData
                    // sets it there; rows from the unfinished tab keep the value the server sent.
                    intent.putExtra("isFinish", item.isFinish());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the current tab each time the screen returns to the foreground, for example
        // after the detail screen closes.
        getData(currentPosition);
    }

    private void getData(int position) {
        Log.d("TheoryExamRecord", "position:" + position);
        Map<String, String> parameter = new TreeMap<>();
        parameter.put("token", mUserInfo.getStaff_no());
        parameter.put("staff_no", mUserInfo.getStaff_no());
        ApiCallback<BaseResult<List<TheoryExamRecord>>> callback = new ApiCallback<BaseResult<List<TheoryExamRecord>>>() {
            @Override
            public void onSuccess(BaseResult<List<TheoryExamRecord>> res) {
                // position is the value captured when this request was made; if the user has since
                // switched tabs, this reply belongs to the other list and is ignored.
                if (position != currentPosition) {
                    return;
                }
                List<TheoryExamRecord> list = res.getData();
                if (position == 1) {
                    for (TheoryExamRecord record : list) {
                        record.setFinish(true);
                    }
                }
                examRecordAdapter.setNewData(list);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable ex) {
                if (position != currentPosition) {
                    return;
                }
                // A failed load clears the list rather than leaving the previous tab's rows
                // visible.
                examRecordAdapter.setNewData(null);
            }
        };
        // 0 and -1 both load unfinished records; any other position loads finished ones.
        if (position == 0 || position == -1) {
            //未完成
            HttpManager.get().getExamTheoryRecodeUnfinished(parameter, callback);
        } else {
            //已完成
            HttpManager.get().getExamTheoryRecodeFinished(parameter, callback);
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
