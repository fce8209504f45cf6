/*
 * Feedback screen for one drill step. It reads a serialized StepBean from the launching Intent,
 * shows a countdown when the step has a time limit, and asks the presenter for the resources
 * already collected, either the previous-step data (step type 9) or the allocation list. Replies
 * come back through the DataView callbacks, which sort photos and videos into one list and audio
 * clips into another. Tapping submit posts a feedback request. On success the returned StepBean
 * picks the next screen and this one finishes; a null step means the drill is complete.
 */
package com.bradedex.housekeeper.manoeuvre.ui;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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
import com.bradedex.housekeeper.manoeuvre.adapter.FeedbackResourceAdapter;
import com.bradedex.housekeeper.manoeuvre.bean.AllocationBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpAllocationBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpPreviousBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpResourceBean;
import com.bradedex.housekeeper.manoeuvre.bean.MRequestBean;
import com.bradedex.housekeeper.manoeuvre.bean.ResourceBean;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;
import com.bradedex.housekeeper.manoeuvre.constract.AllocationContract;
import com.bradedex.housekeeper.manoeuvre.presenter.AllocationPresenter;
import com.bradedex.housekeeper.manoeuvre.service.listener.ResourceListener;
import com.bradedex.housekeeper.manoeuvre.util.MediaUtils;
import com.bradedex.housekeeper.manoeuvre.util.TimeUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.saas.report.bean.RecorderBean;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ImagePagerActivity;
import com.bradedex.housekeeper.saas.report.util.RadioUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description:反馈页面
 */

public class FeedbackActivity extends BaseActivity<AllocationContract.DataView,AllocationPresenter> implements RadioUtil.RadioPlayListener, FeedbackResourceAdapter.PicDeleteListener, AudioAdapter.AudioPlayListener, AllocationContract.DataView {

    /**
     * The four minute and second digit views are rewritten on every countdown tick.
     */
    @BindView(R.id.minutelarge)
    TextView text_minutelarge;
    @BindView(R.id.minutesmall)
    TextView text_minutesmall;
    @BindView(R.id.secondlarge)
    TextView text_secondlarge;
    @BindView(R.id.secondsmall)
    TextView text_secondsmall;
    /**
     * Despite its name this list shows the photo and video entries; listviewResource below shows
     * the audio rows.
     */
    @BindView(R.id.listview_resource)
    MyListView gridviewResource;
    @BindView(R.id.listview_audio)
    MyListView listviewResource;
    @BindView(R.id.img_warning)
    ImageView imgWarning;

    /**
     * Container of the countdown digits, hidden when the step has no time limit.
     */
    @BindView(R.id.time)
    RelativeLayout relativeLayout;

    /**
     * Stays null when the step has no limit or is already over time; otherwise it is cancelled on
     * destroy and when a submit succeeds.
     */
    private CountDownTimer countDownTimer;
    private long usetime = 0;
    /**
     * manoeuvreTaskBean and mStepList always point to the same StepBean read in initData.
     */
    private StepBean manoeuvreTaskBean;
    private FeedbackResourceAdapter FeedbackResourceAdapter;
    private AudioAdapter audioAdapter;
    private StepBean mStepList;
    /**
     * Photo and video entries accumulated from the replies and pushed to FeedbackResourceAdapter
     * after each reply.
     */
    private List<ResourceBean> resourceBeanList;
    private List<RecorderBean> audiolist;
    @BindView(R.id.planType)
    TextView mTitleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public AllocationPresenter initPresenter() {
        return new AllocationPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback2;
    }

    @Override
    protected void initView() {
        // initData must run before the title lines, because it is what fills manoeuvreTaskBean.
        MyApplication.getInstance().addActivity(this);
        usetime = System.currentTimeMillis();
        initData();
        String steptitle = manoeuvreTaskBean.getPlanTypeName();
        setTitle(steptitle);
        mTitleTv.setText(steptitle);

        showBackwardViewIco(R.drawable.back_image);
        showBackwardView("", true);
    }

