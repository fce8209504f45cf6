/*
 * Shows a paged list of rectified items fetched through AllFragmentPresenter, and opens
 * RectProcessActivity when one is tapped. getRectifiedList builds a sorted parameter map and
 * passes it to the presenter. Results come back through getRectifiedListonNext, which appends and
 * redraws, or through getRectifiedListonError. The fields page and recifiedList are shared state:
 * onResume, onRefresh and onReload reset both before asking for page 1, while onLoadMore only
 * increments page. The adapter built in initAdapter reads recifiedList directly, and rows with
 * audio play it through MediaPlayerManager, toggled by the single flag field.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.fragmenthasrectified;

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

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.saas.report.bean.ProcessDetailBean;
import com.bradedex.housekeeper.saas.report.bean.RectifiedBean;
import com.bradedex.housekeeper.saas.report.bean.WaitRectifiedBean;
import com.bradedex.housekeeper.saas.report.presenter.AllFragmentPresenter;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.RectProcessActivity;
import com.bradedex.housekeeper.saas.report.ui.widget.RecycleViewDivider;
import com.bradedex.housekeeper.saas.report.util.MediaPlayerManager;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;
import com.bradedex.housekeeper.saas.report.view.AllFragmentView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.bradedex.com.library.Config.AppKeyConfig;

public class AllFragment extends BaseFragmentV4<AllFragmentView, AllFragmentPresenter>
        implements OnRefreshListener, LoadingLayout.OnReloadListener, AllFragmentView, BaseQuickAdapter.OnItemClickListener, OnLoadMoreListener {
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.scrollView)
    SmartRefreshLayout scrollView;
    @BindView(R.id.fillListView)
    RecyclerView allListView;
    BaseQuickAdapter<RectifiedBean.ListObjBean, BaseViewHolder> adapter;
    /**
     * Backing list handed by reference to the adapter, so it is only changed in place with clear
     * and addAll, and the adapter is then told to redraw.
     */
    private List<RectifiedBean.ListObjBean> recifiedList = new ArrayList<>();

    private WaitRectifiedBean.ListObjBean waitBean;
    /**
     * One instance reused for every item click; its fields are overwritten on each tap before it
     * is put into the intent.
     */
    private ProcessDetailBean.ObjBean objBeanDetail = new ProcessDetailBean.ObjBean();
    /**
     * Page number sent with each request; it is set back to 1 whenever recifiedList is cleared,
     * and only onLoadMore raises it.
     */
    private int page = 1;
    /**
     * Single playback toggle shared by all rows: while any row's audio plays it is true, so the
     * next tap on any row releases the player instead of starting new audio.
     */
    private boolean flag = false;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The starting status is chosen from the inherited isConnected field; LoadingLayout
        // interprets the numeric codes.
        loadLayout.setStatus(isConnected ? 4 : 3);
        scrollView.setOnRefreshListener(this);
        loadLayout.setOnReloadListener(this);
        scrollView.setOnLoadMoreListener(this);
        // The adapter must exist before onResume runs, because the response handler calls
        // adapter.notifyDataSetChanged.
        initAdapter();

    }

    private void initAdapter() {
        allListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        allListView.addItemDecoration(new RecycleViewDivider(getActivity(), 0, 2, getResources().getColor(R.color.home_line)));
        adapter = new BaseQuickAdapter<RectifiedBean.ListObjBean, BaseViewHolder>(R.layout.item_wait_rectified, recifiedList) {
            @Override
            protected void convert(BaseViewHolder helper, RectifiedBean.ListObjBean item) {
                final ImageView stateImg = helper.itemView.findViewById(R.id.imgState);
                final TextView stateText = helper.itemView.findViewById(R.id.stateText);
                ImageView imgView = helper.itemView.findViewById(R.id.imgView);
                TextView textDescribe = helper.itemView.findViewById(R.id.textDescribe);
                final RelativeLayout voiceLayout = helper.itemView.findViewById(R.id.voiceLayout);
                final ImageView voiceImg = helper.itemView.findViewById(R.id.voiceImg);
                TextView voiceTime = helper.itemView.findViewById(R.id.voiceTime);
                TextView category = helper.itemView.findViewById(R.id.category);
                TextView keyPoints = helper.itemView.findViewById(R.id.keyPoints);
                TextView time = helper.itemView.findViewById(R.id.time);
                TextView project = helper.itemView.findViewById(R.id.project);
                //条目状态改变
                switch (item.getIsState() == null ? "" : item.getIsState()) {
                    case "1":
                        stateImg.setImageResource(R.drawable.icon_work_qiangdan);
                        break;
                    case "2":
                        stateImg.setImageResource(R.drawable.icon_work_fenpai);
                        break;
                    case "3":
                        stateImg.setImageResource(R.drawable.icon_work_fenpai);
                        break;
                    case "4":
                        stateImg.setImageResource(R.drawable.icon_work_fenpai);
                        break;
                    case "5":
                        stateImg.setImageResource(R.drawable.icon_work_huidan);
                        break;
                    case "6":
                        stateImg.setImageResource(R.drawable.icon_work_huidan);
                        break;
                    case "7":
                        stateImg.setImageResource(R.drawable.icon_work_huidan);
                        break;
                    case "9":
                        stateImg.setImageResource(R.drawable.icon_work_guidang);
                        break;
                    case "10":
                        stateImg.setImageResource(R.drawable.icon_work_huifang);
                        break;
                    default:
                        stateImg.setImageDrawable(null);
                        break;
                }

                // These three checks run in order, so the later one wins. Timeout alone gives 超时,
                // style status alone gives 预警, and both set gives 超时 again.
                if (!TextUtils.isEmpty(item.getIsTimeout())) {
                    stateText.setText("超时");
                    stateText.setVisibility(View.VISIBLE);
                } else {
                    stateText.setText("");
                }

                if (!TextUtils.isEmpty(item.getStyleStatus())) {
                    stateText.setText("预警");
                }

                if (!TextUtils.isEmpty(item.getStyleStatus()) && !TextUtils.isEmpty(item.getIsTimeout())) {
                    stateText.setText("超时");
                }

                // When the address contains a "|", only the part before the first "|" is loaded,
                // so "a.jpg|b.jpg" loads "a.jpg". NO_CACHE and NO_STORE make Picasso neither read
                // nor write its memory cache, and the same icon shows while loading and on
                // failure.
                if (item.getImgaddress() != null && !StringUtils.isEmpty(item.getImgaddress()) && item.getImgaddress().toString().trim().contains("|")) {
                    Picasso.with(mContext).load(item.getImgaddress().substring(0, item.getImgaddress().indexOf("|"))).
                            memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).placeholder(R.drawable.icon_main_jk_icon).error(R.drawable.icon_main_jk_icon).into(imgView);
                } else if (item.getImgaddress() != null && !StringUtils.isEmpty(item.getImgaddress())) {
                    Picasso.with(mContext).load(item.getImgaddress().toString()).
                            memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).placeholder(R.drawable.icon_main_jk_icon).error(R.drawable.icon_main_jk_icon).into(imgView);
                } else {
                    // With no address, the icon itself is loaded into the view, so a recycled row
                    // shows the icon rather than an earlier item's image.
                    Picasso.with(mContext).load(R.drawable.icon_main_jk_icon).
                            memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).placeholder(R.drawable.icon_main_jk_icon).error(R.drawable.icon_main_jk_icon).into(imgView);
                }
                // A text description takes priority over audio. The voice row is shown only when
                // the trimmed description is empty and an audio address is present.
                if (item.getDescribe() != null && !item.getDescribe().toString().trim().isEmpty()) {
                    voiceLayout.setVisibility(View.GONE);
                    textDescribe.setVisibility(View.VISIBLE);
                    textDescribe.setText(item.getDescribe());
                } else if (item.getAudioaddress() != null && !item.getAudioaddress().toString().trim().isEmpty()) {
                    textDescribe.setVisibility(View.GONE);
                    voiceLayout.setVisibility(View.VISIBLE);
                    voiceLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (flag) {
                                MediaPlayerManager.release();
                                Drawable background = voiceImg.getBackground();
                                if (background instanceof AnimationDrawable) {
                                    ((AnimationDrawable) background).stop();
                                    voiceImg.setBackgroundResource(R.drawable.icon_main_v_anim3);
                                }
                                flag = false;
                            } else {
                                // Playback stops here when RECORD_AUDIO is not granted;
                                // checkPermission has already shown a toast, and flag stays false.
                                if (!checkPermission())
                                    return;
                                final Drawable drawable = mContext.getResources().getDrawable(R.drawable.play_anim);
                                voiceImg.setBackgroundDrawable(drawable);
                                // The background is read back and cast to AnimationDrawable, so
                                // play_anim must be an animation drawable or this cast throws.
                                final AnimationDrawable animation = (AnimationDrawable) voiceImg.getBackground();
                                animation.start();
                                // When the sound finishes, the animation stops and a static icon
                                // replaces it.
                                MediaPlayerManager.playSound(item.getAudioaddress(), new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        flag = false;
                                        animation.stop();
                                        voiceImg.setBackgroundResource(R.drawable.icon_main_v_anim3);
                                    }
                                });
                                flag = true;
                            }

                        }
                    });
                    // The length is shown with ″ appended, so an audiolen of 12 shows 12″.
                    voiceTime.setText(item.getAudiolen() + "″");
                } else {
                    voiceLayout.setVisibility(View.GONE);
                    textDescribe.setVisibility(View.GONE);
                }
                category.setText(item.getSceneName());
                keyPoints.setVisibility(StringUtils.isEmpty(item.getAreaName()) ? View.GONE : View.VISIBLE);
                keyPoints.setText(item.getAreaName());
                time.setText(item.getSuperviseTime());
                project.setVisibility(View.GONE);
            }
        };
        allListView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Returns true only when RECORD_AUDIO is already granted. It never requests the permission;
     * otherwise it shows a toast and returns false.
     */
    private boolean checkPermission() {
        //是否已经获取录音权限
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            //没有获取到录音权限，提醒用户，并停止继续操作
            ToastUtils.showLongToast(getResources().getString(R.string.please_open_record_permision));
            return false;
        } else {
            return true;
        }
    }


    @Override
    public AllFragmentPresenter initPresenter() {
        return new AllFragmentPresenter(getActivity());
    }

    /**
     * 已整改
     */
    private void getRectifiedList(int pageInfo) {
        // TreeMap keeps the keys in alphabetical order (pageInfo, sessionId, userId), so the
        // presenter always receives them in that order whatever the insertion order.
        SortedMap<String, String> map = new TreeMap<>();
        map.put("sessionId", AppKeyConfig.getQualityKey(getActivity()));
        map.put("userId", MyApplication.getUserId_2());
        map.put("pageInfo", CommonlyUtils.pageInfo(pageInfo));
        putFilter(map);
        presenter.getRectifiedList(map);
    }

    /**
     * The page's filter on the rectified list: none here (all of them); the today, yesterday and
     * filter pages put theirs.
     */
    protected void putFilter(SortedMap<String, String> map) {
    }

    @Override
    public void getRectifiedListonNext(RectifiedBean rectifiedBean) {
        // A null result adds nothing, but the status is still updated: 0 when the list holds any
        // rows, 1 when it is empty. Rows are appended, so a page 2 response is added after the
        // rows of page 1.
        if (rectifiedBean != null) {
            recifiedList.addAll(rectifiedBean.getListObj());
            adapter.notifyDataSetChanged();
        }
        loadLayout.setStatus(recifiedList.size() > 0 ? 0 : 1);
    }

    @Override
    public void getRectifiedListonError(String code, String message) {
        // Errors leave recifiedList as it is; the code is passed to CommonlyUtils.errorState.
        if (page > 1) {
            page--;
        }
        showToast(message);
        CommonlyUtils.errorState(getActivity(), code);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all;
    }

    @Override
    public void onReload(View v) {
        // Same reset as onRefresh, except that the loading layout is updated through
        // CommonlyUtils.setLoadConnected first.
        CommonlyUtils.setLoadConnected(loadLayout, getActivity());
        recifiedList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getRectifiedList(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh header closes after 1000 ms, whether or not the request has returned.
        refreshLayout.finishRefresh(1 * 1000);
        recifiedList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getRectifiedList(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, including coming back from RectProcessActivity, so
        // the list is rebuilt from page 1 each time.
        page = 1;
        recifiedList.clear();
        adapter.notifyDataSetChanged();
        getRectifiedList(page);
    }

    @Override
    public void onDestroy() {
        MediaPlayerManager.release();
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A new waitBean is built on each click, carrying id and state as strings. Both beans go
        // to RectProcessActivity under the keys "waitBean" and "objBeanDetail".
        waitBean = new WaitRectifiedBean.ListObjBean();
        RectifiedBean.ListObjBean listObjBean = (RectifiedBean.ListObjBean) adapter.getItem(position);
        waitBean.setId(String.valueOf(listObjBean.getId()));
        waitBean.setIsState(String.valueOf(listObjBean.getIsState()));
        Intent intent = new Intent(getContext(), RectProcessActivity.class);

        if (listObjBean != null) {
            objBeanDetail.setHandUserName(listObjBean.getSuperviseName());
            objBeanDetail.setSceneName(listObjBean.getSceneName());
            objBeanDetail.setAreaName(listObjBean.getAreaName());
            objBeanDetail.setAudioAdd(listObjBean.getAudioaddress());
            objBeanDetail.setAudioAddLen(listObjBean.getAudiolen());
            objBeanDetail.setRoomNum(listObjBean.getRoomNum());
            objBeanDetail.setSuperviseDescribe(listObjBean.getDescribe());
            // A null or empty report type id is stored as an empty string.
            objBeanDetail.setReportTypeId(TextUtils.isEmpty(listObjBean.getReportTypeId()) ? "" : listObjBean.getReportTypeId());
        }

        intent.putExtra("objBeanDetail", objBeanDetail);
        intent.putExtra("waitBean", waitBean);
        startActivity(intent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next page, whose rows getRectifiedListonNext appends. The loader indicator
        // closes after 1000 ms regardless.
        refreshLayout.finishLoadMore(1 * 1000);
        page++;
        getRectifiedList(page);
    }


}
