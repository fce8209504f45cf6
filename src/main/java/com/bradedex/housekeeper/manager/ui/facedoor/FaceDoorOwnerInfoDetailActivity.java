/*
 * Shows the residents registered to one house and lets the user call them, view or enter a face
 * image, edit, delete or add residents. The house id arrives as an intent extra, and each resume
 * asks the presenter for that house's list, which answers through onSetData or onError and drives
 * the loading layout's status. One isEdit flag is shared by the forward button, every bean's edit
 * flag and the row binding, so switching modes updates all beans and redraws. Deletion goes
 * through the presenter and always ends in a fresh fetch.
 */
package com.bradedex.housekeeper.manager.ui.facedoor;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.manager.bean.FaceDoorOwnerBean;
import com.bradedex.housekeeper.manager.constract.FaceDoorOwnerDetailConstract;
import com.bradedex.housekeeper.manager.presenter.FaceDoorOwnerDetailPresenter;
import com.bradedex.housekeeper.manager.ui.facedoor.face.AddFaceActivity;
import com.bradedex.housekeeper.manager.ui.facedoor.face.ShowFaceImageActivity;
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;
import com.bradedex.housekeeper.report.utils.ImageLoadUtils;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import hik.business.bbg.appportal.utils.FastClickUtil;

import java.util.List;

