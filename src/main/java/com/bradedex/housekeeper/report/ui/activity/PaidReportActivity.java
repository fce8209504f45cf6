/*
 * Shows a paid report order's fees, text, images and voice clips, collects a signature and takes
 * payment, with every server call going through the presenter. onResume loads the order by the
 * orderId that initView read from the Intent, and onPaidInfo fills the screen and chooses which
 * buttons to show depending on whether a signature address exists. A signature bitmap arriving by
 * EventBus or Apollo is saved to a file and uploaded, and the order is then reloaded. Payment runs
 * from the method list to the chosen method, then to a pay URL, then to a QR dialog while order
 * status is polled until it is paid, failed or 20 replies have come back.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.PaidBean;
import com.bradedex.housekeeper.fitment.util.ImageUtil;
import com.bradedex.housekeeper.housemanger.util.MathUtil;
import com.bradedex.housekeeper.report.config.Config;
import com.bradedex.housekeeper.report.contract.PaidReportContract;
import com.bradedex.housekeeper.report.model.OrderListBean;
import com.bradedex.housekeeper.report.model.PayMethodBean;
import com.bradedex.housekeeper.report.model.ReportMsgBean;
import com.bradedex.housekeeper.report.presenter.PaidReportPresenter;
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;
import com.bradedex.housekeeper.report.ui.widget.MutilFileView;
import com.bradedex.housekeeper.report.ui.widget.ReportVideoMsgView;
import com.bradedex.housekeeper.report.utils.FileUtils;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.SortListUtil;
import com.bradedex.housekeeper.saas.report.util.MediaPlayerManager;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.lorsalix.apollo.core.annotations.Receive;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.bradedex.com.library.utils.L;

/**
 * 有偿报事
 */
