/*
 * Lets the user rate a report with one to five stars, write a comment and, for low ratings, choose
 * labels, then posts the comment through the presenter. Tapping star position p fills stars 0 to
 * p, sets score to p+1 and shows the label list only for the three lowest ratings. The forward
 * button checks that a score exists and, for scores of 3 or less, that at least one label is
 * chosen, joins the chosen label ids with commas and calls addPostComments. Labels arrive through
 * getLabelDataNext after getLabelsData, and a successful post ends in addPostItCommentsNext, which
 * returns RESULT_OK and closes the screen.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.report.adapter.ReportCommentLabelAdapter;
import com.bradedex.housekeeper.report.adapter.SatisfactionAdapter;
import com.bradedex.housekeeper.report.contract.ReportCommentContract;
import com.bradedex.housekeeper.report.model.LabelBean;
import com.bradedex.housekeeper.report.presenter.ReportCommentPresenter;
import com.bradedex.housekeeper.report.ui.dialog.CommonDialog;
import com.bradedex.housekeeper.report.ui.widget.FillGridView;
import com.bradedex.housekeeper.report.ui.widget.flowlayout.FlowLayoutManager;
import com.bradedex.housekeeper.report.ui.widget.flowlayout.NestedRecyclerView;
import com.bradedex.housekeeper.report.ui.widget.flowlayout.SpaceItemDecoration;
import com.bradedex.housekeeper.report.utils.DisplayUtil;
import com.bradedex.housekeeper.utils.EmTextWatch;

import java.util.ArrayList;
import java.util.List;

/**
 * 发表评论
 */
public class ReportCommentActivity extends BaseActivity<ReportCommentContract.DataView, ReportCommentPresenter> implements ReportCommentContract.DataView, AdapterView.OnItemClickListener {

    @BindView(R.id.fill_grid_view)
    FillGridView fillGridView;
    @BindView(R.id.ed_property_content)
    EditText edPropertyContent;
    @BindView(R.id.tag_recyclerView)
    NestedRecyclerView tagRecyclerView;

    private SatisfactionAdapter satisfactionAdapter;
    /**
     * One entry per star, "1" filled and "0" empty; onItemClick rebuilds all five entries on every
     * tap.
     */
    private List<String> satisfactionList = new ArrayList<String>();
    @BindView(R.id.tx_satisfaction)
    TextView txSatisfaction;
    @BindView(R.id.tx_service_satisfaction)
    TextView txServiceSatisfaction;
    /**
     * Stays empty until a star is tapped; onForward treats empty as no rating and shows
     * commonDialog instead of posting.
     */
    private String score = "";
    private ReportCommentLabelAdapter commentLabelAdapter;

