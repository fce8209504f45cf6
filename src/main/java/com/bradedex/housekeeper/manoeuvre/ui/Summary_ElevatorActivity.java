/*
 * Runs one drill-plan step in which the user writes a summary and attaches up to three recordings,
 * photos or videos, then submits it. The StepBean from the launching intent sets the optional
 * countdown, the GPS reporting rate and the ids sent with every request. Each attachment is
 * uploaded through the presenter as soon as it is captured, and the returned URL is stored on item
 * 0 of the audio list or the resource grid. Submit then bundles those URLs with the summary text.
 * After a successful submit, the next StepBean chooses which screen opens, or the activity closes
 * with RESULT_OK. While the screen is open, location fixes drive a repeating GPS report on a
 * Handler that is stopped in onDestroy.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.bradedex.housekeeper.utils.KeyBoardUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 任务总结：填写心得并上传音视频或照片
 */
public class Summary_ElevatorActivity extends BaseActivity<ResourceContract.DataView, ResourcePresenter> implements RadioUtil.RadioPlayListener, ResourceAdapter.PicDeleteListener,
        AudioRecorderButton.AudioFinishRecorderCallBack, AudioAdapter.AudioPlayListener, ResourceContract.DataView {


    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.text_summary)
    EditText text_summary;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.text_speak)
    AudioRecorderButton textSpeak;
    @BindView(R.id.listview_resource)
    MyListView listviewResource;
    @BindView(R.id.rl_summary)
    RelativeLayout rlSummary;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.gridview_resource)
    MyGridView gridviewResource;
    @BindView(R.id.textView14)
    TextView textView14;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.minutelarge)
    TextView text_minutelarge;
    @BindView(R.id.minutesmall)
    TextView text_minutesmall;
    @BindView(R.id.secondlarge)
    TextView text_secondlarge;
    @BindView(R.id.secondsmall)
    TextView text_secondsmall;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.time)
    RelativeLayout relativeLayout;
    @BindView(R.id.text_next)
    TextView textNext;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView(R.id.img_warning)
    ImageView imgWarning;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.text_report)
    TextView textReport;
    @BindView(R.id.text_hint)
    TextView textHint;
    private PopupWindow pop_micro;

    private AudioAdapter audioAdapter;

    /**
     * Set before each upload so getResourceListonNext knows which adapter's item 0 gets the
     * returned URL: true after a voice recording, false after a photo or video.
     */
    private boolean isaudio;

    private List<RecorderBean> audiolist;
    /**
     * Backing list of the resource grid. It starts with one empty ResourceBean, which the code
     * treats as the final entry: submit and enlargeImage skip the last index, and the limit checks
     * count it.
     */
    private List<ResourceBean> resourceBeanList;
    private ResourceAdapter resourceAdapter;
    /**
     * Reused for every submit and cleared at the start of onClick, so a retried submit does not
     * repeat entries.
     */
    private List<HttpResourceBean.DataBean.ResourceListBean> resourceListBeanList;
    /**
     * Request code for a camera result that carries a serialized ResourceBean. The recorder
     * launched from the popup uses 259 instead.
     */
    private int REQUESTCODE = 10001;

    private StepBean info;
    /**
     * Wall-clock milliseconds captured in initView when the screen is set up.
     */
    private long usetime = 0;

    private CountDownTimer countDownTimer;

    /**
     * A value of -1.0 means no fix yet. reportGps sends nothing until onReceiveLocation has
     * replaced both coordinates.
     */
    private double mLatitudes = -1.0;
    private double mLongitudes = -1.0;
    /**
     * Milliseconds between GPS reports, computed by needUploadGps. It stays 0 when the rate unit
     * is unknown or the rate is not positive, and 0 disables reporting.
     */
    private int mDelayTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public ResourcePresenter initPresenter() {
        return new ResourcePresenter(this);
    }

    @Override
    protected void initView() {
        // initData must run before the title lines because it loads info from the intent, and
        // getPlanTypeName below reads that info.
        MyApplication.getInstance().addActivity(this);
        usetime = System.currentTimeMillis();
        initData();
        String title = info.getPlanTypeName();
        setTitle(title);
        type.setText(title);
        showBackwardViewIco(R.drawable.back_image);

        showBackwardView("", true);


        // needUploadGps both decides and prepares mGpsBean and mDelayTime. startTime, triggered
        // later by the first location fix, depends on that setup having run here.
        initAudioButtonListener();
        if (needUploadGps()){
            checkInitGPS();
        }

    }

    /**
     * Hooks the record button. A finished recording reaches onFinish, and a starting recording
     * first checks the attachment limit and stops any voice clip playing in the list.
     */
    private void initAudioButtonListener(){
         /*长按触摸事件完成回调*/
        textSpeak.setFinishRecorderCallBack(this);
        textSpeak.setStartRecorderCallBack(new AudioRecorderButton.AudioStartRecorderCallBack() {
            @Override
            public void onStart() {
                // The grid count includes its empty trailing entry, so a sum of 4 means three real
                // attachments. For example, one voice clip plus two photos plus that entry gives
                // 4, and recording is refused.
                if (audioAdapter.getData().size() + resourceAdapter.getCount() >= 4) {
                    ToastUtil.toast(Summary_ElevatorActivity.this, "视频、照片、录音数据最多添加三个！");
                    textSpeak.setCanRecord(false);
                } else {
                    textSpeak.setCanRecord(true);
                }
                // Walks the visible list rows by child index and resets each row's voice animation
                // before a new recording starts.
                for (int i = 0; i < audioAdapter.getCount(); i++) {
                    View imageView = listviewResource.getChildAt(i).findViewById(R.id.voiceAnim);
                    RadioUtil.closeRadio(Summary_ElevatorActivity.this, imageView);
                }
            }
        });
    }


    /**
     * Submits the step. After validation it builds a HttpResourceBean whose resource list holds
     * the voice URL (type 3), each grid photo or video URL (type 1 or 2) and, last, the summary
     * text (type 4), then hands it to the presenter.
     */
    @Override
    @OnClick({R.id.text_next})
    public void onClick(View view) {
        KeyBoardUtils.closeKeybord(text_summary, this);
        //提交
        if (TextUtils.isEmpty(text_summary.getText().toString().trim())) {
            ToastUtil.toast(Summary_ElevatorActivity.this, "请输入此次任务的心得和不足");
        } else if (audioAdapter.getCount() + resourceAdapter.getCount() <= 1) {
            ToastUtil.toast(Summary_ElevatorActivity.this, "请至少上传一个音视频或照片文件");
        } else {
            resourceListBeanList.clear();
            HttpResourceBean bean = new HttpResourceBean();
            HttpResourceBean.DataBean data = new HttpResourceBean.DataBean();
            data.setPlanId(info.getPlanId());
            data.setStepId(info.getStepId());
            // Only item 0 is sent for audio. onFinish clears the audio list before adding, so it
            // holds at most one clip.
            if (audioAdapter.getCount() > 0) {
                HttpResourceBean.DataBean.ResourceListBean reslist = new HttpResourceBean.DataBean.ResourceListBean();
                reslist.setContent("");
                reslist.setResourceType(3);
                reslist.setResourceUrl(audioAdapter.getItem(0).getUrl());
                resourceListBeanList.add(reslist);
            }
            if (resourceAdapter.getCount() > 1) {
                // Stops one short of the count to leave out the grid's empty entry. Each URL is
                // the one written by getResourceListonNext for that item.
                for (int i = 0; i < resourceAdapter.getCount() - 1; i++) {
                    HttpResourceBean.DataBean.ResourceListBean reslist = new HttpResourceBean.DataBean.ResourceListBean();
                    reslist.setContent("");
                    // Anything not tagged "video" is sent as type 1, photos included.
                    if ("video".equals(resourceAdapter.getItem(i).getResourcetype())) {
                        reslist.setResourceType(2);
                    } else {
                        reslist.setResourceType(1);
                    }
                    reslist.setResourceUrl(resourceAdapter.getItem(i).getUrl());
                    resourceListBeanList.add(reslist);
                }
            }
            // The text entry is always appended last, so the list is never empty. A size of 1 or
            // less below therefore means no attachment entries were added.
            HttpResourceBean.DataBean.ResourceListBean reslist = new HttpResourceBean.DataBean.ResourceListBean();
            reslist.setContent(text_summary.getText().toString().trim());
            reslist.setResourceType(4);
            reslist.setResourceUrl("");
            resourceListBeanList.add(reslist);
            if (resourceListBeanList.size() <= 1) {
                ToastUtil.toast(Summary_ElevatorActivity.this, "请至少上传一个音视频或照片文件");
            } else {
                data.setResourceList(resourceListBeanList);
                bean.setData(data);
                // This dialog is closed by executeNext or executeError once the presenter answers.
                UIUtils.showLoadingProgressDialog(Summary_ElevatorActivity.this, "数据提交中...", false);
                presenter.execute(bean);
            }

        }
    }


    @Override
    public void onRadioPlayOver(boolean complete) {

    }

    /**
     * Called when a recording ends. It replaces any earlier clip with the new one, shows the
     * upload dialog, marks the upload as audio and passes the file to the presenter.
     */
    @Override
    public void onFinish(float seconds, String filePath) {
        // Clearing first keeps a single voice clip, which matches submit sending only item 0.
        audioAdapter.getData().clear();
        audioAdapter.addDataBottom(new RecorderBean(String.valueOf((int) seconds), filePath));
        UIUtils.showLoadingProgressDialog(Summary_ElevatorActivity.this, "资源上传中...", false);
        Log.i("wjx", filePath + "音频路径");
        isaudio = true;
        // Waits before uploading: 500 ms for clips under 60 s, 1000 ms for 60 to 119 s, and no
        // wait from 120 s up. For example, a 75 s clip waits 1000 ms. The upload is posted later
        // instead of blocking the main thread.
        long delay = 0;
        if (seconds < 60) {
            delay = 500;
        } else if (seconds < 120) {
            delay = 1000;
        }

        mHander.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.setResource(filePath);
            }
        }, delay);
    }

    @Override
    public void picDeleteCallBack(Object picturePath, int position) {

    }

    /**
     * Reads the StepBean, configures the countdown panel, and creates both adapters with their
     * backing lists.
     */
    private void initData() {
        // The extras and the serialized StepBean under Config.BUNDLESTEP are read without null
        // checks, so the activity must be started with them.
        Bundle bundle = getIntent().getExtras();
        info = (StepBean) bundle.getSerializable(Config.BUNDLESTEP);
        // difftime is compared with getTimeLimit() * 1000, so it is treated as milliseconds
        // elapsed since the start time, while the limit is in seconds.
        int difftime = TimeUtil.getDifftime(info.getCurrentTime(), info.getStartTime(), TimeUtil.YMDHS);
        // isTimeLimit 0 hides the timer. Otherwise, a step in status 3 or past its limit gets the
        // overtime icon and no countdown, and only isTimeLimit 1 starts a countdown.
        if (info.getIsTimeLimit() == 0) {
            relativeLayout.setVisibility(View.GONE);
        } else {
            if (3 == info.getCompleteStatus() || difftime >= info.getTimeLimit() * 1000) {
                imgWarning.setImageResource(R.drawable.warningovertime);
            } else {
                if (info.getIsTimeLimit() == 1) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    //需要时间倒计时
                    Log.i("wjx", info.getTimeLimit() + "时间");
                    // Remaining time equals the limit in ms minus elapsed ms. For example, a 600 s
                    // limit with 120000 ms gone counts down 480000 ms. The listener fills the four
                    // digit views on each tick and switches to the overtime icon at zero.
                    countDownTimer = TimeUtil.start(info.getTimeLimit() * 1000 - difftime, new TimeUtil.onGetTimeListener() {
                        @Override
                        public void onGetTimeListener(String minLager, String minSmall, String secLager, String secSmall, int textColor) {
                            text_minutelarge.setText(minLager);
                            text_minutesmall.setText(minSmall);
                            text_secondlarge.setText(secLager);
                            text_secondsmall.setText(secSmall);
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
        resourceListBeanList = new ArrayList<>();
        resourceAdapter = new ResourceAdapter(this, this);
        audioAdapter = new AudioAdapter(this, this);
        resourceBeanList = new ArrayList<>();
        audiolist = new ArrayList<>();
        // This empty ResourceBean is the grid's initial entry, and every count check in the class
        // allows for it.
        ResourceBean bean = new ResourceBean();
        resourceBeanList.add(bean);
        resourceAdapter.setData(resourceBeanList);
        gridviewResource.setAdapter(resourceAdapter);
        audioAdapter.setData(audiolist);
        listviewResource.setAdapter(audioAdapter);

    }

    /**
     * Grid callback for its add entry. It applies the same three-attachment limit as recording.
     */
    @Override
    public void addPictureCallBack() {
        if (audioAdapter.getData().size() + resourceAdapter.getCount() >= 4) {
            ToastUtil.toast(Summary_ElevatorActivity.this, "视频、照片、录音数据最多添加三个！");
        } else {
            addPicture();
        }
    }

    /**
     * Shows a bottom popup offering capture and dims the window while it is open. It repeats the
     * limit check, so direct callers are held to the limit too.
     */
    private void addPicture() {
        KeyBoardUtils.closeKeybord(text_summary, this);
        if (audioAdapter.getData().size() + resourceAdapter.getCount() >= 4) {
            ToastUtil.toast(Summary_ElevatorActivity.this, "视频、照片、录音数据最多添加三个！");
        } else {
            pop_micro = new PopupWindow();
            View view = getLayoutInflater().inflate(R.layout.takeresource, null);
            pop_micro = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            ColorDrawable dw = new ColorDrawable(0x00000000);
            pop_micro.setBackgroundDrawable(dw);
            pop_micro.setFocusable(true);
            pop_micro.setAnimationStyle(R.style.AnimationPreview);
            pop_micro.showAtLocation(rl_root, Gravity.BOTTOM | Gravity.LEFT, 0, 0);

            // The dismiss listener captures this same LayoutParams object and restores alpha to 1
            // however the popup closes.
            final WindowManager.LayoutParams lp = getWindow().getAttributes();

            lp.alpha = 0.7f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
            TextView cancle = (TextView) view.findViewById(R.id.text_cancel);
            LinearLayout take = (LinearLayout) view.findViewById(R.id.ll_take);
            pop_micro.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lp.alpha = 1f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(lp);
                }
            });

            take.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the recorder with request code 259, which the second branch of
                    // onActivityResult handles.
                    ManoeuvreReocrdActivity.startActivity(Summary_ElevatorActivity.this, 259);
                    pop_micro.dismiss();
                }
            });
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pop_micro.dismiss();
                }
            });
        }
    }

    /**
     * Both branches build a ResourceBean, add it to the grid, mark the next upload as non-audio
     * and upload it. Videos go up directly; photos go up only after Luban compression succeeds,
     * using the compressed file's path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUESTCODE) {
                if (data != null) {
                    if (data.getExtras() != null) {
                        // This branch expects the whole ResourceBean serialized under
                        // Camera2Config.INTENT_PATH_SAVE_PIC.
                        ResourceBean bean = (ResourceBean) data.getSerializableExtra(Camera2Config.INTENT_PATH_SAVE_PIC);
                        resourceAdapter.addDataTop(bean);
                        UIUtils.showLoadingProgressDialog(Summary_ElevatorActivity.this, "资源上传中...", false);
                        isaudio = false;
                        // A type other than "video" or "photo" still adds the grid item and shows
                        // the upload dialog, but starts no upload.
                        switch (bean.getResourcetype()) {
                            case "video":
                                presenter.setResource(bean.getPath());
                                break;
                            case "photo":
                                Luban.with(Summary_ElevatorActivity.this).load(new File(bean.getPath()))
                                        .setCompressListener(new OnCompressListener() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onSuccess(File file) {
                                                presenter.setResource(file.getAbsolutePath());
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                UIUtils.cancelProgressDialog();
                                                resourceAdapter.getData().remove(0);
                                                resourceAdapter.notifyDataSetChanged();
                                                ToastUtil.toast(Summary_ElevatorActivity.this, "图片压缩失败");
                                            }
                                        }).launch();
                                break;
                            default:
                                break;
                        }

                    }
                }
            } else if (requestCode == 259) {
                if (data != null) {
                    if (data.getExtras() != null) {
                        ResourceBean bean = new ResourceBean();
                        bean.setPath(data.getStringExtra("path"));
                        // The recorder returns a path and a take_photo flag. A missing flag
                        // defaults to false, so that item is tagged "video".
                        bean.setResourcetype(data.getBooleanExtra("take_photo", false) ? "photo" : "video");
                        resourceAdapter.addDataTop(bean);
                        isaudio = false;
                        UIUtils.showLoadingProgressDialog(Summary_ElevatorActivity.this, "资源上传中...", false);
                        isaudio = false;
                        switch (bean.getResourcetype()) {
                            case "video":
                                presenter.setResource(bean.getPath());
                                break;
                            case "photo":
                                Luban.with(Summary_ElevatorActivity.this).load(new File(bean.getPath()))
                                        .setCompressListener(new OnCompressListener() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onSuccess(File file) {
                                                presenter.setResource(file.getAbsolutePath());

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                UIUtils.cancelProgressDialog();
                                                resourceAdapter.getData().remove(0);
                                                resourceAdapter.notifyDataSetChanged();
                                                ToastUtil.toast(Summary_ElevatorActivity.this, "图片压缩失败");
                                            }
                                        }).launch();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a video thumbnail for the adapter. The data source is set on a new thread, then the
     * nearest sync frame at time 0 is read on the UI thread and passed to the listener.
     */
    @Override
    public void getBitmap(final String path, final ResourceListener listener) {
        final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        Thread thread = new Thread() {
            @Override
            public void run() {
                mediaMetadataRetriever.setDataSource(path, new HashMap<String, String>());
                Summary_ElevatorActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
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
     * Opens a tapped grid item: a video goes to VideoPlayActivity, and anything else opens the
     * image pager over all photos.
     */
    @Override
    public void enlargeImage(int position) {
        if (!"video".equals(((ResourceBean) resourceAdapter.getData().get(position)).getResourcetype())) {
            List<String> imagelist = new ArrayList<>();
            // Collects photo paths while skipping the final empty entry, then maps the grid
            // position to its index in that photo list. For example, grid [video, A, B, empty]
            // tapped at 2 gives list [A, B] and pager position 1.
            for (int i = 0; i < resourceAdapter.getData().size() - 1; i++) {
                if ("photo".equals(((ResourceBean) resourceAdapter.getData().get(i)).getResourcetype())) {
                    imagelist.add(((ResourceBean) resourceAdapter.getData().get(i)).getPath());
                }
            }
            for (int i = 0; i < imagelist.size(); i++) {
                if (((ResourceBean) resourceAdapter.getData().get(position)).getPath().equals(imagelist.get(i))) {
                    position = i;
                    break;
                }
            }
            ImagePagerActivity.startActivity(this, imagelist, position);
        } else {
            VideoPlayActivity.startActivity(Summary_ElevatorActivity.this, ((ResourceBean) resourceAdapter.getData().get(position)).getPath(), info.getPlanTypeName());
        }
    }

    /**
     * Resets every visible row's voice animation so only one clip plays at a time, then starts the
     * requested clip with this activity as its listener.
     */
    @Override
    public void playAudio(String path, View view) {
        for (int i = 0; i < audioAdapter.getCount(); i++) {
            View line1 = listviewResource.getChildAt(i);
            View imageView = line1.findViewById(R.id.voiceAnim);
            RadioUtil.closeRadio(Summary_ElevatorActivity.this, imageView);
        }
        RadioUtil.openRadio(Summary_ElevatorActivity.this, view, path,
                Summary_ElevatorActivity.this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_summary__elevator;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Upload failure closes the dialog and shows the message. The attachment stays in its list
     * without a URL being set.
     */
    @Override
    public void getResourceListonError(String code, String msg) {
        UIUtils.cancelProgressDialog();
        Log.i("wjx", msg + "上传错误");
        ToastUtil.toast(Summary_ElevatorActivity.this, msg);
    }

    /**
     * Upload success stores msg as the URL of item 0 in the audio or grid adapter, chosen by
     * isaudio. onClick reads that URL later.
     */
    @Override
    public void getResourceListonNext(String msg) {
        UIUtils.cancelProgressDialog();
        if (isaudio) {
            audioAdapter.getItem(0).setUrl(msg);
        } else {
            resourceAdapter.getItem(0).setUrl(msg);
        }
        Log.i("wjx", msg + ".........");
    }


    @Override
    public void executeError(String code, String str) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(Summary_ElevatorActivity.this, str);

    }

    /**
     * Submit success stops the countdown. It then opens the screen for the next step's type with
     * that StepBean, or, when there is no next step, returns RESULT_OK and finishes.
     */
    @Override
    public void executeNext(StepBean stepBean) {
        UIUtils.cancelProgressDialog();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }


        if (stepBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(Config.BUNDLESTEP, stepBean);

            // Types 1 and 4 share the NFC screen, and type 6 opens this same screen again. Types
            // not listed, such as 3, open nothing and leave this activity in place.
            switch (stepBean.getStepType()) {
                case 1:
                    CommonUtil.gotoActivityWithData(this, ManoeuvreNfcActivity.class, bundle, true);

                    break;
                case 2:
                    CommonUtil.gotoActivityWithData(this, ManoeuvreResourceActivity.class, bundle, true);
                    break;
                case 4:
                    CommonUtil.gotoActivityWithData(this, ManoeuvreNfcActivity.class, bundle, true);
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
                default:
                    break;
            }
        } else {
            ToastUtil.toast(this, "步骤执行完成");
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Cancels the countdown and removes pending GPS runs so no report fires after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (mHander != null){
            mHander.removeCallbacks(mGpsRunable);
        }
    }

    /**
     * Guards the reporting loop so it starts only once, on the first location fix.
     */
    private boolean mIsGgpsReporting = false;
    /**
     * Created with no looper argument during construction, so it is bound to the UI thread and the
     * GPS runnable runs there.
     */
    private Handler mHander = new Handler();
    private GpsBean mGpsBean;
    /**
     * Reports, then posts itself again after mDelayTime, forming a loop that runs until onDestroy
     * removes it.
     */
    private Runnable mGpsRunable = new Runnable() {
        @Override
        public void run() {
            reportGps();
            mHander.postDelayed(this,mDelayTime);
        }
    };

    /**
     * Stores each fix. The first fix starts the reporting loop; later fixes only update the values
     * the loop reads.
     */
    @Override
    protected void onReceiveLocation(double latitude, double longitude) {
        super.onReceiveLocation(latitude, longitude);
        mLatitudes = latitude;
        mLongitudes = longitude;

        // Because the flag is set here, fixes arriving while the loop runs never post a second
        // copy of the runnable.
        if (mIsGgpsReporting == false){
            mIsGgpsReporting = true;
            startTime();
        }
    }

    /**
     * Sends the latest fix only when both coordinates are set, needUploadGps has built mGpsBean
     * and the presenter exists. Otherwise the call does nothing and waits for the next run.
     */
    private void reportGps() {
        Log.d("gps2","reportGps mLatitudes: " + mLatitudes + " mLongitudes: " + mLongitudes);

        if (mLatitudes != -1.0 && mLongitudes != -1 && mGpsBean != null && presenter != null){


            // The reported string puts longitude first, as "lng,lat".
            String targetStr = mLongitudes + "," + mLatitudes;
            mGpsBean.getData().setLatitudeAndLongitude(targetStr);
            presenter.reportGps(mGpsBean);
        }

    }

    //是否需要上传gps
    private boolean needUploadGps(){
        // Converts the plan's GPS rate to milliseconds: rate 5 gives 300000 with unit 0 and 5000
        // with unit 1. When the result is positive, it prepares mGpsBean with plan, step and user
        // fields and returns true.
        if (info != null){
            int rateUnit = info.getGpsRateUnit(); //频率单位 0：分钟  1：秒
            //gps频率（单位分钟、秒）
            if (rateUnit == 0){
                mDelayTime = info.getGpsRate() * 60  * 1000;
            }else if (rateUnit == 1){
                mDelayTime = info.getGpsRate() * 1000;
            }

            if (mDelayTime > 0){
                mGpsBean = new GpsBean();
                GpsBean.DataBean data = new GpsBean.DataBean();
                data.setPlanId(info.getPlanId());
                data.setPlanTypeId(info.getPlanType());
                data.setPlanTypeName(info.getPlanTypeName());
                data.setStepId(info.getStepId());
                data.setStepName(info.getStepOverview());

                String stepLeaderId = info.getStepLeaderId();
                String stepLeaderName = info.getStepLeaderName();
                // Uses the logged-in user's id and name when the step has no leader id or name.
                final String userId = TextUtils.isEmpty(stepLeaderId)?MyApplication.getUserId_2():stepLeaderId;
                final String userName = TextUtils.isEmpty(stepLeaderName)?MyApplication.getUserName():stepLeaderName;
                String deparment = info.getFunctionalDepartmentName();

                data.setFunUserId(userId);
                data.setFunUserName(userName);
                data.setFunUserDepartment(deparment);
                mGpsBean.setData(data);

                return true;
            }
        }


        return false;
    }

    /**
     * Reports once immediately, then schedules the repeating runnable. It returns early when
     * needUploadGps did not build mGpsBean, so nothing is ever scheduled in that case.
     */
    private void startTime(){
        if (mGpsBean == null){
            return;
        }
        reportGps();
        if (mHander != null){
            mHander.postDelayed(mGpsRunable,mDelayTime);
        }
    }
}