    /**
     * The loading dialog shown here is dismissed by submitFeedError or submitFeedNext.
     */
    @OnClick(R.id.submit)
    @Override
    public void onClick(View view) {
        MRequestBean mRequestBean = new MRequestBean();
        mRequestBean.setData(manoeuvreTaskBean.getPlanId() + "");
        UIUtils.showLoadingProgressDialog(this, "数据请求中...");
        HttpResourceBean resourceBean = new HttpResourceBean();

        // The request carries the plan and step ids plus one resource entry with empty content and
        // URL, type 0 and trueOrFalse 0.
        HttpResourceBean.DataBean dataBean = new HttpResourceBean.DataBean();
        dataBean.setPlanId(manoeuvreTaskBean.getPlanId());
        dataBean.setStepId(manoeuvreTaskBean.getStepId());
        HttpResourceBean.DataBean.ResourceListBean resourceListBean = new HttpResourceBean.DataBean.ResourceListBean();
        resourceListBean.setContent("");
        resourceListBean.setResourceType(0);
        resourceListBean.setResourceUrl("");
        resourceListBean.setTrueOrFalse(0);
        List<HttpResourceBean.DataBean.ResourceListBean> resourceList = new ArrayList<>();
        resourceList.add(resourceListBean);
        dataBean.setResourceList(resourceList);
        resourceBean.setData(dataBean);
        presenter.submitFeed(resourceBean);

    }


    private void initData() {
        // Reads the step under Config.BUNDLESTEP; the caller must supply an extras Bundle holding
        // it.
        mStepList = (StepBean) getIntent().getExtras().getSerializable(Config.BUNDLESTEP);
        manoeuvreTaskBean = mStepList;
        if(manoeuvreTaskBean==null){
            return;
        }
        // startmin is compared directly against alltime below, so both are treated as one unit.
        int startmin = TimeUtil.getDifftime(manoeuvreTaskBean.getCurrentTime(), manoeuvreTaskBean.getStartTime(), TimeUtil.YMDHS);
        Log.i("wjx", startmin + "剩余时间");
        int alltime = manoeuvreTaskBean.getTimeLimit() * 1000;
        // Step with isTimeLimit 0: no countdown is started and the timer block is hidden.
        if (mStepList.getIsTimeLimit() == 0) {
            relativeLayout.setVisibility(View.GONE);
        } else {
            // Example: timeLimit 60 gives alltime 60000; startmin 15000 starts a 45000 countdown,
            // a negative startmin is clamped to 0 so the full 60000 runs, and startmin 70000 shows
            // the overtime icon with no timer.
            if (startmin > alltime) {
                imgWarning.setImageResource(R.drawable.warningovertime);
            } else {
                // When the countdown ends, the warning icon switches to the overtime image.
                countDownTimer = TimeUtil.start(alltime - (startmin < 0 ? 0 : startmin), new TimeUtil.onGetTimeListener() {
                    @Override
                    public void onGetTimeListener(String minutesLarge, String minutesSmall, String secondsLarge, String secondsSmall, int status) {
                        text_minutelarge.setText(minutesLarge);
                        text_minutesmall.setText(minutesSmall);
                        text_secondlarge.setText(secondsLarge);
                        text_secondsmall.setText(secondsSmall);
                    }

                    @Override
                    public void onGetTimefinishListener() {
                        imgWarning.setImageResource(R.drawable.warningovertime);
                    }
                });
            }
        }
        // Adapters and lists are created before the request is sent so the reply callbacks have
        // somewhere to add their entries.
        FeedbackResourceAdapter = new FeedbackResourceAdapter(this, this);
        audioAdapter = new AudioAdapter(this, this, true);
        resourceBeanList = new ArrayList<>();
        audiolist = new ArrayList<>();
        FeedbackResourceAdapter.setData(resourceBeanList);
        gridviewResource.setAdapter(FeedbackResourceAdapter);
        audioAdapter.setData(audiolist);
        listviewResource.setAdapter(audioAdapter);
        UIUtils.showLoadingProgressDialog(this, "数据请求中...");
        // Step type 9 asks for the previous step's data by plan, department, step and type; every
        // other type asks for the plan's allocation list by plan and department.
        if (manoeuvreTaskBean.getStepType() == 9) {
            HttpPreviousBean mRequestBean = new HttpPreviousBean();
            HttpPreviousBean.DataBean dataBean = new HttpPreviousBean.DataBean();
            dataBean.setPlanId(manoeuvreTaskBean.getPlanId());
            dataBean.setFunctionalDepartmentId(manoeuvreTaskBean.getFunctionalDepartmentId());
            dataBean.setStepId(manoeuvreTaskBean.getStepId());
            dataBean.setStepType(manoeuvreTaskBean.getStepType());
            mRequestBean.setData(dataBean);
            presenter.previousStep(mRequestBean);
        } else {
            HttpAllocationBean mRequestBean = new HttpAllocationBean();
            HttpAllocationBean.DataBean dataBean = new HttpAllocationBean.DataBean();
            dataBean.setPlanId(manoeuvreTaskBean.getPlanId());
            Log.i("wjx", manoeuvreTaskBean.getFunctionalDepartmentId() + "getFunctionalDepartmentId");
            dataBean.setFunctionalDepartmentId(manoeuvreTaskBean.getFunctionalDepartmentId());
            mRequestBean.setData(dataBean);
            presenter.getAllocation(mRequestBean);
        }
    }


