/*
 * Shows the recorded results of one video patrol sub-task, one scene and one patrol item at a
 * time. onCreate reads the launch extras, binds the views and asks the presenter for the sub-task
 * detail and the scene list. The scene-list callback selects scene 0, flattens its groups into
 * mItemList and requests the first item's detail. Every later move (scene arrows, previous/next
 * item, item chips and the two picker fragments) updates mCurrentSceneIndex and mCurrentItemIndex,
 * rebuilds the item list when the scene changes and requests that item's detail. The detail
 * callback then fills the result views.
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
import hik.business.bbg.pephone.videotask.scenelist.SceneListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 视频任务场景详情Activity
 */
public class VideoTaskSceneDetailActivity extends MVPBaseActivity<VideoTaskDetailContract.View, VideoTaskDetailPresenter> implements VideoTaskDetailContract.View {

    /**
     * Extra keys written by startActivity and read back in onCreate, so both sides must use these
     * same constants.
     */
    public static final String KEY_TASK_NAME      = "KEY_TASK_NAME";
    public static final String KEY_SUB_TASK_NAME  = "KEY_SUB_TASK_NAME";
    public static final String KEY_SUB_TASK_UUID  = "KEY_SUB_TASK_UUID";
    /**
     * Carries an int; onGetSubTaskDetailSuccess uses the total-score string when it is 1 and the
     * lost-score string for any other value.
     */
    public static final String KEY_SCORE_MODEL    = "KEY_SCORE_MODEL";

    private PatrolProblemSelectedAdapter mProblemAdapter;
    private PatrolItemSelectAdapter mItemAdapter;
    private ImgPagerAdaper pagerAdapter;

    /**
     * Passed with every presenter request made by this screen.
     */
    private String                     mSubTaskUuid;
    /**
     * Defaults to 1 when the launch intent has no score-model extra.
     */
    private int                        mScoreModel;

    /**
     * Created on the first tap of the scene name. Later taps only show the existing instance
     * again.
     */
    private SceneListFragment          mSceneListFragment;
    /**
     * Created on the first tap of ivDown. Later taps refresh its data and toggle it between shown
     * and hidden.
     */
    protected AllItemsFragment         mAllItemsFragment;

    /**
     * Groups of the current scene, replaced whenever the scene changes.
     */
    private List<VideoTaskPatrolGroup> mGroupList        = new ArrayList<>();//项目分组
    private List<VideoTaskScene>       mSceneList        = new ArrayList<>();//场景
    private int                        mCurrentSceneIndex   = 0;//当前场景索引
    /**
     * All items of the current scene's groups, flattened in group order. mCurrentItemIndex and the
     * item adapter's positions both index into this list.
     */
    private List<VideoTaskPatrolItem>  mItemList         = new ArrayList<>();//当前场景项目
    private int                        mCurrentItemIndex = 0;//当前项目索引

