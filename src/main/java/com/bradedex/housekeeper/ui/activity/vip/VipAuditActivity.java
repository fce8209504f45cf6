/*
 * Shows one VIP application for review and sends the reviewer's verdict. initView reads the audit
 * id from the intent and sets up the LoadData requests. It then loads the audit detail straight
 * away, which initData copies into the header and stores in data, and loads the audit history
 * shown in the RecyclerView. The type and level pickers share one SelectDialog: each load replaces
 * the dialog's list and callback before showing it. The main principal comes back from
 * VipPrincipalActivity through onActivityResult into item. onClick checks the chosen verdict,
 * builds the request map and, after a confirm dialog, submits it; on success the activity finishes
 * with RESULT_OK.
 */
package com.bradedex.housekeeper.ui.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.VipAuditDetailEntity;
import com.bradedex.housekeeper.bean.VipChargeListEntity;
import com.bradedex.housekeeper.bean.VipLevelEntity;
import com.bradedex.housekeeper.bean.VipTypeEntity;
import com.bradedex.housekeeper.http.network.LoadData;
import com.bradedex.housekeeper.http.network.SimpleLoadingHelperListener;
import com.bradedex.housekeeper.http.network.SimpleProgressListener;
import com.bradedex.housekeeper.manager.bean.FileListBean;
import com.bradedex.housekeeper.manager.bean.VipAuditRecordBean;
import com.bradedex.housekeeper.manager.ui.OwnerDetailActivity;
import com.bradedex.housekeeper.manager.widget.RelevantProofView;
import com.bradedex.housekeeper.ui.widget.CustomsDialog;
import com.bradedex.housekeeper.ui.widget.SelectDialog;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.zhusx.core.adapter._BaseRecyclerAdapter;
import com.zhusx.core.adapter._ViewHolder;
import com.zhusx.core.interfaces.ICallBack;
import com.zhusx.core.interfaces.IHttpResult;
import com.zhusx.core.network.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipAuditActivity extends BaseActivity {
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.tv_user)
  TextView tvUser;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_requestDate)
  TextView tvRequestDate;
  @BindView(R.id.tv_level)
  TextView tvLevel;
  @BindView(R.id.tv_mainName)
  TextView tvMainName;
  @BindView(R.id.startHint)
  TextView startHint;
  @BindView(R.id.tv_cause)
  TextView tvCause;
  @BindView(R.id.rating)
  RatingBar rating;
  @BindView(R.id.tvTypeShow)
  TextView tvTypeShow;
  @BindView(R.id.layout_select)
  LinearLayout layoutSelect;
  @BindView(R.id.recyclerView1)
  RecyclerView recyclerView;
  @BindView(R.id.layout_block)
  ViewGroup layoutBlock;
  @BindView(R.id.radio_1)
  RadioButton radio1;
  @BindView(R.id.radio_2)
  RadioButton radio2;
  @BindView(R.id.radioGroup)
  RadioGroup radioGroup;
  @BindView(R.id.llRecord)
  LinearLayout llRecord;
  @BindView(R.id.vipTYpe)
  TextView vipTYpe;
  @BindView(R.id.rlVipGrade)
  RelativeLayout rlVipGrade;
  @BindView(R.id.ll_resource)
  LinearLayout llResource;
  @BindView(R.id.rp_iamge)
  RelevantProofView rpIamge;
  @BindView(R.id.rp_voice)
  RelevantProofView rpVoice;
  @BindView(R.id.rp_video)
  RelevantProofView rpVideo;
  @BindView(R.id.rp_video1)
  RelevantProofView rpVideo1;
  @BindView(R.id.tv_type)
  TextView tvType;
  @BindView(R.id.tv_mainTitle)
  TextView tvMainTitle;
  @BindView(R.id.tv_submit)
  TextView tvSubmit;
  @BindView(R.id.edit_note)
  EditText editNote;
  @BindView(R.id.tv_prove)
  TextView tvProve;
  @BindView(R.id.tv_detail)
  TextView tvDetail;


  /**
   * Audit id from the intent extra "id"; it is sent as auditId to the detail, history and submit
   * requests.
   */
  private String id;
  /**
   * Shared by the type and level pickers; whichever request completed last decides the list shown
   * and which field its callback writes.
   */
  private SelectDialog dialog;
  private LoadData<List<VipTypeEntity>> typeData;
  /**
   * Set only by the type picker's callback; an empty value makes the agree path stop at the type
   * check.
   */
  private String vipTypeId;
  /**
   * Set only by the level picker's callback; it is checked after vipTypeId when agreeing.
   */
  private String vipLevelId;
  private LoadData<List<VipAuditRecordBean>> auditRecordData;
  /**
   * History rows; bindViewHolder reads data.applyType, which initData sets once the detail request
   * completes.
   */
  _BaseRecyclerAdapter<VipAuditRecordBean> adapter;
  /**
   * Detail of the application, set in initData; onClick reads auditFlow, applyType and housesCode
   * from it.
   */
  private VipAuditDetailEntity data;
  /**
   * Role sent as "role" and passed to VipPrincipalActivity as "type"; the shown code only ever
   * sets it to "1".
   */
  private String type;

  @Override
  protected void initView() {
    setTitle("审核处理");
    // The adapter is created before any request starts, so it exists when the history result
    // arrives.
    initAdapter();
    showBackwardView("", true);
    id = getIntent().getStringExtra("id");

    tvMainTitle.setText("主要负责人");
    type = "1";
    dialog = new SelectDialog(this);
    typeData = new LoadData<>(LoadData.Api.vipTypeList, this);
    // Every tap on tv_type fetches the type list again; completion puts that list in the shared
    // dialog, installs a type callback and shows it.
    typeData._setOnLoadingListener(new SimpleProgressListener<List<VipTypeEntity>>(this) {
      @Override
      public void __onComplete(HttpRequest request, IHttpResult<List<VipTypeEntity>> result) {
        dialog.setData(result.getData());
        dialog._setOnCallBackListener(new ICallBack() {
          @Override
          public void callBack(int postion, Object entity) {
            VipTypeEntity data = (VipTypeEntity) entity;
            // The picked type is kept for submit, and its name is shown in tvType.
            vipTypeId = data.typeId;
            tvType.setText(data.typeName);
          }
        });
        dialog.show();
      }
    });
    auditRecordData = new LoadData<>(LoadData.Api.vipAudioRecord, this);
    auditRecordData._setOnLoadingListener(new SimpleProgressListener<List<VipAuditRecordBean>>(this) {
      @Override
      public void __onComplete(HttpRequest request, IHttpResult<List<VipAuditRecordBean>> result) {
        // Rows are replaced only when a list came back; the history section is shown only when
        // that list has at least one entry.
        if (result != null && result.getData() != null)
          adapter._setItemToUpdate(result.getData());
        //数据为空 隐藏历史记录
        llRecord.setVisibility(result.getData() != null && result.getData().size() > 0 ? View.VISIBLE : View.GONE);
      }
    });
    levelData = new LoadData<>(LoadData.Api.vipLevelList, this);
    // Same pattern as the type picker, but the callback stores levelId and shows the level name
    // with 星 appended, so levelName "3" shows "3星".
    levelData._setOnLoadingListener(new SimpleProgressListener<List<VipLevelEntity>>(this) {
      @Override
      public void __onComplete(HttpRequest request, IHttpResult<List<VipLevelEntity>> result) {
        dialog.setData(result.getData());
        dialog._setOnCallBackListener(new ICallBack() {
          @Override
          public void callBack(int postion, Object entity) {
            VipLevelEntity data = (VipLevelEntity) entity;
            vipLevelId = data.levelId;
            tvLevel.setText(data.levelName + "星");
          }
        });
        dialog.show();
      }
    });
    submitData = new LoadData<>(LoadData.Api.vipAuditDeal, this);
    // After a successful submit, the caller gets RESULT_OK and this screen closes.
    submitData._setOnLoadingListener(new SimpleProgressListener<Object>(this) {
      @Override
      public void __onComplete(HttpRequest request, IHttpResult<Object> result) {
        onShowToast("提交成功");
        setResult(RESULT_OK);
        finish();
      }
    });
    // This local named data shadows the field; initData assigns the field explicitly.
    LoadData<VipAuditDetailEntity> data = new LoadData<>(LoadData.Api.vipAuditInfo, this);
    data._setOnLoadingListener(new SimpleLoadingHelperListener<VipAuditDetailEntity>(layoutBlock, data) {
      @Override
      public void __onComplete(HttpRequest request, IHttpResult<VipAuditDetailEntity> result) {
        initData(result.getData());
      }
    });
    // One map with auditId serves both the detail and the history requests.
    Map<String, String> dataMap = new HashMap<>();
    dataMap.put("auditId", id);
    data._refreshData(dataMap);
    auditRecordData._refreshData(dataMap);
  }

  private void initAdapter() {
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter = new _BaseRecyclerAdapter<VipAuditRecordBean>(R.layout.list_item_vip_adjust) {
      @Override
      protected void bindViewHolder(_ViewHolder holder, int position, VipAuditRecordBean entity) {
        holder.<TextView>getView(R.id.time).setText(entity.getUpdateTime());
        holder.<TextView>getView(R.id.person).setText(entity.getUserName());
        holder.<TextView>getView(R.id.explain).setText(entity.getAuditRemark());
        holder.<TextView>getView(R.id.vipType).setText(entity.getVipTypeText());
        holder.<TextView>getView(R.id.principal).setText(entity.getMainChargeName());
        // Each section is hidden when its text is empty, so a row with no level text shows no
        // rating area.
        holder.<RelativeLayout>getView(R.id.rlStart).setVisibility(TextUtils.isEmpty(entity.getVipLevelText()) ? View.GONE : View.VISIBLE);
        holder.<LinearLayout>getView(R.id.llVipType).setVisibility(TextUtils.isEmpty(entity.getVipTypeText()) ? View.GONE : View.VISIBLE);
        holder.<LinearLayout>getView(R.id.llPerson).setVisibility(TextUtils.isEmpty(entity.getMainChargeName()) ? View.GONE : View.VISIBLE);
        // For a cancel-VIP application (applyType 3), the level and type sections are hidden
        // whatever the row holds.
        if (data != null && data.applyType == 3) {
          holder.<RelativeLayout>getView(R.id.rlStart).setVisibility(View.GONE);
          holder.<LinearLayout>getView(R.id.llVipType).setVisibility(View.GONE);
        }
        try {
          // Level text such as "4" sets four stars; text that is not a number throws
          // NumberFormatException, which is caught, and the bar keeps its current rating.
          if (entity.getVipLevelText() != null)
            holder.<RatingBar>getView(R.id.rating).setRating(Float.valueOf(entity.getVipLevelText()));
        } catch (NumberFormatException e) {
        }
        // Status 1 shows a green pass and 2 a red fail; any other status leaves the conclusion
        // view as it was.
        switch (entity.getAuditStatus()) {
          case 1:
            holder.<TextView>getView(R.id.conclusion).setText("审核通过");
            holder.<TextView>getView(R.id.conclusion).setTextColor(getResources().getColor(R.color.color_94C45F));
            break;
          case 2:
            holder.<TextView>getView(R.id.conclusion).setText("审核不通过");
            holder.<TextView>getView(R.id.conclusion).setTextColor(getResources().getColor(R.color.them_jk_red));
            break;
        }
      }
    });
  }


  private void initData(VipAuditDetailEntity data) {
    // The field must be set before the radio listener and onClick use it.
    VipAuditActivity.this.data = data;
    adapter.notifyDataSetChanged();
    // Region and project on the first line and the house on the second, e.g. "East ProjectA
    // \nB-101".
    tvAddress.setText(String.format("%s %s \n%s", data.regionalOrganizationName, data.projectOrganizationName, data.housesName));
    tvUser.setText(String.format("%s %s", data.proprietorName, data.proprietorContactNumber));
    tvName.setText(data.applyUserName);
    tvRequestDate.setText(data.applyTime);
    tvCause.setText(data.applyReason);
    // Type 1 is a new application, so there is no current grade to show; types 2 and 3 show the
    // current VIP type and level.
    switch (data.applyType) {
      case 1:
        rlVipGrade.setVisibility(View.GONE);
        vipTYpe.setVisibility(View.GONE);
        tvTypeShow.setText("申请VIP");
        break;
      case 2:
        tvTypeShow.setText("VIP调整");
        rlVipGrade.setVisibility(View.VISIBLE);
        vipTYpe.setVisibility(View.VISIBLE);
        vipTYpe.setText("VIP类型：" + data.vipTypeText);
        try {
          rating.setRating(Float.valueOf(data.vipLevelText));
        } catch (NumberFormatException e) {
        }
        break;
      case 3:
        tvTypeShow.setText("VIP调整-取消VIP");
        rlVipGrade.setVisibility(View.VISIBLE);
        vipTYpe.setVisibility(View.VISIBLE);
        vipTYpe.setText("VIP类型：" + data.vipTypeText);
        try {
          rating.setRating(Float.valueOf(data.vipLevelText));
        } catch (NumberFormatException e) {
        }
        break;
    }
    // Registered only once the detail exists, because the agree branch reads auditFlow and
    // applyType. Agreeing shows the picker section only for auditFlow 1 and an applyType other
    // than 3. Disagreeing always hides it.
    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (radioGroup.getCheckedRadioButtonId()) {
          case R.id.radio_1:// 同意
            if (data.auditFlow == 1) {
              if (data.applyType == 3) {
                layoutSelect.setVisibility(View.GONE);
              } else
                layoutSelect.setVisibility(View.VISIBLE);
            }
            break;
          case R.id.radio_2:// 不同意
            layoutSelect.setVisibility(View.GONE);
            break;
        }
      }
    });
    //附件列表信息
    if (data.getFileList() != null && data.getFileList().size() > 0) {
      List<FileListBean> voiceList = new ArrayList<>(); // 语音
      List<FileListBean> videoList = new ArrayList<>(); // 视频
      List<FileListBean> imageList = new ArrayList<>();  //图片

      // File types are sorted as 1 image, 2 voice and 3 video; entries with any other type are
      // dropped.
      for (FileListBean bean : data.getFileList()) {
        switch (bean.getFileType()) {
          case 1:
            imageList.add(bean);
            break;
          case 2:
            voiceList.add(bean);
            break;
          case 3:
            videoList.add(bean);
            break;
        }
      }
      rpVoice.setAdapterData(voiceList);
      rpVideo1.setAdapterData(videoList);
      rpIamge.setAdapterData(imageList);
      // Each proof view is shown only when its list has entries, while the whole resource block is
      // hidden when there are no files at all.
      rpVoice.setVisibility(voiceList.size() > 0 ? View.VISIBLE : View.GONE);
      rpVideo1.setVisibility(videoList.size() > 0 ? View.VISIBLE : View.GONE);
      rpIamge.setVisibility(imageList.size() > 0 ? View.VISIBLE : View.GONE);
    } else
      llResource.setVisibility(View.GONE);
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_vip_audit;
  }

  @Override
  public BasePresenter initPresenter() {
    return null;
  }

  private LoadData<List<VipLevelEntity>> levelData;
  private LoadData<Object> submitData;

  @Override
  protected void onBackward(View v) {
    finish();
  }

  @OnClick({R.id.tv_mainName, R.id.tv_level, R.id.tv_type, R.id.tv_submit, R.id.tv_detail})
  @Override
  public void onClick(View view) {
    Map<String, String> data;
    switch (view.getId()) {
      case R.id.tv_level:
        // Each tap fetches the level list again; the shared dialog is shown when the request
        // completes.
        levelData._refreshData();
        break;
      case R.id.tv_mainName:
        Intent intent = new Intent(view.getContext(), VipPrincipalActivity.class);
        // Request code 44 is matched in onActivityResult. The current principal's id (or null),
        // the role and the house code go along as extras.
        startActivityForResult(intent.putExtra("current", (item != null ? item.id : null)).putExtra("type", type).putExtra("code", VipAuditActivity.this.data.housesCode), 44);
        break;
      case R.id.tv_type:
        typeData._refreshData();
        break;
      case R.id.tv_detail://查看业主详情
        OwnerDetailActivity.startActivity(this, VipAuditActivity.this.data.housesCode, "", "", false, true);
        break;
      case R.id.tv_submit:
        String auditState;
        String note = editNote.getText().toString();
        // When agreeing, the checks run in order: type, then level, then principal. A missing
        // value blocks submit only when auditFlow is 1 and applyType is not 3; otherwise the state
        // is still "1". For example, with auditFlow 2 and nothing picked, the request is sent with
        // state "1" and no principal fields. Disagreeing requires a note.
        switch (radioGroup.getCheckedRadioButtonId()) {
          case R.id.radio_1://同意
            if (TextUtils.isEmpty(vipTypeId)) {
              auditState = "1";
              if (this.data.auditFlow == 1) {
                if (this.data.applyType != 3) {
                  onShowToast("请选择VIP类型");
                  return;
                }
              }
            } else if (TextUtils.isEmpty(vipLevelId)) {
              auditState = "1";
              if (this.data.auditFlow == 1) {
                if (this.data.applyType != 3) {
                  onShowToast("请选择VIP等级");
                  return;
                }
              }
            } else if (item == null) {
              auditState = "1";
              if (this.data.auditFlow == 1) {
                if (this.data.applyType != 3) {
                  onShowToast("请选择主要责任人");
                  return;
                }
              }
            } else auditState = "1";
            break;
          case R.id.radio_2://不同意
            if (TextUtils.isEmpty(note)) {
              onShowToast("请填写审核说明");
              return;
            }
            auditState = "2";
            break;
          default:
            onShowToast("请选择审核结论");
            return;
        }
        data = new HashMap<>();
        // An auditFlow of 0 is sent as "1"; any other value is sent as is, e.g. 2 becomes "2".
        data.put("auditFlow", this.data.auditFlow != 0 ? this.data.auditFlow + "" : "1");
        data.put("applyType", this.data.applyType + "");//申请类型
        data.put("auditId", id);//申请单id
        data.put("role", type);//角色
        data.put("state", auditState);//审核通过1，不通过2
        data.put("auditRemark", note);//审核说明
        // Principal, type and level fields are added only once a principal is picked, and the
        // picked principal's role overwrites the default role put above.
        if (item != null) {
          data.put("role", item.role);//主要负责人信息
          data.put("vipLevelId", vipLevelId);//vip等级
          data.put("vipTypeId", vipTypeId);    // vip 类型id
          data.put("mainChargeId", item.id);//负责人id
          data.put("mainChargeName", item.userName);//负责人名字
          data.put("mainChargeAccount", item.userPhone); // 负责人手机号
        }
        data.put("auditUserId", MyApplication.getUserId_2());// 审核人id
        data.put("auditUserName", CommonlyUtils.getUserInfo(this).getName()); // 审核人联系人名
        data.put("auditUserAccount", MyApplication.getUserName());// 审核人账号

        // The map is built now but sent only when the user presses confirm; cancel just closes the
        // dialog.
        CustomsDialog customsDialog = new CustomsDialog(this);
        customsDialog.setTitle("提示");
        customsDialog.setMessage("确认提交?");
        customsDialog.setNoOnclickListener("取消", new CustomsDialog.onNoOnclickListener() {
          @Override
          public void onNoClick() {
            customsDialog.dismiss();
          }
        });
        customsDialog.setYesOnclickListener("确定", new CustomsDialog.onYesOnclickListener() {
          @Override
          public void onYesClick() {
            submitData._refreshData(data);
          }
        });
        customsDialog.show();
        break;
    }
  }

  /**
   * Principal returned by VipPrincipalActivity; it stays null until one is picked.
   */
  private VipChargeListEntity.ListBean item;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only code 44 with RESULT_OK is handled; the picked principal arrives as the serializable
    // extra "data", and its user name is shown in tvMainName.
    if (requestCode == 44 && resultCode == RESULT_OK) {
      item = (VipChargeListEntity.ListBean) data.getSerializableExtra("data");
      tvMainName.setText(item.userName);
    }
  }
}
