/*
 * Shows one captured inspection picture with its score, its list of problems and its org, camera
 * and capture-time header, and lets the user swipe to the neighbouring picture or save the image
 * to the public Downloads folder. onCreate and onNewIntent read the picture and sub-task UUIDs
 * from the intent and ask TaskDetailPresenter for two things: the previous/next neighbours, kept
 * in mTaskSwitchBean, and the detail, kept in mDetail and drawn by onGetDetailSuccess. A fling
 * uses mTaskSwitchBean to load a neighbour. onGetPreOrNextDetailSuccess then either relaunches
 * this activity with new extras or hands off to TaskApplyActivity. The problem popup is built
 * lazily from mDetail and is discarded whenever a new intent arrives.
 */
package hik.business.bbg.pephone.task.taskdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.gxlog.GLog;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.PatrolConstants;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.TaskDetail;
import hik.business.bbg.pephone.bean.TaskDetailProblem;
import hik.business.bbg.pephone.bean.TaskSwitchBean;
import hik.business.bbg.pephone.commonlib.base.BaseListAdapter;
import hik.business.bbg.pephone.commonlib.base.SubTitleBar;
import hik.business.bbg.pephone.commonlib.defaultinterface.DefaultOnGestureListener;
import hik.business.bbg.pephone.commonlib.utils.DateUtils;
import hik.business.bbg.pephone.mvp.MVPBaseActivity;
import hik.business.bbg.pephone.task.taskapply.TaskApplyActivity;

public class TaskDetailActivity extends MVPBaseActivity<TaskDetailContract.View, TaskDetailPresenter> implements TaskDetailContract.View {
    private SubTitleBar subTitleBar;
    private View viewHead;
    private TextView tvProblem;
    private TextView tvScore;
    private ImageView ivArrow;
    private ImageView iv;
    private GestureDetector detector;
    private TextView tvCount;
    private TextView tvDownload;
    /**
     * Created on the first header or arrow tap from the detail loaded at that moment, then reused
     * to toggle open and closed until onNewIntent sets it back to null.
     */
    private PopupWindow popupWindow;

