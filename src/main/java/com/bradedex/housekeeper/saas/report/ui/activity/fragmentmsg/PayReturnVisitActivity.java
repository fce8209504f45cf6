/*
 * Shows a paged list of items waiting for a return visit, with pull-to-refresh and load-more.
 * initView wires the title bar, the refresh and reload listeners and an inline adapter over
 * waitRecifiedList. onResume, onRefresh, onReload and onLoadMore all go through getWaitList to the
 * presenter, and getWaitListonNext appends the results to that shared list and sets the loading
 * layout status. Tapping a row copies selected fields into a new bean, posts a taskSignHui request
 * and opens PayReturnDetailActivity. Voice notes play through MediaPlayerManager; the shared flag
 * toggles playback, and the player is released in onDestroy.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentmsg;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.saas.report.bean.PayReturnBean;
import com.bradedex.housekeeper.saas.report.bean.WaitRectifiedBean;
import com.bradedex.housekeeper.saas.report.presenter.PayReturnVisitActivityPresenter;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.PayReturnDetailActivity;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;
import com.bradedex.housekeeper.saas.report.ui.widget.RecycleViewDivider;
import com.bradedex.housekeeper.saas.report.util.MediaPlayerManager;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;
import com.bradedex.housekeeper.saas.report.view.PayReturnVisitView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tangxiaolv.telegramgallery.Utils.AndroidUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

import www.bradedex.com.library.Config.AppKeyConfig;
import www.bradedex.com.library.Config.UrlConfig;

/**
 *待回访
 */