    /**
     * setDataSource runs on a background thread, and the frame is then grabbed on the UI thread
     * before being handed to the listener.
     */
    @Override
    public void getBitmap(final String path, final ResourceListener listener) {
        final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        new Thread() {
            @Override
            public void run() {
                try {
                    mediaMetadataRetriever.setDataSource(path, new HashMap<String, String>());
                } catch (RuntimeException e) {
                    Log.w("wjx", "setDataSource failed: " + path, e);
                    releaseRetriever(mediaMetadataRetriever);
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        releaseRetriever(mediaMetadataRetriever);
                        listener.getBitmap(bitmap);
                    }
                });
            }
        }.start();


    }

    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            Log.w("wjx", "release failed", e);
        }
    }

    /**
     * 放大图片
     *
     * @param position
     */
    @Override
    public void enlargeImage(int position) {
        // Videos open the player with the tapped path; anything else opens the image pager over
        // all photo entries.
        if (!"video".equals(FeedbackResourceAdapter.getData().get(position).getResourcetype())) {
            List<String> urls = new ArrayList<>();
            int pos = position;

            // Example: data [video A, photo B, photo C] tapped at 2 gives urls [B, C]; the loop
            // below finds C at index 1, so the pager starts at 1. With duplicate paths the first
            // match wins.
            for (int i = 0; i < FeedbackResourceAdapter.getData().size(); i++) {
                if ("photo".equals(FeedbackResourceAdapter.getData().get(i).getResourcetype())) {
                    urls.add(FeedbackResourceAdapter.getData().get(i).getPath());
                }
            }
            for (int i = 0; i < urls.size(); i++) {
                if (FeedbackResourceAdapter.getData().get(position).getPath().equals(urls.get(i))) {
                    pos = i;
                    break;
                }
            }
            ImagePagerActivity.startActivity(this, urls, pos);
        } else {
            VideoPlayActivity.startActivity(this, FeedbackResourceAdapter.getData().get(position).getPath(), manoeuvreTaskBean.getPlanTypeName());
        }

    }

    @Override
    public void playAudio(String path, View view) {
        // Stops the animation of every visible audio row before starting the tapped one, so only
        // one row shows as playing.
        for (int i = 0; i < audioAdapter.getCount(); i++) {
            View vvv = listviewResource.getChildAt(i);
            View voiceanim = vvv.findViewById(R.id.voiceAnim);
            RadioUtil.closeRadio(this, voiceanim);
        }
        RadioUtil.openRadio(this, view, path, this);
    }

    @Override
    public void onRadioPlayOver(boolean isPlayOver) {

    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getAllocationListonError(String code, String error) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, error);
    }

    @Override
    public void getAllocationListonNext(List<AllocationBean> info) {
        // The loading dialog from initData is dismissed here and in getAllocationListonError.
        UIUtils.cancelProgressDialog();
        Log.i("wjx", (info != null ? info.size() : 0) + "info.size");
        if (info != null && info.size() >= 1) {
            for (final AllocationBean allocationBean : info) {
                // Only departments with id 2009 contribute resources; all others are skipped.
                if (allocationBean.getFunctionalDepartmentId() == 2009) {
                    List<AllocationBean.ResourceListBean> resList = allocationBean.getResourceList();


                    for (final AllocationBean.ResourceListBean resourceListBean : resList) {
                        ResourceBean resourceBean = new ResourceBean();
                        resourceBean.setPath(resourceListBean.getResourceUrl());
                        // Type 1 is a photo and 2 a video, both kept in resourceBeanList; 3 is
                        // audio, added to the audio adapter only inside the length listener; any
                        // other type is dropped.
                        switch (resourceListBean.getResourceType()) {
                            case 1:
                                resourceBean.setResourcetype("photo");
                                resourceBeanList.add(resourceBean);
                                break;

                            case 2:
                                resourceBean.setResourcetype("video");
                                resourceBeanList.add(resourceBean);
                                break;
                            case 3:
                                MediaUtils.getAudioLength(resourceListBean.getResourceUrl(), new MediaUtils.OnAudioLengthListener() {
                                    @Override
                                    public void onAudioLength(int AudioLength) {
                                        Log.i("wjx", "获取的音频时长:" + AudioLength);

                                        // The duration string and URL become a RecorderBean, and
                                        // the list is refreshed because each entry is added from
                                        // the listener rather than in this loop.
                                        audioAdapter.getData().add(new RecorderBean(AudioLength + "", resourceListBean.getResourceUrl()));
                                        audioAdapter.notifyDataSetChanged();
                                    }
                                });
                                break;

                        }

                    }
                }
            }
            // Photos and videos are pushed in one setData call after the loop; audio rows arrive
            // separately through the listener.
            FeedbackResourceAdapter.setData(resourceBeanList);
        } else {
            ToastUtil.toast(this, "暂无数据");
        }
    }

    /**
     * Same type sorting as getAllocationListonNext, but over a flat resource list with no
     * department filter.
     */
    @Override
    public void getAllocationResourceListonNext(List<AllocationBean.ResourceListBean> info) {
        UIUtils.cancelProgressDialog();
        Log.i("wjx", (info != null ? info.size() : 0) + "info.size");
        if (info != null && info.size() >= 1) {


            for (final AllocationBean.ResourceListBean resourceListBean : info) {
                ResourceBean resourceBean = new ResourceBean();
                resourceBean.setPath(resourceListBean.getResourceUrl());
                switch (resourceListBean.getResourceType()) {
                    case 1:
                        resourceBean.setResourcetype("photo");
                        resourceBeanList.add(resourceBean);
                        break;

                    case 2:
                        resourceBean.setResourcetype("video");
                        resourceBeanList.add(resourceBean);
                        break;
                    case 3:
                        MediaUtils.getAudioLength(resourceListBean.getResourceUrl(), new MediaUtils.OnAudioLengthListener() {
                            @Override
                            public void onAudioLength(int AudioLength) {
                                Log.i("wjx", "获取的音频时长:" + AudioLength);

                                audioAdapter.getData().add(new RecorderBean(AudioLength + "", resourceListBean.getResourceUrl()));
                                audioAdapter.notifyDataSetChanged();

                            }
                        });
                        break;

                }

            }
            // Photos and videos are pushed together once the loop ends.
            FeedbackResourceAdapter.setData(resourceBeanList);
        } else {
            ToastUtil.toast(this, "暂无数据");
        }
    }

    @Override
    public void setStepLeaderError(String code, String error) {

    }

    @Override
    public void setStepLeaderNext(StepBean info) {

    }

    @Override
    public void submitFeedError(String code, String errMsg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, errMsg);
    }

    /**
     * The returned StepBean is forwarded under Config.BUNDLESTEP to the screen that handles its
     * type.
     */
    @Override
    public void submitFeedNext(StepBean info) {
        UIUtils.cancelProgressDialog();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        UIUtils.cancelProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(Config.BUNDLESTEP, info);

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (info != null) {
            // Types 1 and 4 share the NFC screen, and type 9 opens a new FeedbackActivity; a type
            // with no case leaves this screen open.
            switch (info.getStepType()) {
                case 1://寻车
                    CommonUtil.gotoActivityWithData(this, ManoeuvreNfcActivity.class, bundle, true);
                    break;
                case 2://  反馈
                    CommonUtil.gotoActivityWithData(this, ManoeuvreResourceActivity.class, bundle, true);
                    break;
                case 7://  分拣
                    CommonUtil.gotoActivityWithData(this, ManoeuvreTotalAllocationsActivity.class, bundle, true);
                    break;
                case 5: // 问题判断
                    CommonUtil.gotoActivityWithData(this, JudgeActivity.class, bundle, true);
                    break;
                case 6:
                    CommonUtil.gotoActivityWithData(this, Summary_ElevatorActivity.class, bundle, true);
                    break;
                case 8: //总调度师调度
                    CommonUtil.gotoActivityWithData(this, ManoeuvreAllocationActivity.class, bundle, true);
                    break;
                case 9:
                    CommonUtil.gotoActivityWithData(this, FeedbackActivity.class, bundle, true);
                    break;
                case 4: //运维电梯回场
                    CommonUtil.gotoActivityWithData(this, ManoeuvreNfcActivity.class, bundle, true);
                    break;
            }
        } else {
            ToastUtil.toast(this, "步骤执行完成");
            // RESULT_OK is reported to the caller once the final step is done.
            setResult(RESULT_OK);
            finish();
        }
    }
}
