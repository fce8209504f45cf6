/*
 * Runs the first acceptance inspection screen for one fitment task. It loads the task's basic info
 * and checklist through the presenter, shows the items in AcceptAdapter, lets the user photograph
 * items and sign, uploads each file through presenter.submitResource, and finally submits an
 * HttpAcceptBean. Uploads share one callback, so the isSignature flag tells submitResourceNext
 * whether the returned URL belongs to the signature or to the item at positions. A signature
 * bitmap arrives over EventBus and is accepted only after the signature button has set check. When
 * isfinish is true the screen is read-only: signing is ignored and submit is hidden.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.environment.view.MyListView;
import com.bradedex.housekeeper.fitment.adapter.AcceptAdapter;
import com.bradedex.housekeeper.fitment.bean.AcceptBean;
import com.bradedex.housekeeper.fitment.bean.HttpAcceptBean;
import com.bradedex.housekeeper.fitment.bean.HttpAcceptBean.AcceptanceItemInfosBean;
import com.bradedex.housekeeper.fitment.config.GlobalConfig;
import com.bradedex.housekeeper.fitment.constract.AcceptAginConstract;
import com.bradedex.housekeeper.fitment.persenter.AcceptPersenter;
import com.bradedex.housekeeper.fitment.util.EnumerationsUtils;
import com.bradedex.housekeeper.fitment.util.ImageUtil;
import com.bradedex.housekeeper.fitment.util.LogUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.iview.ImageSelectListener;
import www.jinke.com.library.utils.ImageSelectUtils;

public class FirstAcceptActivity extends BaseActivity<AcceptAginConstract.View, AcceptPersenter> implements AcceptAginConstract.View, AcceptAdapter.Myclick {
    @BindView(R.id.root_rl)
    RelativeLayout root_rl;
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.roomno)
    TextView roomno;
    @BindView(R.id.owner_name)
    TextView ownerName;
    @BindView(R.id.owner_mobile)
    TextView ownerMobile;
    @BindView(R.id.classify)
    TextView classify;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.signature)
    TextView signature;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.img_signature)
    ImageView img_signature;
    @BindView(R.id.view)
    View view;

    @BindView(R.id.recyclerView)
    MyListView recyclerView;
    private AcceptAdapter adapter;
    private String auditTaskId;
    private boolean isfinish;
    /**
     * Set just before each upload so submitResourceNext knows whether the uploaded URL belongs to
     * the signature or to a checklist item.
     */
    private boolean isSignature;//当前上传的是否为签名图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_first_accept;
    }

    @Override
    public AcceptPersenter initPresenter() {
        return new AcceptPersenter(this);
    }

    @Override
    protected void initView() {
        // Registered before loading starts so a signature bitmap posted later reaches getNameData;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setTitle("首次验收");
        showBackwardViewIco(R.drawable.back_image);
        iniData();
    }

    private void iniData() {
        if (getIntent().getExtras() != null) {
            // The int extra becomes a string for the request map, so 42 gives "42"; a missing "id"
            // key reads as 0 and gives "0".
            auditTaskId = getIntent().getExtras().getInt("id") + "";
            // A finished task opens read-only; the same flag goes to the adapter below.
            isfinish = getIntent().getExtras().getBoolean("isfinish", false);

                // Any dialog still showing is closed first so only one loading dialog is on
                // screen; getDataResultNext or getDataResultError closes this one.
                UIUtils.cancelProgressDialog();
                UIUtils.showLoadingProgressDialog(this, "加载中。。。");

            Map<String, String> map = new HashMap<>();
            map.put("auditTaskId", auditTaskId);
            map.put("auditApplyType", "first_accept");
            presenter.getData(map);
        }
        // The adapter is created even when there are no extras, so later calls to adapter never
        // see null. In that case isfinish stays false and no data request is sent.
        adapter = new AcceptAdapter(this, this,isfinish);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fallback checklist used when the server returns no items: seventeen fixed items, each marked
     * qualified with an empty photo URL, so none needs a photo until the user marks it
     * unqualified.
     */
    private void initList() {
        AcceptanceItemInfosBean bean1 = new AcceptanceItemInfosBean("acceptance_1_item1", "是否随意拆改墙体", true, "");
        AcceptanceItemInfosBean bean2 = new AcceptanceItemInfosBean("acceptance_1_item2", "是否随意在承重墙、梁、柱上、地面、共用墙穿孔、削薄、挖槽", true, "");
        AcceptanceItemInfosBean bean3 = new AcceptanceItemInfosBean("acceptance_1_item3", "是否拆改阳台墙体", true, "");
        AcceptanceItemInfosBean bean4 = new AcceptanceItemInfosBean("acceptance_1_item4", "是否更改排烟道", true, "");
        AcceptanceItemInfosBean bean5 = new AcceptanceItemInfosBean("acceptance_2_item1", "空调机是否按指定位置安装", true, "");
        AcceptanceItemInfosBean bean6 = new AcceptanceItemInfosBean("acceptance_2_item2", "是否随意改变外墙、窗台、窗框、玻璃、阳台、护栏、户门颜色、格调", true, "");
        AcceptanceItemInfosBean bean7 = new AcceptanceItemInfosBean("acceptance_2_item3", "是否封阳台、露台、院馆等，装防盗门、防盗窗、网、玻璃、搭雨蓬、花架以及其他构筑物。", true, "");
        AcceptanceItemInfosBean bean8 = new AcceptanceItemInfosBean("acceptance_2_item4", "是否在室外或外立面加装灯、牌、广告等", true, "");
        AcceptanceItemInfosBean bean9 = new AcceptanceItemInfosBean("acceptance_2_item5", "是否在外立面悬挂物品，接管道", true, "");
        AcceptanceItemInfosBean bean10 = new AcceptanceItemInfosBean("acceptance_3_item1", "是否改变阳台、露台、院馆、卫生间、厨房、客厅、卧室功能", true, "");
        AcceptanceItemInfosBean bean11 = new AcceptanceItemInfosBean("acceptance_3_item2", "是否占用公共通道、天台、屋面，是否开挖地下室或水井", true, "");
        AcceptanceItemInfosBean bean12 = new AcceptanceItemInfosBean("acceptance_3_item3", "是否改装智能化系统或私自移位", true, "");
        AcceptanceItemInfosBean bean13 = new AcceptanceItemInfosBean("acceptance_3_item4", "是否破坏水表、气表、燃气报警器、三表远传线路", true, "");
        AcceptanceItemInfosBean bean14 = new AcceptanceItemInfosBean("acceptance_4_item1", "是否擅自暗埋管道，更改排烟道和各种排水道", true, "");
        AcceptanceItemInfosBean bean15 = new AcceptanceItemInfosBean("acceptance_4_item2", "生活阳台、厨房、卫生间是否重做防水", true, "");
        AcceptanceItemInfosBean bean16 = new AcceptanceItemInfosBean("acceptance_4_item3", "给水管道安装完毕，暗埋前是否已做试压记录", true, "");
        AcceptanceItemInfosBean bean17 = new AcceptanceItemInfosBean("acceptance_4_item4", "卫生间地面关水试验（24小时）", true, "");

        List<AcceptanceItemInfosBean> list = new ArrayList<>();
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        list.add(bean5);
        list.add(bean6);
        list.add(bean7);
        list.add(bean8);
        list.add(bean9);
        list.add(bean10);
        list.add(bean11);
        list.add(bean12);
        list.add(bean13);
        list.add(bean14);
        list.add(bean15);
        list.add(bean16);
        list.add(bean17);
        adapter.setData(list);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.signature, R.id.submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.signature:
                // In read-only mode the signature tap does nothing.
                if(isfinish){
                    return;
                }
                CommonUtil.gotoActivity(this, FitmentSignatureActivity.class, false);
                // Arms getNameData so it takes the next bitmap posted over EventBus as this page's
                // signature.
                check = true;
                break;
            case R.id.submit:
                // Submission goes ahead only when a signature is set and every unqualified item
                // has a photo. Signature holds only the uploaded URL and stays empty while the
                // upload is pending or after it failed.
                if (check()) {
                        UIUtils.cancelProgressDialog();
                        UIUtils.showLoadingProgressDialog(this, "数据提交中。。。");
                    HttpAcceptBean httpBean = new HttpAcceptBean();
                    httpBean.setAuditTaskId(auditTaskId);
                    httpBean.setSignatureUrl(Signature);
                    UserInfo user = CommonlyUtils.getUserInfo(this);
                    httpBean.setUserRealName(user.getName());
                    httpBean.setPhone(user.getMobile());
                    // The item list is sent as the adapter holds it, including each item's
                    // qualified flag and photo URL.
                    httpBean.setAcceptanceItemInfos(adapter.getData());
                    presenter.submitData(httpBean);

                }
                break;
        }
    }

    //只处理由本页打开签名页后返回的签名图片
    private boolean check = false;

    /**
     * POSTING delivers on the thread that posted the event. The image is first shown from memory,
     * then saved to disk and uploaded.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getNameData(Bitmap bitmap) {

        if (bitmap != null && check) {
            Glide.with(this).load(bitmap)
                    .placeholder(R.drawable.icon_main_lib)
                    .error(R.drawable.icon_main_lib)
                    .into(img_signature);
            File f = new File(GlobalConfig.FILE_PATH_PHOTO_FITMENT_ORIGINAL);
            if (!f.exists()) {
                f.mkdirs();
            }
            // The signature is saved into the fitment photo directory under a millisecond
            // timestamp name, for example 1700000000000.jpg, so each new signature gets its own
            // file.
            f = new File(f, System.currentTimeMillis() + ".jpg");
            ImageUtil.saveBitmapFile(bitmap, f.getAbsolutePath());
            // Stays empty until the upload returns, then submitResourceNext sets it to the
            // uploaded URL.
            Signature = null;
            // Must be set before submitResource so the upload result is written to Signature and
            // not to a checklist item.
            isSignature = true;
            List<File> list = new ArrayList<>();
            list.add(f);
            presenter.submitResource(list);
            check = false;
        }
    }

    /**
     * Empty until a signature upload returns; check() refuses to submit while it is empty.
     */
    private String Signature;

    @Override
    protected void onPause() {
        super.onPause();
            // Closes any loading dialog left open when the page goes to the background, for
            // example while the camera or the signature page is in front.
            UIUtils.cancelProgressDialog();
    }

    private boolean check() {
        // Focus is moved to the signature image so the user sees what is missing.
        if (TextUtils.isEmpty(Signature)) {
            img_signature.setFocusable(true);
            img_signature.setFocusableInTouchMode(true);
            ToastUtil.toast(this, "请签字确认");
            return false;
        }
        List<AcceptanceItemInfosBean> list = adapter.getData();
        for (AcceptanceItemInfosBean bean : list) {
            // A photo is required only for unqualified items. An item with isQualified false and
            // URL "" stops submission and names the item in the toast; qualified items pass
            // without a photo.
            if (TextUtils.isEmpty(bean.getUrl()) && !bean.isQualified()) {
                ToastUtil.toast(this, bean.getItem_comment()+",图片未上传!");
                return false;
            }
        }
        return true;
    }

    /**
     * Each upload sends one file, so only the first URL is read.
     */
    @Override
    public void submitResourceNext(List<String> list) {
        UIUtils.cancelProgressDialog();
        if (isSignature) {
            Signature = list.get(0);
            isSignature = false;
        } else {
            // positions was stored when the item's photo popup opened, so the URL goes to the item
            // whose camera was used.
            adapter.getItem(positions).setUrl(list.get(0));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void submitResourceError(String errorCode, String errorMessage) {
        UIUtils.cancelProgressDialog();
        isSignature = false;
        ToastUtil.toast(this, "数据上传失败");
    }

    @Override
    public void getDataResultNext(AcceptBean bean) {
        UIUtils.cancelProgressDialog();
        // The submit area is shown only once the task data has loaded.
        bottom.setVisibility(View.VISIBLE);
        projectName.setText(bean.getBasicInfo().getProjectName());
        roomno.setText(bean.getBasicInfo().getHouseName());
        ownerName.setText(bean.getBasicInfo().getOwnerName());
        ownerMobile.setText(bean.getBasicInfo().getOwnerPhone());
        classify.setText("首次验收");
        time.setText(bean.getBasicInfo().getApplyTime());

        // Item codes from the server are turned into display text through EnumerationsUtils before
        // binding. When the server returns no items, the fixed default list is shown instead.
        if (bean.getAcceptanceResult().getAcceptanceItemInfos() != null
                && bean.getAcceptanceResult().getAcceptanceItemInfos().size() > 0) {
            for (AcceptanceItemInfosBean bean2 : bean.getAcceptanceResult().getAcceptanceItemInfos()) {
                bean2.setItem_comment(EnumerationsUtils.getEnumerations(bean2.getItem()));
                LogUtil.showLog(bean2.getItem_comment());
            }
            adapter.setData(bean.getAcceptanceResult().getAcceptanceItemInfos());
        }else{
            initList();
        }
        // For a finished task the stored signature URL is shown and the submit button is hidden.
        if(isfinish){
            submit.setVisibility(View.GONE);
            Glide.with(this).load(bean.getAcceptanceResult().getSignatureUrl())
                    .placeholder(R.drawable.icon_main_lib)
                    .error(R.drawable.icon_main_lib)
                    .into(img_signature);
        }
    }

    @Override
    public void getDataResultError(String errorCode, String errorMessage) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, errorMessage);
    }

    @Override
    public void submitDataResultNext(boolean b) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, "提交成功");
        // Closes the page after a successful submit.
        finish();
    }

    @Override
    public void submitDataResultError(String errorCode, String errorMessage) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, errorMessage);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the camera result. setPhotoData receives the local photo path, which is uploaded
        // as an item photo.
        ImageSelectUtils.dealStartActivityResult(this, requestCode, resultCode, data, null, new ImageSelectListener() {
            @Override
            public void setPhotoData(String data) {
                if (isSignature) {
                    ToastUtil.toast(FirstAcceptActivity.this, "签名上传中，请稍候");
                    return;
                }
                List<File> list = new ArrayList<>();
                list.add(new File(data));
                UIUtils.showLoadingProgressDialog(FirstAcceptActivity.this, "图片上传中，请稍候");
                // Cleared so submitResourceNext attaches the URL to the item at positions.
                isSignature = false;
                presenter.submitResource(list);
            }

            @Override
            public void setPicRefurbishData(ArrayList<String> arrayList) {

            }
        });
    }

    /**
     * Index of the item whose photo popup was opened last; the camera result is attached to this
     * item.
     */
    private int positions;

    /**
     * Opens a bottom popup with take-photo and cancel choices for one item and dims the activity
     * window to alpha 0.7 while it is shown.
     */
    @Override
    public void onClick(AcceptanceItemInfosBean bean, int positions) {
        this.positions = positions;
        pop_micro = new PopupWindow();
        View v = getLayoutInflater().inflate(R.layout.fitment_item_popu, null);
        pop_micro = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable colorDrawable = new ColorDrawable(0);
        pop_micro.setBackgroundDrawable(colorDrawable);
        pop_micro.setFocusable(true);
        pop_micro.setAnimationStyle(R.style.AnimationPreview);
        pop_micro.showAtLocation(root_rl, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        TextView text_cancel = (TextView) v.findViewById(R.id.text_cancel);
        LinearLayout ll_take = (LinearLayout) v.findViewById(R.id.ll_take);

        pop_micro.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the shared LayoutParams to full opacity when the popup closes by any
                // route.
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

        // The popup is closed before the camera opens; the photo comes back through
        // onActivityResult.
        ll_take.setOnClickListener((View view) -> {
            pop_micro.dismiss();
            ImageSelectUtils.initCamera(FirstAcceptActivity.this);
        });

        text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_micro.dismiss();
            }
        });
    }

    /**
     * Asks for confirmation, then clears the item's photo URL. An unqualified item without a photo
     * again blocks submission in check().
     */
    @Override
    public void ondeleteClick(AcceptanceItemInfosBean bean, int position) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("删除照片");
        alertDialog.setMessage("是否删除照片？");
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                adapter.getItem(position).setUrl("");
                adapter.notifyDataSetChanged();
            }
        });
        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private PopupWindow pop_micro;
}