public class PayReturnVisitActivity extends BaseActivity<PayReturnVisitView, PayReturnVisitActivityPresenter> implements NavigationView.OnNacigationTitleCallback, PayReturnVisitView, LoadingLayout.OnReloadListener, OnRefreshListener, BaseQuickAdapter.OnItemClickListener, OnLoadMoreListener {
    @BindView(R.id.titleBar)
    NavigationView titleBar;
    @BindView(R.id.fillListView)
    RecyclerView waitListView;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.scrollView)
    SmartRefreshLayout scrollView;
    /**
     * Reads straight from waitRecifiedList, so every change to that list needs a notify call
     * before it shows on screen.
     */
    BaseQuickAdapter<PayReturnBean.ListObjBean, BaseViewHolder> adapter;
    /**
     * Holds the rows of every page loaded so far; it is cleared before page 1 is fetched and
     * appended to for later pages.
     */
    private List<PayReturnBean.ListObjBean> waitRecifiedList = new ArrayList<>();
    /**
     * One-based page number sent in pageInfo. It is reset to 1 on resume, refresh and reload, and
     * advanced when a load-more page returns rows.
     */
    private int page = 1;
    /**
     * Set true after a tap starts a voice note and false when it completes or the next tap
     * releases the player. It is shared by all rows, so a tap while a note plays always releases
     * rather than plays, whichever row it is on.
     */
    private boolean flag = false;
    /**
     * Page number of the most recent request; it becomes page once that request returns rows.
     */
    private int requestPage = 1;

    @Override
    protected void initView() {
        titleBar.setTitle("待回访");
        titleBar.setOnNavigationCallback(this);
        // 4: loading state
        loadLayout.setStatus(4);
        scrollView.setOnRefreshListener(this);
        scrollView.setOnLoadMoreListener(this);
        loadLayout.setOnReloadListener(this);
        waitListView.setLayoutManager(new LinearLayoutManager(this));
        // Draws a 2-pixel divider in the home_line color between rows.
        waitListView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.home_line)));
        adapter = new BaseQuickAdapter<PayReturnBean.ListObjBean, BaseViewHolder>(
                R.layout.item_wait_rectified, waitRecifiedList) {
            @Override
            protected void convert(BaseViewHolder helper, PayReturnBean.ListObjBean item) {
                ImageView stateImg = helper.itemView.findViewById(R.id.imgState);
                TextView stateText = helper.itemView.findViewById(R.id.stateText);
                ImageView imgView = helper.itemView.findViewById(R.id.imgView);
                TextView describeText = helper.itemView.findViewById(R.id.textDescribe);
                RelativeLayout voiceLayout = helper.itemView.findViewById(R.id.voiceLayout);
                ImageView voiceImg = helper.itemView.findViewById(R.id.voiceImg);
                TextView voiceTime = helper.itemView.findViewById(R.id.voiceTime);
                TextView category = helper.itemView.findViewById(R.id.category);
                TextView keyPoints = helper.itemView.findViewById(R.id.keyPoints);
                TextView timeText = helper.itemView.findViewById(R.id.time);
                TextView projectText = helper.itemView.findViewById(R.id.project);
                // Picks the state icon from the string state code. Codes other than 1–5, 9 and 10,
                // or a null code, clear the icon.
                switch (item.getIsState() == null ? "" : item.getIsState()) {
                    case "1":
                        stateImg.setImageResource(R.drawable.icon_work_dai_qiang_dan);
                        break;
                    case "2":
                        stateImg.setImageResource(R.drawable.icon_work_qiang_dan_zhong);
                        break;
                    case "3":
                        stateImg.setImageResource(R.drawable.icon_work_yi_gai_pai);
                        break;
                    case "4":
                        stateImg.setImageResource(R.drawable.icon_work_yi_zhi_pai);
                        break;
                    case "5":
                        stateImg.setImageResource(R.drawable.icon_work_chu_li_zhong);
                        break;
                    case "9":
                        stateImg.setImageResource(R.drawable.icon_work_yi_gui_dan);
                        break;
                    case "10":
                        stateImg.setImageResource(R.drawable.icon_work_hui_fan);
                        break;
                    default:
                        stateImg.setImageDrawable(null);
                        break;
                }
                if (!StringUtils.isEmpty(item.getImg_address())) {
                    // img_address can hold several addresses separated by '|', and only the first
                    // is loaded; for "a.jpg|b.jpg" the row loads "a.jpg". The bar is escaped
                    // because split takes a regular expression.
                    String[] split = item.getImg_address().split("\\|");
                    Glide.with(mContext).load(split[0]).error(R.drawable.icon_main_jk_icon).placeholder(R.drawable.icon_main_jk_icon).into(imgView);
                } else {
                    imgView.setImageResource(R.drawable.icon_main_jk_icon);
                }


                // A row with a null, empty or whitespace-only description shows the voice player
                // instead of text.
                if (item.getDescribe() == null || item.getDescribe().toString().trim().isEmpty()) {
                    describeText.setVisibility(View.GONE);
                    voiceLayout.setVisibility(View.VISIBLE);
                    voiceLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!flag) {
                                // Playback needs RECORD_AUDIO to be granted; if it is not,
                                // checkPermission shows a toast and nothing plays.
                                if (!checkPermission()) {
                                    return;
                                }
                                Drawable drawable = mContext.getResources().getDrawable(R.drawable.play_anim);
                                voiceImg.setBackgroundDrawable(drawable);
                                // The background was just set to play_anim, which this cast
                                // expects to be an AnimationDrawable.
                                final AnimationDrawable animation = (AnimationDrawable) voiceImg.getBackground();
                                animation.start();
                                // When playback completes, the animation stops and the static
                                // voice icon comes back.
                                MediaPlayerManager.playSound(item.getAudioaddress(), new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        animation.stop();
                                        voiceImg.setBackgroundResource(R.drawable.icon_main_v_anim3);
                                        flag = false;
                                    }
                                });
                                flag = true;
                            } else {
                                MediaPlayerManager.release();
                                if (voiceImg.getBackground() instanceof AnimationDrawable) {
                                    ((AnimationDrawable) voiceImg.getBackground()).stop();
                                }
                                voiceImg.setBackgroundResource(R.drawable.icon_main_v_anim3);
                                flag = false;
                            }
                        }
                    });
                    // Shows the audio length with a ″ suffix; an audiolen of 5 reads "5″".
                    voiceTime.setText(item.getAudiolen() + "″");

                } else {
                    describeText.setVisibility(View.VISIBLE);
                    voiceLayout.setVisibility(View.GONE);
                    describeText.setText(item.getDescribe());
                }
                // The key-points text is hidden when the area name is empty.
                keyPoints.setVisibility(StringUtils.isEmpty(item.getAreaName()) ? View.GONE : View.VISIBLE);
                // Empty or null scene name, area name and time strings show as 暂无.
                category.setText(TextUtils.isEmpty(item.getSceneName()) ? "暂无" : item.getSceneName());
                keyPoints.setText(TextUtils.isEmpty(item.getAreaName()) ? "暂无" : item.getAreaName());
                timeText.setText(TextUtils.isEmpty(item.getSuperviseTime()) ? "暂无" : item.getSuperviseTime());

                projectText.setVisibility(View.GONE);
            }
        };
        waitListView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Takes the row at the tapped position from the adapter that fired the event.
        PayReturnBean.ListObjBean item =(PayReturnBean.ListObjBean)adapter.getItem(position);
        // Builds a new bean so that only the fields copied below reach the detail screen, and
        // empty or null values arrive there as "".
        PayReturnBean.ListObjBean listObjBean = new PayReturnBean.ListObjBean();
        if(item!=null){
            //传入详情页数据 清除不需要传入的值
            listObjBean.setUserName((TextUtils.isEmpty(item.getUserName()))?"":item.getUserName());//单位名称
            listObjBean.setReportType((TextUtils.isEmpty(item.getReportType()))?"":item.getReportType());//检查类型
            listObjBean.setAreaName((TextUtils.isEmpty(item.getAreaName()))?"":item.getAreaName());//检查部位
            listObjBean.setAudioaddress((TextUtils.isEmpty(item.getAudioaddress()))?"":item.getAudioaddress());//语音地址
            listObjBean.setDescribe((TextUtils.isEmpty(item.getDescribe()))?"":item.getDescribe());//描述
            listObjBean.setTaskId((TextUtils.isEmpty(item.getTaskId()))?"":item.getTaskId());//TaskId
            listObjBean.setId((TextUtils.isEmpty(item.getId()))?"":item.getId());//id
            listObjBean.setImg_address((TextUtils.isEmpty(item.getImg_address()))?"":item.getImg_address());//图片
            listObjBean.setSuperviseTime((TextUtils.isEmpty(item.getSuperviseTime()))?"":item.getSuperviseTime());//日期
            listObjBean.setIsState((TextUtils.isEmpty(item.getIsState()))?"":item.getIsState());
            listObjBean.setOrgId((TextUtils.isEmpty(item.getOrgId()))?"":item.getOrgId());
            listObjBean.setSceneName((TextUtils.isEmpty(item.getSceneName()))?"":item.getSceneName());
            listObjBean.setOrgname((TextUtils.isEmpty(item.getOrgname()))?"":item.getOrgname());
            listObjBean.setPhone((TextUtils.isEmpty(item.getPhone()))?"":item.getPhone());
            listObjBean.setRoomNum((TextUtils.isEmpty(item.getRoomNum()))?"":item.getRoomNum());
            listObjBean.setRoomId((TextUtils.isEmpty(item.getRoomId()))?"":item.getRoomId() );
            // Reports the tap to the server, sending the task id as taskId and the row id as
            // processId.
            updateRecord(listObjBean.getTaskId(),listObjBean.getId());
        }
        // Starts the detail screen even when no item was found, in which case it gets an empty
        // bean. Passing the bean as an extra requires ListObjBean to be Serializable or
        // Parcelable.
        Intent mIntent = new Intent(this, PayReturnDetailActivity.class);
        mIntent.putExtra("bean", listObjBean);
        startActivity(mIntent);

    }

    @Override
    public void onReload(View v) {
        // Resets the loading layout, then clears the list and refetches page 1.
        CommonlyUtils.setLoadConnected(loadLayout, this);
        page = 1;
        waitRecifiedList.clear();
        adapter.notifyDataSetChanged();
        getWaitList(page);
    }

    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        // Ends the refresh indicator after 1000 ms, whether or not the request has answered.
        refreshlayout.finishRefresh(1000);
        page = 1;
        waitRecifiedList.clear();
        adapter.notifyDataSetChanged();
        getWaitList(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen, including coming back from the detail screen, reloads the
        // list from page 1.
        page = 1;
        waitRecifiedList.clear();
        adapter.notifyDataSetChanged();
        getWaitList(page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player so a note still playing stops when the screen is destroyed.
        MediaPlayerManager.release();
    }


    /**
     * Returns true only when RECORD_AUDIO is granted; otherwise it shows the
     * please_open_record_permision text and returns false.
     */
    private boolean checkPermission() {
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showLongToast(getResources().getString(R.string.please_open_record_permision));
            return false;
        }
        return true;
    }

    private void getWaitList(int page) {
        // The TreeMap keeps the request parameters sorted by key before they are passed to the
        // presenter.
        requestPage = page;
        SortedMap<String, String> map = new TreeMap<String, String>();
        map.put("sessionId", AppKeyConfig.getQualityKey(this));
        map.put("userId", MyApplication.getUserId_2());
        // CommonlyUtils builds the pageInfo value from the page number.
        map.put("pageInfo", CommonlyUtils.pageInfo(page));
        map.put("thirdParty", "0");
        presenter.getWaitList(map);
    }

    @Override
    public void getWaitListonNext(PayReturnBean waitListBean) {
        // A null list adds nothing, but the status below is still updated, so an empty result on
        // page 1 shows status 1.
        if (waitListBean.getListObj() != null) {
            if (!waitListBean.getListObj().isEmpty()) {
                page = requestPage;
            }
            waitRecifiedList.addAll(waitListBean.getListObj());
            adapter.notifyDataSetChanged();
        }
        // 0: content, 1: empty
        loadLayout.setStatus(waitRecifiedList.size() > 0 ? 0 : 1);
    }

    @Override
    public void getWaitListonError(String message, String messageInfo) {
        // The error message is handed to CommonlyUtils.errorState.
        CommonlyUtils.errorState(this, message);
    }

    /**
     * Sends the task id and the item id, as processId, to the presenter's getAppTaskSignData;
     * errors come back in getAppTaskSignDataonError.
     */
    public void getAppTaskSignData(WaitRectifiedBean.ListObjBean bean) {
        SortedMap<String, String> map = new TreeMap<String, String>();
        map.put("userId", MyApplication.getUserId_2());
        map.put("sessionId", AppKeyConfig.getQualityKey(this));
        map.put("taskId", bean.getTaskId());
        map.put("processId", bean.getId());
        presenter.getAppTaskSignData(map);
    }

    @Override
    public void getAppTaskSignDataonError(String message, String messageInfo) {
        // Shows messageInfo as a toast, then passes message to errorState.
        AndroidUtilities.showToast(messageInfo);
        CommonlyUtils.errorState(this, message);
    }

    /**
     * The first parameter is sent as taskId and the second as processId. The parameter names do
     * not describe what they carry.
     */
    private void updateRecord(final String type, String userId) {
        Log.e("ggggg", UrlConfig.getReportUrl());
        // POSTs to the report base URL plus Appinterface/taskSignHui; the response is only logged
        // and nothing on screen changes.
        OkGo.post(UrlConfig.getReportUrl() + "Appinterface/taskSignHui")
                .params("userId", MyApplication.getUserId_2())//用户userId
                .params("sessionId", AppKeyConfig.getQualityKey(this))//用户sessionId
                .params("taskId", type)//该项目的tastId
                .params("processId", userId)
                .params("thirdParty", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("taskSignHui", s);
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Errors go to StringCallback's default handling only.
                        super.onError(call, response, e);
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Stops the load-more indicator after 1000 ms and fetches the next page. The list is not
        // cleared first, so the new rows are appended.
        refreshlayout.finishLoadMore(1000);
        getWaitList(page + 1);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay_return_visit;
    }

    @Override
    public PayReturnVisitActivityPresenter initPresenter() {
        // The presenter gets this activity as its view, so its results come back through the
        // getWaitListonNext and error callbacks.
        return new PayReturnVisitActivityPresenter(this);
    }
}