public class PaidReportActivity extends BaseActivity<PaidReportContract.DataView, PaidReportPresenter>
        implements PaidReportContract.DataView {
    @BindView(R.id.tv_materialFee)
    TextView tvMaterialFee;
    @BindView(R.id.tv_laborCost)
    TextView tvLaborCost;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.video_msg_view)
    ReportVideoMsgView videoMsgView;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.multi_img)
    MutilFileView multiImg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.img_sign)
    ImageView imgSign;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.btn_scene)
    TextView btnScene;
    @BindView(R.id.btn_sign)
    TextView btnSign;

    /**
     * Read from the Intent in initView and passed to every presenter call about this order.
     */
    private String orderId;
    private String nowNodeId;
    /**
     * Absolute path of the last saved signature image, handed to uploadSignature.
     */
    private String Signature;
    /**
     * Defaults to 0 when the extra is missing; only 1 selects the reporter label for the sign
     * button, and any other value selects the owner label.
     */
    private int sourceId;
    /**
     * Cached pay methods; while the list is empty, a tap on btn_scene fetches them before the
     * dialog can open.
     */
    private List<PayMethodBean> payMethodBeans = new ArrayList<>();
    /**
     * Counts status replies in the current polling round; getPayUrlNext resets it to 0 each time a
     * new QR dialog opens.
     */
    private int number = 0;//支付查询次数
    /**
     * The one Timer that queues the status queries, made on the first unpaid reply and cancelled
     * in onDestroy.
     */
    private Timer timer;

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Reloads the order on every resume, so changes made on other screens, such as a new
     * signature, appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getData(orderId);
    }

    /**
     * Unregistering from EventBus matches the register in initView, so no bitmaps are delivered to
     * a destroyed activity; cancelling the timer ends the status queries.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoMsgView != null) {
            videoMsgView.stopAnim();
        }
        MediaPlayerManager.release();
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * The first btn_scene tap only fetches methods, and getPayMethodNext opens the dialog; later
     * taps reuse the cache and open it at once.
     */
    @OnClick({R.id.btn_scene, R.id.btn_sign})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_scene:
                if(ListUtils.isEmpty(payMethodBeans)) {
                    presenter.getPayMethod();
                }else {
                    showChooseReportPayDialog();
                }
                break;
            case R.id.btn_sign:
                ReportSignatureActivity.go(mActivity,1);
                break;
        }
    }

    @Override
    public PaidReportPresenter initPresenter() {
        return new PaidReportPresenter(this);
    }

    @Override
    protected void initView() {
        // Registering here is what lets getNameData receive bitmaps posted on the bus.
        EventBus.getDefault().register(this);

        multiImg.setActivity(activity);
        orderId = getIntent().getStringExtra("orderId");
        nowNodeId = getIntent().getStringExtra("nowNodeId");
        sourceId = getIntent().getIntExtra("sourceId", 0);
        setTitle("有偿报事");
        showBackwardView(true);
        loadingLayout.setStatus(4);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reads orderId from the Intent again rather than from the field.
                String id = getIntent().getStringExtra("orderId");
                presenter.getData(id);
            }
        });
    }
    /**
     * POSTING mode runs on the poster's thread, and every Bitmap posted on the default bus lands
     * here. A null bitmap is ignored; otherwise the directory is created if needed, the image is
     * saved as "<current millis>.jpg", and it is uploaded with orderId and nowNodeId.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getNameData(Bitmap bitmap) {
        if (bitmap != null) {
            File file = new File(Config.FILE_PATH_PHOTO_REPORT_ORIGINAL);
            if (!file.exists()) {
                file.mkdirs();
            }
            File file1 = new File(file, System.currentTimeMillis() + ".jpg");
            ImageUtil.saveBitmapFile(bitmap, file1.getAbsolutePath());
            Signature = file1.getAbsolutePath();

            L.ee("PaidReportActivity 页面收到event 调接口");
            presenter.uploadSignature(Signature, orderId, nowNodeId);
        }
    }

    /**
     * Does the same save and upload as getNameData for bitmaps sent through Apollo under the
     * "paidReportActivity" tag, so one bitmap sent both ways is uploaded twice.
     */
    @Receive("paidReportActivity")
    public void paidReportActivity(Bitmap bitmap) {
        if (bitmap != null) {
            File file = new File(Config.FILE_PATH_PHOTO_REPORT_ORIGINAL);
            if (!file.exists()) {
                file.mkdirs();
            }
            File file1 = new File(file, System.currentTimeMillis() + ".jpg");
            ImageUtil.saveBitmapFile(bitmap, file1.getAbsolutePath());
            Signature = file1.getAbsolutePath();

            L.ee("PaidReportActivity 页面收到event 调接口");
            presenter.uploadSignature(Signature, orderId, nowNodeId);
        }
    }

    @Override
    public void onPaidInfo(PaidBean data) {
        // Material and labor amounts get the 元 suffix, while the total is shown as a bare number.
        tvMaterialFee.setText(MathUtil.formatNumber(data.getMaterialFee()) + "元");
        tvLaborCost.setText(MathUtil.formatNumber(data.getLaborCost()) + "元");
        tvTotal.setText(MathUtil.formatNumber(data.getTotalCost()));
        tvContent.setText(data.getMatterContent());
        //图片
        if (!ListUtils.isEmpty(data.getFlowFiles())) {
            // Runs only when flow files exist; otherwise the image grid and clip list keep
            // whatever they showed before.
            List<OrderListBean.RowsBean.FlowFilesBean> imageData = new ArrayList<>();
            for (OrderListBean.RowsBean.FlowFilesBean flowFilesBean : data.getFlowFiles()) {
                // File types 1 and 3 go to the image grid, and type 2 goes to the voice list
                // further down.
                if (flowFilesBean.fileType == 1 || flowFilesBean.fileType == 3) {
                    imageData.add(flowFilesBean);
                }
            }
            // Orders the list by its "fileSort" field before display.
            SortListUtil.sort(imageData,"fileSort");
            multiImg.setFile(imageData);
            //语音
            List<OrderListBean.RowsBean.FlowFilesBean> videoData = new ArrayList<>();
            for (OrderListBean.RowsBean.FlowFilesBean flowFilesBean : data.getFlowFiles()) {
                if (flowFilesBean.fileType == 2) {
                    videoData.add(flowFilesBean);
                }
            }
            SortListUtil.sort(videoData,"fileSort");
            // Clearing first stops a reload, such as the one on every resume, from adding the same
            // clips twice.
            videoMsgView.clearData();
            for (OrderListBean.RowsBean.FlowFilesBean flowFilesBean : videoData
            ) {
                // Each clip's length is measured by getTime, which prepares the media source
                // synchronously before the clip is added.
                setVideoMsgData(new ReportMsgBean(true, getTime(flowFilesBean.fileAddress), flowFilesBean.fileAddress, true));
            }

        }
        //签名
        if (!TextUtils.isEmpty(data.getSignAddress())) {
            // Signed order: the signature date and image are shown and the sign button is hidden,
            // and the payment button appears only when payChannel is 0.
            if(data.getPayChannel()==0) {
                btnScene.setVisibility(View.VISIBLE);
            }else {
                btnScene.setVisibility(View.GONE);
            }
            btnSign.setVisibility(View.GONE);
            llSign.setVisibility(View.VISIBLE);
            tvTime.setText(data.getSignDate());
            Glide.with(this)
                    .load(data.getSignAddress())
                    .placeholder(R.drawable.icon_main_lib)
                    .error(R.drawable.icon_main_lib)
                    .into(imgSign);
        } else {
            // Unsigned order: the signature area and payment button are hidden, and only the sign
            // button is shown, labelled according to sourceId.
            llSign.setVisibility(View.GONE);
            btnScene.setVisibility(View.GONE);
            if (sourceId == 1) {
                btnSign.setText("报事人确认签字");
            } else {
                btnSign.setText("业主确认签字");
            }
            btnSign.setVisibility(View.VISIBLE);
        }

        loadingLayout.setStatus(0);

    }


    /**
     * 获取语音动画长度
     */
    public int getTime(String path) {

        /* 定义音乐实例 */
        MediaPlayer mediaPlayer = new MediaPlayer();
        int time;

        // 调用 setDataSource ()方法。
        try {
            // prepare loads the source so that getDuration returns milliseconds; any IOException
            // makes the method return 1.
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            time = mediaPlayer.getDuration();
            if (time != 0) {
                mediaPlayer.release();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 1;
        }
        // Converts to whole seconds, rounding down, with a floor of 1: 2500 ms gives 2, and 400 ms
        // gives 0, which becomes 1.
        return time / 1000 < 1 ? 1 : time / 1000;
    }


    /**
     * Adds one clip, and shows llMsg only while the view holds at least one clip.
     */
    public void setVideoMsgData(ReportMsgBean msgBean) {
        if (msgBean != null && videoMsgView != null) {
            videoMsgView.setData(msgBean);
            if (ListUtils.isEmpty(videoMsgView.getData())) {
                llMsg.setVisibility(View.GONE);
            } else {
                llMsg.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public void onPaidInfoError(String errorCode, String errorMsg) {
        // Switches the loading layout to the state whose reload listener, set in initView, fetches
        // the order again.
        loadingLayout.setStatus(3);
    }

    @Override
    public void uploadSignatureNext(String errorCode) {
        // After a successful upload, the order is reloaded to show the stored signature, and the
        // local signature directory is deleted.
        presenter.getData(orderId);
        FileUtils.deleteDir(Config.FILE_PATH_PHOTO_REPORT_ORIGINAL);
    }

    @Override
    public void uploadSignatureError(String errorCode, String errorMsg) {
        // On failure the order is still reloaded, but the saved signature file is kept.
        presenter.getData(orderId);
    }

    @Override
    public void getPayMethodNext(List<PayMethodBean> s) {
        // The result is stored even when empty, so the next btn_scene tap fetches again.
        payMethodBeans = s;
        if(ListUtils.isEmpty(payMethodBeans)){
            onShowToast("支付中心暂无可匹配支付通道");
            return;
        }
        showChooseReportPayDialog();
    }

    @Override
    public void getPayMethodError(String errorCode, String errorMsg) {
        onShowToast(errorMsg);
    }

    @Override
    public void getPayUrlNext(String url, String orderId, String payCode) {
        // When payCode is "XXP001" no QR code is shown; the activity returns result -1 and closes.
        // Otherwise the counter is reset, the QR dialog shows url, and polling starts.
        if(payCode.equals("XXP001")){
            setResult(-1, new Intent());
            finish();
        }else {

            number = 0;
            DialogUtils.getInstance().showPayQrCodeDialog(this,url,orderId);
            queryOrder();
        }
    }

    @Override
    public void getPayUrlError(String errorCode, String errorMsg) {
        onShowToast(errorMsg);
    }

    @Override
    public void getPayStatusNext(Integer integer) {
        // Once 20 replies have been counted, the QR dialog is hidden and polling stops. At 5 s per
        // round this is about 100 s of waiting.
        if(number>=20){
            DialogUtils.getInstance().hidePayQrCodeDialog();
            return;
        }
        number++;
        switch (integer){

            case 0:
                // Status 0 queues another query after 5000 ms on the screen's Timer thread, so
                // queryOrder runs off the main thread. A status other than 0, 1 or 2 schedules
                // nothing, which ends polling.
                TimerTask task = new TimerTask() {
                    public void run() {
                        queryOrder();
                    }
                };
                if (timer == null) {
                    timer = new Timer();
                }
                timer.schedule(task, 5000L);

                break;
            case 1:
                //1.已支付 2.支付失败 0.未支付
                DialogUtils.getInstance().hidePayQrCodeDialog();
                // The success dialog's callback returns result -1 and closes the screen.
                DialogUtils.getInstance().showPaySuccessDialog(this, new DialogUtils.PaySuccessInterFace() {
                    @Override
                    public void paySuccess() {
                        setResult(-1, new Intent());
                        finish();
                    }
                });
                break;

            case 2:
                //1.已支付 2.支付失败 0.未支付
                DialogUtils.getInstance().hidePayQrCodeDialog();
                DialogUtils.getInstance().showPayFailDialog(this);
                break;
        }

    }

    @Override
    public void getPayStatusError(String errorCode, String errorMsg) {
        // Any status error ends polling: a toast, then the QR dialog is replaced by the failure
        // dialog.
        onShowToast(errorMsg);
        DialogUtils.getInstance().hidePayQrCodeDialog();
        DialogUtils.getInstance().showPayFailDialog(this);

    }

    private void queryOrder(){
        presenter.queryOrder(orderId);
    }

    private void showChooseReportPayDialog(){
        // The chosen method and orderId go to getPayUrl, whose reply arrives in getPayUrlNext.
        DialogUtils.getInstance().showChooseReportPayDialog(this, payMethodBeans, new DialogUtils.OnChooseReportPayInterFace() {
            @Override
            public void checkReportPay(PayMethodBean payMethodBean) {
                presenter.getPayUrl(payMethodBean,orderId);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_paid_report;
    }
}
