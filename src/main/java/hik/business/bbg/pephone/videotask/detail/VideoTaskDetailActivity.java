/*
 * Shows the read-only result of one video patrol sub-task. This covers a horizontal strip of
 * patrol items; the selected item's pass state, score, comments, people, photos and problems; and
 * the sub-task's total score. onCreate reads the sub-task id, the names and the score model from
 * the Intent built by startActivity, wires the views, and asks the presenter for the sub-task
 * detail and the grouped item list. When the groups arrive they are flattened into mItemList and
 * the first item's detail is requested. After that, the previous and next buttons, the strip and
 * the drop-down AllItemsFragment all move mCurrentItemIndex and request that item's detail, which
 * fills the panel when it returns.
 */
package hik.business.bbg.pephone.videotask.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.PictureBean;
import hik.business.bbg.pephone.bean.VideoSubTaskDetail;
import hik.business.bbg.pephone.bean.VideoTaskPatrolGroup;
import hik.business.bbg.pephone.bean.VideoTaskPatrolItem;
import hik.business.bbg.pephone.bean.VideoTaskPatrolItemDetail;
import hik.business.bbg.pephone.bean.VideoTaskProblem;
import hik.business.bbg.pephone.bean.VideoTaskScene;
import hik.business.bbg.pephone.commonlib.defaultinterface.DefaultPagerChangeListener;
import hik.business.bbg.pephone.commonui.ImgPagerAdaper;
import hik.business.bbg.pephone.commonui.PatrolProblemSelectedAdapter;
import hik.business.bbg.pephone.mvp.MVPBaseActivity;
import hik.business.bbg.pephone.videotask.patrolitems.PatrolItemDecoration;
import hik.business.bbg.pephone.videotask.patrolitems.PatrolItemSelectAdapter;
import hik.business.bbg.pephone.videotask.play.AllItemsFragment;

import java.util.ArrayList;
import java.util.List;

