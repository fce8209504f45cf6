/*
 * Shows the score and level of one assessment, plus a vertical list of its scoring entries, all
 * read from a serializable object passed in the intent extras under the key "obj". No presenter or
 * network call is involved. initView reads the extra, fills the two text views, and hands the
 * entry list to the nested adapter, which renders one row per entry.
 */
package com.bradedex.housekeeper.environment.ui.assessment;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.bean.AssessmentAuditDetailBean;

import java.util.List;

/**
 * 考试评级详情页面
 */
public class ExamDetailActivity extends BaseActivity {


    @BindView(R.id.tv_score)
    AppCompatTextView tvScore;
    @BindView(R.id.tv_level)
    AppCompatTextView tvLevel;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void initView() {
        setTitle("考试评级详情");
        setTextTitleBold();
        showBackwardView(true);
        // The views are filled only when extras exist; without them the page keeps its layout
        // defaults and the list never gets an adapter.
        if (getIntent() != null && getIntent().getExtras() != null) {
            AssessmentAuditDetailBean.ObjBean obj = (AssessmentAuditDetailBean.ObjBean) getIntent().getExtras().getSerializable("obj");
            // The unit 分 is appended to the score, so a total of 85 shows as 85分.
            tvScore.setText(obj.getEvaluateTotalScore() + "分");
            tvLevel.setText(obj.getEvaluateLevel());
            View notDataView = LayoutInflater.from(this).inflate(R.layout.common_loading_fail_layout, null);
            ExamDetailListAdapter adapter = new ExamDetailListAdapter(obj.getLeveList());
            // When the entry list is empty, the adapter shows the loading-fail layout instead of
            // rows.
            adapter.setEmptyView(notDataView);
            rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rv.setAdapter(adapter);


        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_exam_detail;
    }

    static class ExamDetailListAdapter extends BaseQuickAdapter<AssessmentAuditDetailBean.ObjBean.LeveListBean, BaseViewHolder> {

        public ExamDetailListAdapter(List<AssessmentAuditDetailBean.ObjBean.LeveListBean> data) {
            super(R.layout.item_exam_detail_layout, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, AssessmentAuditDetailBean.ObjBean.LeveListBean item) {
            helper.setText(R.id.tv_person, item.getContent());
            helper.setText(R.id.tv_score, item.getNumber() + "分");
            helper.setText(R.id.tv_reason, "说明：" + item.getReason());
        }
    }
}
