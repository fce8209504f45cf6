/*
 * Shows a drill task as a grouped list of steps fetched by the presenter for a plan id, next to an
 * mm:ss elapsed-time display. initView reads the intent extras, colours the four status legend
 * shapes, builds the adapter over a shared list and asks the presenter for data. getListSuccess
 * refills that list in place and restarts the clock. The clock either shows a fixed finished
 * duration or counts up once per second on a Timer thread, which writes the digit fields and posts
 * message 1 to the main-thread handler to draw them. Tapping a step opens a detail dialog whose
 * audio and video links reach playback through browsFile and playRadio.
 */
package com.bradedex.housekeeper.manoeuvre.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.manoeuvre.adapter.FireProcessAdapter;
import com.bradedex.housekeeper.manoeuvre.bean.DrillBean;
import com.bradedex.housekeeper.manoeuvre.bean.DrillDetailBean;
import com.bradedex.housekeeper.manoeuvre.bean.DrillGeneralBean;
import com.bradedex.housekeeper.manoeuvre.bean.FireProcessTypeBean;
import com.bradedex.housekeeper.manoeuvre.constract.FireProcessContract;
import com.bradedex.housekeeper.manoeuvre.presenter.FireFightingProcessPresenter;
import com.bradedex.housekeeper.manoeuvre.util.TimeUtil;
import com.bradedex.housekeeper.manoeuvre.widget.FireProcessItemDialog;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ImagePagerActivity;
import com.bradedex.housekeeper.saas.report.util.RadioUtil;
import com.bradedex.housekeeper.saas.report.util.StringUtil;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the presenter's data view, receiving getListSuccess, and as the RadioUtil listener that
 * is told when audio playback ends.
 */