    /**
     * Packs the four values under the KEY_ constants, which onCreate reads back.
     */
    public static void startActivity(Context context, String subTaskUuid, String taskName, String subTaskName, int scoreModel) {
        Intent intent = new Intent(context, VideoTaskSceneDetailActivity.class);
        intent.putExtra(KEY_SUB_TASK_UUID, subTaskUuid);
        intent.putExtra(KEY_TASK_NAME, taskName);
        intent.putExtra(KEY_SUB_TASK_NAME, subTaskName);
        intent.putExtra(KEY_SCORE_MODEL, scoreModel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pephone_videotask_detail_act);
        setTransparentStatusbar($(R.id.head), ContextCompat.getColor(this, R.color.pephone_skin_white));

        mSubTaskUuid = getIntent().getStringExtra(KEY_SUB_TASK_UUID);
        // Falls back to 1 (total-score display) when the caller gave no value.
        mScoreModel = getIntent().getIntExtra(KEY_SCORE_MODEL, 1);

        $(R.id.ivLeft).setOnClickListener(v -> finish());
        String            taskName = getIntent().getStringExtra(KEY_TASK_NAME);

        String              subTaskName = getIntent().getStringExtra(KEY_SUB_TASK_NAME);
        TextView          tvTitle     = $(R.id.tvTitle);
        tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
        tvTitle.setMaxLines(1);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setText(subTaskName);
        TextView tvSubTitle = $(R.id.tvSubTitle);
        tvSubTitle.setMaxLines(1);
        tvSubTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvSubTitle.setText(taskName);

        // The scene arrows, the scene name and ivDown all share onClickListener, which tells them
        // apart by comparing view identity.
        ivLastScene = $(R.id.ivLast);
        ivLastScene.setOnClickListener(onClickListener);
        ivNextScene = $(R.id.ivNext);
        ivNextScene.setOnClickListener(onClickListener);
        tvSceneName = $(R.id.tvSceneName);
        tvSceneName.setOnClickListener(onClickListener);
        ivDown = (ImageView) findViewById(R.id.ivDown);
        ivDown.setOnClickListener(onClickListener);

        RecyclerView itemRV  = $(R.id.itemRecyclerView);
        // Tapping an item chip goes to onItemSelect, which uses the chip's position as the new
        // item index.
        mItemAdapter = new PatrolItemSelectAdapter(this);
        mItemAdapter.setOnItemSelect(onItemSelect);

        itemRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        int padding = SizeUtils.dp2px(8);
        // Applies 8dp spacing on three sides of each chip and none on the remaining side.
        itemRV.addItemDecoration(new PatrolItemDecoration(padding, padding, 0, padding));
        itemRV.setAdapter(mItemAdapter);


        // The completion-state label is always hidden on this screen.
        $(R.id.tvState).setVisibility(View.GONE);//完成状态
        viewPager = $(R.id.viewPager);
        emptyImageView = $(R.id.imageView);
        emptyImageView.setImageResource(R.mipmap.pephone_no_image2);
        // Starts with an empty adapter; each item-detail response installs a fresh one.
        pagerAdapter = new ImgPagerAdaper(this);
        viewPager.addOnPageChangeListener(onPageChangeListener);
        viewPager.setAdapter(pagerAdapter);
        tvPageNo = $(R.id.tvPageNo);
        tvScore = $(R.id.tvScore);
        tvPatrolResult = $(R.id.tvPatrolResult);
        RecyclerView problemRV   = $(R.id.problemRecyclerView);
        problemRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mProblemAdapter = new PatrolProblemSelectedAdapter(this);
        problemRV.setAdapter(mProblemAdapter);

        tvComment = $(R.id.tvComment);
        tvReformComment = $(R.id.tvReformComment);
        tvPatroller = $(R.id.tvPatroller);
        tvReformer = $(R.id.tvReformer);
        tvCopyTo = $(R.id.tvCopyTo);
        tvTotalScore = $(R.id.tvTotalScore);
        tvLastPatrolItem = $(R.id.tvBottomLeft);
        tvLastPatrolItem.setText(R.string.pephone_videotask_last);
        // The colour state list lets the previous/next buttons look greyed out when
        // notifyPatrolItemSelectedChange disables them.
        tvLastPatrolItem.setTextColor(ContextCompat.getColorStateList(this, R.color.pephone_textcolor_enable_selector));
        tvLastPatrolItem.setOnClickListener(onClickListener);
        tvNextPatrolItem = $(R.id.tvBottomRight);
        tvNextPatrolItem.setText(R.string.pephone_videotask_next);
        tvNextPatrolItem.setBackgroundResource(R.color.hui_neutral_f);
        tvNextPatrolItem.setTextColor(ContextCompat.getColorStateList(this, R.color.pephone_textcolor_enable_selector));
        tvNextPatrolItem.setOnClickListener(onClickListener);

        // Both requests run at once. The wait indicator is hidden by an item-detail response or by
        // any failure callback.
        showWait();
        mPresenter.getSubTaskDetail(mSubTaskUuid);
        mPresenter.getSceneList(mSubTaskUuid);

    }

