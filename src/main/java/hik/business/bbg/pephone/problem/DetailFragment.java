/*
 * Shows the details of one problem: its item name, score, selected problem descriptions, the
 * people involved, and the patrol and reform comments. initView binds the views and sets
 * initViewFinish. update fills them only after that flag is set and only when the record list has
 * entries. Which record supplies each comment depends on the problem status.
 */
package hik.business.bbg.pephone.problem;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.ProblemDetail;
import hik.business.bbg.pephone.commonlib.base.BaseFragment;
import hik.business.bbg.pephone.commonui.PatrolProblemSelectedAdapter;

public class DetailFragment extends BaseFragment {

    private RecyclerView problemRecyclerView;
    private TextView tvItemName;
    private TextView tvItemScore;
    private TextView tvPatrolComment;
    private TextView tvReformComment;
    private TextView tvPatroller;
    private TextView tvReformer;
    private TextView tvCopyTo;

    /**
     * Guards update against running before initView has found the views, which would otherwise
     * still be null.
     */
    private boolean initViewFinish = false;

    View reformerView;
    private View rlReformComment;

    @Override
    protected int getLayoutRes() {
        return R.layout.pephone_problem_detail_fragment;
    }

    @Override
    protected void initView(View rootView) {
        tvItemName = rootView.findViewById(R.id.tvProblemDes);
        tvItemScore = rootView.findViewById(R.id.tvScore);
        tvPatrolComment = rootView.findViewById(R.id.tvPatrolComment);
        tvReformComment = rootView.findViewById(R.id.tvReformComment);
        tvPatroller = rootView.findViewById(R.id.tvPatroller);
        tvReformer = rootView.findViewById(R.id.tvReformer);
        tvCopyTo = rootView.findViewById(R.id.tvCopyTo);
        rlReformComment = rootView.findViewById(R.id.rlReformComment);
        problemRecyclerView = rootView.findViewById(R.id.problemRecyclerView);
        problemRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        reformerView = rootView.findViewById(R.id.reformerView);

        initViewFinish = true;
    }

    public void update(ProblemDetail detail) {
        // Every later branch indexes the record list, so a null or empty list returns early and
        // leaves the views as they were.
        if (detail.getRecordList() == null || detail.getRecordList().isEmpty()) {
            return;
        }

        if (!initViewFinish) {
            return;
        }

        // In every branch below, a missing comment is replaced by placeholder text.
        int status = detail.getProblemStatus();

        switch (status) {
            // Status 1 hides the reform comment row and takes the patrol comment from the last
            // record.
            case 1:
                rlReformComment.setVisibility(View.GONE);

                String comment = detail.getRecordList().get(detail.getRecordList().size() - 1).getComment();
                tvPatrolComment.setText(TextUtils.isEmpty(comment) ? "暂无意见" : comment);
                break;
            // Status 2 takes the reform comment from the first record and the patrol comment from
            // the last; with a single record, both come from the same entry.
            case 2:
                String reformComment = detail.getRecordList().get(0).getComment();
                tvReformComment.setText(TextUtils.isEmpty(reformComment) ? "暂无说明" : reformComment);

                String patrolComment = detail.getRecordList().get(detail.getRecordList().size() - 1).getComment();
                tvPatrolComment.setText(TextUtils.isEmpty(patrolComment) ? "暂无意见" : patrolComment);
                break;
            case 3:
                // With one record, the reformer and reform comment rows are hidden and that record
                // gives the patrol comment. With more than two records, the patrol comment comes
                // from the last record and the reform comment from the second, for example index 1
                // of a three-record list. Exactly two records sets neither comment, and other
                // status values skip the switch.
                if (detail.getRecordList().size() == 1) {
                    reformerView.setVisibility(View.GONE);
                    rlReformComment.setVisibility(View.GONE);

                    String patrolComment1 = detail.getRecordList().get(0).getComment();
                    tvPatrolComment.setText(TextUtils.isEmpty(patrolComment1) ? "暂无意见" : patrolComment1);
                } else if (detail.getRecordList().size() > 2) {
                    String patrolComment1 = detail.getRecordList().get(detail.getRecordList().size() - 1).getComment();
                    tvPatrolComment.setText(TextUtils.isEmpty(patrolComment1) ? "暂无意见" : patrolComment1);

                    String reformComment1 = detail.getRecordList().get(1).getComment();
                    tvReformComment.setText(TextUtils.isEmpty(reformComment1) ? "暂无说明" : reformComment1);
                }

                break;
        }

        tvItemName.setText(detail.getEvaluateItem());
        // The score is inserted into a formatted string resource and rendered as HTML.
        tvItemScore.setText(Html.fromHtml(getString(R.string.pephone_detail_list_score, detail.getScore())));

        PatrolProblemSelectedAdapter adapter = new PatrolProblemSelectedAdapter(getActivity());
        adapter.addAll(detail.getProblemDescList());
        problemRecyclerView.setAdapter(adapter);

        tvPatroller.setText(detail.getAuditorName());
        tvReformer.setText(detail.getReformerName());

        // The copy-to name is read from the last record; an empty name hides the field.
        String copyPersonName = detail.getRecordList().get(detail.getRecordList().size() - 1).getCcPersonName();

        if (TextUtils.isEmpty(copyPersonName)) {
            tvCopyTo.setVisibility(View.GONE);
        }

        tvCopyTo.setText(copyPersonName);
    }
}
