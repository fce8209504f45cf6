/*
 * Screen for managing experience codes. It loads a paged list through HealthTryPresenter, which
 * answers through getHealthyCodeList or onError. The list is filtered by creation date from a
 * calendar popup and by use status from a style popup. Page number and filter fields are shared
 * state: selecting a filter, or receiving a HealthyCodeEvent, resets to page 1 and replaces the
 * list, while load-more appends the next page. Each row shows the poster and a save action, which
 * asks for storage permission and then opens a share dialog with the loaded image.
 */
package com.bradedex.housekeeper.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.HealthyCodeListBean;
import com.bradedex.housekeeper.event.HealthyCodeEvent;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.presenter.HealthTryPresenter;
import com.bradedex.housekeeper.ui.widget.HealthyCodeUseStylePopup;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.AndroidUtil;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.view.HealthTryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import www.bradedex.com.library.utils.ShareUtil;
import www.bradedex.com.library.widget.CalenderPopup;
import www.bradedex.com.library.widget.ShareDialog;

public class HealthTryActivity extends BaseActivity<HealthTryView, HealthTryPresenter> implements HealthTryView {

    /**
     * Both storage permissions are requested together before a poster is saved.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };

    /**
     * Request code that onRequestPermissionsResult matches to continue a pending poster save.
     */
    private static  final int REQUEST_EXTERNAL_STORAGE = 1;
    @BindView(R.id.tv_buyCode)
    TextView mTvBuyCode;
    @BindView(R.id.iv_myBusiness)
    ImageView mIvMyBusiness;
    @BindView(R.id.tv_selectByTime)
    TextView mTvSelectByTime;
    @BindView(R.id.iv_selectByTime)
    ImageView mIvSelectByTime;
    @BindView(R.id.tv_selectByUseStyle)
    TextView mTvSelectByUseStyle;
    @BindView(R.id.iv_selectByUseStyle)
    ImageView mIvSelectByUseStyle;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.rv_codeUse)
    RecyclerView mRvCodeUse;
    @BindView(R.id.loadLayout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout mSmartLayout;

    /**
     * Page sent as "page" starts at 1 with 20 rows each. Load-more raises it to 2, 3 and so on,
     * and a filter change or event sets it back to 1. A reply for page 1 replaces the list, and
     * any later page is appended to it.
     */
    private int pageNo=1;
    /**
     * Filters sent with every request; an empty string sends the field blank, which is the
     * unfiltered default.
     */
    private String createTime="";
    private String expStatus="";
    /**
     * Mark whether each filter tab is active. showTabLayout colours the tab red when its flag is
     * true.
     */
    private boolean isTimeClick=false, isStyleClick=false;
    /**
     * Backed by listData itself, so rows are changed in that list and then the adapter is
     * notified.
     */
    BaseQuickAdapter<HealthyCodeListBean.ItemBean, BaseViewHolder> adapter;
    private ShareDialog shareDialog;
    private List<HealthyCodeListBean.ItemBean> listData=new ArrayList<>();
    /**
     * Holds the poster chosen for saving while the permission dialog is open, because the grant
     * arrives in a separate callback.
     */
    private String savePosterUrl="";
    private CalenderPopup calenderPopup;
    private HealthyCodeUseStylePopup stylePopup;
    private final int MAKE_CODE_RESULT=0x101;   //生成体验码返回码

    @Override
    protected int getContentViewId() {
        return R.layout.activity_health_try;
    }

    @Override
    public HealthTryPresenter initPresenter() {
        return new HealthTryPresenter(this);
    }

    @Override
    protected void initView() {
        // Registration is needed for addHealthyCode to receive events and is undone in onDestroy.
        EventBus.getDefault().register(this);
        setTitle("体验码管理");
        showBackwardView(true);
        showForwardViewColor(getResources().getColor(R.color.main_color));
        showForwardView("生成体验码", true);

        mSmartLayout.setEnableRefresh(false);  //取消下拉刷新
        //上提加载更多
        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The load-more spinner is stopped after a fixed delay, whether or not the request
                // has finished. The page number is raised before the request so that the reply is
                // appended.
                mSmartLayout.finishLoadMore(1000);
                pageNo++;
                getCodeList();
            }
        });

        initAdapter();

        // The loading status stays until the first reply or error changes it.
        mLoadLayout.setStatus(4); //加载中
        getCodeList();
    }

    private void initAdapter() {
        mRvCodeUse.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<HealthyCodeListBean.ItemBean, BaseViewHolder>(R.layout.item_healthy_code_list, listData) {
            @Override
            protected void convert(BaseViewHolder helper, HealthyCodeListBean.ItemBean item) {
                TextView mTvCreateTime = helper.itemView.findViewById(R.id.tv_createTime);
                TextView mTvCodeUseStyle = helper.itemView.findViewById(R.id.tv_codeUseStyle);
                TextView mTvUserPhone = helper.itemView.findViewById(R.id.tv_UserPhone);
                TextView mTvSaveToLocal = helper.itemView.findViewById(R.id.tv_saveToLocal);
                ImageView mIvPoster = helper.itemView.findViewById(R.id.iv_poster);

                mTvCreateTime.setText(item.getCreateTime());
                // Only the status "0" is shown as unused. Any other value, including null, is
                // shown as used.
                String isUseStyle = "0".equals(item.getExpStatus()) ? "使用状态：<font color=#DB1942>未使用</font>" : "使用状态：<font color=#999999>已使用</font>";
                mTvCodeUseStyle.setText(Html.fromHtml(isUseStyle));
                // A row without an experiencer phone shows "-".
                String userPhone =TextUtils.isEmpty(item.getExpPhone()) ? "-" : item.getExpPhone();
                mTvUserPhone.setText("体验者手机号：" + userPhone);
                // Each row's listeners capture this URL, so a tap acts on the poster of the row
                // that was tapped.
                String posterUrl = item.getPosterUrl();
                Glide.with(HealthTryActivity.this).load(posterUrl).into(mIvPoster);
                mIvPoster.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(HealthTryActivity.this, LookBigPictureActivity.class);
                        intent.putExtra("posterUrl", posterUrl);
                        startActivity(intent);
                    }
                });

                mTvSaveToLocal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saved before any permission request so that onRequestPermissionsResult
                        // can finish the same save.
                        savePosterUrl = posterUrl;
                        // The permission is checked at run time only above API 21. On 21 and below
                        // the poster is saved at once.
                        if (Build.VERSION.SDK_INT > 21) {
                            int checkSelfPermission = ActivityCompat.checkSelfPermission(HealthTryActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE");
                            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(HealthTryActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                            }else{
                                savePictureToLocal(posterUrl);
                            }
                        }else{
                            savePictureToLocal(posterUrl);
                        }
                    }
                });
            }
        };
        mRvCodeUse.setAdapter(adapter);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                // The permission state is read again here instead of relying on grantResults, and
                // only the write permission decides the outcome.
                int checkSelfPermission = ActivityCompat.checkSelfPermission(HealthTryActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE");
                if(checkSelfPermission==PackageManager.PERMISSION_GRANTED){
                    savePictureToLocal(savePosterUrl);
                }else{
                    ToastUtil.toast(HealthTryActivity.this, "获取文件读写权限失败");
                }
                break;
            default:
                break;
        }
    }

    //加载海报图片后弹出分享框
    private void savePictureToLocal(String posterUrl) {
        // A null or empty URL does nothing.
        if (!TextUtils.isEmpty(posterUrl)) {
            // Glide loads the image asynchronously, and the share dialog appears only once the
            // drawable is ready.
            Glide.with(this).load(posterUrl).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    final Bitmap bitmap = AndroidUtil.drawableToBitmap(resource);
                    // The dialog is created on the first save and reused afterwards. Its listener
                    // is set on every save so that it holds the current bitmap.
                    if (shareDialog == null) {
                        shareDialog = new ShareDialog(HealthTryActivity.this, "0");
                    }
                    shareDialog.setListener(new ShareDialog.IShareClickListener() {
                        @Override
                        public void result(int type) {
                            // The option chosen in the dialog is passed to ShareUtil as the
                            // share type, together with the bitmap.
                            ShareUtil.shareToWeChat(HealthTryActivity.this, type, bitmap);
                        }
                    });
                    shareDialog.show();
                }
            });
        }
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Each press closes at most one open overlay, checked in this order: calendar, then style
        // popup, then share dialog. The screen finishes only when none of them is showing.
        if(calenderPopup!=null && calenderPopup.isShowing()){
            calenderPopup.dismiss();
        }else if(stylePopup!=null && stylePopup.isShowing()){
            stylePopup.dismiss();
        }else if(shareDialog!=null && shareDialog.isShowing()){
            shareDialog.dismiss();
        }else {
            finish();
        }
    }

    @Override
    protected void onForward(View v) {
        super.onForward(v);
        // The forward action in the title bar opens project selection.
        Intent intent = new Intent(HealthTryActivity.this, HealthProjectSelectActivity.class);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addHealthyCode(HealthyCodeEvent event){
        pageNo=1; //默认从第一页开始
        createTime="";
        expStatus="";
        getCodeList();
    }

    //获取体验码列表
    private void getCodeList(){
        try {
            // Builds the list request: channel 0, the manager id, both filters, the page number as
            // a string with page size "20", and the user's mobile number.
            JSONObject object = new JSONObject();
            object.put("channel", 0);
            object.put("managerId", MyApplication.getUserId_2());
            object.put("createTime", createTime);  //创建时间，默认传空
            object.put("expStatus", expStatus);  //使用状态 0:未使用，默认传空
            object.put("page", pageNo + "");
            object.put("pageSize", "20");
            object.put("phone", CommonlyUtils.getUserInfo(this).getMobile());
            presenter.getCodeList(object);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    //改变筛选按钮颜色
    private void showTabLayout() {
        mTvSelectByTime.setTextColor(getResources().getColor(isTimeClick ? R.color.main_color : R.color.color_333333));
        mIvSelectByTime.setImageResource(isTimeClick ? R.mipmap.icon_health_bar_red : R.mipmap.icon_health_bar_black);

        mTvSelectByUseStyle.setTextColor(getResources().getColor(isStyleClick ? R.color.main_color : R.color.color_333333));
        mIvSelectByUseStyle.setImageResource(isStyleClick ? R.mipmap.icon_health_bar_red : R.mipmap.icon_health_bar_black);
    }

    @Override
    public void getHealthyCodeList(HealthyCodeListBean data) {
        dimissDialog();
        // The header is refreshed from every reply, whatever the page. The my-business button is
        // enabled only when the recommendation code is non-empty, and an empty code shows "-".
        HealthyCodeListBean.DataBean dataBean=data.getData();
        String recommendCode = dataBean.getRecommendCode(); //我的推荐码
        mIvMyBusiness.setImageResource(!TextUtils.isEmpty(recommendCode) ? R.mipmap.my_business_red : R.mipmap.my_business_white);
        mIvMyBusiness.setEnabled(!TextUtils.isEmpty(recommendCode));
        mTvBuyCode.setText(TextUtils.isEmpty(recommendCode) ? "-" : recommendCode);

        // Page 1 clears the list and sets the status to empty or has-data. Later pages are only
        // appended. For example, 20 rows on page 1 and 5 on page 2 give 25 rows.
        if(pageNo==1){
            listData.clear();
            if (dataBean.getList().size() == 0) {
                mLoadLayout.setStatus(5); //无数据
            }else{
                mLoadLayout.setStatus(0); //显示有数据
            }
        }
        listData.addAll(dataBean.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        dimissDialog();
        // A failure on a later page keeps the rows already shown. Only a first-page failure
        // switches to the failed status.
        if(pageNo==1) {
            mLoadLayout.setStatus(2); //加载失败
        } else {
            pageNo--;
        }
    }


    @OnClick({R.id.iv_myBusiness, R.id.rl_timeTitle, R.id.rl_styleTitle})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_myBusiness:    //我的业绩
                Intent intent = new Intent(HealthTryActivity.this, HealthMyAchievementActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_timeTitle: //选择创建时间
                // Flipped before the popup is shown or closed. From both tabs inactive, a tap
                // makes the time tab active and drops the calendar under mViewLine, and a second
                // tap closes it.
                isTimeClick=!isTimeClick;
                if(calenderPopup==null){
                    calenderPopup = new CalenderPopup(this);
                    calenderPopup.setiCalenderChoose(new CalenderPopup.ICalenderChoose() {
                        @Override
                        public void dataSelect(String createTime) {
                            showDialog();
                            pageNo=1;
                            HealthTryActivity.this.createTime=createTime;
                            isTimeClick=false;
                            showTabLayout();
                            getCodeList();
                        }

                        @Override
                        public void hide() {
                            isTimeClick=false;
                            showTabLayout();
                        }
                    });
                }
                // Only one popup is open at a time. Closing the other popup first flips its flag
                // back so its tab colour returns to inactive.
                if(stylePopup!=null && stylePopup.isShowing()){
                    isStyleClick=!isStyleClick;
                    stylePopup.dismiss();
                }
                if(calenderPopup.isShowing()){
                    calenderPopup.dismiss();
                }else {
                    calenderPopup.showAsDropDown(mViewLine);
                }
                showTabLayout();
                break;
            case R.id.rl_styleTitle: //选择使用状态
                isStyleClick=!isStyleClick;
                if(stylePopup==null){
                    stylePopup = new HealthyCodeUseStylePopup(HealthTryActivity.this);
                    stylePopup.setListener(new HealthyCodeUseStylePopup.ICodeStyleListener() {
                        @Override
                        public void getStyleResult(String type) {
                            showDialog();
                            pageNo=1;
                            // The chosen status becomes the expStatus filter, and the list reloads
                            // from page 1.
                            HealthTryActivity.this.expStatus=type;
                            isStyleClick=false;
                            showTabLayout();
                            getCodeList();
                        }

                        @Override
                        public void hidePopup() {
                            isStyleClick=!isStyleClick;
                            showTabLayout();
                        }
                    });
                }
                // Same rule as the time tab: an open calendar is closed and its flag is flipped
                // back before the style popup toggles.
                if(calenderPopup!=null && calenderPopup.isShowing()){
                    isTimeClick=!isTimeClick;
                    calenderPopup.dismiss();
                }
                if(stylePopup.isShowing()){
                    stylePopup.dismiss();
                }else {
                    stylePopup.showAsDropDown(mViewLine);
                }
                showTabLayout();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops events from reaching the activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