    /**
     * 项目选中变化
     */
    private void notifyPatrolItemSelectedChange(int itemIndex, int currentSceneIndex, List<VideoTaskPatrolItem> currentItems) {
        // Sets the selection first and then either loads a new list (on a scene change) or just
        // redraws. Passing null keeps the current rows.
        mItemAdapter.setSelected(itemIndex);
        if (currentItems != null) {
            mItemAdapter.reset(currentItems);
        } else {
            mItemAdapter.notifyDataSetChanged();
        }
        // Sets the button states inside the current scene. With 3 items and itemIndex 0, previous
        // is disabled and next is enabled; at itemIndex 2, previous is enabled and next is
        // disabled.
        if (mItemAdapter.getItemCount() <= 1) {
            tvLastPatrolItem.setEnabled(false);
            tvNextPatrolItem.setEnabled(false);
        } else if (itemIndex == 0) {
            tvLastPatrolItem.setEnabled(false);
            tvNextPatrolItem.setEnabled(true);
        } else if (itemIndex == mItemAdapter.getItemCount() - 1) {
            tvLastPatrolItem.setEnabled(true);
            tvNextPatrolItem.setEnabled(false);
        } else {
            tvLastPatrolItem.setEnabled(true);
            tvNextPatrolItem.setEnabled(true);
        }
        // The scene checks below can only enable a button, never disable it. A boundary item
        // therefore keeps its button active whenever a neighbouring scene exists to cross into.
        // Example: scene 1 of 3 at item 0 has previous disabled above, then enabled again here
        // because 1 > 0.
        if (currentSceneIndex > 0) {
            tvLastPatrolItem.setEnabled(true);
        }
        if (currentSceneIndex < mSceneList.size() - 1) {
            tvNextPatrolItem.setEnabled(true);
        }

    }

    /**
     * 通知场景变化
     */
    private void notifySceneChange() {
        // Arrow states: both disabled for 0 or 1 scenes, otherwise each is disabled only at its
        // own end of the list.
        if (mSceneList.size() <= 1) {
            ivLastScene.setEnabled(false);
            ivNextScene.setEnabled(false);
        } else if (mCurrentSceneIndex == 0) {
            ivLastScene.setEnabled(false);
            ivNextScene.setEnabled(true);
        } else if (mCurrentSceneIndex == mSceneList.size() - 1) {
            ivLastScene.setEnabled(true);
            ivNextScene.setEnabled(false);
        } else {
            ivLastScene.setEnabled(true);
            ivNextScene.setEnabled(true);
        }
        // Starts from fresh lists so items from the previous scene never carry over. Callers set
        // the item index again afterwards.
        mGroupList = new ArrayList<>();
        mItemList = new ArrayList<>();
        mCurrentItemIndex = 0;
        VideoTaskScene scene = mSceneList.get(mCurrentSceneIndex);
        tvSceneName.setText(collapseSceneName(scene.getScenseName()));
        // A scene with no item list leaves mGroupList and mItemList empty, so callers skip the
        // detail request.
        if (scene.getItemList() != null) {
            mGroupList = scene.getItemList();
        }
        if (mGroupList != null) {
            for (VideoTaskPatrolGroup groupBean : mGroupList) {
                // Appends each group's items in order, which keeps indexes aligned with the flat
                // order in the item adapter.
                mItemList.addAll(groupBean.getList());
            }
        }
        notifyPatrolItemSelectedChange(0, mCurrentSceneIndex, mItemList);


    }

    /**
     * 场景名字折叠，小于等于7不折叠，大于7用省略号代替
     */
    private String collapseSceneName(String sceneName) {
        // Example: "ABCDEFGHIJ" has 10 characters and becomes "ABCDEFG..."; a name of 7 or fewer
        // characters is returned unchanged.
        return sceneName.length() <= 7 ? sceneName : sceneName.substring(0, 7) + "...";
    }

    @Override
    public void onGetSceneListSuccess(List<VideoTaskScene> sceneList) {
        //场景列表获取成功
        ivLastScene.setEnabled(false);
        // Restarts at the first scene and first item; the received list is kept by reference.
        mCurrentSceneIndex = 0;
        mCurrentItemIndex = 0;
        this.mSceneList = sceneList;
        ivLastScene.setEnabled(false);
        // The next-scene arrow is enabled only when more than one scene exists.
        ivNextScene.setEnabled(sceneList.size() > 1);
        if (!mSceneList.isEmpty()) {
            VideoTaskScene scene = mSceneList.get(0);
            tvSceneName.setText(collapseSceneName(scene.getScenseName()));
            mGroupList = scene.getItemList();
            if (mGroupList != null && !mGroupList.isEmpty()) {
                for (VideoTaskPatrolGroup groupBean : mGroupList) {
                    // Fills mItemList from the first scene's groups before the item adapter is
                    // loaded.
                    mItemList.addAll(groupBean.getList());
                }
                if (!mItemList.isEmpty()) {
                    mItemAdapter.reset(mItemList);
                    // Passes null because the adapter was just reset on the line above. This call
                    // only marks item 0 and sets the button states.
                    notifyPatrolItemSelectedChange(0, 0, null);
                    // No showWait here, because the indicator raised in onCreate is still showing
                    // until this detail arrives.
                    mPresenter.getPatrolItemDetail(mSubTaskUuid, mItemList.get(0).getItemUuid(), scene.getScenseUuid());
                    return;
                }
            }
        }
        notifyPatrolItemSelectedChange(0, 0, null);
        hideWait();

    }

