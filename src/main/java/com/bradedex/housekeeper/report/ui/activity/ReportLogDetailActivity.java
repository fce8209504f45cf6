/*
 * Shows one log record as a vertical stack of widgets, one widget per option in the list passed as
 * the optionList extra. initView reads that list, and setData regroups it into newList. initData
 * then walks newList and adds to llAllView the widget chosen by each option's actionDataPsdType.
 * setData must run first, because initData reads only newList. Audio widgets are also kept in
 * audioList so that onPause and onDestroy can call videoMsgRelease on each of them.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.report.contract.ReportLogDetailsContract;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.model.OrderListBean;
import com.bradedex.housekeeper.report.model.ReportLogHistoryBean;
import com.bradedex.housekeeper.report.model.ReportMsgBean;
import com.bradedex.housekeeper.report.model.ReportSignageBean;
import com.bradedex.housekeeper.report.presenter.ReportLogDetailPersenter;
import com.bradedex.housekeeper.report.ui.widget.LogDetailSignageView;
import com.bradedex.housekeeper.report.ui.widget.ReportLogDetailView1;
import com.bradedex.housekeeper.report.ui.widget.ReportLogDetailView2;
import com.bradedex.housekeeper.report.ui.widget.ReportLogDetailView4;
import com.bradedex.housekeeper.report.ui.widget.ReportLogDetailView7;
import com.bradedex.housekeeper.report.ui.widget.ReportLogDetailView8;
import com.bradedex.housekeeper.report.ui.widget.ReportLogDetailViewLabels;
import com.bradedex.housekeeper.report.ui.widget.ReprotLogDetailView10;
import com.bradedex.housekeeper.report.ui.widget.ReprotLogDetailView5;
import com.bradedex.housekeeper.report.ui.widget.ReprotLogDetailView9;
import com.bradedex.housekeeper.report.ui.widget.ReprotLogDetailViewQrCode;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.MLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReportLogDetailActivity extends BaseActivity<ReportLogDetailsContract.DataView,
        ReportLogDetailPersenter> implements ReportLogDetailsContract.DataView {

    @BindView(R.id.ll_all_view)
    LinearLayout llAllView;
    /**
     * Options as received from the caller. setData appends two built entries to this same list
     * before regrouping it.
     */
    private List<ReportLogHistoryBean.HistoryResponsesBean.OptionListBean> listBeans = new ArrayList<>();
    /**
     * Audio widgets created by the last initData run. The list is cleared when initData starts and
     * walked by onPause and onDestroy.
     */
    private List<ReportLogDetailView8> audioList = new ArrayList<>();

    @Override
    public ReportLogDetailPersenter initPresenter() {
        return new ReportLogDetailPersenter(this);
    }


    @Override
    protected void initView() {
        setTitle("记录详情");
        showBackwardView("", true);
        listBeans = (List<ReportLogHistoryBean.HistoryResponsesBean.OptionListBean>) getIntent().getSerializableExtra("optionList");
        setData();
        initData();
    }

    /**
     * Display order produced by setData and consumed by initData.
     */
    private List<ReportLogHistoryBean.HistoryResponsesBean.OptionListBean> newList = new ArrayList<>();

    /**
     * Works in two passes. First, the files of every type-18 option are split by fileType:
     * fileType 2 goes into a new entry titled 音频 with type 9, and all other files go into one
     * titled 图片/视频 with type 13. Both entries are appended even when they are empty, and initData
     * skips them when their fileList is empty. Second, all type 5 and type 6 options are merged
     * into a single type-13 entry, placed where the first of them stood.
     */
    private void setData() {
        ReportLogHistoryBean.HistoryResponsesBean.OptionListBean tmBean = new ReportLogHistoryBean.HistoryResponsesBean.OptionListBean();
        tmBean.fileList = new ArrayList<>();
        tmBean.actionDataPsdTitle = "图片/视频";
        tmBean.actionDataPsdType = 13;
        ReportLogHistoryBean.HistoryResponsesBean.OptionListBean tmBean1 = new ReportLogHistoryBean.HistoryResponsesBean.OptionListBean();
        tmBean1.fileList = new ArrayList<>();
        tmBean1.actionDataPsdTitle = "音频";
        tmBean1.actionDataPsdType = 9;
        for (ReportLogHistoryBean.HistoryResponsesBean.OptionListBean optionList : listBeans) {
            if (optionList.actionDataPsdType == 18) {
                if (!ListUtils.isEmpty(optionList.fileList)) {
                    for (OrderListBean.RowsBean.FlowFilesBean bean : optionList.fileList) {
                        if (bean.fileType == 2) {
                            tmBean1.fileList.add(bean);
                        } else {
                            tmBean.fileList.add(bean);
                        }
                    }
                }
            }
        }
        listBeans.add(tmBean);
        listBeans.add(tmBean1);

        ReportLogHistoryBean.HistoryResponsesBean.OptionListBean mergeBean = new ReportLogHistoryBean.HistoryResponsesBean.OptionListBean();
        mergeBean.fileList = new ArrayList<>();
        // mergeBean receives a type and a title only when some type 5 or type 6 option exists.
        // Otherwise the second loop never adds it.
        for (ReportLogHistoryBean.HistoryResponsesBean.OptionListBean itemBean : listBeans) {
            if (itemBean.actionDataPsdType == 5 || itemBean.actionDataPsdType == 6) {
                mergeBean.actionDataPsdType = 13;
                mergeBean.actionDataPsdTitle = "图片/视频";
                if (!ListUtils.isEmpty(itemBean.fileList))
                    mergeBean.fileList.addAll(itemBean.fileList);
            }
        }
        // Example: [1, 5 with 2 files, 6 with 1 file, 18] plus the appended 13 and 9 becomes [1,
        // merged 13 with 3 files, 18, 13, 9]. Other options keep their relative order.
        boolean isShow = true;
        for (ReportLogHistoryBean.HistoryResponsesBean.OptionListBean itemBean : listBeans) {
            if (itemBean.actionDataPsdType == 5 || itemBean.actionDataPsdType == 6) {
                if (isShow) {
                    newList.add(mergeBean);
                    isShow = false;
                }
            } else {
                newList.add(itemBean);
            }
        }
    }

    private void initData() {
        MLog.e(new Gson().toJson(newList));
        audioList.clear();

        // Each case picks a widget by actionDataPsdType. Types with no case, such as 18, add no
        // view. File-based cases add a widget only when fileList is non-empty, and type 11 adds
        // one only when content is non-empty.
        for (ReportLogHistoryBean.HistoryResponsesBean.OptionListBean itemBean : newList) {
            switch (itemBean.actionDataPsdType) {
                case 1:
                case 3:
                    ReportLogDetailView1 view1 = new ReportLogDetailView1(this);
                    view1.initData(itemBean.actionDataPsdTitle, itemBean.content, false);
                    view1.setData(itemBean.content);
                    llAllView.addView(view1);
                    break;
                case 2:
                case 10:
                case 14:
                    ReportLogDetailView2 view2 = new ReportLogDetailView2(this);
                    view2.setTitle(itemBean.actionDataPsdTitle, false);
                    view2.setData(itemBean.content);
                    llAllView.addView(view2);
                    break;
                case 4:
                case 12:
                case 17:
                    ReportLogDetailView4 view4 = new ReportLogDetailView4(this);
                    view4.setData(itemBean.actionDataPsdTitle, itemBean.content, false);
                    llAllView.addView(view4);
                    break;
                case 5://图片
                case 6://视频
                case 13: //图片/视频
                case 15:
                    if (!ListUtils.isEmpty(itemBean.fileList)) {
                        ReprotLogDetailView5 view5 = new ReprotLogDetailView5(this);
                        view5.setActivity(activity);
                        view5.setData(itemBean.actionDataPsdTitle, itemBean.fileList, false);
                        llAllView.addView(view5);
                    }
                    break;
                case 7:
                    ReportLogDetailView7 view7 = new ReportLogDetailView7(this);
                    view7.setData(itemBean.actionDataPsdTitle, itemBean.content, false);
                    llAllView.addView(view7);
                    break;
                case 8:
                    if (!ListUtils.isEmpty(itemBean.fileList)) {
                        ReprotLogDetailView9 view9 = new ReprotLogDetailView9(this);
                        view9.setActivity(activity);
                        view9.setData(itemBean.actionDataPsdTitle, itemBean.fileList, false);
                        llAllView.addView(view9);
                    }
                    break;
                case 9://音频
                    if (!ListUtils.isEmpty(itemBean.fileList)) {
                        ReportLogDetailView8 view8 = new ReportLogDetailView8(this);
                        view8.setData(itemBean.actionDataPsdTitle);
                        for (OrderListBean.RowsBean.FlowFilesBean bean : itemBean.fileList) {
                            // getTime prepares each audio file synchronously on this thread, so
                            // building the screen waits until every file in the list has been
                            // prepared.
                            view8.setVideoMsgData(new ReportMsgBean(true, getTime(bean.fileAddress), bean.fileAddress, true));
                        }
                        // Only widgets added here reach audioList, so a type-9 entry with no files
                        // is never released.
                        audioList.add(view8);
                        llAllView.addView(view8);
                    }
                    break;
                case 24:
                    if (!ListUtils.isEmpty(itemBean.fileList)) {
                        ReprotLogDetailView10 view10 = new ReprotLogDetailView10(this);
                        view10.setActivity(activity);
                        view10.setData(itemBean.actionDataPsdTitle, itemBean.fileList, false);
                        llAllView.addView(view10);
                    }
                    break;
                case 11:
                    if (!TextUtils.isEmpty(itemBean.content)) {
                        ReportLogDetailViewLabels viewLabels = new ReportLogDetailViewLabels(this);
                        viewLabels.setData(itemBean.actionDataPsdTitle, itemBean.content, false);
                        llAllView.addView(viewLabels);
                    }
                    break;
                case 16:
                    LogDetailSignageView codeView = new LogDetailSignageView(this);
                    // A local list, separate from the listBeans field it shadows. Each signboard
                    // is copied field by field into the bean shape that LogDetailSignageView
                    // takes. A null or empty signboardList still adds the view, with an empty
                    // list.
                    List<ReportSignageBean.DataBean.ListBean> listBeans = new ArrayList<>();
                    if (!ListUtils.isEmpty(itemBean.signboardList)) {
                        for (NodeActionBean.SignBoardBean signBoardBean : itemBean.signboardList) {
                            ReportSignageBean.DataBean.ListBean bean = new ReportSignageBean.DataBean.ListBean();
                            bean.boardStatus = signBoardBean.signboardStatus;
                            bean.boardCode = signBoardBean.signboardCode;
                            bean.id = signBoardBean.signboardCodeId;
                            bean.setBoardName = signBoardBean.signboardName;
                            listBeans.add(bean);
                        }
                    }
                    codeView.initData(itemBean.actionDataPsdTitle, listBeans, itemBean.content, false);
                    llAllView.addView(codeView);
                    break;
                case 20://扫码
                    ReprotLogDetailViewQrCode viewQrcode = new ReprotLogDetailViewQrCode(this);
                    viewQrcode.setData(itemBean.actionDataPsdTitle, itemBean.content, false, this);
                    llAllView.addView(viewQrcode);
                    break;

            }
        }
    }

    /**
     * Returns the length in whole seconds, rounded down, with a floor of 1. Example: 2500 ms gives
     * 2, while 400 ms gives 0 and is raised to 1. If setDataSource or prepare throws IOException,
     * the result is also 1.
     */
    public int getTime(String videoPath) {
        MediaPlayer mediaPlayer = new MediaPlayer(); // 音频获取工具类
        int time = 0; // 时长，默认为0
        try {
            mediaPlayer.setDataSource(videoPath);               // 设置数据源（路径）
            mediaPlayer.prepare();                    // 准备
            int duration = mediaPlayer.getDuration(); // 获得时长
            duration = duration / 1000; // 格式化

            time = duration < 1 ? 1 : duration;

            return time;
        } catch (IOException e) {
            e.printStackTrace();
            time = 1;
        } finally {
            // 释放
            mediaPlayer.release();
        }
        return time;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (ReportLogDetailView8 view8 : audioList) {
            view8.videoMsgRelease();
        }
    }

    /**
     * Calls videoMsgRelease on every audio widget each time the screen is paused. onDestroy does
     * the same again, so each widget gets the call at least twice.
     */
    @Override
    protected void onPause() {
        super.onPause();
        for (ReportLogDetailView8 view8 : audioList) {
            view8.videoMsgRelease();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_log_detail;
    }


}
