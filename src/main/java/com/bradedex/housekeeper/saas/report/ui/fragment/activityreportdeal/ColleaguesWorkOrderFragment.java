/*
 * Fragment that pages through colleagues' work orders in a RecyclerView, fetching through
 * ColleaguesFragmentPresenter and drawing each order with an inline BaseQuickAdapter. Every fetch
 * builds a sorted parameter map in getWaitList, and the presenter calls back getWaitListonNext,
 * which appends to the shared waitRecifiedList, or getWaitListonError. Because results are only
 * appended, onResume, onRefresh and onReload clear the list before fetching, while onLoadMore
 * increments page and keeps existing rows. Rows without a text description show a voice button;
 * the fragment-wide flag toggles between playing and releasing MediaPlayerManager. Tapping a row
 * opens CheckDetailsActivity with the row's bean.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.activityreportdeal;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.saas.report.bean.WaitRectifiedBean;
import com.bradedex.housekeeper.saas.report.presenter.ColleaguesFragmentPresenter;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.CheckDetailsActivity;
import com.bradedex.housekeeper.saas.report.ui.widget.RecycleViewDivider;
import com.bradedex.housekeeper.saas.report.util.MediaPlayerManager;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;
import com.bradedex.housekeeper.saas.report.view.ColleaguesWorkOrderFragmentView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;

public class ColleaguesWorkOrderFragment extends BaseFragmentV4<ColleaguesWorkOrderFragmentView, ColleaguesFragmentPresenter> implements LoadingLayout.OnReloadListener, OnRefreshListener, ColleaguesWorkOrderFragmentView, BaseQuickAdapter.OnItemClickListener, OnLoadMoreListener {


    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.scrollView)
    SmartRefreshLayout scrollView;
    @BindView(R.id.fillListView)
    RecyclerView waitListView;

    /**
     * The adapter is built over waitRecifiedList itself, so changing that list and calling
     * notifyDataSetChanged is what refreshes the rows.
     */
    BaseQuickAdapter<WaitRectifiedBean.ListObjBean, BaseViewHolder> adapter;
    private List<WaitRectifiedBean.ListObjBean> waitRecifiedList = new ArrayList<>();
    /**
     * One-based page number passed to CommonlyUtils.pageInfo; reset to 1 on resume,
     * pull-to-refresh and reload.
     */
    private int page = 1;
    /**
     * Shared by every row's voice button, not kept per row: true while a tap's playback runs, so
     * the next tap on any row releases the player instead of starting another sound.
     */
    private boolean flag = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_colleagues_work_order;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The initial loading status is chosen from the inherited isConnected value.
        loadLayout.setStatus(isConnected ? 4 : 3);
        scrollView.setOnRefreshListener(this);
        scrollView.setOnLoadMoreListener(this);
        loadLayout.setOnReloadListener(this);

        waitListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        waitListView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.home_line)));
        adapter = new BaseQuickAdapter<WaitRectifiedBean.ListObjBean, BaseViewHolder>(R.layout.item_wait_rectified, waitRecifiedList) {
            @Override
            protected void convert(BaseViewHolder helper, WaitRectifiedBean.ListObjBean bean) {
                ImageView imgState = helper.itemView.findViewById(R.id.imgState);//状态图片
                TextView stateText = helper.itemView.findViewById(R.id.stateText);//超时预警
                ImageView imgView = helper.itemView.findViewById(R.id.imgView);//图片
                TextView describeText = helper.itemView.findViewById(R.id.textDescribe);//描述
                RelativeLayout linearVoice = helper.itemView.findViewById(R.id.voiceLayout);
                ImageView voiceImg = helper.itemView.findViewById(R.id.voiceImg);//语音图标
                TextView voiceTime = helper.itemView.findViewById(R.id.voiceTime);
                TextView category = helper.itemView.findViewById(R.id.category);//类别
                TextView keyPoints = helper.itemView.findViewById(R.id.keyPoints);//区域
                TextView time = helper.itemView.findViewById(R.id.time); //时间
                TextView project = helper.itemView.findViewById(R.id.project);

                // Several states share an icon: "2" to "4" use the fenpai icon and "5" to "7" the
                // huidan icon; any value without a case, such as "8", or a null one clears the image.
                switch (bean.getIsState() == null ? "" : bean.getIsState()) {//工单状态控制，图片显示
                    case "1":
                        imgState.setImageResource(R.drawable.icon_work_qiangdan);
                        break;
                    case "2":
                        imgState.setImageResource(R.drawable.icon_work_fenpai);
                        break;
                    case "3":
                        imgState.setImageResource(R.drawable.icon_work_fenpai);
                        break;
                    case "4":
                        imgState.setImageResource(R.drawable.icon_work_fenpai);
                        break;
                    case "5":
                        imgState.setImageResource(R.drawable.icon_work_huidan);
                        break;
                    case "6":
                        imgState.setImageResource(R.drawable.icon_work_huidan);
                        break;
                    case "7":
                        imgState.setImageResource(R.drawable.icon_work_huidan);
                        break;
                    case "9":
                        imgState.setImageResource(R.drawable.icon_work_guidang);
                        break;
                    case "10":
                        imgState.setImageResource(R.drawable.icon_work_huifang);
                        break;
                    default:
                        imgState.setImageDrawable(null);
                        break;
                }
                // Timeout takes priority over warning: timeout alone or both set gives "超时", only
                // styleStatus gives "预警". Only the timeout branch changes visibility.
                if (!TextUtils.isEmpty(bean.getIsTimeout())) {
                    stateText.setText("超时");
                    stateText.setVisibility(View.VISIBLE);
                } else {
                    stateText.setText("");
                }
                if (!TextUtils.isEmpty(bean.getStyleStatus())) {
                    stateText.setText("预警");
                }
                if (!TextUtils.isEmpty(bean.getStyleStatus()) && !TextUtils.isEmpty(bean.getIsTimeout())) {
                    stateText.setText("超时");
                }
                //图片处理
                if (!StringUtils.isEmpty(bean.getImg_address())) {
                    // Img_address may hold several addresses separated by '|'; only the first is
                    // shown, so "a.jpg|b.jpg" loads a.jpg.
                    String[] allImg = bean.getImg_address().split("\\|");
                    Glide.with(mContext).load(allImg[0]).error(R.drawable.icon_main_jk_icon).placeholder(R.drawable.icon_main_jk_icon).into(imgView);
                } else {
                    imgView.setImageResource(R.drawable.icon_main_jk_icon);
                }
                // A null or blank description switches the row to voice mode, hiding the text and
                // showing the playback layout.
                if (bean.getDescribe() == null || bean.getDescribe().toString().trim().isEmpty()) {
                    describeText.setVisibility(View.GONE);
                    linearVoice.setVisibility(View.VISIBLE);
                    linearVoice.setOnClickListener(new View.OnClickListener() {//播放录音
                        @Override
                        public void onClick(View v) {
                            if (!flag) {
                                // Without RECORD_AUDIO granted, checkPermission shows a toast and
                                // the tap does nothing; flag is left unchanged.
                                if (!checkPermission()) {
                                    return;
                                }
                                Drawable drawable = mContext.getResources().getDrawable(R.drawable.play_anim);
                                voiceImg.setBackgroundDrawable(drawable);
                                // The background just set is the play_anim drawable, cast to
                                // AnimationDrawable so it can be started now and stopped when
                                // playback completes.
                                final AnimationDrawable animation = (AnimationDrawable) voiceImg.getBackground();
                                animation.start();
                                MediaPlayerManager.playSound(bean.getAudioaddress(), new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        // On completion the animation stops and the icon returns
                                        // to the still image; flag is reset so the next tap plays.
                                        animation.stop();
                                        voiceImg.setBackgroundResource(R.drawable.icon_main_v_anim3);
                                        flag = false;
                                    }
                                });
                                flag = true;
                            } else {
                                MediaPlayerManager.release();
                                Drawable background = voiceImg.getBackground();
                                if (background instanceof AnimationDrawable) {
                                    ((AnimationDrawable) background).stop();
                                    voiceImg.setBackgroundResource(R.drawable.icon_main_v_anim3);
                                }
                                flag = false;
                            }
                        }
                    });
                    // Audiolen is followed by the ″ seconds sign, so a length of 5 reads "5″".
                    voiceTime.setText(bean.getAudiolen() + "″");
                } else {
                    describeText.setVisibility(View.VISIBLE);
                    linearVoice.setVisibility(View.GONE);
                    describeText.setText(bean.getDescribe());
                }
                keyPoints.setVisibility(StringUtils.isEmpty(bean.getAreaName()) ? View.GONE : View.VISIBLE);
                // An empty or null scene, area or supervise time shows "暂无" instead of blank text;
                // the area view is also hidden when the name is empty.
                category.setText(TextUtils.isEmpty(bean.getSceneName()) ? "暂无" : bean.getSceneName());
                keyPoints.setText(TextUtils.isEmpty(bean.getAreaName()) ? "暂无" : bean.getAreaName());
                time.setText(!TextUtils.isEmpty(bean.getSuperviseTime()) ? bean.getSuperviseTime() : "暂无");
                project.setVisibility(View.GONE);
            }
        };
        waitListView.setAdapter(adapter);
        // Item clicks go to onItemClick on this fragment, which opens the detail screen.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public ColleaguesFragmentPresenter initPresenter() {
        return new ColleaguesFragmentPresenter(getActivity());
    }

    /**
     * Builds the request in a TreeMap, so the presenter receives the parameters in sorted key
     * order. The session key, user id, org id and the fixed thirdParty value "0" are sent with
     * every page.
     */
    private void getWaitList(int currentPage) {
        SortedMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("sessionId", AppKeyConfig.getQualityKey(getActivity()));
        treeMap.put("userId", MyApplication.getUserId_2());
        treeMap.put("pageInfo", CommonlyUtils.pageInfo(currentPage));
        treeMap.put("thirdParty", "0");
        treeMap.put("orgId", CommonlyUtils.getUserInfo(getActivity()).getLeftOrgId());
        presenter.getWaitList(treeMap);
    }

    @Override
    public void getWaitListonNext(WaitRectifiedBean waitRectifiedBean) {
        if (waitRectifiedBean.getListObj() != null) {
            // Results are appended, never replaced, so page 2 lands after page 1; callers must
            // clear the list themselves when restarting at page 1.
            waitRecifiedList.addAll(waitRectifiedBean.getListObj());
            adapter.notifyDataSetChanged();
        }
        // The load layout status depends only on whether the accumulated list is non-empty, not on
        // the size of the last page.
        loadLayout.setStatus(waitRecifiedList.size() > 0 ? 0 : 1);
    }

    @Override
    public void getWaitListonError(String code, String msg) {
        if (page > 1) {
            page--;
        }
        showToast(msg);
        // Besides the toast, the error code is passed to CommonlyUtils.errorState for any handling
        // shared across screens.
        CommonlyUtils.errorState(getActivity(), code);
    }

    /**
     * 获取待我签名数据接口
     */
    public void getAppTaskSignData(WaitRectifiedBean.ListObjBean listObjBean) {
        // The request pairs the row's taskId with its id sent as processId, plus the user and
        // session, and hands it to the presenter.
        SortedMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("userId", MyApplication.getUserId_2());
        treeMap.put("sessionId", AppKeyConfig.getQualityKey(getActivity()));
        treeMap.put("taskId", listObjBean.getTaskId());
        treeMap.put("processId", listObjBean.getId());
        presenter.getAppTaskSignData(treeMap);
    }

    @Override
    public void getAppTaskSignDataonError(String code, String msg) {
        showToast(msg);
        CommonlyUtils.errorState(getActivity(), code);
    }

    @Override
    public void onReload(View v) {
        // Reload restarts at page 1 with the cleared list, like pull-to-refresh.
        CommonlyUtils.setLoadConnected(loadLayout, getActivity());
        page = 1;
        waitRecifiedList.clear();
        adapter.notifyDataSetChanged();
        getWaitList(page);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh spinner closes after 1000 ms whether or not the new data has arrived.
        refreshLayout.finishRefresh(1000);
        page = 1;
        waitRecifiedList.clear();
        adapter.notifyDataSetChanged();
        getWaitList(page);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore(1000);
        // The page is advanced before the request and the rows are kept, so the next page is
        // appended below the existing ones.
        page++;
        getWaitList(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including a return from CheckDetailsActivity, restarts at page 1 with an
        // emptied list, so the rows reflect the latest server state.
        page = 1;
        waitRecifiedList.clear();
        adapter.notifyDataSetChanged();
        getWaitList(page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing here stops any voice message that is still playing once the fragment is
        // destroyed.
        MediaPlayerManager.release();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is cast to ListObjBean, and putExtra below requires that type to be
        // Serializable or Parcelable.
        WaitRectifiedBean.ListObjBean listObjBean = (WaitRectifiedBean.ListObjBean) adapter.getItem(position);
        if (listObjBean != null) {
            Intent intent = new Intent(getActivity(), CheckDetailsActivity.class);
            intent.putExtra("listObjBean", listObjBean);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "数据为空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only checks the RECORD_AUDIO permission and shows a long toast if it is missing; no
     * permission request is made here.
     */
    private boolean checkPermission() {
        boolean checkPermission = true;
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showLongToast(getResources().getString(R.string.please_open_record_permision));
            checkPermission = false;
        }
        return checkPermission;
    }

}