    /**
     * Id of the post being commented on, read from the "postId" extra and sent with the comment.
     */
    private String postId = null;
    private CommonDialog commonDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reprot_comment;
    }

    @Override
    protected void initView() {
        setTitle("发表评价");
        showBackwardView(R.string.empty, true);
        showForwardViewColor(getResources().getColor(R.color.red_d714));
        showForwardView("发布", true);
        postId = getIntent().getStringExtra("postId");

        edPropertyContent.addTextChangedListener(new EmTextWatch(edPropertyContent, this));

        //标签适配器
        initLabelRecyclerView();

        //初始星星数据
        initListData();
        // The label list stays empty until getLabelDataNext fills it, so a score of 3 or less
        // can't pass validation before then.
        presenter.getLabelsData();
    }

    private void initLabelRecyclerView() {
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        commentLabelAdapter = new ReportCommentLabelAdapter(this);
        // Adds 8dp of spacing between labels, converted to pixels for the flow layout.
        tagRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 8)));
        tagRecyclerView.setLayoutManager(flowLayoutManager);
        tagRecyclerView.setAdapter(commentLabelAdapter);
        tagRecyclerView.setNestedScrollingEnabled(false);
        // A tap toggles the label's choose flag and redraws the list; onForward reads that flag to
        // build the label ids.
        commentLabelAdapter.setOnSeletInterfaceListener(position -> {
            LabelBean labelBean = (LabelBean) commentLabelAdapter.getAllData().get(position);
            if (labelBean.isChoose()) {
                labelBean.setChoose(false);
            } else {
                labelBean.setChoose(true);
            }
            commentLabelAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    private void initListData() {
        // The screen starts with five empty stars and no score.
        for (int i = 0; i < 5; i++) {
            satisfactionList.add("0");
        }
        satisfactionAdapter = new SatisfactionAdapter(this, R.layout.item_satisfaction, satisfactionList);
        satisfactionAdapter.setSizeFlag(1);
        fillGridView.setAdapter(satisfactionAdapter);
        fillGridView.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rebuilds the star states from the tapped position; for position 2 the list becomes
        // "1","1","1","0","0" and score becomes "3".
        satisfactionList.clear();
        for (int i = 0; i < 5; i++) {
            if (i <= position) {
                satisfactionList.add("1");
            } else {
                satisfactionList.add("0");
            }
        }
        satisfactionAdapter.setDataList(satisfactionList);
        score = String.valueOf(position + 1);
        switch (position) {
            case 0:
                txServiceSatisfaction.setText(getResources().getString(R.string.activity_comment_satisfaction1));
                break;
            case 1:
                txServiceSatisfaction.setText(getResources().getString(R.string.activity_comment_satisfaction2));
                break;
            case 2:
                txServiceSatisfaction.setText(getResources().getString(R.string.activity_comment_satisfaction3));
                break;
            case 3:
                txServiceSatisfaction.setText(getResources().getString(R.string.activity_comment_satisfaction4));
                break;
            case 4:
                txServiceSatisfaction.setText(getResources().getString(R.string.activity_comment_satisfaction5));
                break;
        }
        // Labels are shown only for positions 0 to 2, that is scores 1 to 3, matching the score
        // check in onForward. Labels picked before switching to a higher score stay chosen but are
        // ignored, because they are read only for scores of 3 or less.
        if (position < 3) {
            tagRecyclerView.setVisibility(View.VISIBLE);
        } else {
            tagRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public ReportCommentPresenter initPresenter() {
        return new ReportCommentPresenter(this);
    }

    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        String labelId = "";
        if (!TextUtils.isEmpty(score)) {
            //判断是否选中标签
            if (Integer.parseInt(score) <= 3) {
                StringBuffer sb = new StringBuffer();
                for (LabelBean bean : commentLabelAdapter.getAllData()) {
                    if (bean.isChoose()) {
                        sb.append(bean.getLabelId());
                        sb.append(",");
                    }
                }
                String str = sb.toString();
                // A low score with no chosen label stops the post with a toast.
                if (TextUtils.isEmpty(str)) {
                    onShowToast("请选择评价标签");
                    return;
                } else {
                    labelId = str.substring(0, str.length() - 1);
                }
            } else {
                labelId = "";
            }
            // The comment text is trimmed and may be empty, since only the score and the labels
            // are checked.
            presenter.addPostComments(score, edPropertyContent.getText().toString().trim(), postId, labelId);
        } else {
            // The dialog is created on first need and reused on later taps.
            if (commonDialog == null) {
                commonDialog = new CommonDialog(this);
            }
            commonDialog.show();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onGetLabelDataError() {

    }

    @Override
    public void addPostItCommentsError() {

    }

    /**
     * Success ends the screen with RESULT_OK and an empty Intent so the caller can react to the
     * new comment.
     */
    @Override
    public void addPostItCommentsNext() {
        onShowToast("提交成功");
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showMsg(String msg) {
        onShowToast(msg);
    }

    @Override
    public void getLabelDataNext(List<LabelBean> labelBeans) {
        //绑定标签数据
        Log.e("zq", new Gson().toJson(labelBeans));
        // Clears the adapter before adding, so loading again replaces the labels instead of
        // duplicating them.
        commentLabelAdapter.clear();
        commentLabelAdapter.addAll(labelBeans);
    }


}
