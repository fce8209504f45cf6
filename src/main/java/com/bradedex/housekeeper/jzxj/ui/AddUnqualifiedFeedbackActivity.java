/*
 * Lets a user file a feedback record against a chosen project and supplier, with a written note
 * and up to three camera photos stamped with the time and a located address. Project and supplier
 * are picked in ZoneActivity and SupplierActivity and come back through onActivityResult, while a
 * location client fills address in the background. Confirm validates the inputs, presenter.upImage
 * uploads the photos, upImgNext hands the returned paths to submit, which builds an InsertBackReq
 * for presenter.submitBack, and submitBackSuccess opens SuccessActivity and closes this screen.
 * list holds only real photos; the adapter shows them plus one trailing placeholder.
 */
package com.bradedex.housekeeper.jzxj.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.Poi;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housefitment.utils.MyLog;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.jzxj.adapter.ChooseImgAdapter;
import com.bradedex.housekeeper.jzxj.bean.AddSuccessBean;
import com.bradedex.housekeeper.jzxj.bean.ProjectBean;
import com.bradedex.housekeeper.jzxj.bean.ProjectInfoVoListBean;
import com.bradedex.housekeeper.jzxj.bean.SupplierInfoVoListBean;
import com.bradedex.housekeeper.jzxj.bean.UplFileBean;
import com.bradedex.housekeeper.jzxj.contract.AddUnqualifiedFeedbackContract;
import com.bradedex.housekeeper.jzxj.perserter.AddUnqualifiedFeedbackPresenter;
import com.bradedex.housekeeper.jzxj.req.InsertBackReq;
import com.bradedex.housekeeper.manager.utils.ImageUtils;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.report.ui.activity.PhotoDetailsActivity;
import com.bradedex.housekeeper.report.utils.DisplayUtil;
import com.bradedex.housekeeper.housemanger.util.GlideEngine;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.report.utils.TimeUtils;
import com.bradedex.housekeeper.saas.report.helper.LocationService;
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

