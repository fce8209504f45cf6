/*
 * Lets the user attach at most three recordings, videos or photos to one step of a plan, uploads
 * each one as soon as it is captured, and then submits the returned URLs for that step. The
 * StepBean passed in the launching Intent controls four things: the title, an optional countdown,
 * periodic GPS reporting and which screen opens next. Each capture goes to presenter.setResource,
 * which answers through getResourceListonNext or getResourceListonError; both patch item 0 of the
 * adapter chosen by the audio flags. When the presenter answers executeNext, the next step's
 * screen opens, or this screen finishes once no step is left.
 */
package com.bradedex.housekeeper.manoeuvre.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.environment.view.MyListView;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.Config.Config;
import com.bradedex.housekeeper.manoeuvre.adapter.AudioAdapter;
import com.bradedex.housekeeper.manoeuvre.adapter.ResourceAdapter;
import com.bradedex.housekeeper.manoeuvre.bean.GpsBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpResourceBean;
import com.bradedex.housekeeper.manoeuvre.bean.ResourceBean;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;
import com.bradedex.housekeeper.manoeuvre.constract.ResourceContract;
import com.bradedex.housekeeper.manoeuvre.presenter.ResourcePresenter;
import com.bradedex.housekeeper.manoeuvre.service.listener.ResourceListener;
import com.bradedex.housekeeper.manoeuvre.util.TimeUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.manoeuvre.util.camera.Camera2Config;
import com.bradedex.housekeeper.manoeuvre.widget.AudioRecorderButton;
import com.bradedex.housekeeper.saas.report.bean.RecorderBean;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ImagePagerActivity;
import com.bradedex.housekeeper.saas.report.ui.widget.MyGridView;
import com.bradedex.housekeeper.saas.report.util.RadioUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 资源上传
 */
public class ManoeuvreResourceActivity extends BaseActivity<ResourceContract.DataView, ResourcePresenter> implements RadioUtil.RadioPlayListener, ResourceAdapter.PicDeleteListener, AudioRecorderButton.AudioFinishRecorderCallBack, AudioAdapter.AudioPlayListener, ResourceContract.DataView {