    @Override
    public void onGetSceneListFail(String errorMsg) {
        // Each failure callback hides the wait indicator and shows the server message as a toast.
        hideWait();
        toastError(errorMsg);
    }


    /**
     * 场景/项目点击事件
     */
    private View.OnClickListener onClickListener = v -> {
        // Previous scene: moves the index back, rebuilds the item list for that scene, selects
        // item 0 and loads its detail.
        if (v == this.ivLastScene) {//上一个场景
            if (mSceneList == null) {
                return;
            }
            mCurrentSceneIndex--;
            notifySceneChange();
            // If the new scene has no items, the detail views keep their old content.
            if (mItemList != null && mItemList.size() > 0) {
                mCurrentItemIndex = 0;
                showWait();
                mPresenter.getPatrolItemDetail(mSubTaskUuid, mItemList.get(mCurrentItemIndex).getItemUuid(), mSceneList.get(mCurrentSceneIndex).getScenseUuid());
            }
        } else if (v == this.ivNextScene) { //下一个场景
            if (mSceneList == null) {
                return;
            }
            mCurrentSceneIndex++;
            notifySceneChange();
            if (mItemList != null && mItemList.size() > 0) {
                mCurrentItemIndex = 0;
                showWait();
                mPresenter.getPatrolItemDetail(mSubTaskUuid, mItemList.get(mCurrentItemIndex).getItemUuid(), mSceneList.get(mCurrentSceneIndex).getScenseUuid());
            }

        } else if (v == this.tvLastPatrolItem) {//上一个项目
            // Previous item. Stepping back from item 0 moves to the last item of the previous
            // scene. Example: scene 2, item 0 becomes scene 1, item size-1 of that scene's rebuilt
            // list.
            mCurrentItemIndex--;
            if (mCurrentItemIndex < 0) {   //移动到上一个场景最后一个项目
                mCurrentSceneIndex--;
                notifySceneChange();
                if (mItemList != null && mItemList.size() > 0) {
                    mCurrentItemIndex = mItemList.size() - 1;
                    notifyPatrolItemSelectedChange(mCurrentItemIndex, mCurrentSceneIndex, mItemList);

                    showWait();
                    mPresenter.getPatrolItemDetail(mSubTaskUuid, mItemList.get(mCurrentItemIndex).getItemUuid(), mSceneList.get(mCurrentSceneIndex).getScenseUuid());
                }
                // Returns early because the cross-scene branch already issued its own detail
                // request.
                return;
            }
            // Same scene, so null is passed and the list is only redrawn with the new selection.
            notifyPatrolItemSelectedChange(mCurrentItemIndex, mCurrentSceneIndex, null);
            showWait();
            mPresenter.getPatrolItemDetail(mSubTaskUuid, mItemList.get(mCurrentItemIndex).getItemUuid(), mSceneList.get(mCurrentSceneIndex).getScenseUuid());
        } else if (v == this.tvNextPatrolItem) {//下一个项目
            mCurrentItemIndex++;
            // Stepping past the last item reuses the next-scene branch through performClick, which
            // then selects item 0 of the following scene.
            if (mCurrentItemIndex > mItemList.size() - 1) {
                this.ivNextScene.performClick();//当前场景超过巡查项范围，进入下一个场景，并跳转到该场景的第一个项
                return;
            }
            notifyPatrolItemSelectedChange(mCurrentItemIndex, mCurrentSceneIndex, null);
            showWait();
            mPresenter.getPatrolItemDetail(mSubTaskUuid, mItemList.get(mCurrentItemIndex).getItemUuid(), mSceneList.get(mCurrentSceneIndex).getScenseUuid());
        } else if (v == this.tvSceneName) {//场景名称
            // Mode 2 and the current scene list are set only when the fragment is created; later
            // taps show the same instance.
            if (mSceneListFragment == null) {
                mSceneListFragment = new SceneListFragment();
                mSceneListFragment.setMode(2);
                mSceneListFragment.updateList(mSceneList);
                // Picking a scene finds its index with indexOf and then follows the same steps as
                // the scene arrows.
                mSceneListFragment.setOnItemClickListener(videoTaskScene -> {
                    this.tvSceneName.setText(collapseSceneName(videoTaskScene.getScenseName()));
                    mCurrentSceneIndex = mSceneList.indexOf(videoTaskScene);
                    notifySceneChange();
                    mCurrentItemIndex = 0;
                    if (mItemList != null && mItemList.size() > 0) {
                        showWait();
                        mPresenter.getPatrolItemDetail(mSubTaskUuid, mItemList.get(mCurrentItemIndex).getItemUuid(), mSceneList.get(mCurrentSceneIndex).getScenseUuid());
                    }
                });
                getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, mSceneListFragment).commit();
            } else {
                getSupportFragmentManager().beginTransaction().show(mSceneListFragment).commit();
            }
        } else if (v == this.ivDown) {// 当前场景所有的巡查项项目
            if (mItemList.isEmpty()) {
                return;
            }
            if (mAllItemsFragment == null) {
                mAllItemsFragment = new AllItemsFragment();
                // Opens with the current item preselected, using the groups of the current scene.
                // The arrow icon switches to up while the list is open.
                mAllItemsFragment.setSelected(mItemList.get(mCurrentItemIndex).getItemUuid());
                mAllItemsFragment.setData(mGroupList);
                mAllItemsFragment.setCallback(videoTaskPatrolItem -> {
                    this.ivDown.setImageResource(R.mipmap.pephone_arrow_down);
                    getSupportFragmentManager().beginTransaction().hide(mAllItemsFragment).commit();
                    // indexOf maps the chosen item back into the flattened list, so the score
                    // lookup in the detail callback uses the matching index.
                    mCurrentItemIndex = mItemList.indexOf(videoTaskPatrolItem);
                    notifyPatrolItemSelectedChange(mCurrentItemIndex, mCurrentSceneIndex, null);
                    showWait();
                    mPresenter.getPatrolItemDetail(mSubTaskUuid, videoTaskPatrolItem.getItemUuid(), mSceneList.get(mCurrentSceneIndex).getScenseUuid());
                });

                getSupportFragmentManager().beginTransaction().add(R.id.itemsFrame, mAllItemsFragment).commit();
                this.ivDown.setImageResource(R.mipmap.pephone_arrow_up);
            } else {
                // Refreshes the selection and the groups on every tap because the scene may have
                // changed since the fragment was last open.
                mAllItemsFragment.setSelected(mItemList.get(mCurrentItemIndex).getItemUuid());
                mAllItemsFragment.setData(mGroupList); //  绑定数据源头
                // Toggles visibility and keeps the arrow icon in step: down when hidden, up when
                // shown.
                if (mAllItemsFragment.isVisible()) {
                    this.ivDown.setImageResource(R.mipmap.pephone_arrow_down);
                    getSupportFragmentManager().beginTransaction().hide(mAllItemsFragment).commit();
                } else {
                    this.ivDown.setImageResource(R.mipmap.pephone_arrow_up);
                    getSupportFragmentManager().beginTransaction().show(mAllItemsFragment).commit();
                }
            }
        }
    };


    /**
     * 项目切换回调
     */
    private PatrolItemSelectAdapter.OnItemSelect onItemSelect = new PatrolItemSelectAdapter.OnItemSelect() {
        @Override
        public void onItemSelect(VideoTaskPatrolItem item, int pos) {
            // The adapter holds mItemList, so the tapped position is used directly as the item
            // index.
            mCurrentItemIndex = pos;
            notifyPatrolItemSelectedChange(mCurrentItemIndex, mCurrentSceneIndex, null);
            showWait();
            // Sends a null scene uuid when no scenes are loaded yet.
            String sceneUuid = (mSceneList != null && !mSceneList.isEmpty()) ? mSceneList.get(mCurrentSceneIndex).getScenseUuid() : null;
            mPresenter.getPatrolItemDetail(mSubTaskUuid, item.getItemUuid(), sceneUuid);
        }
    };


    /**
     * Left empty because this screen builds its items from the scene list, not from a separate
     * item-list request.
     */
    @Override
    public void onGetPatrolItemListSuccess(List<VideoTaskPatrolGroup> patrolGroups) {
        //项目列表获取成功
    }

    @Override
    public void onGetPatrolItemListFail(String errorMsg) {
        //项目列表获取失败
    }


    @Override
    public void onGetPatrolItemDetailSuccess(VideoTaskPatrolItemDetail detail) {
        //某一项详情获取成功
        hideWait();
        // An isPass of 0 shows "不通过" and any other value shows "通过". The isReform check on the
        // reform line works the same way.
        tvPatrolResult.setText((detail.getIsPass() == 0) ? "不通过" : "通过");
        // The score comes from mItemList at mCurrentItemIndex, not from the detail, so the index
        // must still point at the item that was requested.
        tvScore.setText(Html.fromHtml(getString(R.string.pephone_detail_list_score, mItemList.get(mCurrentItemIndex).getScore())));
        tvComment.setText(detail.getComment());
        tvReformComment.setText((detail.getIsReform() == 0) ? "不需整改" : "需整改");
        tvPatroller.setText(detail.getPatrolUserName());
        tvReformer.setText(detail.getReformUserName());
        tvCopyTo.setText(detail.getCcUserName());
        // Shows the counter as 0 and 0 until the pager reports scrolling through onPageScrolled.
        tvPageNo.setText(getString(R.string.bbg_pephone_count, 0, 0));
        // A missing picture list is replaced with an empty one so the loop below runs. No URLs
        // makes the placeholder image visible.
        if (detail.getPictureList() == null) {
            detail.setPictureList(new ArrayList<PictureBean>());
        }
        List<String> urls = new ArrayList<>();
        for (PictureBean bean : detail.getPictureList()) {
            urls.add(bean.getPictureUrl());
        }
        emptyImageView.setVisibility(urls.isEmpty() ? View.VISIBLE : View.GONE);
        // A fresh adapter for each response makes the pager start again from its first page.
        pagerAdapter = new ImgPagerAdaper(this);
        pagerAdapter.setUrls(urls);
        viewPager.setAdapter(pagerAdapter);


        // 问题点获取
        if (detail.getProblemList() == null) {
            detail.setProblemList(new ArrayList<VideoTaskProblem>());
        }
        List<String> problems = new ArrayList<>();
        for (VideoTaskProblem bean : detail.getProblemList()) {
            problems.add(bean.getItemName());
        }
        mProblemAdapter.reset(problems);
    }

    @Override
    public void onGetPatrolItemDetailFail(String errorMsg) {
        hideWait();
        toastError(errorMsg);
    }

    @Override
    public void onGetSubTaskDetailSuccess(VideoSubTaskDetail subTaskDetail) {
        // 子任务获取成功，按得分制度显示总分
        if (mScoreModel == 1) {
            // With score model 1 the total-score template is used; any other model shows the same
            // total through the lost-score template.
            tvTotalScore.setText(Html.fromHtml(getString(R.string.pephone_videotask_score_total, subTaskDetail.getTotalScore())));
        } else {
            tvTotalScore.setText(Html.fromHtml(getString(R.string.pephone_videotask_score_lost, subTaskDetail.getTotalScore())));
        }


    }

    @Override
    public void onGetSubTaskDetailFail(String errorMsg) {
        // Also hides the wait indicator and shows the message as a toast.
        hideWait();
        toastError(errorMsg);
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new DefaultPagerChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Converts the zero-based position to one-based. Example: position 0 with three
            // pictures passes 1 and 3 to the counter string.
            tvPageNo.setText(getString(R.string.bbg_pephone_count, position + 1, pagerAdapter.getCount()));
        }
    };



    /**
     * View references assigned in onCreate and used by the click handlers and callbacks above.
     */
    private TextView                                                          tvLastPatrolItem;
    private TextView                                                          tvNextPatrolItem;
    private ViewPager                                                         viewPager;
    private TextView                                                          tvPageNo;
    private TextView                                                          tvScore;
    private TextView                                                          tvPatrolResult;
    private ImageView                                                         emptyImageView;
    private TextView                                                          tvComment;
    private TextView                                                          tvReformComment;
    private TextView                                                          tvPatroller;
    private TextView                                                          tvReformer;
    private TextView                                                          tvCopyTo;
    private TextView                                                          tvTotalScore;
    private ImageView                                                         ivLastScene;
    private ImageView                                                         ivNextScene;
    private TextView                                                          tvSceneName;
    private ImageView                                                         ivDown;

}
