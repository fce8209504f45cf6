/*
 * Shows a card with a summary of issue counts above a non-scrolling list of pie items. The
 * constructor lets the base class set up the layout, then binds the views and configures the list;
 * the list must be ready before setData runs, because setData writes straight into the adapter.
 * setData hands the pie list and the evaluation total to the adapter, starts the empty-view check,
 * and writes the total and average counts as text.
 */
package hik.business.bbg.pephone.statistics.cards;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.baseviews.BaseHolder;
import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.bean.PieItemInfoBean;
import hik.business.bbg.pephone.widget.EmptyRecyclerView;

import java.util.List;

public class ReformIssueRateCard extends BaseHolder<PatrolStatisticsBean> {

    private static final String TAG = ReformIssueRateCard.class.getSimpleName();

    private EmptyRecyclerView issueList;

    private TextView tvTotalIssueNum;
    private TextView tvAveIssueNum;
    private View rootView;
    private IssueListAdapter mAdapter;
    private View emptyView;

    public ReformIssueRateCard(Context context) {
        super(context);
        initView();
        initList();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.bbg_pephone_refore_issue_rate_card_layout;
    }

    @Override
    protected void initViewConfig() {

    }

    private void initView() {
        rootView = findViewById(R.id.root_view);
        issueList = findViewById(R.id.issue_list);
        tvTotalIssueNum = findViewById(R.id.total_issue_num);
        tvAveIssueNum = findViewById(R.id.ave_issue_num);
        emptyView = findViewById(R.id.empty_view);
    }

    private void initList() {
        // Vertical scrolling is turned off so the list does not scroll on its own; with nested
        // scrolling also disabled below, the enclosing scroll container handles all the scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        issueList.setLayoutManager(layoutManager);
        issueList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item, including the first, gets a 10dp gap above it, converted to pixels
                // for the device density.
                outRect.top = DensityUtil.dp2px(10);
            }
        });

        issueList.setHasFixedSize(true);
        issueList.setEmptyView(emptyView, 0);
        issueList.setNestedScrollingEnabled(false);
        // The adapter is created once here and reused; setData only replaces its contents.
        mAdapter = new IssueListAdapter(context);
        mAdapter.setNotifyOnChange(true);
        issueList.setAdapter(mAdapter);
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void setData(PatrolStatisticsBean item) {
        super.setData(item);
        // A null item returns early, so the list and the labels keep whatever they showed before.
        if (item == null) {
            return;
        }
        List<PieItemInfoBean> list = item.getPieList();
        // The total is given to the adapter before the list, so it is already in place when the
        // new rows are applied.
        mAdapter.setTotalNum(item.getProEvaluationTotal());
        mAdapter.setData(list);
        issueList.setStartCheck(true);

        tvTotalIssueNum.setText(String.valueOf(item.getProEvaluationTotal()));
        // Joining the value to an empty string turns whatever type getAveProblem returns into
        // display text.
        tvAveIssueNum.setText("" + item.getAveProblem());
    }
}