    /**
     * Switched to the overtime drawable when the step has completeStatus 3, when the deadline has
     * already passed on entry, or when the countdown finishes.
     */
    @BindView(R.id.img_warning)
    ImageView imgWarning;
    /**
     * These four digit views are filled on each tick of the TimeUtil countdown started in
     * initData.
     */
    @BindView(R.id.minutesmall)
    TextView text_minutesmall;
    @BindView(R.id.minutelarge)
    TextView text_minutelarge;
    @BindView(R.id.secondsmall)
    TextView text_secondsmall;
    @BindView(R.id.secondlarge)
    TextView text_secondlarge;
    @BindView(R.id.textresource)
    TextView textresource;
    @BindView(R.id.gridview_resource)
    MyGridView gridviewResource;
    @BindView(R.id.listview_resource)
    MyListView listviewResource;
    @BindView(R.id.text_next)
    TextView textNext;
    /**
     * Recording button; its start callback enforces the item limit and stops playback, and its
     * finish callback (onFinish) starts the upload.
     */
    @BindView(R.id.text_speak)
    AudioRecorderButton textSpeak;
    @BindView(R.id.rl_speak)
    RelativeLayout rlSpeak;
    /**
     * Built by needUploadGps only when a positive reporting interval is configured; reportGps
     * refreshes its coordinates and sends it again on each tick.
     */
    private GpsBean mGpsBean;
    private PopupWindow pop_micro;
    /**
     * Request code checked in onActivityResult for results that carry a serialized ResourceBean
     * under Camera2Config.INTENT_PATH_SAVE_PIC.
     */
    private int REQUESTCODE = 10001;
    //页面停留时间
    private long usetime = 0;
    /**
     * Read by getResourceListonNext to decide whether the uploaded URL belongs to the recording or
     * to the newest picture or video.
     */
    private boolean isaudio;
    /**
     * Created only when the step has a time limit that has not yet expired; cancelled in
     * executeNext and onDestroy.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.text_hint)
    TextView textHint;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.planType)
    TextView planType;
    @BindView(R.id.time)
    RelativeLayout relativeLayout;
    /**
     * Initially holds a single empty ResourceBean, which is the "add" tile. New items are inserted
     * at the top, so this tile always stays last.
     */
    private List<ResourceBean> resourceBeanList;
    /**
     * Holds at most one recording, because onFinish clears it before each new one.
     */
    private List<RecorderBean> audiolist;
    private ResourceAdapter resourceAdapter;
    private AudioAdapter audioAdapter;
    //上传资源的bean
    private List<HttpResourceBean.DataBean.ResourceListBean> resourceListBeanList;
    /**
     * Step received from the previous screen; initData must set it before anything reads it.
     */
    private StepBean info;
    @BindView(R.id.textView14)
    TextView textView14;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.resource)
    View resource;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.list_view_hint)
    MyListView list_view_hint;
    /**
     * Set together with isaudio. getResourceListonError reads it to decide which list to roll
     * back.
     */
    private boolean isIsaudio;
    /**
     * -1 means no fix has been received yet, and reportGps skips sending while either value is
     * still -1.
     */
    private double mLatitudes = -1;
    private double mLongitudes = -1;
    private boolean mIsGgpsReporting = false;
    private Handler mHander = new Handler();
    /**
     * Reporting interval in milliseconds, derived in needUploadGps; it stays 0 when the unit is
     * neither minutes nor seconds.
     */
    private int mDelayTime;
    /**
     * Sends one report and then re-posts itself, so reporting repeats every mDelayTime until
     * onDestroy removes the callback.
     */
    private Runnable mGpsRunable = new Runnable() {
        @Override
        public void run() {
            reportGps();
            mHander.postDelayed(this, mDelayTime);
        }
    };

    @Override
    public void onRadioPlayOver(boolean isOver) {

    }

    @Override
    public void picDeleteCallBack(Object object, int position) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public ResourcePresenter initPresenter() {
        return new ResourcePresenter(this);
    }

    /**
     * Records the entry time, loads the step, then sets the title and back button and wires the
     * recorder.
     */
    @Override
    protected void initView() {
        MyApplication.getInstance().addActivity(this);
        //页面停留
        usetime = System.currentTimeMillis();
        // Must run before the next line, because it assigns info from the Intent extras.
        initData();
        String title = info.getPlanTypeName();
        setTitle(title);

        planType.setText(title);

        showBackwardViewIco(R.drawable.back_image);
        showBackwardView("", true);
        initAudioButtonListener();

    }

    private void initAudioButtonListener() {
        textSpeak.setFinishRecorderCallBack(this);
        textSpeak.setStartRecorderCallBack(new AudioRecorderButton.AudioStartRecorderCallBack() {
            @Override
            public void onStart() {
                // The add tile counts too, so one recording plus two pictures plus the tile gives
                // 4 and blocks the new recording, which keeps real items at three or fewer.
                int a = audioAdapter.getData().size() + resourceAdapter.getCount();
                if (a >= 4) {
                    ToastUtil.toast(ManoeuvreResourceActivity.this, "视频、照片、录音数据最多添加三个！");
                    textSpeak.setCanRecord(false);
                } else {
                    textSpeak.setCanRecord(true);
                }
                //控制播放多条语音播放检测
                for (int i = 0; i < audioAdapter.getCount(); i++) {

                    // Stops any recording that is playing, so playback does not overlap the new
                    // capture.
                    View view = listviewResource.getChildAt(i);
                    View iconView = view.findViewById(R.id.voiceAnim);
                    //1、关闭语音播放
                    RadioUtil.closeRadio(ManoeuvreResourceActivity.this, iconView);
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_manoeuvre_resource;
    }

    /**
     * Builds the upload request from the captured items and hands it to presenter.execute.
     */
    @Override
    @OnClick(R.id.text_next)
    public void onClick(View v) {
        // A total of 1 means only the add tile is present and nothing has been captured yet.
        if (audioAdapter.getCount() + resourceAdapter.getCount() <= 1) {
            ToastUtil.toast(ManoeuvreResourceActivity.this, "请至少上传一个音视频或照片文件");
            return;
        }
        resourceListBeanList.clear();
        HttpResourceBean httpResourceBean = new HttpResourceBean();
        HttpResourceBean.DataBean dataBean = new HttpResourceBean.DataBean();
        dataBean.setPlanId(info.getPlanId());
        dataBean.setStepId(info.getStepId());
        // The single recording becomes resource type 3, using the URL its upload returned.
        if (audioAdapter.getCount() > 0) {
            HttpResourceBean.DataBean.ResourceListBean resourceListBean = new HttpResourceBean.DataBean.ResourceListBean();
            resourceListBean.setContent("");
            resourceListBean.setResourceType(3);
            if (audioAdapter.getCount() > 0) {
                resourceListBean.setResourceUrl(audioAdapter.getItem(0).getUrl());
                resourceListBeanList.add(resourceListBean);
            }
        }
        if (resourceAdapter.getCount() > 1) {
            // The loop stops before the last index, which is the add tile. Videos become type 2
            // and all other items type 1.
            for (int i = 0; i < resourceAdapter.getCount() - 1; i++) {//这里不用上传添加图标的资源
                HttpResourceBean.DataBean.ResourceListBean resourceListBean = new HttpResourceBean.DataBean.ResourceListBean();
                resourceListBean.setContent("");
                if ("video".equals(resourceAdapter.getItem(i).getResourcetype())) {
                    resourceListBean.setResourceType(2);
                } else {
                    resourceListBean.setResourceType(1);
                }
                resourceListBean.setResourceUrl(resourceAdapter.getItem(i).getUrl());
                resourceListBeanList.add(resourceListBean);
            }
        }
        // A request goes out only when at least one item was collected.
        if (resourceListBeanList.size() > 0) {
            dataBean.setResourceList(resourceListBeanList);
            httpResourceBean.setData(dataBean);
            UIUtils.showLoadingProgressDialog(this, "数据提交中...", false);
            presenter.execute(httpResourceBean);
        } else {
            ToastUtil.toast(ManoeuvreResourceActivity.this, "请至少上传一个音视频或照片文件");
        }
    }

    /**
     * Replaces any earlier recording with the new one, with its duration truncated to whole
     * seconds, and then uploads the file.
     */
    @Override
    public void onFinish(float seconds, String localPath) {
        audioAdapter.getData().clear();
        audioAdapter.addDataBottom(new RecorderBean(String.valueOf((int) seconds), localPath));
        // Both audio flags are set to true so that the success and error callbacks act on the
        // audio list.
        isIsaudio = true;
        UIUtils.showLoadingProgressDialog(ManoeuvreResourceActivity.this, "资源上传中...", false);
        Log.i("wjx", localPath + "音频路径");
        isaudio = true;

        // The upload starts 500 ms later for recordings under 60 s, 1000 ms later for those under
        // 120 s, and at once for longer ones.
        long delay = 0;
        if (seconds < 60) {
            delay = 500;
        } else if (seconds < 120) {
            delay = 1000;
        }


        mHander.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.setResource(localPath);
            }
        }, delay);

    }

    /**
     * 获取步骤显示的标题（考勤地点 + 步骤描述）
     */
    private String getStepShowTitle(StepBean info) {
        String result = "";
        String attendanceDefaultLocation = info.getAttendanceDefaultLocation();
        // With a location of "Gate" the title becomes "Gate，" followed by the description; with no
        // location it is the description alone.
        if (!TextUtils.isEmpty(attendanceDefaultLocation)) {
            result = result + attendanceDefaultLocation + "，" + info.getStepDescriptionForApp();
        } else {
            result = result + info.getStepDescriptionForApp();
        }
        return result;
    }


    /**
     * Reads the StepBean, sets up the time-limit display, creates both adapters with the add tile
     * in place, and prepares GPS reporting when it is configured.
     */
    private void initData() {
        //获取上个页面的值
        Bundle extra = getIntent().getExtras();
        // The previous screen must put a serializable StepBean under "steplist"; otherwise extra
        // or info is null here.
        info = (StepBean) extra.getSerializable("steplist");
        //设置任务步骤。
        textHint.setText(getStepShowTitle(info));
        String currentTime = info.getCurrentTime();
        String startTime = info.getStartTime();
        // The elapsed time is compared with getTimeLimit() * 1000, so it is treated as the same
        // unit as that product.
        int difftime = TimeUtil.getDifftime(currentTime, startTime, TimeUtil.YMDHS);
        //0没有时限，1有时限
        if (info.getIsTimeLimit() == 0) {
            relativeLayout.setVisibility(View.GONE);
        } else {//有时限
            // A step that is marked complete status 3, or whose limit has already been used up,
            // shows the overtime icon and starts no countdown.
            if (3 == info.getCompleteStatus() || difftime >= info.getTimeLimit() * 1000) {
                imgWarning.setImageResource(R.drawable.warningovertime);
            } else {//未点完成进入页面且未超时,显示倒计时
                if (info.getIsTimeLimit() == 1) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    Log.i("wjx", info.getTimeLimit() + "时间");
                    // With a limit of 300 and an elapsed time of 60000, the timer runs for 300 *
                    // 1000 - 60000 = 240000.
                    countDownTimer = TimeUtil.start(info.getTimeLimit() * 1000 - difftime, new TimeUtil.onGetTimeListener() {
                        @Override
                        public void onGetTimeListener(String minutesLarge, String minutesSmall, String senconLarge, String sencondSmall, int Minute) {
                            text_minutelarge.setText(minutesLarge);
                            text_minutesmall.setText(minutesSmall);
                            text_secondlarge.setText(senconLarge);
                            text_secondsmall.setText(sencondSmall);
                        }

                        @Override
                        public void onGetTimefinishListener() {
                            imgWarning.setImageResource(R.drawable.warningovertime);
                        }
                    });
                } else {
                    relativeLayout.setVisibility(View.GONE);
                }
            }
        }
        // The adapters are created here, after the countdown set-up, and every later callback
        // relies on them.
        resourceListBeanList = new ArrayList<>();
        resourceAdapter = new ResourceAdapter(this, this);
        audioAdapter = new AudioAdapter(this, this);
        resourceBeanList = new ArrayList<>();
        //第一个item是固定添加样式（显示加号）
        audiolist = new ArrayList<>();
        // Adds the empty bean that the grid shows as the add tile.
        resourceBeanList.add(new ResourceBean());
        resourceAdapter.setData(resourceBeanList);
        gridviewResource.setAdapter(resourceAdapter);
        audioAdapter.setData(audiolist);
        listviewResource.setAdapter(audioAdapter);

        // needUploadGps also fills mGpsBean and mDelayTime, so it must run before any location
        // arrives.
        if (needUploadGps()) {
            checkInitGPS();
        }
    }


    /**
     * Called by the resource adapter when the add tile is tapped; it applies the same limit of
     * three as the recorder.
     */
    @Override
    public void addPictureCallBack() {
        int a = audioAdapter.getData().size() + resourceAdapter.getCount();
        if (a >= 4) {
            ToastUtil.toast(ManoeuvreResourceActivity.this, "视频、照片、录音数据最多添加三个！");
        } else {
            addPicture();
        }
    }

    /**
     * Shows a bottom popup that starts the recording screen and dims the window while the popup is
     * open.
     */
    private void addPicture() {
        int a = audioAdapter.getData().size() + resourceAdapter.getCount();
        if (a >= 4) {
            ToastUtil.toast(ManoeuvreResourceActivity.this, "视频、照片、录音数据最多添加三个！");
        } else {
            pop_micro = new PopupWindow();
            final View view = getLayoutInflater().inflate(R.layout.takeresource, null);
            pop_micro = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // The transparent background drawable lets the popup be dismissed by touching outside
            // it.
            ColorDrawable cd = new ColorDrawable(0x000000);
            pop_micro.setBackgroundDrawable(cd);
            //设置SelectPicPopupWindow弹出窗体可点击
            pop_micro.setFocusable(true);
            pop_micro.setAnimationStyle(R.style.AnimationPreview);
            pop_micro.showAtLocation(rl_root, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
            // Lowering the window alpha to 0.7 dims the screen behind the popup; the dismiss
            // listener sets it back to 1.
            final WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.7f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
            TextView text_cancel = (TextView) view.findViewById(R.id.text_cancel);
            LinearLayout ll_take = (LinearLayout) view.findViewById(R.id.ll_take);
            //添加pop窗口关闭事件
            pop_micro.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lp.alpha = 1f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(lp);
                }
            });
            //录制视频
            ll_take.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 259 is matched in onActivityResult, which expects a "path"
                    // string and a "take_photo" boolean in the result.
                    ManoeuvreReocrdActivity.startActivity(ManoeuvreResourceActivity.this, 259);
                    pop_micro.dismiss();
                }
            });

            text_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop_micro.dismiss();
                }
            });
        }
    }

    /**
     * Both request codes lead to the same steps: insert the item at the top, show the progress
     * dialog, and upload the file (videos as they are, photos after Luban compression).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures are ignored, and nothing is added to the list.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUESTCODE) {
                if (data != null && data.getExtras() != null) {
                    ResourceBean backBean = (ResourceBean) data.getSerializableExtra(Camera2Config.INTENT_PATH_SAVE_PIC);
                    // Adding the item before the upload is what lets getResourceListonNext and
                    // getResourceListonError use index 0.
                    resourceAdapter.addDataTop(backBean);
                    //第二步 将返回值的结果展示在列表上
                    isIsaudio = false;
                    UIUtils.showLoadingProgressDialog(ManoeuvreResourceActivity.this, "资源上传中...", false);
                    isaudio = false;
                    //获取资源类型
                    String resourcetype = backBean.getResourcetype();
                    // A type other than "video" or "photo" adds the item and shows the dialog but
                    // starts no upload.
                    switch (resourcetype) {
                        case "video": {
                            presenter.setResource(backBean.getPath());
                        }
                        break;
                        // Only the compressed file is uploaded; the original path is kept in the
                        // list for preview.
                        case "photo": {
                            //执行Luban.with(this)
                            Luban.with(this).load(new File(backBean.getPath())).setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    presenter.setResource(file.getAbsolutePath());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    getResourceListonError(e.getMessage(), "图片压缩失败");
                                }
                            }).launch();
                        }
                        break;
                    }
                }
            } else if (requestCode == 259) {
                if (data != null && data.getExtras() != null) {
                    // The recording screen returns only a path, so the bean is built here and
                    // typed from the "take_photo" flag, with "video" as the default.
                    ResourceBean backBean = new ResourceBean();
                    backBean.setPath(data.getStringExtra("path"));
                    boolean isTakePhoto = data.getBooleanExtra("take_photo", false);
                    backBean.setResourcetype(isTakePhoto ? "photo" : "video");
                    resourceAdapter.addDataTop(backBean);
                    //第二步 将返回值的结果展示在列表上
                    isIsaudio = false;
                    UIUtils.showLoadingProgressDialog(ManoeuvreResourceActivity.this, "资源上传中...", false);
                    isaudio = false;
                    //获取资源类型
                    String resourcetype = backBean.getResourcetype();
                    switch (resourcetype) {
                        case "video": {
                            presenter.setResource(backBean.getPath());
                        }
                        break;
                        case "photo": {
                            //执行Luban.with(this)
                            Luban.with(this).load(new File(backBean.getPath())).setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    presenter.setResource(file.getAbsolutePath());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    getResourceListonError(e.getMessage(), "图片压缩失败");
                                }
                            }).launch();
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Loads the video's data source on a worker thread, then takes the frame at time 0 on the UI
     * thread and passes it to the listener.
     */
    @Override
    public void getBitmap(String path, final ResourceListener listener) {
        final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        //   监听视频截图完成
        Thread thread = new Thread() {
            public void run() {
                // Passes an empty header map to setDataSource.
                mediaMetadataRetriever.setDataSource(path, new HashMap());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //获得第一帧图片
                        Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        try {
                            mediaMetadataRetriever.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        listener.getBitmap(bitmap);
                    }
                });
            }
        };
        thread.start();
    }

    /**
     * Opens a video in the player; for a photo, opens the pager over all photos, positioned at the
     * tapped one.
     */
    @Override
    public void enlargeImage(int position) {
        List<String> list = new ArrayList<>();
        if ("video".equals(((ResourceBean) resourceAdapter.getData().get(position)).getResourcetype())) {
            VideoPlayActivity.startActivity(this, ((ResourceBean) resourceAdapter.getData().get(position)).getPath(), info.getPlanTypeName());
        } else {
            // Collects only photo paths and skips the last entry, which is the add tile.
            for (int i = 0; i < resourceAdapter.getData().size() - 1; i++) {
                if ("photo".equals(((ResourceBean) resourceAdapter.getData().get(i)).getResourcetype())) {
                    list.add(((ResourceBean) resourceAdapter.getData().get(i)).getPath());
                }
            }
            // Maps the grid position to the index within the photo-only list. For example, with
            // the grid holding a video, photo A, photo B and the tile, tapping position 2 gives
            // index 1.
            for (int i = 0; i < list.size(); i++) {
                if (((ResourceBean) resourceAdapter.getData().get(position)).getPath().equals(list.get(i))) {
                    position = i;
                    break;
                }
            }
            ImagePagerActivity.startActivity(this, list, position);
        }
    }

    /**
     * Closes the animation and playback on every visible recording row first, so only one
     * recording plays at a time.
     */
    @Override
    public void playAudio(String audioPath, View iconView) {
        //关闭所有音频播放
        for (int i = 0; i < audioAdapter.getCount(); i++) {
            View viewtemp = listviewResource.getChildAt(i);
            View iconViewtemp = viewtemp.findViewById(R.id.voiceAnim);
            //1、关闭语音播放
            RadioUtil.closeRadio(this, iconViewtemp);
        }
        RadioUtil.openRadio(this, iconView, audioPath, this);
    }


    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    /**
     * Stops the countdown and the repeating GPS task, so neither keeps running after the screen is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (mHander != null) {
            mHander.removeCallbacks(mGpsRunable);
        }
    }

    /**
     * The back key closes the screen directly and consumes the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按返回键退出
        if ((KeyEvent.KEYCODE_BACK == keyCode)) {
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hides the dialog, undoes the optimistic insert, and shows the return code.
     */
    @Override
    public void getResourceListonError(String msg, String returncode) {
        UIUtils.cancelProgressDialog();
        Log.i("wjx", returncode + "上传错误");
        // Audio failures clear the single recording; other failures remove item 0, the newest
        // picture or video, so the add tile stays.
        if (isIsaudio) {
            if (audioAdapter.getData() != null) {
                audioAdapter.getData().clear();
                audioAdapter.notifyDataSetChanged();
            }
        } else {
            if (resourceAdapter.getData() != null) {
                resourceAdapter.getData().remove(0);
                resourceAdapter.notifyDataSetChanged();
            }
        }
        ToastUtil.toast(ManoeuvreResourceActivity.this, "" + returncode);
    }


    /**
     * Stores the server URL on the newest item, which onClick later sends in the submit request.
     */
    @Override
    public void getResourceListonNext(String msg) {
        UIUtils.cancelProgressDialog();
        // Index 0 is the recording, or the item that onActivityResult has just inserted at the
        // top.
        if (isaudio) {
            audioAdapter.getItem(0).setUrl(msg);
        } else {
            resourceAdapter.getItem(0).setUrl(msg);
        }
        Log.i("wjx", msg + ".........");
    }

    @Override
    public void executeError(String msg, String returncode) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(ManoeuvreResourceActivity.this, returncode);
    }

    /**
     * Opens the screen for the next step according to its step type, or finishes with RESULT_OK
     * when there is no next step.
     */
    @Override
    public void executeNext(StepBean info) {
        UIUtils.cancelProgressDialog();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (info != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(Config.BUNDLESTEP, info);
            // Step types not listed here (for example 3) open nothing, and this screen stays open.
            switch (info.getStepType()) {
                case 1:
                    CommonUtil.gotoActivityWithData(this, ManoeuvreNfcActivity.class, bundle, true);
                    break;
                case 2:
                    CommonUtil.gotoActivityWithData(this, ManoeuvreResourceActivity.class, bundle, true);

                    break;
                case 4:
                    // Type 4 reopens this screen when isComplete is 2, and otherwise opens the NFC
                    // screen.
                    if (info.getIsComplete() == 2) {//资源上传的
                        CommonUtil.gotoActivityWithData(this, ManoeuvreResourceActivity.class, bundle, true);
                    } else {//nfc打卡的
                        CommonUtil.gotoActivityWithData(this, ManoeuvreNfcActivity.class, bundle, true);
                    }
                    break;
                case 5:
                    CommonUtil.gotoActivityWithData(this, JudgeActivity.class, bundle, true);
                    break;

                case 6:
                    CommonUtil.gotoActivityWithData(this, Summary_ElevatorActivity.class, bundle, true);
                    break;
                case 7:
                    CommonUtil.gotoActivityWithData(this, ManoeuvreTotalAllocationsActivity.class, bundle, true);
                    break;
                case 8:
                    CommonUtil.gotoActivityWithData(this, ManoeuvreAllocationActivity.class, bundle, true);
                    break;
                case 9:
                    CommonUtil.gotoActivityWithData(this, FeedbackActivity.class, bundle, true);

                    break;

            }
        } else {
            // A null step means the plan has no remaining steps.
            ToastUtil.toast(this, "步骤执行完成");
            setResult(RESULT_OK);
            finish();
        }
    }


    /**
     * Keeps the latest fix for reportGps and starts the reporting timer on the first fix only.
     */
    @Override
    protected void onReceiveLocation(double latitude, double longitude) {
        super.onReceiveLocation(latitude, longitude);
        mLatitudes = latitude;
        mLongitudes = longitude;
        // 开始定时定位
        if (!mIsGgpsReporting) {
            // The flag is set before the call, so later fixes only update the coordinates and do
            // not start a second timer.
            mIsGgpsReporting = true;
            startTime();
        }
    }

    /**
     * 上报坐标
     */
    private void reportGps() {
        Log.d("gps2", "reportGps mLatitudes: " + mLatitudes + " mLongitudes: " + mLongitudes);
        // Nothing is sent until a real fix replaces the -1 defaults.
        if (mLatitudes == -1 || mLongitudes == -1) {
            return;
        }
        if (mGpsBean != null && presenter != null) {
            // The coordinates are sent as longitude first, then latitude, for example
            // "116.4,39.9".
            String latitudeAndLongitude = mLongitudes + "," + mLatitudes;
            mGpsBean.getData().setLatitudeAndLongitude(latitudeAndLongitude);
            presenter.reportGps(mGpsBean);
        }
    }

    /**
     * 判断是否需要上传GPS坐标
     *
     * @return
     */
    private boolean needUploadGps() {
        // For example, a rate of 5 with unit 0 gives 5 * 60 * 1000 = 300000 ms, and with unit 1 it
        // gives 5000 ms.
        if (info != null) {
            int gpsRateUnit = info.getGpsRateUnit(); // 0：分钟， 1：秒
            if (gpsRateUnit == 0) {
                mDelayTime = info.getGpsRate() * 60 * 1000;
            } else if (gpsRateUnit == 1) {
                mDelayTime = info.getGpsRate() * 1000;
            }

            // Reporting is enabled only for a positive interval; a zero rate or an unknown unit
            // returns false and leaves mGpsBean null.
            if (mDelayTime > 0) {
                mGpsBean = new GpsBean();
                GpsBean.DataBean dataBean = new GpsBean.DataBean();
                dataBean.setPlanId(info.getPlanId());
                dataBean.setPlanTypeId(info.getPlanType());
                dataBean.setPlanTypeName(info.getPlanTypeName());
                dataBean.setStepId(info.getStepId());
                dataBean.setStepName(info.getStepOverview());

                String functionalUserId = info.getStepLeaderId();
                String functionalUserName = info.getStepLeaderName();
                // When the step has no leader, the signed-in user's id and name are reported
                // instead.
                functionalUserId = TextUtils.isEmpty(functionalUserId) ? MyApplication.getUserId_2() : functionalUserId;
                functionalUserName = TextUtils.isEmpty(functionalUserName) ? MyApplication.getUserName() : functionalUserName;

                dataBean.setFunUserId(functionalUserId);
                dataBean.setFunUserName(functionalUserName);
                dataBean.setFunUserDepartment(info.getFunctionalDepartmentName());
                mGpsBean.setData(dataBean);
                return true;
            }
        }
        return false;
    }

    /**
     * 开始定时上报
     */
    private void startTime() {
        // Without a report body there is nothing to send, so no timer is started.
        if (mGpsBean == null) {
            return;
        }
        // The first report is sent at once; the runnable then repeats it every mDelayTime.
        reportGps();
        if (mHander != null) {
            mHander.postDelayed(mGpsRunable, mDelayTime);
        }
    }
}
