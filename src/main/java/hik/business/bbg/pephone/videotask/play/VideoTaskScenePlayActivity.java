/*
 * Runs video patrol scoring across a sub-task's scenes, each holding groups of patrol items, on
 * top of BasePlayActivity's player, item strip and content fragment. onCreate asks the presenter
 * for the scenes, and onGetSceneList shows the first scene's items. The arrows, the scene popup
 * and searchNextNotSavedItemAndGo all change mCurrentSceneIndex and then call notifySceneChange,
 * which rebuilds mGroupList and mItemList from that scene before the fragment is given an item.
 * The bottom-right button either lists the items not yet evaluated, grouped by scene, or submits
 * the sub-task. performItemSave stamps the current scene on the fragment's data before saving or
 * uploading pictures.
 */
package hik.business.bbg.pephone.videotask.play;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gxlog.GLog;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.CaptureBean;
import hik.business.bbg.pephone.bean.VideoTaskDialogBean;
import hik.business.bbg.pephone.bean.VideoTaskPatrolGroup;
import hik.business.bbg.pephone.bean.VideoTaskPatrolItem;
import hik.business.bbg.pephone.bean.VideoTaskScene;
import hik.business.bbg.pephone.videotask.dialog.NotSavedScenesDialog;
import hik.business.bbg.pephone.videotask.scenelist.SceneListPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class VideoTaskScenePlayActivity extends BasePlayActivity {
    private View viewScene;
    private ImageView ivLastScene, ivNextScene;
    private TextView tvSceneName;
    private NotSavedScenesDialog mNotSaveDialog;//未保存的打分事项
    private SceneListPopupWindow mSceneListPopupWindow;
    private List<VideoTaskScene> mSceneList = new ArrayList<>();//场景列表
    /**
     * Index into mSceneList of the shown scene. onGetSceneList resets it to 0; the arrows, the
     * popup and the search change it. notifySceneChange sets the arrows' enabled state so that
     * taps keep it inside the list.
     */
    private int mCurrentSceneIndex = 0;


    /**
     * Starts this screen with the sub-task name, uuids and the two scoring ints as intent extras
     * under these string keys.
     */
    public static void go(Context context, String subTaskName, String subTaskUuid,
                          String orgUuid, int scoreModel, int totalScore) {
        Intent intent = new Intent();
        intent.setClass(context, VideoTaskScenePlayActivity.class);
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
        viewScene = findViewById(R.id.viewScene);
        ivLastScene = (ImageView) findViewById(R.id.ivLast);
        // The first scene is shown first, so the previous arrow starts disabled; onGetSceneList
        // enables the next arrow once the scene count is known.
        ivLastScene.setEnabled(false);
        ivLastScene.setOnClickListener(onLocalClickListener);
        ivNextScene = (ImageView) findViewById(R.id.ivNext);
        ivNextScene.setOnClickListener(onLocalClickListener);
        tvSceneName = (TextView) findViewById(R.id.tvSceneName);
        tvSceneName.setOnClickListener(onLocalClickListener);
        tvBottomRight.setOnClickListener(onLocalClickListener);
        // The wait indicator stays up until the presenter answers through onGetSceneList, which
        // hides it.
        showWait("");
        mPresenter.getSceneList(mSubTaskUuid);
    }

    private View.OnClickListener onLocalClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The arrows move the index by exactly one and rely on their enabled state from
            // notifySceneChange to stay in range. After the scene's items are rebuilt, the
            // fragment gets the first item; a scene with no items leaves the fragment as it was.
            if (v == ivLastScene) {
                if (mSceneList == null) return;
                mCurrentSceneIndex--;
                notifySceneChange();
                if (mItemList.size()>0) {
                    mContentFragment.updatePatrolItem(mSceneList.get(mCurrentSceneIndex), mItemList.get(0),mOrgUuid,mSubTaskUuid);
                }
            } else if (v == ivNextScene) {
                if (mSceneList == null) return;
                mCurrentSceneIndex++;
                notifySceneChange();
                if (mItemList.size()>0) {
                    mContentFragment.updatePatrolItem(mSceneList.get(mCurrentSceneIndex), mItemList.get(0),mOrgUuid,mSubTaskUuid);
                }
            } else if (v == tvSceneName) {
                // The popup is built on the first tap and kept. Later taps toggle it, and the list
                // is refreshed before each show so it matches the current mSceneList.
                if (mSceneListPopupWindow == null) {
                    mSceneListPopupWindow = new SceneListPopupWindow(VideoTaskScenePlayActivity.this, null, -1, -1);
                    mSceneListPopupWindow.initView();
                    mSceneListPopupWindow.updateList(mSceneList);
                    mSceneListPopupWindow.setOnItemClickListener(onSceneSelectListener);
                    mSceneListPopupWindow.showAsDropDown(viewScene);
                } else {
                    if (mSceneListPopupWindow.isShowing()) {
                        mSceneListPopupWindow.dismiss();
                    } else {
                        mSceneListPopupWindow.updateList(mSceneList);
                        mSceneListPopupWindow.showAsDropDown(viewScene);
                    }
                }
            } else if (v == tvBottomRight) {
                // Builds the dialog rows scene by scene: a header bean holding only the scene,
                // then one bean per item whose isEvaluate is 0. Example: groups [a evaluated, b at
                // 0] and [c at 0] give header, b, c. A scene whose items are all evaluated gives
                // only the header, which the size check below drops.
                List<VideoTaskDialogBean> dataList = new ArrayList<>();
                for (VideoTaskScene scene : mSceneList) {
                    // One list per scene shared by all of that scene's item beans. It keeps
                    // growing as groups are added, so when the loop ends every bean holds the
                    // scene's full flattened item list.
                    List<VideoTaskPatrolItem> itemList = new ArrayList<>();
                    VideoTaskDialogBean bean = new VideoTaskDialogBean();
                    bean.setScene(scene);
                    List<VideoTaskDialogBean> subList = new ArrayList<>();//一组数据内容
                    subList.add(bean);
                    if (scene.getItemList() == null) continue;
                    for (VideoTaskPatrolGroup group : scene.getItemList()) {
                        if (group.getList() == null) continue;
                        itemList.addAll(group.getList());
                        for (VideoTaskPatrolItem item : group.getList()) {
                            if (item.getIsEvaluate() == 0) {
                                VideoTaskDialogBean bean2 = new VideoTaskDialogBean();
                                bean2.setScene(scene);
                                bean2.setItemList(itemList);
                                bean2.setItem(item);
                                subList.add(bean2);
                            }
                        }
                    }
                    if (subList.size() > 1) dataList.addAll(subList);
                }
                // Submission happens only when no scene has an item with isEvaluate 0.
                if (!dataList.isEmpty()) {
                    mNotSaveDialog = new NotSavedScenesDialog(VideoTaskScenePlayActivity.this);
                    mNotSaveDialog.setDataList(dataList);
                    // Picking a row shows that bean's scene name and item list in the strip, then
                    // jumps to the item's position within that list.
                    mNotSaveDialog.setCallback(bean -> {
                        mNotSaveDialog.dismiss();
                        tvSceneName.setText(collapseSceneName(bean.getScene().getScenseName()));

                        mItemList = bean.getItemList();
                        mItemAdapter.clear();
                        mItemAdapter.addAll(mItemList);

                        int position = mItemList.indexOf(bean.getItem());
                        switchToItem(position);
                    });
                    mNotSaveDialog.show();
                } else {
                    // If the absolute lost score reaches the total, the zero-score dialog is shown
                    // instead of submitting. With a total of 100, a lost score of -100 or 100
                    // shows the dialog, while -30 submits.
                    if (Math.abs(mScoreLost) >= mTotalScore) {
                        showScoreZeroDialog();
                    } else {
                        showWait("");
                        mPresenter.submit(mSubTaskUuid);
                    }
                }
            }
        }
    };

    /**
     * The index is found with indexOf on mSceneList. This works because the popup is always filled
     * from this same list.
     */
    private SceneListPopupWindow.OnSceneSelectListener onSceneSelectListener = scene ->{
        mCurrentSceneIndex = mSceneList.indexOf(scene);
        notifySceneChange();
        if (mItemList.size()>0) {
            mContentFragment.updatePatrolItem(mSceneList.get(mCurrentSceneIndex), mItemList.get(0),mOrgUuid,mSubTaskUuid);
        }
    };

    /**
     * Example with 3 scenes: index 0 enables only next, index 1 enables both, and index 2 enables
     * only previous. With one scene or none, both arrows are disabled.
     */
    private void notifySceneChange() {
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
        // Fresh lists replace the previous scene's lists, and the item index goes back to 0, so
        // the strip always opens at the new scene's first item.
        mGroupList = new ArrayList<>();
        mItemList = new ArrayList<>();
        mCurrentItemIndex = 0;

        VideoTaskScene scene = mSceneList.get(mCurrentSceneIndex);
        tvSceneName.setText(collapseSceneName(scene.getScenseName()));
        if (scene.getItemList() != null) {
            mGroupList = scene.getItemList();
        }
        // Items are flattened in group order, so positions in mItemList follow the order of the
        // groups and then the order within each group.
        if (mGroupList != null) {
            for (VideoTaskPatrolGroup group : mGroupList) {
                mItemList.addAll(group.getList());
            }
        }
        // The selection is set before the reset so the adapter highlights position 0 in the new
        // list.
        mItemAdapter.setSelected(mCurrentItemIndex);
        mItemAdapter.reset(mItemList);
        itemRecyclerView.smoothScrollToPosition(mCurrentItemIndex);
    }

    /**
     * Names longer than 7 characters keep their first 7 characters plus "...". A 10-character name
     * comes back as 10 characters: 7 letters and 3 dots.
     */
    private String collapseSceneName(String name) {
        if (name.length() <= 7) return name;
        String targetName = name.substring(0, 7) + "...";
        return targetName;
    }

    /**
     * Event-bus handler for the "capture_update" tag, delivered on the main thread. It passes the
     * capture count to the base class handler.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "capture_update")
    public void captureNumberUpdate(int number) {
        GLog.i("BasePlayActivity", "captureNumberUpdate: " + number);
        performCaptureNumberUpdate(number);
    }

    /**
     * Returns without action when the fragment gives no data. The scene uuid is "" when there are
     * no scenes. Without pictures, the data is saved directly. Otherwise a wait is shown and work
     * starts from picture 0: if it already has a URL, that goes straight to onUploadImage; if not,
     * the presenter uploads its local path. Index 0 and isFirstSave are passed along either way.
     */
    @Override
    protected void performItemSave(int isFirstSave) {
        mItem2Save = mContentFragment.getSubmitData();
        if (mItem2Save == null) return;
        mItem2Save.setSubTaskUuid(mSubTaskUuid);
        mItem2Save.setSceneUuid(mSceneList.isEmpty() ? "" : mSceneList.get(mCurrentSceneIndex).getScenseUuid());
        if (mItem2Save.getPictureList() == null || mItem2Save.getPictureList().isEmpty()) {
            mPresenter.save(mItem2Save, isFirstSave);
        } else {
            showWait("");
            CaptureBean bean = mItem2Save.getPictureList().get(0);
            if (!TextUtils.isEmpty(bean.getPictureUrl())) {
                onUploadImage(0, bean.getPictureUrl(), isFirstSave);
            } else {
                mPresenter.uploadImage(0, mItem2Save.getPictureList().get(0).getPicturePath(), isFirstSave);
            }
        }
    }

    /**
     * index must be a valid position in mItemList. The highlight is updated before the fragment is
     * given the item, and the scene passed is null when there are no scenes.
     */
    @Override
    protected void switchToItem(int index) {
        GLog.i("switchToItem", "position: " + index);
        mCurrentItemIndex = index;
        mItemAdapter.setSelected(index);
        mItemAdapter.notifyDataSetChanged();
        itemRecyclerView.smoothScrollToPosition(index);

        VideoTaskScene scene = mSceneList.isEmpty() ? null : mSceneList.get(mCurrentSceneIndex);
        mContentFragment.updatePatrolItem(scene, mItemList.get(mCurrentItemIndex),mOrgUuid,mSubTaskUuid);
    }

    @Override
    protected void handleScreenChange(int screenOrientation) {
        GLog.i("VideoTaskPlayActivity", "handleScreenChange: " + screenOrientation);
        // Landscape hides the header, scene bar, bottom bar and item strip so the player can fill
        // the screen. Portrait brings them back, and any other value changes nothing.
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            viewHead.setVisibility(View.GONE);
            viewScene.setVisibility(View.GONE);
            viewBottom.setVisibility(View.GONE);
            itemRecyclerView.setVisibility(View.GONE);
        } else if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            viewHead.setVisibility(View.VISIBLE);
            viewScene.setVisibility(View.VISIBLE);
            viewBottom.setVisibility(View.VISIBLE);
            itemRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void updateBottomScore() {
        // Recomputes mScoreLost over every scene as the sum of the scores of items with isEvaluate
        // 1 and isPass 0. Null group lists and null item lists are skipped.
        mScoreLost = 0;
        if (mSceneList != null) {
            for (VideoTaskScene scene : mSceneList) {
                if (scene.getItemList() == null) continue;
                for (VideoTaskPatrolGroup group : scene.getItemList()) {
                    if (group.getList() == null) continue;
                    for (VideoTaskPatrolItem item : group.getList()) {
                        if (item.getIsEvaluate() == 1 && item.getIsPass() == 0) {
                            mScoreLost += item.getScore();
                        }
                    }
                }
            }
        }

        // Model 0 shows the lost sum. Model 1 shows the total plus that sum, floored at 0: a total
        // of 100 with failed scores summing to -15 shows 85, and -120 shows 0. Any other model
        // leaves the text unchanged.
        switch (mScoreModel) {
            case 0://初始分 扣分模式
                ((TextView) findViewById(R.id.tvTotalScore)).setText(Html.fromHtml(getString(R.string.pephone_videotask_score_lost, mScoreLost)));
                break;
            case 1:
                ((TextView) findViewById(R.id.tvTotalScore)).setText(Html.fromHtml(getString(R.string.pephone_videotask_score_total, Math.max(mTotalScore + mScoreLost, 0))));
                break;
        }

    }

    @Override
    protected void searchNextNotSavedItemAndGo() {
        //下一条并且未保存的检查项
        VideoTaskPatrolItem nextItem = null;
        // Finds the next item with isEvaluate 0 in this order: the rest of the current scene, the
        // later scenes, the earlier scenes from the first, then the current scene before the
        // current item. Example with 3 scenes, at scene 1 item 2: items 3 onward of scene 1, then
        // scene 2, then scene 0, then items 0 and 1 of scene 1. nextItem is set back to null after
        // each miss, so null means nothing was found.
        int nextSceneIndex = -1;
        for (int i = mCurrentItemIndex + 1; i < mItemList.size(); i++) {
            nextItem = mItemList.get(i);
            if (nextItem.getIsEvaluate() == 0) {
                nextSceneIndex = mCurrentSceneIndex;//在本场景内
                break;
            } else {
                nextItem = null;
            }
        }
        if (nextItem == null) {
            //场景内如果找不到，那么就找后面的场景
            for (int i = mCurrentSceneIndex + 1; i < mSceneList.size(); i++) {
                VideoTaskScene scene = mSceneList.get(i);
                if (scene.getItemList() == null) continue;
                for (int j = 0; j < scene.getItemList().size(); j++) {
                    VideoTaskPatrolGroup group = scene.getItemList().get(j);
                    if (group.getList() == null) continue;
                    for (int k = 0; k < group.getList().size(); k++) {
                        nextItem = group.getList().get(k);
                        if (nextItem.getIsEvaluate() == 0) {
                            nextSceneIndex = i;
                            break;
                        } else {
                            nextItem = null;
                        }
                    }
                    // The inner break leaves only the item loop, so these checks carry a match out
                    // of the group and scene loops.
                    if (nextItem != null) break;
                }
                if (nextItem != null) break;
            }
        }

        if (nextItem == null) {
            //后面的场景如果找不到，那么就从第一个场景开始找
            for (int i = 0; i < mCurrentSceneIndex; i++) {
                VideoTaskScene scene = mSceneList.get(i);
                if (scene.getItemList() == null) continue;
                for (int j = 0; j < scene.getItemList().size(); j++) {
                    VideoTaskPatrolGroup group = scene.getItemList().get(j);
                    if (group.getList() == null) continue;
                    for (int k = 0; k < group.getList().size(); k++) {
                        nextItem = group.getList().get(k);
                        if (nextItem.getIsEvaluate() == 0) {
                            nextSceneIndex = i;
                            break;
                        } else {
                            nextItem = null;
                        }
                    }
                    if (nextItem != null) break;
                }
                if (nextItem != null) break;
            }
        }

        if (nextItem == null) {
            //同一场景中，如果找不到，那么就只能从头开始了
            for (int i = 0; i < mCurrentItemIndex; i++) {
                nextItem = mItemList.get(i);
                if (nextItem.getIsEvaluate() == 0) {
                    nextSceneIndex = mCurrentSceneIndex;//在本场景内
                    break;
                } else {
                    nextItem = null;
                }
            }
        }
        // If nothing is found, no state changes. notifySceneChange rebuilds mItemList for the
        // target scene, so the item's index must be looked up only afterwards; doing it earlier
        // would search the old scene's list.
        if (nextItem != null) {
            //找到了，直接跳转
            mCurrentSceneIndex = nextSceneIndex;
            notifySceneChange();
            mCurrentItemIndex = mItemList.indexOf(nextItem);
            mItemAdapter.setSelected(mCurrentItemIndex);
            mItemAdapter.notifyDataSetChanged();
            updateBottomScore();
            itemRecyclerView.smoothScrollToPosition(mCurrentItemIndex);
            mContentFragment.updatePatrolItem(mSceneList.get(mCurrentSceneIndex), nextItem,mOrgUuid,mSubTaskUuid);
        }
    }

    @Override
    public void onGetSceneList(List<VideoTaskScene> sceneList) {
        // Presenter callback for the scene list. It resets both indexes and enables the next arrow
        // only when there is more than one scene.
        hideWait();
        mSceneList = sceneList;
        mCurrentSceneIndex = 0;
        mCurrentItemIndex = 0;
        ivLastScene.setEnabled(false);
        ivNextScene.setEnabled(sceneList.size() > 1);

        // The score and the first scene's name are set only when scenes exist. Items are appended
        // to mItemList group by group, and the fragment gets the first item only when the first
        // scene's groups hold items.
        if (mSceneList != null && !mSceneList.isEmpty()) {
            updateBottomScore();
            VideoTaskScene scene = mSceneList.get(0);
            tvSceneName.setText(collapseSceneName(scene.getScenseName()));
            mGroupList = scene.getItemList();
            if (mGroupList != null && !mGroupList.isEmpty()) {
                for (VideoTaskPatrolGroup group : mGroupList) {
                    mItemList.addAll(group.getList());
                }
                mItemAdapter.reset(mItemList);
                if (!mItemList.isEmpty()) {
                    mContentFragment.updatePatrolItem(scene, mItemList.get(0),mOrgUuid,mSubTaskUuid);
                }
            }
        }
    }
}