public class FirefightingProcessActivity extends BaseActivity<FireProcessContract.DataView, FireFightingProcessPresenter>
        implements FireProcessContract.DataView, RadioUtil.RadioPlayListener {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.iv_finish)
    ImageView iv_finish;
    @BindView(R.id.iv_over_time)
    ImageView iv_over_time;
    @BindView(R.id.iv_over_time_no)
    ImageView iv_over_time_no;
    @BindView(R.id.iv_wait)
    ImageView iv_wait;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.textView14)
    TextView textView14;
    @BindView(R.id.minutelarge)
    TextView textminutelarge;
    @BindView(R.id.minutesmall)
    TextView textminutesmall;
    @BindView(R.id.secondlarge)
    TextView texsecondlarge;
    @BindView(R.id.secondsmall)
    TextView textsecondsmall;
    @BindView(R.id.img_warning)
    ImageView img_warning;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smart_layout;

    /**
     * The adapter, the dialog and the colour fields below are all set up in initView and live as
     * long as the activity.
     */
    private FireProcessAdapter fireProcessAdapter;
    private FireProcessItemDialog fireProcessItemPopupWindow;
    private String planId;
    private int type;
    private List<FireProcessTypeBean> fireProcessTypeBeans;
    /**
     * The four status colours are shared by the legend shapes at the top and by the adapter, so
     * both draw the same state in the same colour.
     */
    private int overTtimeColor;
    private int overTimeNoFinishColor;
    private int waitColor;
    private int finishColor;

    // elapsed time in milliseconds
    private long Second = 0;
    /**
     * The four digits of the mm:ss display: minutes tens and units, seconds tens (0 to 5) and
     * units. They are written by the timer thread or setTimer and read by the handler, and are
     * capped at 99:59.
     */
    private int minutesmall;
    private int minutelarge;
    private int secondlarge;
    private int secondsmall;

    /**
     * Both overloads put the same three extras; the flag lets the Context version start the
     * activity from a non-Activity context.
     */
    public static void start(Activity activity, String planId, int statu, String titleName) {
        Intent intent = new Intent();
        intent.setClass(activity, FirefightingProcessActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("planId", planId);
        intent.putExtra("type", statu);
        intent.putExtra("titleName", titleName);
        activity.startActivity(intent);
    }

    // 启动消防流程
    public static void start(Context context, String planId, int statu, String titleName){
        Intent intent = new Intent();
        intent.setClass(context, FirefightingProcessActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("planId", planId);
        intent.putExtra("type", statu);
        intent.putExtra("titleName", titleName);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_firefighting;
    }

    @Override
    public FireFightingProcessPresenter initPresenter() {
        return new FireFightingProcessPresenter();
    }

    private DrillGeneralBean drillGeneralBean;

    @Override
    protected void initView() {
        MyApplication.getInstance().addActivity(this);
        // A missing extra leaves planId null and type at 0, because the default 2 is read only
        // when the extra exists.
        if (getIntent() != null && getIntent().hasExtra("planId")) {
            planId = getIntent().getStringExtra("planId");
        }
        if (getIntent() != null && getIntent().hasExtra("type")) {
            type = getIntent().getIntExtra("type", 2);
        }

        String titleName;
        if (getIntent() != null && getIntent().hasExtra("titleName")) {
            titleName = getIntent().getStringExtra("titleName");
        } else {
            titleName = "电梯困人任务";
        }
        setTitle(titleName);
        showBackwardViewIco(R.drawable.back_image);
        // The colours must exist before setTopStateColor and the adapter constructor read them,
        // and initTopStateColor needs type to have been read above.
        initTopStateColor();
        setTopStateColor();
        fireProcessTypeBeans = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(manager);
        // The adapter holds this same list instance, so getListSuccess must change it in place
        // rather than replace it.
        fireProcessAdapter = new FireProcessAdapter(this, fireProcessTypeBeans, "",
                finishColor, overTtimeColor, overTimeNoFinishColor, waitColor);
        recycler_view.setAdapter(fireProcessAdapter);
        presenter.getDataList(planId);

        fireProcessAdapter.setChooseItemListenr(new FireProcessAdapter.chooseItemListenr() {
            @Override
            public void onChooseItem(int groupPositon, int position) {
                // The adapter reports a group index and a step index within that group's plan
                // steps.
                DrillDetailBean drillDetailBean = fireProcessTypeBeans.get(groupPositon).getPlanStepList().get(position);
                showItemPopWindow(drillDetailBean);
            }
        });
        textView14.setText("任务时间");
        initListener();
    }

    private void initListener() {
        smart_layout.setEnableAutoLoadMore(false);
        smart_layout.setEnableLoadMore(false);
        smart_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getDataList(planId);
                // Closes the refresh indicator after one second whatever the request's outcome.
                smart_layout.finishRefresh(1000);
            }
        });
    }
    /**
     * Static, so one timer and one task are shared by every instance of the activity; releaseTimer
     * cancels both and resets them to null.
     */
    private static Timer timer;
    private static TimerTask timerTask;
    /**
     * Turns Second into digits. Example: 754000 ms is 754 s, giving 12 whole minutes (tens 1,
     * units 2) and 34 leftover seconds (tens 3, units 4), shown as 12:34. From 6000000 ms (100
     * minutes) up, minutelarge exceeds 9 and every digit is pinned to 99:59.
     */
    private void setTimer(boolean allFinish) {
        if (allFinish) {
            minutelarge = (int)(Second / 1000 / 60 / 10);
            minutesmall = (int)(Second / 1000 / 60 % 10);
            if (minutelarge > 9) {
                minutelarge = 9;
                minutesmall = 9;
                secondlarge = 5;
                secondsmall = 9;
            } else {
                secondlarge = (int)(Second / 1000 % 60 / 10);
                secondsmall = (int)(Second / 1000 % 60 % 10);
            }

            // In the finished case the digits are written once and no timer is started.
            textminutelarge.setText(minutelarge + "");
            textminutesmall.setText(minutesmall + "");
            texsecondlarge.setText(secondlarge + "");
            textsecondsmall.setText(secondsmall + "");
            if (minutelarge == 9 && minutesmall == 9 && secondlarge == 5 && secondsmall == 9) {
                img_warning.setBackground(getResources().getDrawable(R.drawable.warningovertime));
            }
        } else {
            // Created lazily; releaseTimer runs first in getListSuccess, so each load gets a new
            // Timer, since a cancelled java.util.Timer cannot schedule again.
            if (timer == null) {
                timer = new Timer();
            }

            if (timerTask == null) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (FirefightingProcessActivity.this) {
                        if (timerTask != this) {
                            return;
                        }
                        // Once the display reaches 99:59 the task stops itself and the timer, and
                        // posts no further update.
                        if (minutelarge == 9 && minutesmall == 9 && secondlarge == 5 && secondsmall == 9) {
                            timerTask.cancel();
                            timer.cancel();
                            return;
                        }

                        // Each tick adds one second and recomputes the digits in the same way as
                        // the finished branch.
                        Second = Second + 1000;
                        minutelarge = (int)(Second / 1000 / 60 / 10);
                        minutesmall = (int)(Second / 1000 / 60 % 10);
                        if (minutelarge > 9) {
                            minutelarge = 9;
                            minutesmall = 9;
                            secondlarge = 5;
                            secondsmall = 9;
                        } else {
                            secondlarge = (int)(Second / 1000 % 60 / 10);
                            secondsmall = (int)(Second / 1000 % 60 % 10);
                        }
                        // run() executes on the Timer's background thread, so the views are
                        // updated through the handler on the main thread.
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                        }
                    }
                };
            }
            // Zero delay means the first tick runs at once and already adds 1000 ms to the loaded
            // value; later ticks come every 1000 ms.
            timer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * Created with the default constructor while the activity is constructed, so messages are
     * handled on that thread's looper, the main thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // A tick can arrive after the bindings have cleared the views to null; any
                    // missing view skips the whole update.
                    if (textminutelarge == null) {
                        return;
                    }

                    if (textminutesmall == null) {
                        return;
                    }

                    if (texsecondlarge == null) {
                        return;
                    }

                    if (textsecondsmall == null) {
                        return;
                    }

                    if (img_warning == null) {
                        return;
                    }

                    textminutelarge.setText(minutelarge + "");
                    textminutesmall.setText(minutesmall + "");
                    texsecondlarge.setText(secondlarge + "");
                    textsecondsmall.setText(secondsmall + "");
                    // Swaps in the overtime warning image once the display has hit its 99:59 cap.
                    if (minutelarge == 9 && minutesmall == 9 && secondlarge == 5 && secondsmall == 9) {
                        img_warning.setBackground(getResources().getDrawable(R.drawable.warningovertime));
                    }
                    break;
            }
        }
    };
    /**
     * 显示子项详情
     */
    private void showItemPopWindow(DrillDetailBean drillDetailBean) {
        // Only one detail dialog exists at a time; an earlier one is dismissed and dropped before
        // the new one is built.
        if (fireProcessItemPopupWindow != null) {
            if (fireProcessItemPopupWindow.isShowing()) {
                fireProcessItemPopupWindow.dismiss();
            }
            fireProcessItemPopupWindow = null;
        }
        // The activity's type goes to the dialog together with the tapped step.
        fireProcessItemPopupWindow = new FireProcessItemDialog(this, drillDetailBean, type);
        fireProcessItemPopupWindow.show();
        fireProcessItemPopupWindow.setBrowsFileListener(new FireProcessItemDialog.BrowsFileListener() {
            @Override
            public void onBrowsFileListener(View view, int type, String path) {
                // This type parameter (1 audio, 2 video) shadows the activity's type field.
                browsFile(view, type, path);
            }

            @Override
            public void onBrowsImg(List<String> imgs, int Position) {
                ImagePagerActivity.startActivity(FirefightingProcessActivity.this, imgs, Position);
            }

            /**
             * dialog 关闭监听
             */
            @Override
            public void onDialogDissmiss() {
                // Audio still playing when the dialog closes is stopped, and flag is reset so the
                // next tap starts playback again.
                if (flag) {
                    flag = false;
                    RadioUtil.closeRadio(FirefightingProcessActivity.this, voiceAnim);
                }
            }
        });
    }

    //type 1录音 2视频
    private void browsFile(View v, int type, String path) {
        // An empty path does nothing.
        if (StringUtil.isEmpty(path)) {
            return;
        }
        switch (type) {
            case 1:
                playRadio(v, path);
                break;
            case 2:
                //视频播放
                VideoPlayActivity.startActivity(this, path, getIntent().getStringExtra("titleName"));
                break;
            default:
                break;
        }
    }

    /**
     * flag is true while audio plays. playRadio toggles it, and onRadioPlayOver and dialog
     * dismissal reset it. voiceAnim is the view that shows the playing animation.
     */
    private boolean flag = false;
    private View voiceAnim;
    private void playRadio(View v, String filepath) {
        voiceAnim =  v;
        // The given view is stored before the check, so a null view clears voiceAnim and plays
        // nothing.
        if (voiceAnim == null) {
            return;
        }
        if(!flag){
            // Without RECORD_AUDIO permission a toast is shown and flag stays false, so nothing is
            // playing.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED ){
                ToastUtils.showLongToast(getResources().getString(R.string.please_open_record_permision));
                return;
            }
            flag = true;
            if (v == null) {
                v = findViewById(R.id.voiceAnim);
            }
            v.setBackgroundResource(R.drawable.icon_main_v_anim3);
            // Passes this activity as the listener, so onRadioPlayOver is called when playback
            // ends.
            RadioUtil.openRadio(this,v, filepath, this);
        }
        else{
            // A second tap while playing stops playback.
            flag = false;
            RadioUtil.closeRadio(this,v);
        }
    }

    @Override
    public void onRadioPlayOver(boolean flag) {
        if (voiceAnim == null) {
            return;
        }

        // flag takes whatever value RadioUtil reports, then the animation view is closed.
        this.flag = flag;
        RadioUtil.closeRadio(FirefightingProcessActivity.this, voiceAnim);
    }

    @Override
    public void getListSuccess(DrillBean data) {
        // Stops any running clock before recomputing, so repeated refreshes never leave two
        // schedules ticking.
        releaseTimer();
        List<FireProcessTypeBean> list = null;
        String titleText = "";
        if (data != null){
            list = data.getFireProcessTypeBeans();
            drillGeneralBean = data.getDrillGeneralBean();
            // The adapter's header is region, project and location joined by slashes; with null
            // data it stays empty.
            if (drillGeneralBean != null) {
                titleText = drillGeneralBean.getRegionalOrganizationName()
                        + "/" + drillGeneralBean.getProjectOrganizationName()
                        + "/" + drillGeneralBean.getLocation();
            }
        }
        // A null or empty result leaves the shared list empty.
        fireProcessTypeBeans.clear();
        if (list != null && list.size() > 0) {
            fireProcessTypeBeans.addAll(list);
        }

        fireProcessAdapter.setTitleText(titleText);

        //设置已完成时间总和
        if (data != null) {
            if (data.getDrillGeneralBean() != null && !StringUtil.isEmpty(data.getDrillGeneralBean().getStartTime())) {
                // Finished drills show finish time minus start time. Otherwise the elapsed time is
                // the server's current time minus start, so the clock resumes from the server's
                // view. Example: start 10:00:00 and current 10:05:30 give 330000 ms, shown as
                // 05:30 and then counting up.
                if (data.isAllFinish()) {
                    this.Second = data.getFinishTime() - TimeUtil.parStandardInLong(data.getDrillGeneralBean().getStartTime());
                } else {
                    this.Second = TimeUtil.parStandardInLong(data.getDrillGeneralBean().getCurrentTime()) - TimeUtil.parStandardInLong(data.getDrillGeneralBean().getStartTime());
                }

                // Zero or negative elapsed time leaves the display untouched and starts no timer.
                if (this.Second > 0) {
                    setTimer(data.isAllFinish());
                }
            }
        }
    }

    private void initTopStateColor(){
        // Finished steps are blue when type is 2, otherwise green.
        if(type == 2){
            finishColor = getResources().getColor(R.color.blue_146bd7);
        }else{
            finishColor = getResources().getColor(R.color.green_7fd714);
        }
        overTtimeColor = getResources().getColor(R.color.yellow_f1af22);
        overTimeNoFinishColor = getResources().getColor(R.color.red_d71438);

        waitColor = getResources().getColor(R.color.gary_696969);
    }

    private void setTopStateColor(){
        // Each legend background must be a GradientDrawable shape; any other drawable makes this
        // cast throw.
        GradientDrawable shape1 = (GradientDrawable)iv_finish.getBackground().mutate();
        shape1.setColor(finishColor);

        GradientDrawable shape2 = (GradientDrawable)iv_over_time.getBackground().mutate();
        shape2.setColor(overTtimeColor);

        GradientDrawable shape3 = (GradientDrawable)iv_over_time_no.getBackground().mutate();
        shape3.setColor(overTimeNoFinishColor);

        GradientDrawable shape4 = (GradientDrawable)iv_wait.getBackground().mutate();
        shape4.setColor(waitColor);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On destroy, audio, the clock and any open dialog are all released, so no timer thread
        // outlives the activity.
        RadioUtil.closeRadio(this, voiceAnim);
        releaseTimer();
        if (fireProcessItemPopupWindow != null) {
            if (fireProcessItemPopupWindow.isShowing()) {
                fireProcessItemPopupWindow.dismiss();
            }
            fireProcessItemPopupWindow = null;
        }
    }

    private void releaseTimer() {
        // Both are cancelled and set to null so that the next setTimer builds fresh ones.
        synchronized (this) {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Audio is stopped whenever the activity leaves the foreground; the clock keeps running.
        flag = false;
        RadioUtil.closeRadio(this, voiceAnim);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // After the base class handles the back view, the activity closes.
        finish();
    }
}