public class AddUnqualifiedFeedbackActivity extends BaseActivity<AddUnqualifiedFeedbackContract.DataView, AddUnqualifiedFeedbackPresenter> implements AddUnqualifiedFeedbackContract.DataView {

    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    ProjectBean bean;
    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.ll_supplier)
    LinearLayout llSupplier;
    /**
     * Started in initView and stopped by the listener after its first fix. A placeholder tap
     * restarts it while no address is known, and onDestroy stops it.
     */
    public LocationClient mLocationClient = null;//定位服务客户端

    /**
     * Drawn as the third watermark line. It starts as the no-location placeholder text and is
     * replaced by MyLocationListener; the camera tap compares against this same literal to decide
     * whether to ask for location again.
     */
    private String address = "未获取到位置信息";

    /**
     * Set from the result of request 1001. The confirm checks require it, submit reads its id, and
     * the supplier picker takes its supplier list from it.
     */
    ProjectInfoVoListBean projectBean;
    /**
     * Set from request 1002 and cleared whenever a new project comes back, so a supplier picked
     * for an earlier project is not kept.
     */
    SupplierInfoVoListBean supplierBean;

    private ChooseImgAdapter adapter;

    /**
     * Holds real photos only, in capture order, at most three: the placeholder that opens the
     * camera is shown only while fewer than three are held. Its indices match the adapter's
     * because the placeholder always sits last.
     */
    private List<LocalMedia> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The supplier picker receives the current project's supplier list as a serializable extra.
     * Confirm checks project, supplier, non-empty note, note length and at least one photo, in
     * that order, and stops with a toast at the first failure.
     */
    @Override
    @OnClick({R.id.ll_project, R.id.ll_supplier, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_project:
                Intent intent1 = new Intent(this, ZoneActivity.class);
                startActivityForResult(intent1, 1001);
                break;
            case R.id.ll_supplier:
                Intent intent2 = new Intent(this, SupplierActivity.class);
                intent2.putExtra("list", (Serializable) projectBean.getSupplierInfoVoList());
                startActivityForResult(intent2, 1002);
                break;

            case R.id.tv_confirm:
                if (projectBean == null) {
                    onShowToast("请选择项目");
                    return;
                }
                if (supplierBean == null) {
                    onShowToast("请选择供方");
                    return;
                }
                if (TextUtils.isEmpty(etNote.getText().toString())) {
                    onShowToast("请输入检查情况描述");
                    return;
                }
                // Counts chars, so a 4-character note is rejected and a 5-character one passes.
                if (etNote.getText().toString().length() < 5) {
                    onShowToast("检查情况描述请输入超过5个字");
                    return;
                }
                if (ListUtils.isEmpty(list)) {
                    onShowToast("请上传照片");
                    return;
                }

                // Only starts the upload; the request itself is built later in submit, once
                // upImgNext delivers the uploaded paths.
                presenter.upImage(list);

                break;
        }
    }

    @Override
    public AddUnqualifiedFeedbackPresenter initPresenter() {
        return new AddUnqualifiedFeedbackPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_unqualified_feedback;
    }

    /**
     * Starts location first, then sets up a 3-column photo grid with 10dp spacing and no padding
     * at the edges, start, header or footer.
     */
    @Override
    protected void initView() {
        setTitle("添加不合格反馈");
        showBackwardView("", true);

        //定位初始化
        mLocationClient = new LocationClient(getApplicationContext());
        LocationService locationService = new LocationService(this);
        mLocationClient.setLocOption(locationService.getDefaultLocationClientOption());
        mLocationClient.registerLocationListener(new MyLocationListener());
        mLocationClient.start();

        adapter = new ChooseImgAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(3));
        SpaceDecoration itemDecoration = new SpaceDecoration((int) DisplayUtil.dip2px(this, 10));
        itemDecoration.setPaddingEdgeSide(false);
        itemDecoration.setPaddingStart(false);
        itemDecoration.setPaddingHeaderFooter(false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(itemDecoration);
        // Seeds the grid with one empty LocalMedia as the tap-to-shoot placeholder; its empty
        // compress path is what marks it.
        adapter.add(new LocalMedia());
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // An empty compress path means the placeholder, since every captured photo gets
                // its path written into compressPath below. Any other item is an existing photo to
                // preview.
                if (TextUtils.isEmpty(adapter.getItem(position).getCompressPath())) {
                    // With no address yet, restarting the client asks for a new fix so later
                    // photos can carry a place. The photo taken now may still be stamped with the
                    // placeholder text.
                    if (TextUtils.isEmpty(address) || "未获取到位置信息".equals(address)) {
                        if (mLocationClient != null) {
                            mLocationClient.stop();
                            mLocationClient.start();
                        }
                    }

                    PictureSelector.create(AddUnqualifiedFeedbackActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isCompress(true)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // Only the first result is used.
                                    LocalMedia bean = result.get(0);
                                    MyLog.i(new Gson().toJson(bean));
                                    String path = "";

                                    // Prefers the Android Q copy path, then the compressed file,
                                    // then the original path.
                                    if (!TextUtils.isEmpty(bean.getAndroidQToPath())) {
                                        path = bean.getAndroidQToPath();
                                    } else {
                                        if (!TextUtils.isEmpty(bean.getCompressPath()))
                                            path = bean.getCompressPath();
                                        else
                                            path = bean.getPath();
                                    }
                                    MyLog.i(path + "图片路径");
                                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                                    // 水印位置均按原图尺寸计算
                                    Bitmap watermarked = ImageUtils1.addTextWatermark(bitmap, TimeUtils.millis2String(TimeUtils.getNowMills(), TimeUtils.DEFAULT_FORMAT1), 200, Color.WHITE, bitmap.getWidth() / 2, bitmap.getHeight() - 500);
                                    watermarked = ImageUtils1.addTextWatermark(watermarked, TimeUtils.millis2String(TimeUtils.getNowMills(), TimeUtils.DEFAULT_FORMAT2).replace("周", "星期"), 60, Color.WHITE, bitmap.getWidth() / 2, bitmap.getHeight() - 240);
                                    watermarked = ImageUtils1.addTextWatermark(watermarked, address, 60, Color.WHITE, bitmap.getWidth() / 2, bitmap.getHeight() - 160);

                                    // Hands the watermarked bitmap and the same path to
                                    // ImageUtils.saveimage. The path is then stored as
                                    // compressPath, so this item no longer counts as a
                                    // placeholder.
                                    ImageUtils.saveimage(watermarked, 100, path);
                                    bean.setCompressPath(path);

                                    list.add(bean);
                                    // Rebuilds the adapter from list and re-adds the placeholder
                                    // only while fewer than three photos exist. For example, the
                                    // third photo leaves three items and no placeholder.
                                    adapter.clear();
                                    adapter.addAll(list);
                                    //最后一个imageView是占位的，点击拍照添加
                                    if (list.size() < 3) {
                                        adapter.add(new LocalMedia());
                                    }
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onCancel() {
                                    // 取消
                                }
                            });
                } else {
                    // Preview receives every photo path plus the tapped position. The position
                    // indexes list correctly because the placeholder is always last.
                    List<String> urls = new ArrayList<>();
                    for (LocalMedia localMedia : list) {
                        urls.add(localMedia.getCompressPath());
                    }
                    MLog.e(new Gson().toJson(urls));
                    Intent intent = new Intent(activity, PhotoDetailsActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("img", (Serializable) urls);
                    activity.startActivity(intent);
                }
            }
        });

        // Removing one of at most three photos leaves at most two, so the placeholder is always
        // re-added after a delete.
        adapter.xxInterfaceListener(new ChooseImgAdapter.xxInterFace() {
            @Override
            public void delete(int position) {
                list.remove(position);
                adapter.clear();
                adapter.addAll(list);
                adapter.add(new LocalMedia());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Cancelled picks are ignored. For 1001, the project picker, a new project clears the supplier
     * and its label, since suppliers come from the project, and makes the supplier row visible.
     * 1002 is the supplier picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;

        if (requestCode == 1001) {
            projectBean = (ProjectInfoVoListBean) data.getSerializableExtra("bean");
            tvProjectName.setText(projectBean.getProjectName());
            supplierBean = null;
            tvSupplierName.setText("");
            llSupplier.setVisibility(View.VISIBLE);
        }
        if (requestCode == 1002) {
            supplierBean = (SupplierInfoVoListBean) data.getSerializableExtra("bean");
            tvSupplierName.setText(supplierBean.getSupplierName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stopping here ends location callbacks once the screen is gone.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }


    /**
     * Runs after the photo upload; the result list goes on unchanged as the feedback image list.
     */
    @Override
    public void upImgNext(UplFileBean bean) {
        submit(bean.getResult());
    }

    /**
     * Builds the request from the note, the selected project and supplier ids, and the stored user
     * info, with the user phone field filled from getUserName. On the confirm path both selections
     * are already checked as non-null.
     */
    public void submit(List<String> img) {
        InsertBackReq req = new InsertBackReq();
        req.setFeedBackContent(etNote.getText().toString());
        req.setProjectId(projectBean.getProjectId());
        req.setSupplierId(supplierBean.getSupplierId());
        req.setUserId(CommonlyUtils.getUserInfo(this).getUserId());
        req.setUserName(CommonlyUtils.getUserInfo(this).getName());
        req.setUserPhone(CommonlyUtils.getUserInfo(this).getUserName());
        req.setFeedBackImgList(img);
        presenter.submitBack(req);
    }

    /**
     * Stores the project response and opens the project picker with its result list, which returns
     * through onActivityResult under the same code 1001 as the row tap.
     */
    @Override
    public void getProject(ProjectBean bean) {
        this.bean = bean;
        Intent intent1 = new Intent(this, ZoneActivity.class);
        intent1.putExtra("list", (Serializable) bean.getResult());
        startActivityForResult(intent1, 1001);
    }

    /**
     * Passes the server result on to SuccessActivity and finishes, so back does not return to the
     * filled-in form.
     */
    @Override
    public void submitBackSuccess(AddSuccessBean bean) {
        Intent intent1 = new Intent(this, SuccessActivity.class);
        intent1.putExtra("bean", bean.getResult());
        startActivity(intent1);
        finish();
    }


    /**
     * Receives fixes from mLocationClient and turns the first one into address, then stops the
     * client.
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
            if (null != bdLocation) {
                Log.e("zq", new Gson().toJson(bdLocation));
                String name = "";
                if (!ListUtils.isEmpty(bdLocation.getPoiList())) {
                    Poi poi = bdLocation.getPoiList().get(0);
                    name = poi.getName();
                }
                // A fix with an address string becomes city + district + street + the first POI
                // name, or nothing extra when there is no POI; an empty address string keeps the
                // placeholder.
                address = TextUtils.isEmpty(bdLocation.getAddrStr()) ? "未获取到位置信息" : bdLocation.getCity() + bdLocation.getDistrict() + bdLocation.getStreet() + name;
                MyLog.i("zq", address + "地址" + new Gson().toJson(bdLocation));
                if (mLocationClient != null) {
                    mLocationClient.stop();
                }
            } else {
                // A null fix shows a toast about location permission and GPS, and dismisses any
                // progress dialog.
                ToastUtil.toast(AddUnqualifiedFeedbackActivity.this, "请检查手机定位权限和GPS是否开启");
                UIUtils.cancelProgressDialog();
            }
        }
    }
}