public class VideoTaskDetailActivity extends MVPBaseActivity<VideoTaskDetailContract.View, VideoTaskDetailPresenter>
        implements VideoTaskDetailContract.View {

    public static final String KEY_SUB_TASK_UUID = "KEY_SUB_TASK_UUID";
    public static final String KEY_TASK_NAME = "KEY_TASK_NAME";
    public static final String KEY_SUB_TASK_NAME = "KEY_SUB_TASK_NAME";
    public static final String KEY_SCORE_MODEL = "KEY_SCORE_MODEL";

    /**
     * Groups exactly as the presenter delivers them, kept for the drop-down fragment. mItemList
     * holds their items flattened in group order, so a strip position, mCurrentItemIndex and an
     * index into mItemList all refer to the same item.
     */
    private List<VideoTaskPatrolGroup> mGroupList = new ArrayList<>();
    private List<VideoTaskPatrolItem> mItemList = new ArrayList<>();
    private String mSubTaskUuid;
    /**
     * A value of 1 selects the total-score text for tvTotalScore and any other value selects the
     * lost-score text; it defaults to 1 when the Intent has no KEY_SCORE_MODEL.
     */
    private int mScoreModel;
    /**
     * Index into mItemList of the item whose detail is shown or being loaded; the buttons, the
     * strip and the drop-down all set it before they request detail.
     */
    private int mCurrentItemIndex = 0;

    private PatrolItemSelectAdapter mItemAdapter;

    private ImageView ivDown;
    private TextView tvScore, tvPatrolResult;
    private TextView tvComment, tvReformComment, tvPatroller, tvReformer, tvCopyTo;
    private TextView tvTotalScore;
    private TextView tvLastPatrolItem, tvNextPatrolItem;

    private PatrolProblemSelectedAdapter mProblemAdapter;

    private ViewPager viewPager;
    private TextView tvPageNo;
    private ImageView emptyImageView;
    private ImgPagerAdaper pagerAdapter;
    /**
     * Created on the first tap of ivDown and afterwards only hidden and shown, so null means the
     * drop-down has never been opened.
     */
    protected AllItemsFragment mAllItemsFragment;

    /**
     * Builds the Intent whose four extras onCreate reads back: the sub-task uuid, the two names
     * for the title bar, and the score model.
     */
    public static void startActivity(Context context, String subTaskUuid, String taskName,
            String subTaskName, int scoreModel) {
        Intent intent = new Intent(context, VideoTaskDetailActivity.class);
        intent.putExtra(KEY_SUB_TASK_UUID, subTaskUuid);
        intent.putExtra(KEY_TASK_NAME, taskName);
        intent.putExtra(KEY_SUB_TASK_NAME, subTaskName);
        intent.putExtra(KEY_SCORE_MODEL, scoreModel);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pephone_videotask_detail_act);

        View head = $(R.id.head);
        setTransparentStatusbar(head,
                ContextCompat.getColor(this, R.color.pephone_skin_white));

        mSubTaskUuid = getIntent().getStringExtra(KEY_SUB_TASK_UUID);
        mScoreModel = getIntent().getIntExtra(KEY_SCORE_MODEL, 1);

        $(R.id.ivLeft).setOnClickListener(v -> finish());

        String taskName = getIntent().getStringExtra(KEY_TASK_NAME);
        String subTaskName = getIntent().getStringExtra(KEY_SUB_TASK_NAME);
        TextView tvTitle = (TextView) $(R.id.tvTitle);
        tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
        tvTitle.setMaxLines(1);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setText(subTaskName);
        TextView tvSubTitle = (TextView) $(R.id.tvSubTitle);
        tvSubTitle.setMaxLines(1);
        tvSubTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvSubTitle.setText(taskName);

        ivDown = findViewById(R.id.ivDown);
        ivDown.setOnClickListener(onClickListener);
        RecyclerView itemRecyclerView = (RecyclerView) $(R.id.itemRecyclerView);
        mItemAdapter = new PatrolItemSelectAdapter(this);
        mItemAdapter.setOnItemSelect(onItemSelect);
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                        LinearLayoutManager.HORIZONTAL, false));
        // 8 dp is converted to pixels once and used for three sides of the item decoration, with 0
        // for the remaining side.
        int padding = SizeUtils.dp2px(8);
        itemRecyclerView.addItemDecoration(
                new PatrolItemDecoration(padding, padding, 0, padding));
        itemRecyclerView.setAdapter(mItemAdapter);

        View tvState = $(R.id.tvState);
        tvState.setVisibility(View.GONE);
        viewPager = (ViewPager) $(R.id.viewPager);
        emptyImageView = (ImageView) $(R.id.imageView);
        emptyImageView.setImageResource(R.mipmap.pephone_no_image2);
        // This first adapter has no URLs; each item detail response replaces it with a fresh
        // ImgPagerAdaper holding that item's photo URLs.
        pagerAdapter = new ImgPagerAdaper(this);
        viewPager.addOnPageChangeListener(onPageChangeListener);
        viewPager.setAdapter(pagerAdapter);
        tvPageNo = (TextView) $(R.id.tvPageNo);
        tvScore = (TextView) $(R.id.tvScore);
        tvPatrolResult = (TextView) $(R.id.tvPatrolResult);

        RecyclerView problemRecyclerView = (RecyclerView) $(R.id.problemRecyclerView);
        problemRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        mProblemAdapter = new PatrolProblemSelectedAdapter(this);
        problemRecyclerView.setAdapter(mProblemAdapter);

        tvComment = (TextView) $(R.id.tvComment);
        tvReformComment = (TextView) $(R.id.tvReformComment);
        tvPatroller = (TextView) $(R.id.tvPatroller);
        tvReformer = (TextView) $(R.id.tvReformer);
        tvCopyTo = (TextView) $(R.id.tvCopyTo);
        tvTotalScore = (TextView) $(R.id.tvTotalScore);

        tvLastPatrolItem = (TextView) $(R.id.tvBottomLeft);
        tvLastPatrolItem.setTextColor(
                ContextCompat.getColorStateList(this, R.color.pephone_textcolor_enable_selector));
        tvLastPatrolItem.setText(R.string.pephone_videotask_last);
        tvLastPatrolItem.setOnClickListener(onClickListener);
        tvNextPatrolItem = (TextView) $(R.id.tvBottomRight);
        tvNextPatrolItem.setBackgroundResource(R.color.hui_neutral_f);
        tvNextPatrolItem.setTextColor(
                ContextCompat.getColorStateList(this, R.color.pephone_textcolor_enable_selector));
        tvNextPatrolItem.setText(R.string.pephone_videotask_next);
        tvNextPatrolItem.setOnClickListener(onClickListener);

        // The wait indicator stays up until the first item detail arrives, the item list comes
        // back empty, or a request fails. The two requests run independently, so the sub-task
        // total may appear before or after the item panel.
        showWait();

        $(R.id.viewScene).setVisibility(View.GONE);
        mPresenter.getSubTaskDetail(mSubTaskUuid);
        mPresenter.getPatrolItemList(mSubTaskUuid);
    }

    /**
     * Moves the strip highlight to index and enables the previous and next buttons so that neither
     * can step outside mItemList. With 3 items, index 0 disables previous, index 2 disables next
     * and index 1 enables both; a list of 0 or 1 items disables both. The click handler relies on
     * this to keep mCurrentItemIndex in range.
     */
    private void notifyPatrolItemSelectedChange(int index) {
        mItemAdapter.setSelected(index);
        mItemAdapter.notifyDataSetChanged();
        if (mItemList.size() <= 1) {
            tvLastPatrolItem.setEnabled(false);
            tvNextPatrolItem.setEnabled(false);
        } else if (index == 0) {
            tvLastPatrolItem.setEnabled(false);
            tvNextPatrolItem.setEnabled(true);
        } else if (index == mItemList.size() - 1) {
            tvLastPatrolItem.setEnabled(true);
            tvNextPatrolItem.setEnabled(false);
        } else {
            tvLastPatrolItem.setEnabled(true);
            tvNextPatrolItem.setEnabled(true);
        }
    }

    @Override public void onGetPatrolItemListSuccess(List<VideoTaskPatrolGroup> groupList) {
        // Previous starts disabled because the first item is selected below; if the flattened list
        // is empty, next is disabled too, the strip stays empty and no detail request is made.
        tvLastPatrolItem.setEnabled(false);
        mGroupList = groupList;
        // Items are appended group by group, so the flattened order matches the grouped order the
        // drop-down fragment shows.
        for (VideoTaskPatrolGroup group : mGroupList) {
            mItemList.addAll(group.getList());
        }
        if (!mItemList.isEmpty()) {
            mItemAdapter.reset(mItemList);
            notifyPatrolItemSelectedChange(0);
            mPresenter.getPatrolItemDetail(mSubTaskUuid, mItemList.get(0).getItemUuid(), null);
        } else {
            tvNextPatrolItem.setEnabled(false);
            hideWait();
        }
    }

    @Override public void onGetPatrolItemListFail(String errorMsg) {
        hideWait();
        toastError(errorMsg);
    }

    @Override public void onGetPatrolItemDetailSuccess(VideoTaskPatrolItemDetail itemDetail) {
        hideWait();

        // An isPass of 0 shows the fail text and any other value shows the pass text; isReform is
        // mapped the same way below. The score comes from the list item at mCurrentItemIndex, not
        // from itemDetail.
        tvPatrolResult.setText(itemDetail.getIsPass() == 0 ? "不通过" : "通过");
        tvScore.setText(Html.fromHtml(getString(R.string.pephone_detail_list_score,
                        mItemList.get(mCurrentItemIndex).getScore())));
        tvComment.setText(itemDetail.getComment());
        tvReformComment.setText(itemDetail.getIsReform() == 0 ? "不需整改" : "需整改");
        tvPatroller.setText(itemDetail.getPatrolUserName());
        tvReformer.setText(itemDetail.getReformUserName());
        tvCopyTo.setText(itemDetail.getCcUserName());

        // The page counter is reset to 0 of 0 here, and only onPageScrolled updates it once the
        // pager reports a position for the new adapter.
        tvPageNo.setText(getString(R.string.bbg_pephone_count, 0, 0));
        // Null picture and problem lists are replaced with empty ones so the loops below run zero
        // times; an empty URL list shows the placeholder image in place of the pager content.
        if (itemDetail.getPictureList() == null) {
            itemDetail.setPictureList(new ArrayList<>());
        }
        List<String> urls = new ArrayList<>();
        for (PictureBean pictureBean : itemDetail.getPictureList()) {
            urls.add(pictureBean.getPictureUrl());
        }
        emptyImageView.setVisibility(!urls.isEmpty() ? View.GONE : View.VISIBLE);
        pagerAdapter = new ImgPagerAdaper(this);
        pagerAdapter.setUrls(urls);
        viewPager.setAdapter(pagerAdapter);

        if (itemDetail.getProblemList() == null) {
            itemDetail.setProblemList(new ArrayList<>());
        }
        List<String> problems = new ArrayList<>();
        for (VideoTaskProblem problem : itemDetail.getProblemList()) {
            problems.add(problem.getItemName());
        }
        mProblemAdapter.reset(problems);
    }

    @Override public void onGetPatrolItemDetailFail(String errorMsg) {
        hideWait();
        toastError(errorMsg);
    }

    @Override public void onGetSubTaskDetailSuccess(VideoSubTaskDetail subTask) {
        // With score model 1 the sub-task's getTotalScore value is shown with the total-score
        // text; otherwise the same number is shown with the lost-score text.
        if (mScoreModel == 1) {
            tvTotalScore.setText(Html.fromHtml(
                    getString(R.string.pephone_videotask_score_total, subTask.getTotalScore())));
        } else {
            tvTotalScore.setText(Html.fromHtml(
                    getString(R.string.pephone_videotask_score_lost, subTask.getTotalScore())));
        }
    }

    @Override public void onGetSubTaskDetailFail(String errorMsg) {
        hideWait();
        toastError(errorMsg);
    }

    /**
     * Scene results are not used on this screen; the scene view is hidden in onCreate.
     */
    @Override public void onGetSceneListSuccess(List<VideoTaskScene> sceneList) {
        // ignore
    }

    @Override public void onGetSceneListFail(String errorMsg) {
        // ignore
    }

    /**
     * Previous and next change mCurrentItemIndex by one before loading. Only the enabled state set
     * by notifyPatrolItemSelectedChange stops index 0 from going to -1 and the last index from
     * going past the end.
     */
    private View.OnClickListener onClickListener = v -> {
        if (v == tvLastPatrolItem) {
            --mCurrentItemIndex;
            notifyPatrolItemSelectedChange(mCurrentItemIndex);
            showWait();
            mPresenter.getPatrolItemDetail(mSubTaskUuid,
                    mItemList.get(mCurrentItemIndex).getItemUuid(), null);
        } else if (v == tvNextPatrolItem) {
            ++mCurrentItemIndex;
            notifyPatrolItemSelectedChange(mCurrentItemIndex);
            showWait();
            mPresenter.getPatrolItemDetail(mSubTaskUuid,
                    mItemList.get(mCurrentItemIndex).getItemUuid(), null);
        } else if (v == ivDown && !mItemList.isEmpty()) {
            // On first use the fragment is built with the current selection and all groups, added
            // into itemsFrame, and shown with the up arrow. Picking an item hides the fragment,
            // restores the down arrow, and maps the picked item back to its strip position with
            // indexOf before its detail is loaded.
            if (mAllItemsFragment == null) {
                mAllItemsFragment = new AllItemsFragment();
                mAllItemsFragment.setSelected(mItemList.get(mCurrentItemIndex).getItemUuid());
                mAllItemsFragment.setData(mGroupList);
                mAllItemsFragment.setCallback(item -> {
                    ivDown.setImageResource(R.mipmap.pephone_arrow_down);
                    getSupportFragmentManager().beginTransaction()
                            .hide(mAllItemsFragment)
                            .commit();
                    mCurrentItemIndex = mItemList.indexOf(item);
                    notifyPatrolItemSelectedChange(mCurrentItemIndex);
                    showWait();
                    mPresenter.getPatrolItemDetail(mSubTaskUuid, item.getItemUuid(), null);
                });
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.itemsFrame, mAllItemsFragment)
                        .commit();
                ivDown.setImageResource(R.mipmap.pephone_arrow_up);
            } else {
                // On later taps the selection and groups are refreshed first. The fragment's
                // current visibility then decides whether to hide it with the down arrow or show
                // it with the up arrow, so ivDown toggles the panel.
                mAllItemsFragment.setSelected(mItemList.get(mCurrentItemIndex).getItemUuid());
                mAllItemsFragment.setData(mGroupList);
                if (mAllItemsFragment.isVisible()) {
                    ivDown.setImageResource(R.mipmap.pephone_arrow_down);
                    getSupportFragmentManager().beginTransaction()
                            .hide(mAllItemsFragment)
                            .commit();
                } else {
                    ivDown.setImageResource(R.mipmap.pephone_arrow_up);
                    getSupportFragmentManager().beginTransaction()
                            .show(mAllItemsFragment)
                            .commit();
                }
            }
        }
    };

    private PatrolItemSelectAdapter.OnItemSelect onItemSelect =
            new PatrolItemSelectAdapter.OnItemSelect() {
                // A tap in the strip uses the adapter position directly as mCurrentItemIndex,
                // which lines up with mItemList because the adapter was reset with that same list.
                @Override public void onItemSelect(VideoTaskPatrolItem item, int position) {
                    mCurrentItemIndex = position;
                    notifyPatrolItemSelectedChange(mCurrentItemIndex);
                    showWait();
                    mPresenter.getPatrolItemDetail(mSubTaskUuid, item.getItemUuid(), null);
                }
            };

    private ViewPager.OnPageChangeListener onPageChangeListener =
            new DefaultPagerChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset,
                        int positionOffsetPixels) {
                    // Shows a one-based page number against the adapter's page count; on the first
                    // of 3 photos, position 0 passes 1 and 3 to the format string.
                    tvPageNo.setText(getString(R.string.bbg_pephone_count, position + 1,
                            pagerAdapter.getCount()));
                }
            };
}