public class FaceDoorOwnerInfoDetailActivity extends BaseActivity<FaceDoorOwnerDetailConstract.View, FaceDoorOwnerDetailPresenter> implements
        FaceDoorOwnerDetailConstract.View, LoadingLayout.OnReloadListener {


    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Created once in initAdapter; onSetData replaces its rows and onForward walks them to flip
     * their edit flags.
     */
    BaseQuickAdapter<FaceDoorOwnerBean,BaseViewHolder> adapter;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;

    private RxPermissions rxPermissions;
    /**
     * Read from the "houseId" extra in initView, then reused for every fetch and passed on to
     * AddFaceActivity; getStringExtra gives null if the extra is absent.
     */
    private String houseId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_face_door_owerinfo_detail;
    }

    /**
     * Puts houseId under the same "houseId" key that initView reads, so caller and screen agree on
     * the key.
     */
    public static void startActivity(Activity activity, String houseId) {
        Intent intent = new Intent(activity, FaceDoorOwnerInfoDetailActivity.class);
        intent.putExtra("houseId",houseId);
        activity.startActivity(intent);
    }

    @Override
    public FaceDoorOwnerDetailPresenter initPresenter() {
        return new FaceDoorOwnerDetailPresenter(this);
    }


    @Override
    protected void initView() {
        houseId = getIntent().getStringExtra("houseId");
        showForwardView("编辑", true);
        showForwardViewColor(ContextCompat.getColor(this, R.color.red_d714));
        setTitle("住户详细信息");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);

        // Status 4 is set before the first answer; onSetData later sets 0 for a filled list, and
        // onError or an empty list sets 1.
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Built from the activity here so the call icon can request CALL_PHONE later.
        rxPermissions = new RxPermissions(activity);
        initAdapter();
    }


    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    /**
     * Edit mode for the whole screen; it is copied into every bean because the row binding reads
     * item.isEdit(), not this field.
     */
    private boolean isEdit = false;
    @Override
    protected void onForward(View v) {
        super.onForward(v);
        // Each tap flips the mode. From false, the first tap marks every bean as editing, so rows
        // show delete and edit icons, the add button hides and the label changes; a second tap
        // reverses it.
        isEdit=!isEdit;
        for (FaceDoorOwnerBean faceDoorOwnerBean : adapter.getData()) {
            faceDoorOwnerBean.setEdit(isEdit);
        }
        // Only the beans changed, not the adapter's list, so a full redraw is needed or rows would
        // keep their old icons.
        adapter.notifyDataSetChanged();
        if(isEdit){
            showForwardView("完成",true);
            tvAdd.setVisibility(View.GONE);
        }else{
            showForwardView("编辑",true);
            tvAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initView reloads the list after returning from
        // AddFaceActivity or ShowFaceImageActivity, picking up their changes.
        presenter.getData(houseId);
    }

    /**
     * Attaches drawable to one side of textView: type 0 left, 1 top, 2 right, anything else
     * bottom. The other sides are cleared, and a null drawable clears all four.
     */
    public static void modifyTextViewDrawable(TextView textView, Drawable drawable, int type) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置边界之后才能看到效果
        }
        if (type == 0) {
            textView.setCompoundDrawables(drawable, null, null, null);  //根据type，修改左上右下的图片资源
        } else if (type == 1) {
            textView.setCompoundDrawables(null, drawable, null, null);  //根据type，修改左上右下的图片资源
        } else if (type == 2) {
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            textView.setCompoundDrawables(null, null, null, drawable);  //根据type，修改左上右下的图片资源
        }
    }

    private void initAdapter(){
        adapter = new BaseQuickAdapter<FaceDoorOwnerBean, BaseViewHolder>(R.layout.item_face_door_owner_detail) {
            @Override
            protected void convert(BaseViewHolder helper, FaceDoorOwnerBean item) {
                ImageView imgHead = helper.getView(R.id.img_head);
                ImageView imgCall = helper.getView(R.id.img_call);
                ImageView imgDelete = helper.getView(R.id.img_delete);
                ImageView imgEdit = helper.getView(R.id.img_edit);
                ImageView imgDeleteGray = helper.getView(R.id.ic_delete_gray);

                TextView tvName = helper.getView(R.id.tv_name);
                TextView tvState = helper.getView(R.id.tv_state);
                TextView tvTel = helper.getView(R.id.tv_tel);
                TextView tvIdCard = helper.getView(R.id.tv_id_card);
                TextView tvStatus = helper.getView(R.id.tv_status);

                LinearLayout llTime = helper.getView(R.id.ll_time);
                TextView tvTime = helper.getView(R.id.tv_time);

                // Edit rows hide the call icon and show delete and edit icons with a gray arrow;
                // normal rows show only the call icon, with a different status colour and arrow.
                // Both branches set every view, so a recycled row never keeps the other mode's
                // look.
                if(item.isEdit()){
                    imgCall.setVisibility(View.GONE);
                    imgDelete.setVisibility(View.VISIBLE);
                    imgDeleteGray.setVisibility(View.GONE);
                    imgEdit.setVisibility(View.VISIBLE);
                    tvTel.setTextColor(ContextCompat.getColor(mContext,R.color.color_3333));
                    tvIdCard.setTextColor(ContextCompat.getColor(mContext,R.color.color_3333));
                    tvStatus.setTextColor(Color.parseColor("#999999"));
                    modifyTextViewDrawable(tvStatus, ContextCompat.getDrawable(mContext, R.mipmap.ic_right_gray), 2);
                }else{
                    imgCall.setVisibility(View.VISIBLE);
                    imgDelete.setVisibility(View.GONE);
                    imgDeleteGray.setVisibility(View.GONE);
                    imgEdit.setVisibility(View.GONE);
                    tvTel.setTextColor(ContextCompat.getColor(mContext,R.color.color_3333));
                    tvIdCard.setTextColor(ContextCompat.getColor(mContext,R.color.color_3333));
                    tvStatus.setTextColor(Color.parseColor("#576a93"));
                    modifyTextViewDrawable(tvStatus, ContextCompat.getDrawable(mContext, R.mipmap.ic_c_right), 2);
                }
                ImageLoadUtils.loadCircleImg(imgHead,item.getFaceImgUrl(),R.mipmap.ic_face_door_head);
                tvName.setText(item.getOwnerName());
                tvIdCard.setText(item.getIdCard());
                // The time row is hidden first and only user type 4 turns it back on, so recycled
                // rows do not keep another resident's period.
                llTime.setVisibility(View.GONE);
                switch (item.getUserType()){
                    case 1:
                        tvState.setText("（业主）");
                        break;
                    case 2:
                        tvState.setText("（家属）");
                        break;
                    case 3:
                        tvState.setText("（朋友）");
                        break;
                    case 4:
                        tvState.setText("（租客）");
                        llTime.setVisibility(View.VISIBLE);
                        break;
                }

                // Start and end are joined as start~end even when the time row is hidden.
                tvTime.setText(item.getStartTime()+"~"+item.getEndTime());
                if(!item.isVirtual()){
                    tvTel.setText(item.getPhone());
                }else{
                    tvTel.setText("");
                }
                // The status text depends only on whether a face URL exists; TextUtils.isEmpty
                // treats null and "" alike as not entered.
                if(TextUtils.isEmpty(item.getFaceImgUrl())){
                    tvStatus.setText("暂未录入，去录入人脸");
                }else{
                    tvStatus.setText("人脸已录入，去修改");
                }

                imgCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignored in edit mode. CALL_PHONE is requested through RxPermissions and,
                        // once granted, checked again with checkSelfPermission before ACTION_CALL
                        // dials the trimmed number in a new task.
                        if(!item.isEdit()){
                            rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                                if (granted) {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(
                                            "tel:" + item.getPhone().trim()));
                                    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                                            != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });

                tvStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only outside edit mode, the status text opens ShowFaceImageActivity with
                        // the row's face URL, user type, house id and phone.
                        if(!item.isEdit()){
                            Intent intent=new Intent(FaceDoorOwnerInfoDetailActivity.this, ShowFaceImageActivity.class);
                            intent.putExtra("faceImgUrl",item.getFaceImgUrl());
                            intent.putExtra("userType",item.getUserType());
                            intent.putExtra("houseId",item.getHouseId());
                            intent.putExtra("phone",item.getPhone());
                            startActivity(intent);
                        }
                    }
                });

                imgHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The head image opens the face dialog in either mode, whatever the URL
                        // holds.
                        DialogUtils.getInstance().showFaceDialog(FaceDoorOwnerInfoDetailActivity.this, item.getFaceImgUrl());
                    }
                });

                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.getInstance().showFaceAlertDialogChoose(mContext, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The negative button is the one that deletes, using the row's
                                // owner id and channel; the positive button only closes the
                                // dialog.
                                switch (which) {
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        dialog.dismiss();
                                        presenter.delete(item.getOwnerId(),item.getChannel());
                                        break;
                                    case DialogInterface.BUTTON_POSITIVE:
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        });
                    }
                });

                imgEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(FaceDoorOwnerInfoDetailActivity.this, AddFaceActivity.class);
                        // Passing the whole bean as an extra needs FaceDoorOwnerBean to be
                        // Serializable or Parcelable.
                        intent.putExtra("item",item);
                        intent.putExtra("houseId",houseId);
                        startActivity(intent);
                        // Only the flag and toolbar are reset here, so the check below always
                        // takes its second branch. The beans still carry edit true until the
                        // resume fetch reaches onSetData, which copies the now false isEdit onto
                        // the new list.
                        isEdit=false;
                        if(isEdit){
                            showForwardView("完成",true);
                            tvAdd.setVisibility(View.GONE);
                        }else{
                            showForwardView("编辑",true);
                            tvAdd.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }
        };
        rvList.setAdapter(adapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks tv_add to onViewClicked through
        // FaceDoorOwnerInfoDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onError() {
        loadLayout.setStatus(1);
    }

    @Override
    public void onSetData(List<FaceDoorOwnerBean> list) {
        // Only the number of residents is logged on every fetch.
        Log.e("zq", "residents: " + (list == null ? 0 : list.size()));
        // An empty list leaves the adapter's previous rows in place and only switches the layout
        // to status 1.
        if(ListUtils.isEmpty(list)){
            loadLayout.setStatus(1);
        }else{
            for (FaceDoorOwnerBean faceDoorOwnerBean : list) {
                // New beans arrive without the screen's mode, so isEdit is copied onto each before
                // setNewData; otherwise a refresh during edit mode would show normal rows.
                faceDoorOwnerBean.setEdit(isEdit);
            }
            adapter.setNewData(list);
            loadLayout.setStatus(0);
        }
    }

    @Override
    public void onDeleteSuccess() {
        onShowToast("删除成功");
        // Fetching again after a delete removes the deleted resident from the list.
        presenter.getData(houseId);
    }

    @Override
    public void onDeleteError() {
        // A failed delete also refetches, so the rows match the server either way.
        presenter.getData(houseId);
    }

    @Override
    public void onReload(View v) {
        // Called by LoadingLayout's reload action; the status returns to 4 while the new request
        // is out.
        presenter.getData(houseId);
        loadLayout.setStatus(4);
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        // A tap is dropped when isFastClick(500L) reports true; otherwise AddFaceActivity opens
        // with only the house id, unlike the edit icon, which also passes the bean.
        if(FastClickUtil.isFastClick(500L))
        return;
        Intent intent=new Intent(this,AddFaceActivity.class);
        intent.putExtra("houseId",houseId);
        startActivity(intent);
    }
}
