/*
 * Runs the video-task evaluation screen. On creation it asks the presenter for the patrol groups
 * and flattens them into the inherited mItemList, which the item strip, the content fragment and
 * the score footer all read. Item selection keeps mCurrentItemIndex, the adapter highlight and the
 * fragment in step. Saving an item uploads its first picture when needed and then continues
 * through onUploadImage. The bottom-right button either lists unevaluated items or submits the
 * subtask.
 */
package hik.business.bbg.pephone.videotask.play;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gxlog.GLog;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.CaptureBean;
import hik.business.bbg.pephone.bean.VideoTaskPatrolGroup;
import hik.business.bbg.pephone.bean.VideoTaskPatrolItem;
import hik.business.bbg.pephone.videotask.dialog.NotSavedItemsDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class VideoTaskPlayActivity extends BasePlayActivity {

    protected NotSavedItemsDialog mNotSavedItemsDialog;

    /**
     * The NEW_TASK flag lets a non-Activity context start this screen. scoreModel later picks the
     * footer mode in updateBottomScore.
     */
    public static void go(Context context, String subTaskName, String subTaskUuid, String orgUuid, int scoreModel, int totalScore) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, VideoTaskPlayActivity.class);
        intent.putExtra("KEY_SUBTASK_NAME", subTaskName);
        intent.putExtra("KEY_SUBTASK_UUID", subTaskUuid);
        intent.putExtra("KEY_ORG_UUID", orgUuid);
        intent.putExtra("KEY_SCORE_MODEL", scoreModel);
        intent.putExtra("KEY_TOTAL_SCORE", totalScore);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installed after super.onCreate, so this screen's submit handler is the bottom-right
        // button's listener.
        tvBottomRight.setOnClickListener(onLocalClickListener);
        findViewById(R.id.viewScene).setVisibility(View.GONE);
        // The wait indicator stays up until onGetItemList hides it.
        showWait("");
        GLog.i("VideoTaskPlayActivity", "onCreate(): mPresenter.getItemList()");
        mPresenter.getItemList(mSubTaskUuid);
    }

    /**
     * Runs on the main thread for events posted with the "capture_update" tag and passes the count
     * on unchanged.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "capture_update")
    public void captureNumberUpdate(int captureNumber) {
        GLog.i("BasePlayActivity", "captureNumberUpdate: " + captureNumber);
        performCaptureNumberUpdate(captureNumber);
    }

    @Override
    protected void performItemSave(int itemId) {
        mItem2Save = mContentFragment.getSubmitData();
        // A null result from the fragment ends the save with no request and no wait indicator.
        if (null == mItem2Save) {
            return;
        }
        mItem2Save.setSubTaskUuid(mSubTaskUuid);
        mItem2Save.setSceneUuid("");
        // Only the first picture is sent. If it already has a URL, the network call is skipped and
        // the URL goes into the same onUploadImage continuation the presenter would call, with
        // index 0 and the same itemId.
        if (mItem2Save.getPictureList() != null && !mItem2Save.getPictureList().isEmpty()) {
            showWait("");
            CaptureBean capture = mItem2Save.getPictureList().get(0);
            if(!TextUtils.isEmpty(capture.getPictureUrl())){
                onUploadImage(0, capture.getPictureUrl(), itemId);
            }else {
                mPresenter.uploadImage(0, mItem2Save.getPictureList().get(0).getPicturePath(), itemId);//拍照上传
            }
        } else {
            mPresenter.save(mItem2Save, itemId);
        }
    }

    @Override
    protected void switchToItem(int index) {
        // index must lie within mItemList. Highlight, scroll position, current index and fragment
        // content all change together, so they refer to the same item.
        mItemAdapter.setSelected(index);
        mItemAdapter.notifyDataSetChanged();
        itemRecyclerView.smoothScrollToPosition(index);
        mCurrentItemIndex = index;
        mContentFragment.updatePatrolItem(null, mItemList.get(mCurrentItemIndex), mOrgUuid, mSubTaskUuid);
    }

    @Override
    protected void handleScreenChange(int orientation) {
        GLog.i("VideoTaskPlayActivity", "handleScreenChange"+": " + orientation);
        // Landscape hides the header, footer and item list. Any other orientation value leaves
        // visibility as it is.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewHead.setVisibility(View.GONE);
            viewBottom.setVisibility(View.GONE);
            itemRecyclerView.setVisibility(View.GONE);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            viewHead.setVisibility(View.VISIBLE);
            viewBottom.setVisibility(View.VISIBLE);
            itemRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void updateBottomScore() {
        // Recomputed from scratch on every call: only items with isEvaluate 1 and isPass 0 add
        // their score. Mode 0 shows that sum. Mode 1 shows mTotalScore plus the sum, floored at 0:
        // total 100 with a sum of -30 shows 70, and with -120 shows 0. Any other mode leaves the
        // text alone.
        mScoreLost = 0;
        if (mItemList != null && !mItemList.isEmpty()) {
            for (VideoTaskPatrolItem item : mItemList) {
                if (1 == item.getIsEvaluate() && 0 == item.getIsPass()) {
                    mScoreLost += item.getScore();
                }
            }
        }
        // 0: show the lost score, 1: show the remaining total score
        switch (mScoreModel) {
            case 0:
                ((TextView) findViewById(R.id.tvTotalScore)).setText(Html.fromHtml(getString(R.string.pephone_videotask_score_lost, mScoreLost)));
                break;
            case 1:
                int score = mTotalScore + mScoreLost;
                ((TextView) findViewById(R.id.tvTotalScore)).setText(Html.fromHtml(getString(R.string.pephone_videotask_score_total, Math.max(score, 0))));
                break;
        }
    }

    @Override
    protected void searchNextNotSavedItemAndGo() {
        // Searches forward from the item after the current one, then wraps to the start, and never
        // rechecks the current item. With five items, current index 3 and only index 1
        // unevaluated, the first loop checks index 4 and the second finds index 1. If nothing is
        // found, the selection stays unchanged.
        VideoTaskPatrolItem next = null;
        for (int i = mCurrentItemIndex + 1; i < mItemList.size(); i++) {
            VideoTaskPatrolItem item = mItemList.get(i);
            if (0 == item.getIsEvaluate()) {
                next = item;
                break;
            }
        }
        if (null == next) {
            for (int i = 0; i < mCurrentItemIndex; i++) {
                VideoTaskPatrolItem item = mItemList.get(i);
                if (0 == item.getIsEvaluate()) {
                    next = item;
                    break;
                }
            }
        }
        if (null != next) {
            mCurrentItemIndex = mItemList.indexOf(next);
            mItemAdapter.setSelected(mCurrentItemIndex);
            mItemAdapter.notifyDataSetChanged();
            itemRecyclerView.smoothScrollToPosition(mCurrentItemIndex);
            mContentFragment.updatePatrolItem(null, next, mOrgUuid, mSubTaskUuid);
        }
    }

    @Override
    public void onGetItemList(List<VideoTaskPatrolGroup> groupList) {
        GLog.i("VideoTaskPlayActivity", "onGetItemList()"+": " + groupList);
        hideWait();
        // A null or empty list only dismisses the wait indicator. Otherwise the groups are
        // appended in order, and the footer is refreshed before the first item is shown.
        if (null != groupList && groupList.size() > 0) {
            mGroupList = groupList;
            for (VideoTaskPatrolGroup group : mGroupList) {
                mItemList.addAll(group.getList());
            }
            updateBottomScore();
            mItemAdapter.reset(mItemList);
            if (!mItemList.isEmpty()) {
                mContentFragment.updatePatrolItem(null, mItemList.get(0), mOrgUuid, mSubTaskUuid);
            }
        }
    }

    private View.OnClickListener onLocalClickListener = v -> {
        if (v == tvBottomRight) {
            // Any unevaluated item blocks submission and opens a dialog listing them. Picking an
            // item jumps to it, or shows an error toast if it is not in mItemList.
            List<VideoTaskPatrolItem> notSavedItemList = new ArrayList<>();
            for (VideoTaskPatrolItem item : mItemList) {
                if (0 == item.getIsEvaluate()) {
                    notSavedItemList.add(item);
                }
            }
            if (!notSavedItemList.isEmpty()) {
                mNotSavedItemsDialog = new NotSavedItemsDialog(this);
                mNotSavedItemsDialog.setItemClickListener(item -> {
                    int index = mItemList.indexOf(item);
                    if (index >= 0) {
                        switchToItem(index);
                    } else {
                        toastError("未搜索到该考评项");
                    }
                });
                mNotSavedItemsDialog.setData(notSavedItemList);
                mNotSavedItemsDialog.show();
            } else {
                // When every item is evaluated, a lost score whose magnitude reaches the total,
                // for example 100 of 100, shows the zero-score dialog instead of submitting.
                if (Math.abs(mScoreLost) >= mTotalScore) {
                    showScoreZeroDialog();
                } else {
                    showWait("");
                    mPresenter.submit(mSubTaskUuid);
                }
            }
        }
    };
}
