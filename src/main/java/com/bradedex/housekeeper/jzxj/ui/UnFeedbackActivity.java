/*
 * Lists inspection items, each with failure reasons the user can tick, lets the user take up to
 * eight watermarked photos, and sends both as one submission. initView reads the site ids and a
 * CommitReq from the intent, starts a Baidu location client whose listener fills address, sets up
 * the photo grid and the reason list, and asks the presenter for the items. getData fills the
 * list, and onError switches the loading layout so the user can reload. Every change to photos or
 * ticked reasons reruns canSubmit, which enables or disables the submit button. Submit hands the
 * photos to the presenter's upImage. upImgNext builds the feedback request from an upload result
 * and the ticked reasons, pairs it with commitReq in a NewReq, and submitBackSuccess closes the
 * screen.
 */
package com.bradedex.housekeeper.jzxj.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housefitment.utils.MyLog;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.jzxj.adapter.ChooseImgAdapter;
import com.bradedex.housekeeper.jzxj.adapter.FeedBackAdapter;
import com.bradedex.housekeeper.jzxj.bean.FeedbackListBean;
import com.bradedex.housekeeper.jzxj.bean.SiteIdsBean;
import com.bradedex.housekeeper.jzxj.bean.UplFileBean;
import com.bradedex.housekeeper.jzxj.contract.UnFeedbackContract;
import com.bradedex.housekeeper.jzxj.perserter.UnFeedbackPresenter;
import com.bradedex.housekeeper.jzxj.req.CommitReq;
import com.bradedex.housekeeper.jzxj.req.FeedbackReq;
import com.bradedex.housekeeper.jzxj.req.NewReq;
import com.bradedex.housekeeper.manager.utils.ImageUtils;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.report.ui.activity.PhotoDetailsActivity;
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;
import com.bradedex.housekeeper.report.utils.DisplayUtil;
import com.bradedex.housekeeper.housemanger.util.GlideEngine;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.report.utils.TimeUtils;
import com.bradedex.housekeeper.saas.report.helper.LocationService;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UnFeedbackActivity extends BaseActivity<UnFeedbackContract.DataView, UnFeedbackPresenter> implements UnFeedbackContract.DataView {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private FeedBackAdapter feedBackAdapter;
    private ChooseImgAdapter adapter;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Started in initView and stopped by the listener after its first non-null fix. It is
     * restarted before a photo while no address is known, and stopped again in onDestroy.
     */
    public LocationClient mLocationClient = null;
    /**
     * Holds the placeholder text until a fix with a non-empty address string arrives. The camera
     * handler compares against this exact text to decide whether to relocate, and the value is
     * drawn as the third watermark line.
     */
    private String address = "未获取到位置信息";
    /**
     * Photos taken so far, in display order. The grid adapter is rebuilt from this list after
     * every change, with a blank LocalMedia appended as the add-photo tile, so adapter positions
     * of real photos equal their list indexes.
     */
    private List<LocalMedia> list = new ArrayList<>();

    /**
     * Runs the base handling for the back arrow, then shows a one-button dialog reminding the user
     * to press submit to finish the feedback.
     */
    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        DialogUtils.getInstance().showAlertOneButtonDialogChoose(BaseActivity.activity, "请点击提交完成不合格反馈",
                "确定", (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Does not call super, so the back key by itself never closes the screen; it only shows the
     * same reminder dialog.
     */
    @Override
    public void onBackPressed() {
        DialogUtils.getInstance().showAlertOneButtonDialogChoose(BaseActivity.activity, "请点击提交完成不合格反馈",
                "确定", (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Fills the feedback request from the intent's taskId and modulName extras, the logged-in
     * user, and bean.getResult() as the feedback image list. The phone field is taken from the
     * user info's getUserName, and the name field from getName.
     */
    @Override
    public void upImgNext(UplFileBean bean) {
        FeedbackReq req = new FeedbackReq();
        req.setTaskId(getIntent().getStringExtra("taskId"));
        req.setModelName(getIntent().getStringExtra("modulName"));
        req.setUserId(MyApplication.getUserId_2());
        req.setUserName(CommonlyUtils.getUserInfo(this).getName());
        req.setUserPhone(CommonlyUtils.getUserInfo(this).getUserName());
        req.setFeedBackImgList(bean.getResult());
        List<FeedbackReq.SlagTaskItemFeedResultDTOListBean> listBeans = new ArrayList<>();


        // Builds one DTO per item, in adapter order. Only reasons whose choose flag is set
        // contribute their ids, so an item with nothing ticked would send an empty id list;
        // canSubmit keeps the button disabled in that state.
        for (FeedbackListBean.ResultBean resultBean : feedBackAdapter.getAllData()) {
            FeedbackReq.SlagTaskItemFeedResultDTOListBean listBean = new FeedbackReq.SlagTaskItemFeedResultDTOListBean();
            listBean.setTaskItemId(resultBean.getTaskItemId());
            listBean.setTaskItemContentId(resultBean.getTaskItemContentId());

            List<Integer> reasonIdList = new ArrayList<>();
            for (FeedbackListBean.ResultBean.SlagTaskItemContentFailReasonVOListBean reasonVOListBean : resultBean.getSlagTaskItemContentFailReasonVOList()) {
                if (reasonVOListBean.isChoose()) {
                    reasonIdList.add(reasonVOListBean.getTaskItemContentFailReasonId());
                }

            }
            listBean.setTaskItemContentFailReasonIdList(reasonIdList);
            listBeans.add(listBean);
        }
        req.setSlagTaskItemFeedResultDTOList(listBeans);
        // The commit request received through the intent and the feedback request travel together
        // in one NewReq. commitReq is null if the caller put no "commitReq" extra.
        NewReq req1 = new NewReq();
        req1.setSlagTaskItemDealCommitDTO(commitReq);
        req1.setSlagTaskItemFeedBackCommitDTO(req);
        presenter.submitBack(req1);
    }


    /**
     * Turns a Baidu location fix into the address text used for watermarks. The path field and
     * path constructor play no part in the result.
     */
    public class MyLocationListener implements BDLocationListener {
        String path;

        public MyLocationListener(String path) {
            this.path = path;
        }

        public MyLocationListener() {

        }

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // On a null fix, the code shows a toast asking the user to check location permission
            // and GPS, and cancels the progress dialog. Address keeps its previous value and the
            // client is not stopped.
            if (bdLocation != null) {
                Log.e("zq", new Gson().toJson(bdLocation));

                // Holds the name of the first POI, if any, so it can be appended after the street.
                String Poiname = "";
                if (!ListUtils.isEmpty(bdLocation.getPoiList())) {
                    Poi poi = bdLocation.getPoiList().get(0);
                    Poiname = poi.getName();
                }

                // The address is built from city, district, street and POI name only when
                // getAddrStr is non-empty. For example, city "A", district "B", street "C" and POI
                // "D" give "ABCD". An empty getAddrStr restores the placeholder.
                address = (TextUtils.isEmpty(bdLocation.getAddrStr())) ? "未获取到位置信息" : bdLocation.getCity() + bdLocation.getDistrict() + bdLocation.getStreet() + Poiname;

                MyLog.i("zq", address + "地址" + new Gson().toJson(bdLocation));
                // Stopping after the first fix limits the work to one success per start. The
                // camera handler restarts the client if the address is still the placeholder.
                if (mLocationClient != null) {
                    mLocationClient.stop();
                }
            } else {
                ToastUtil.toast(UnFeedbackActivity.this, "请检查手机定位权限和GPS是否开启");
                UIUtils.cancelProgressDialog();
            }
        }
    }

    /**
     * Ends the screen once the combined submission has gone through.
     */
    @Override
    public void submitBackSuccess() {
        finish();
    }

    @Override
    public void getData(FeedbackListBean bean) {
        feedBackAdapter.clear();
        feedBackAdapter.addAll(bean.getResult());

        loadingLayout.setStatus(0);
    }

    /**
     * Switches the loading layout to its error state. The reload listener set in initView
     * re-requests with the same ids.
     */
    @Override
    public void onError(String msg) {
        loadingLayout.setStatus(3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public UnFeedbackPresenter initPresenter() {
        return new UnFeedbackPresenter(this);
    }

    /**
     * ids and commitReq must be read here: reload uses ids, and upImgNext uses commitReq later.
     */
    @Override
    protected void initView() {
        setTitle("不合格反馈");
        showBackwardView("", true);
        ids = (List<SiteIdsBean>) getIntent().getSerializableExtra("ids");
        commitReq = (CommitReq) getIntent().getSerializableExtra("commitReq");
        mLocationClient = new LocationClient(getApplicationContext());
        LocationService locationService = new LocationService(this);
        LocationClientOption mOption = locationService.getDefaultLocationClientOption();
        mLocationClient.setLocOption(mOption);
        // Uses the no-argument listener, so each fix only updates address.
        mLocationClient.registerLocationListener(new MyLocationListener()); //注册监听函数
        mLocationClient.start();


        adapter = new ChooseImgAdapter(this);
        //设置布局管理器为3列，纵向
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        //设置条目类型对应的spananSize，viewType为spananSize的value值。
        manager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(3));
        // Sets a 10dp gap between tiles, with no edge, start or header/footer padding.
        SpaceDecoration itemDecoration = new SpaceDecoration(DisplayUtil.dip2px(this, 10));
        itemDecoration.setPaddingEdgeSide(false);
        itemDecoration.setPaddingStart(false);
        itemDecoration.setPaddingHeaderFooter(false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        //解决数据加载不完的问题
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(itemDecoration);
        // Starts the grid with only the blank add-photo tile.
        adapter.add(new LocalMedia());
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                LocalMedia item = adapter.getItem(position);

                // A non-empty compress path marks a real photo, since the placeholder is blank.
                // Tapping a photo opens the preview with every photo path and the tapped position,
                // which matches the photo's list index because the placeholder is always last.
                if (!TextUtils.isEmpty(item.getCompressPath())) {

                    List<String> imageUrlList = new ArrayList<>();
                    for (LocalMedia localMedia : list) {
                        imageUrlList.add(localMedia.getCompressPath());
                    }
                    MLog.e(new Gson().toJson(imageUrlList));
                    Intent intent = new Intent(BaseActivity.activity, PhotoDetailsActivity.class);
                    intent.putExtra("position", position);

                    intent.putExtra("img", (Serializable) imageUrlList);

                    BaseActivity.activity.startActivity(intent);

                } else {
                    //拍照添加图片，位置未获取到时重新定位
                    if ((TextUtils.isEmpty(address) || "未获取到位置信息".equals(address)) && mLocationClient != null) {
                        mLocationClient.stop();
                        mLocationClient.start();
                    }
                    PictureSelector.create(UnFeedbackActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isCompress(true)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // Only the first result is used, since the camera returns one
                                    // shot.
                                    LocalMedia localMedia = result.get(0);
                                    MyLog.i(new Gson().toJson(localMedia));
                                    String path;
                                    // Picks the file to watermark: the AndroidQ path first, then
                                    // the compress path, then the raw path.
                                    if (!TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
                                        path = localMedia.getAndroidQToPath();
                                    } else if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                                        path = localMedia.getCompressPath();
                                    } else {
                                        path = localMedia.getPath();
                                    }
                                    MyLog.i(path + "图片路径");
                                    // Stacks three text lines centred at x = width/2. The time is
                                    // drawn at size 200 at height-500, the date with 周 replaced by
                                    // 星期 at size 60 at height-240, and address at size 60 at
                                    // height-160. For a 3000x4000 photo that is x 1500 and y 3500,
                                    // 3760 and 3840. The result goes to ImageUtils.saveimage with
                                    // 100 and the same path, and that path then becomes the
                                    // compress path.
                                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                                    // addTextWatermark 最后两个参数是添加水印的坐标（以底部中心点为参考）。
                                    ImageUtils.saveimage(
                                            ImageUtils1.addTextWatermark(
                                                    ImageUtils1.addTextWatermark(
                                                            ImageUtils1.addTextWatermark(
                                                                    bitmap, TimeUtils.millis2String(TimeUtils.getNowMills(), TimeUtils.DEFAULT_FORMAT1),
                                                                    200, Color.WHITE, (bitmap.getWidth()) / 2, (bitmap.getHeight()) - 500),
                                                            TimeUtils.millis2String(TimeUtils.getNowMills(), TimeUtils.DEFAULT_FORMAT2).replace("周", "星期"), 60,

                                                            Color.WHITE, (bitmap.getWidth()) / 2, bitmap.getHeight() - 240), address, 60,
                                                    Color.WHITE, (bitmap.getWidth()) / 2, bitmap.getHeight() - 160),
                                            100,
                                            path);

                                    //添加水印图片路径
                                    localMedia.setCompressPath(path);

                                    // The photo is only added after the watermark step.
                                    list.add(localMedia);

                                    adapter.clear();
                                    adapter.addAll(list);
                                    // The add tile is appended only while fewer than 8 photos
                                    // exist. After the 8th photo the size is 8, so no tile is
                                    // shown and the camera cannot be reopened from the grid.
                                    if (list.size() < 8) {
                                        adapter.add(new LocalMedia());
                                    }
                                    adapter.notifyDataSetChanged();
                                    // Rechecks the button, since a first photo can make submission
                                    // possible.
                                    canSubmit();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }


            }
        });

        // Removes the photo at pos from list and rebuilds the grid. Unlike the camera handler,
        // this always appends the add tile, then rechecks the button because removing the last
        // photo disables submit.
        adapter.xxInterfaceListener(new ChooseImgAdapter.xxInterFace() {
            @Override
            public void delete(int pos) {
                list.remove(pos);
                adapter.clear();
                adapter.addAll(list);
                adapter.add(new LocalMedia());
                adapter.notifyDataSetChanged();
                canSubmit();
            }
        });

        // The reason adapter must exist before presenter.getData, because getData and canSubmit
        // read feedBackAdapter.
        initFeedBackAdapter();
        // Shows the loading state while the first request runs.
        loadingLayout.setStatus(4);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getData(ids);
            }
        });
        presenter.getData(ids);
    }

    /**
     * Recomputes each item's can flag and enables submit only when every item has at least one
     * ticked reason and at least one photo exists.
     */
    public void canSubmit() {

        // Clears every can flag first, so an item whose last tick was removed drops back to false.
        for (FeedbackListBean.ResultBean resultBean : feedBackAdapter.getAllData()) {
            resultBean.setCan(false);
        }

        // Any single ticked reason marks its item as ready.
        for (FeedbackListBean.ResultBean resultBean : feedBackAdapter.getAllData()) {
            for (FeedbackListBean.ResultBean.SlagTaskItemContentFailReasonVOListBean reasonVOListBean : resultBean.getSlagTaskItemContentFailReasonVOList()) {
                if (reasonVOListBean.isChoose()) {
                    resultBean.setCan(true);
                    break;
                }
            }

        }
        // With no items at all, b stays true and only the photo check decides. With two items
        // where only the first has a tick, the loop hits the second item, sets b false, and the
        // button is disabled.
        boolean b = true;
        for (FeedbackListBean.ResultBean resultBean : feedBackAdapter.getAllData()) {
            if (resultBean.isCan()) {
                b = true;
            } else {
                b = false;
                break;
            }
        }

        tvSubmit.setEnabled(b && !ListUtils.isEmpty(list));

    }

    /**
     * Sets up the vertical reason list. Its tick callback toggles one reason, redraws, and reruns
     * canSubmit.
     */
    private void initFeedBackAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.setNestedScrollingEnabled(false);

        feedBackAdapter = new FeedBackAdapter(this);
        rvContent.setAdapter(feedBackAdapter);
        feedBackAdapter.xxInterfaceListener(new FeedBackAdapter.xxInterFace() {
            @Override
            public void xx(int groupPosition, int childPosition) {
                // The item is taken at childPosition and the reason within it at groupPosition.
                // Each call flips that reason's choose flag.
                FeedbackListBean.ResultBean.SlagTaskItemContentFailReasonVOListBean reasonVOListBean = feedBackAdapter.getItem(childPosition).getSlagTaskItemContentFailReasonVOList().get(groupPosition);
                reasonVOListBean.setChoose(!reasonVOListBean.isChoose());
                feedBackAdapter.notifyDataSetChanged();
                canSubmit();
            }
        });

    }


    /**
     * Site ids from the intent. They are sent with every data request, including reloads.
     */
    private List<SiteIdsBean> ids;
    /**
     * Taken from the intent and forwarded unchanged inside the NewReq built in upImgNext.
     */
    private CommitReq commitReq;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_un_feedback;
    }

    /**
     * Stops the location client so no further fixes are delivered after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }

    }


    /**
     * Starts the submit chain by handing the photo list to the presenter's upImage. Pressing is
     * only possible while canSubmit has enabled the button.
     */
    @OnClick(R.id.tv_submit)
    public void onClick() {
        presenter.upImage(list);
    }
}
