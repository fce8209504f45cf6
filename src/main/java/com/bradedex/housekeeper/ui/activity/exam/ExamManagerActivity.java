/*
 * Shows the exam menu as a four-column grid of entries passed in the launching Intent under
 * "list", and opens the matching exam list screen when one is tapped. Before that, initView makes
 * sure an "equipmentId" value exists in the private "equipment" preferences. The screen has no
 * presenter and only routes clicks.
 */
package com.bradedex.housekeeper.ui.activity.exam;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.exam.ui.CourseExamListActivity;
import com.bradedex.housekeeper.exam.ui.HandAppreciateListActivity;
import com.bradedex.housekeeper.exam.ui.HandListActivity;
import com.bradedex.housekeeper.exam.ui.MockExamListActivity;
import com.bradedex.housekeeper.exam.ui.TheoryListActivity;
import com.bradedex.housekeeper.saas.report.ui.adapter.ExamAdapter;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.LoginInfo;

public class ExamManagerActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.rv_exam)
    RecyclerView rvExam;
    private Context mContext;
    /**
     * Replaced in initView by the Intent extra; if that extra is absent, the field becomes null.
     */
    private List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> listBeanList = new ArrayList<>();
    private ExamAdapter examAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_exam_manager_list;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // The id is written once, as the decimal string of System.currentTimeMillis(); later
        // launches find it non-empty and keep it.
        SharedPreferences sharedPreferences = getSharedPreferences("equipment", Context.MODE_PRIVATE);
        String equipmentId = sharedPreferences.getString("equipmentId", "");
        if (TextUtils.isEmpty(equipmentId)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("equipmentId", String.valueOf(System.currentTimeMillis()));
            editor.apply();
        }
        mContext = this;
        // Unchecked cast: the extra must be a serializable List of ChildListBean.
        listBeanList = (List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean>) getIntent().getSerializableExtra("list");
        setTitle("考试管理");
        showBackwardView("", true);
        //页面显示隐藏赋值
        rvExam.setVisibility(View.VISIBLE);
        rvExam.setLayoutManager(new GridLayoutManager(mContext,4));
        examAdapter = new ExamAdapter(mContext,listBeanList);
        rvExam.setAdapter(examAdapter);
        // Keeps the grid out of nested scrolling with any scrolling parent.
        rvExam.setNestedScrollingEnabled(false);
        examAdapter.setListener(new ExamAdapter.OnExamClickListener() {
            @Override
            public void onExamClick(String id) {
                // Maps in two steps, from id string to type number and then from type to activity.
                // For example, "3-4-3" gives type 1 and opens HandListActivity, while an unlisted
                // id gives -1 and the tap does nothing. Type numbers don't follow the id suffixes.
                int type;
                switch (id){
                    case "3-4-1":
                        type = 0;
                        break;
                    case "3-4-3":
                        type = 1;
                        break;
                    case "3-4-2":
                        type = 2;
                        break;
                    case "3-4-0":
                        type = 3;
                        break;
                    case "3-4-4":
                        type = 4;
                        break;
                    default:
                        type = -1;
                        break;
                }
                switch (type){
                    case 0:
                        startActivity(new Intent(mContext, TheoryListActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(mContext, HandListActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(mContext, MockExamListActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(mContext, CourseExamListActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(mContext, HandAppreciateListActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onBackward(View v) {
        finish();
    }
}