    /**
     * Extra keys read in onCreate and onNewIntent and written by onGetPreOrNextDetailSuccess when
     * it relaunches this activity for a neighbouring picture.
     */
    public static final String KEY_TOTAL = "KEY_TOTAL";
    public static final String KEY_CURRENT_INDEX = "KEY_CURRENT_INDEX";
    public static final String KEY_SUB_TASK_PIC_UUID = "KEY_SUB_TASK_PIC_UUID";
    public static final String KEY_SUB_TASK_UUID = "KET_SUB_TASK_UUID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbg_pephone_taskdetail_activity);
        setTransparentStatusbar($(R.id.toolBar), ContextCompat.getColor(this,
                PatrolConstants.COLOR_TITLE_BAR));
        subTitleBar = new SubTitleBar();
        subTitleBar.init(this, "", "");
        // Both default to 0 when the extras are absent, so the counter then reads with 0 for both
        // values.
        int total = getIntent().getIntExtra(KEY_TOTAL, 0);
        int currentIndex = getIntent().getIntExtra(KEY_CURRENT_INDEX, 0);
        viewHead = $(R.id.viewHead);
        viewHead.setOnClickListener(onClickListener);
        tvProblem = (TextView) $(R.id.tvProblem);
        tvScore = (TextView) $(R.id.tvScore);
        ivArrow = (ImageView) $(R.id.ivArrow);
        ivArrow.setOnClickListener(onClickListener);
        iv = (ImageView) $(R.id.iv);
        // Receives every touch on the picture through onTouchListener, because only the picture
        // view is wired to it.
        detector = new GestureDetector(TaskDetailActivity.this, onGestureListener);
        iv.setOnTouchListener(onTouchListener);
        tvCount = (TextView) $(R.id.tvCount);
        tvCount.setText(getString(R.string.bbg_pephone_count,currentIndex,total));
        tvDownload = (TextView) $(R.id.tvDownload);
        tvDownload.setOnClickListener(onClickListener);
        // 切换功能
        showWait();
        // Kept in a field because savePicture later names the saved file after it.
        mSubTaskPicUuid = getIntent().getStringExtra(KEY_SUB_TASK_PIC_UUID);
        String subTaskUuid = getIntent().getStringExtra(KEY_SUB_TASK_UUID);
        // The switch lookup and the detail load run as separate asynchronous requests, so either
        // reply may arrive first. Until onSwitchSuccess stores mTaskSwitchBean, flings are
        // ignored.
        mPresenter.switchTask(2, mSubTaskPicUuid, subTaskUuid);
        // 获取详情
        mPresenter.getTaskDetail(mSubTaskPicUuid);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that the getIntent calls below read the new extras and not
        // the ones from the first launch.
        setIntent(intent);
        int total = getIntent().getIntExtra(KEY_TOTAL, 0);
        int currentIndex = getIntent().getIntExtra(KEY_CURRENT_INDEX, 0);
        tvCount.setText(getString(R.string.bbg_pephone_count,currentIndex,total));
        // 切换功能
        showWait();
        mSubTaskPicUuid = getIntent().getStringExtra(KEY_SUB_TASK_PIC_UUID);
        String subTaskUuid = getIntent().getStringExtra(KEY_SUB_TASK_UUID);
        mTaskSwitchBean = null;
        mPresenter.switchTask(2,mSubTaskPicUuid,subTaskUuid);
        // 获取详情
        mPresenter.getTaskDetail(mSubTaskPicUuid);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Cleared so that the next header tap rebuilds the popup from the newly loaded detail
        // rather than showing the previous picture's problems.
        popupWindow=null;
    }

    private GestureDetector.OnGestureListener onGestureListener = new DefaultOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Returning true for the tap finishes the gesture as handled; no tap action is
            // attached.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (mTaskSwitchBean == null) {
                return false;
            }
            // A negative difference means the finger moved right: a fling starting at x=300 and
            // ending at x=500 gives -200, which selects the previous picture. A positive
            // difference selects the next one, and zero does nothing.
            if (e1.getX() - e2.getX() < 0) {
                // 右滑 前一张
                if (stringEmpty(mTaskSwitchBean.getPrevUuid())) {
                    toastShort("已经是第一张了");
                    return false;
                }
                showWait();
                mPresenter.getPreOrNextTaskDetail(mTaskSwitchBean.getPrevUuid(), "prev");
            } else if (e1.getX() - e2.getX() > 0) {
                // 左滑 下一张
                if (stringEmpty(mTaskSwitchBean.getNextUuid())) {
                    toastShort("已经是最后一张了");
                    return false;
                }
                showWait();
                mPresenter.getPreOrNextTaskDetail(mTaskSwitchBean.getNextUuid(), "next");
            }
            // The wait indicator shown above stays up until the neighbour's reply reaches
            // onGetPreOrNextDetailSuccess or a failure callback.
            return false;
        }

    };

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            detector.onTouchEvent(event);
            // Consumes every event, including ACTION_DOWN, so the detector receives the whole
            // touch sequence it needs to recognise a fling.
            return true;
        }
    };

    /**
     * Holds the name and score views of one problem row; ItemAdapter creates and fills it.
     */
    static class ViewHolder {
        TextView tvName;
        TextView tvScore;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The header and the arrow share one toggle. Showing the popup flips the arrow to the
            // up icon, and the popup's dismiss listener restores the down icon.
            if (view == ivArrow || view == viewHead) {
                if (popupWindow == null) {
                    initPopupWindow();
                }
                // Until a detail has arrived (or after its load failed) initPopupWindow builds
                // nothing, and the tap does nothing.
                if (popupWindow == null) {
                    return;
                }
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(viewHead);
                    ivArrow.setImageResource(R.mipmap.bbg_pephone_ic_16_up);
                }
            } else if (view == tvDownload) {
                // When storage access is missing, it is requested first and savePicture runs only
                // from onGranted. A denial leaves the picture unsaved and shows nothing.
                if (!PermissionUtils.isGranted("android.permission-group.STORAGE")) {
                    PermissionUtils.permission("android.permission-group.STORAGE")
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    savePicture();
                                }

                                @Override
                                public void onDenied() {

                                }
                            }).request();
                } else {
                    savePicture();
                }
            }
        }
    };


    private void savePicture() {
        Drawable drawable = iv.getDrawable();
        Bitmap bitmap = null;
        // Only a BitmapDrawable yields a bitmap. Any other drawable type in the view leaves bitmap
        // null for the save call.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        String name;
        // Reusing the picture UUID gives repeated downloads of the same picture the same file
        // name. The current time in milliseconds is the fallback when no UUID was passed.
        if (stringEmpty(mSubTaskPicUuid)) {
            name = System.currentTimeMillis() + ".png";
        } else {
            name = mSubTaskPicUuid + ".png";
        }

        String path = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + name;
        // The media scan runs only after a successful write, so a failed save is never scanned.
        if (ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG)) {
            toastLong(R.string.bbg_pephone_img_download_success);
            MediaScannerConnection.scanFile(mActivity, new String[]{
                            path},
                    new String[]{"image/png"},
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            GLog.i("ExternalStorage", "Scanned " + path + ":");
                            GLog.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });
        } else {
            toastLong(R.string.bbg_pephone_img_download_fail);
        }

    }

    private ItemAdapter mAdapter;
    private ListView listView;
    private TaskDetail mDetail;

    private void initPopupWindow() {
        // Nothing is built until onGetDetailSuccess has stored a detail.
        if (mDetail == null) {
            return;
        }
        View contentView = getLayoutInflater().inflate(R.layout.bbg_pephone_task_detail_popupwindow, null);
        TextView tvReformComment; // 整改意见
        TextView tvReformPeople; // 整改人
        TextView tvCopyTo; // 抄送人
        // The transparent area inside the popup content closes the popup when tapped.
        contentView.findViewById(R.id.vEmpty).setOnClickListener(v -> popupWindow.dismiss());
        // The popup fills what remains below the header: the content height minus the toolbar and
        // header heights. For example, 1800 - 150 - 120 gives 1530 px.
        int height = mActivity.findViewById(android.R.id.content).getHeight() -
                subTitleBar.toolbar.getHeight() - viewHead.getHeight();
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height);
        popupWindow.setOnDismissListener(() -> ivArrow.setImageResource(R.mipmap.bbg_pephone_ic_16_down));
        tvReformComment = (TextView) contentView.findViewById(R.id.tvReformComment);
        // Each optional section is hidden when its value is empty. For the reform user and the CC
        // user, the label view (tv1 or tv2) is hidden together with the value.
        if (stringEmpty(mDetail.getComment())) {
            tvReformComment.setVisibility(View.GONE);
        } else {
            tvReformComment.setText(mDetail.getComment());
        }
        tvReformPeople = (TextView) contentView.findViewById(R.id.tvReformPeople);
        if (stringEmpty(mDetail.getReformUserUuid())) {
            contentView.findViewById(R.id.tv1).setVisibility(View.GONE);
            tvReformPeople.setVisibility(View.GONE);
        } else {
            tvReformPeople.setText(mDetail.getReformUserUuid());
        }
        tvCopyTo = (TextView) contentView.findViewById(R.id.tvCopyTo);
        if (stringEmpty(mDetail.getCcUser())) {
            contentView.findViewById(R.id.tv2).setVisibility(View.GONE);
            tvCopyTo.setVisibility(View.GONE);
        } else {
            tvCopyTo.setText(mDetail.getCcUser());
        }
        // A new adapter is made for each popup build, so the rows always come from the current
        // mDetail.
        mAdapter = new ItemAdapter(mActivity);
        mAdapter.addAll(mDetail.getProblems());

        // 设置 listView 的高度 最多3条
        listView = (ListView) contentView.findViewById(R.id.listView);
        listView.setAdapter(mAdapter);
        // Posted so that the list is attached before the first row is measured. The first row's
        // height is then used as the height of every row.
        listView.post(() -> {
            View view = mAdapter.getView(0, null, listView);
            view.measure(0, 0);
            int height1 = view.getMeasuredHeight();
            // The cap is a quarter of the screen height despite the variable name. For example, on
            // a 2000 px screen it is 500 px.
            int halfScreen = ScreenUtils.getScreenHeight() / 4;
            // The height is rows × row height, with at most 3 rows, capped by halfScreen. With 120
            // px rows and 2 problems it is min(500, 240) = 240 px; with 5 problems it is min(500,
            // 360) = 360 px.
            if (mAdapter.getCount() < 3) {
                ViewGroup.LayoutParams lp = listView.getLayoutParams();
                lp.height = Math.min(halfScreen, height1 * (mAdapter.getCount()));
                listView.setLayoutParams(lp);
            } else {
                ViewGroup.LayoutParams lp = listView.getLayoutParams();
                lp.height = Math.min(halfScreen, height1 * 3);
                listView.setLayoutParams(lp);
            }
        });
    }

    private String mSubTaskPicUuid;
    private TaskSwitchBean mTaskSwitchBean;

    @Override
    public void onGetDetailSuccess(TaskDetail taskDetail) {
        hideWait();
        // Stored for initPopupWindow. An already-built popup keeps its old content until
        // onNewIntent clears it.
        mDetail = taskDetail;
        tvScore.setText(String.valueOf(taskDetail.getScore()));
        // With no problems the header is hidden, and because the popup can only be opened from the
        // header or its arrow, it cannot be opened.
        if (taskDetail.getProblems() == null || taskDetail.getProblems().isEmpty()) {
            viewHead.setVisibility(View.GONE);
        } else {
            viewHead.setVisibility(View.VISIBLE);
            tvProblem.setText(getString(R.string.bbg_pephone_problem_count, taskDetail.getProblems().size()));
        }
        // The picture URL goes through HiServiceManager's Glide URL builder before loading. The
        // placeholder shows until the bitmap arrives.
        Glide.with(mActivity)
                .asBitmap()
                .load(HiServiceManager.getInstance().getGlideUrl(taskDetail.getPicUrl()))
                .placeholder(R.mipmap.bbg_pephone_pic_wentixiangqing_quesheng)
                .into(iv);
        subTitleBar.tvTitle.setText(taskDetail.getOrgName());
        // The capture time is formatted with the pattern yyyy-MM-dd HH:mm:ss before being inserted
        // into the subtitle string.
        subTitleBar.tvSubTitle.setText(getString(R.string.bbg_pephone_sutitle_format, taskDetail.getCameraName(), DateUtils.formatTime(taskDetail.getCaptureTime(), "yyyy-MM-dd HH:mm:ss")));
    }

    @Override
    public void onGetDetailFail(String message) {
        hideWait();
        toastError(message);
    }

    /**
     * Fills the popup list with one row per TaskDetailProblem, using the item name (with its
     * sub-items, if any) and the score.
     */
    static class ItemAdapter extends BaseListAdapter<TaskDetailProblem, ViewHolder> {
        ItemAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemLayout() {
            return R.layout.bbg_pephone_selected_patrol_item;
        }

        @Override
        public void loadItemData(ViewHolder viewHolder, TaskDetailProblem t, int position) {
            viewHolder.tvScore.setText(String.valueOf(t.getScore()));
            // The sub-items are appended in full-width brackets, separated by "|". For example,
            // item "Shelf" with ["A","B"] becomes "Shelf（A|B）".
            StringBuilder builder = new StringBuilder(t.getItemName());
            if (t.getProList() != null && !t.getProList().isEmpty()) {
                builder.append("（");
                for (String s : t.getProList()) {
                    builder.append(s).append("|");
                }
                // Removes the "|" left after the last sub-item. This is reached only when the list
                // is non-empty, so at least one "|" was appended.
                builder.deleteCharAt(builder.length() - 1);
                builder.append("）");
            }
            viewHolder.tvName.setText(builder);
        }

        @Override
        public ViewHolder createViewHolder(View view) {
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.tvName = (TextView) view.findViewById(R.id.tvName);
            viewHolder.tvScore = (TextView) view.findViewById(R.id.tvScore);
            return viewHolder;
        }
    }

    @Override
    public void onGetPreOrNextDetailSuccess(TaskDetail taskDetail, String switchType) {
        // A handler status of 3 relaunches this activity with the neighbour's UUIDs. Any other
        // status opens TaskApplyActivity with the picture URL and UUIDs, and finishes this screen.
        if (taskDetail.getHandlerStatus() == 3) {
            Intent intent = new Intent(mActivity, TaskDetailActivity.class);
            intent.putExtra(KEY_SUB_TASK_PIC_UUID, taskDetail.getUuid());
            intent.putExtra(KEY_SUB_TASK_UUID, taskDetail.getCaptureTaskUuid());
            if (mTaskSwitchBean != null) {
                // The position shown is shifted by one from the current switch index. For example,
                // index 5 becomes 4 for "prev" and 6 for "next".
                if (switchType.equals("prev")) {
                    intent.putExtra(KEY_CURRENT_INDEX, mTaskSwitchBean.getIndex() - 1);
                } else {
                    intent.putExtra(KEY_CURRENT_INDEX, mTaskSwitchBean.getIndex() + 1);
                }
                // The index and total extras are written only when switch data exists. Otherwise
                // the relaunched screen falls back to 0 for both.
                intent.putExtra(KEY_TOTAL, mTaskSwitchBean.getTatol());
            }
            goTo(intent);
        } else {
            Intent intent = new Intent(mActivity, TaskApplyActivity.class);
            intent.putExtra("key_image_path", taskDetail.getPicUrl());
            intent.putExtra("KEY_PIC_UUID", taskDetail.getUuid());
            intent.putExtra("KEY_SUB_TASK_UUID", taskDetail.getCaptureTaskUuid());
            goTo(intent);
            // Finishing here removes this detail screen from the back stack. The status-3 branch
            // above does not finish.
            finish();
        }
    }

    @Override
    public void onPreOrNextGetDetailFail(String message) {
        hideWait();
        toastError(message);
    }

    @Override
    public void onSwitchSuccess(TaskSwitchBean taskSwitchBean) {
        // Holds the previous/next UUIDs and the index and total that the fling handler and
        // onGetPreOrNextDetailSuccess rely on.
        mTaskSwitchBean = taskSwitchBean;
    }

    @Override
    public void onSwitchFail(String message) {
        toastError(message);
    }
}
