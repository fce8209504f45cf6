/*
 * Binds an order's document rows for several screens chosen by isAuditType: 0 shows results, 1
 * writes the audit, 2 submits material, 3 is supplier resubmission, and 4 adds one shared
 * pass/fail label. Each row holds a share button, an audit log list, pass/fail radio buttons and a
 * reason field that write straight back into the item. It also holds a photo grid run by a fresh
 * PhotoAdapter. The row's permission JSON decides the required star, the delete icons and the add
 * tile. The setters for mode, share, label and pass flag redraw every row.
 */
package com.bradedex.housekeeper.housefitment.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housefitment.bean.DownLoadBean;
import com.bradedex.housekeeper.housefitment.bean.OrderDetailBean;
import com.bradedex.housekeeper.housefitment.bean.OrderPermissionBean;
import com.bradedex.housekeeper.housefitment.bean.PhotoBean;
import com.bradedex.housekeeper.housefitment.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

public class SchemeAdapter extends BaseQuickAdapter<OrderDetailBean.DocumentListBean, BaseViewHolder> {

    /**
     * Receives the parsed download payload when a row's share button is tapped.
     */
    ItemClick itemClick;
    /**
     * Passed to every row's PhotoAdapter for photo preview and delete callbacks.
     */
    PhotoAdapter.ItemClick itemClick1;
    /**
     * A gate on top of each document's upload permission; false removes the delete icons and the
     * add tile at the next bind.
     */
    private boolean canUpload = true;
    private String editStr; // 分享文字显示Str
    private boolean share; // 是否显示分享按钮
    /**
     * A single flag shared by all rows; it is shown only when isAuditType is 4.
     */
    private boolean isPass;
    /**
     * Selects which sections a row shows; see the switch in convert.
     */
    private int isAuditType;

    public SchemeAdapter(int layoutResId, int isAuditType, ItemClick itemClick, PhotoAdapter.ItemClick itemClick1, boolean share) {
        super(layoutResId);
        this.itemClick = itemClick;
        this.itemClick1 = itemClick1;
        this.share = share;
        this.isAuditType = isAuditType;
    }

    /**
     * 获取当前item的位置
     *
     * @param documentListBean
     * @return
     */
    private int getItemPosition(OrderDetailBean.DocumentListBean documentListBean) {
        // Uses equals, so the first equal bean wins; -1 for a null item or empty data.
        return (documentListBean != null && mData != null && !mData.isEmpty()) ? mData.indexOf(documentListBean) : -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderDetailBean.DocumentListBean item) {

        TextView resourceName = helper.itemView.findViewById(R.id.resourceName);
        TextView download = helper.itemView.findViewById(R.id.download);
        TextView tvStatus = helper.itemView.findViewById(R.id.status);
        ImageView isRequiredImage = helper.itemView.findViewById(R.id.isRequiredImage);
        RecyclerView rvPhoto = helper.itemView.findViewById(R.id.photoRecyclerView);
        rvPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The row's index goes to PhotoAdapter as the parent id, so photo callbacks can name the
        // document.
        final PhotoAdapter adapter = new PhotoAdapter(R.layout.list_item_house_photo, itemClick1, getItemPosition(item));
        rvPhoto.setAdapter(adapter);

        resourceName.setText(item.getDocumentName());

        // The status label is shown only in mode 4, with green pass text or red fail text taken
        // from isPass.
        tvStatus.setVisibility(isAuditType == 4 ? View.VISIBLE : View.INVISIBLE);
        if (isAuditType == 4) {
            tvStatus.setTextColor(isPass ? mContext.getResources().getColor(R.color.color_7dbc5d) : mContext.getResources().getColor(R.color.them_jk_red));
            tvStatus.setText(isPass ? "审核通过" : "审核不通过");
        }
        // 判断是否需要显示分享文件按钮
          download.setVisibility((share && (item.getDataReviewBean() == null ||
                 TextUtils.isEmpty(item.getDataReviewBean().getIsSecond()) ||
                 !item.getDataReviewBean().getIsSecond().equals("1"))) &&
                 (!(isAuditType == 3 && item.getDataReviewBean() != null
                         && !TextUtils.isEmpty(item.getDataReviewBean().getDocumentStatus()) &&
                          item.getDataReviewBean().getDocumentStatus().equals("1"))) ? View.VISIBLE : View.INVISIBLE);

        // The share button is visible only when share is on and the document's isSecond is not
        // "1". In mode 3, a document whose review status is "1" also hides it. For example, mode 3
        // with status "1" hides it, and mode 0 with no review data shows it. The label falls back
        // to the default share text when editStr is empty.
        download.setText(TextUtils.isEmpty(editStr) ? "分享" : editStr);

        RelativeLayout rlStatus = helper.itemView.findViewById(R.id.rlStatus);
        RelativeLayout rlAudit = helper.itemView.findViewById(R.id.rlAudit);
        RecyclerView rvLog = helper.itemView.findViewById(R.id.logRecyclerView);

        // Any other mode leaves these three sections as they are.
        switch (isAuditType) {
            case 0:  //查看结果详情
                rlStatus.setVisibility(View.VISIBLE);
                rvLog.setVisibility(View.VISIBLE);
                rlAudit.setVisibility(View.GONE);
                break;
            case 1: //写审核结果
                rlStatus.setVisibility(View.VISIBLE);
                rvLog.setVisibility(View.GONE);
                rlAudit.setVisibility(View.VISIBLE);
                break;
            case 2:  //提交资料
                rlStatus.setVisibility(View.GONE);
                rvLog.setVisibility(View.GONE);
                rlAudit.setVisibility(View.GONE);
                break;
            case 3:  //(供应商)重新提交
                rlStatus.setVisibility(View.VISIBLE);
                rvLog.setVisibility(View.VISIBLE);
                rlAudit.setVisibility(View.GONE);
                break;
            default:

                break;
        }

        // This overrides the log visibility from the switch: the log shows whenever status entries
        // exist, even in modes 1 and 2, and is hidden otherwise.
        if (item.getDataReviewBean() != null && item.getDataReviewBean().getStatus() != null &&
                item.getDataReviewBean().getStatus().size() > 0) {
            MyLog.i(isAuditType + "审核状态" + new Gson().toJson(item.getDataReviewBean().getStatus()));
            LogAdapter adapterLog = new LogAdapter(R.layout.list_item_housefitment_audit_log, item.getDataReviewBean().getStatus());
            rvLog.setVisibility(View.VISIBLE);
            rvLog.setLayoutManager(new LinearLayoutManager(mContext));
            rvLog.setAdapter(adapterLog);
        } else {
            rvLog.setVisibility(View.GONE);
        }

        RadioButton pass = helper.itemView.findViewById(R.id.pass);
        RadioButton unpass = helper.itemView.findViewById(R.id.unpass);
        final EditText reason = helper.itemView.findViewById(R.id.reason);

        // Only "0" and "1" check a button; any other value clears both radio buttons.
        pass.setOnCheckedChangeListener(null);
        unpass.setOnCheckedChangeListener(null);
        switch (item.getAuditStatus()) {
            case "0": // 审核不通过
                unpass.setChecked(true);
                pass.setChecked(false);
                break;
            case "1": // 审核通过
                unpass.setChecked(false);
                pass.setChecked(true);
                break;
            default:
                unpass.setChecked(false);
                pass.setChecked(false);
        }
        Object oldWatcher = reason.getTag(R.id.reason);
        if (oldWatcher instanceof TextWatcher) {
            reason.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        reason.setText(item.getReason());
        // Each edit writes the trimmed text into the item, so the reason typed in mode 1 survives
        // scrolling and can be read back from the adapter data.
        TextWatcher reasonWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setReason(reason.getText().toString().trim());
            }
        };
        reason.addTextChangedListener(reasonWatcher);
        reason.setTag(R.id.reason, reasonWatcher);

        // Only the checked transition writes; the sibling button's listener records the new
        // choice, so unchecking needs no handling.
        pass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    item.setAuditStatus("1");
                }
            }
        });
        unpass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    item.setAuditStatus("0");
                }
            }
        });

        // With no permission JSON, photos show with no delete icons, no add tile and no required
        // star change.
        if (TextUtils.isEmpty(item.getRepairSpecialistPermission())) {
            // 判断是否有图片
            if (item.getPoListBean() != null && !TextUtils.isEmpty(item.getPoListBean().getDocumentUrl())) {
                List<String> listTemp = new Gson().fromJson(item.getPoListBean().getDocumentUrl(), new TypeToken<List<String>>() {
                }.getType());
                List<PhotoBean> listAll = new ArrayList<>();
                if (listTemp != null) {
                    for (String str : listTemp) {
                        listAll.add(new PhotoBean(str, false, false));
                    }
                }
                adapter.setNewData(listAll);
            }
        } else {
            // The permission JSON is a list and only its first entry counts: isRequired drives the
            // star, and isUpload together with canUpload gates delete and add.
            List<OrderPermissionBean> list = new Gson().fromJson(item.getRepairSpecialistPermission(), new TypeToken<List<OrderPermissionBean>>() {
            }.getType());
            // 星代表必传
            isRequiredImage.setVisibility(list.get(0).isRequired() ? View.VISIBLE : View.GONE);

            // 判断是否有图片
            if (item.getPoListBean() != null && !TextUtils.isEmpty(item.getPoListBean().getDocumentUrl())) {

                List<String> listTemp = new Gson().fromJson(item.getPoListBean().getDocumentUrl(), new TypeToken<List<String>>() {
                }.getType());

                List<PhotoBean> listAll = new ArrayList<>();
                for (String str : listTemp) {
                    // 判断是否显示图片的删除按钮
                    boolean showDelete = (list.get(0).isUpload() && canUpload && (!(isAuditType == 3 && item.getDataReviewBean() != null && !TextUtils.isEmpty(item.getDataReviewBean().getDocumentStatus()) && item.getDataReviewBean().getDocumentStatus().equals("1"))));
                    // isSecond "1" turns off delete whatever the other flags say.
                    if (item.getDataReviewBean() != null && !TextUtils.isEmpty(item.getDataReviewBean().getIsSecond()) && item.getDataReviewBean().getIsSecond().equals("1")) {
                        showDelete = false;
                    }
                    listAll.add(new PhotoBean(str, false, showDelete));
                }
                adapter.setNewData(listAll);

                // 判断是否展示相机
                if (list.get(0).isUpload() && canUpload && (!(isAuditType == 3 && item.getDataReviewBean() != null && "1".equals(item.getDataReviewBean().getDocumentStatus()))) && (item.getDataReviewBean() == null ||
                        TextUtils.isEmpty(item.getDataReviewBean().getIsSecond()) ||
                        !item.getDataReviewBean().getIsSecond().equals("1"))) {
                    // The add tile is appended after the photos, so it is always the last tile. It
                    // uses the same gates as delete and also needs isSecond not to be "1".
                    adapter.addData(new PhotoBean("", true, false));
                }
            } else {
                // With no photos yet, only the add tile can appear, gated by upload permission,
                // canUpload and isSecond not being "1".
                if (list.get(0).isUpload() && canUpload && (item.getDataReviewBean() == null ||
                        TextUtils.isEmpty(item.getDataReviewBean().getIsSecond()) ||
                        !item.getDataReviewBean().getIsSecond().equals("1"))) {
                    adapter.addData(new PhotoBean("", true, false));
                }
            }
        }

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // documentUrl is parsed as a DownLoadBean JSON object. A parse failure is
                    // swallowed, so the callback is not called.
                    itemClick.onDownLoadListener(new Gson().fromJson(item.getDocumentUrl(), DownLoadBean.class));
                } catch (JsonParseException e) {

                }
            }
        });

    }

    public boolean isCanUpload() {
        return canUpload;
    }

    /**
     * This does not redraw; the new value takes effect at the next bind or after another setter
     * calls notifyDataSetChanged.
     */
    public void setCanUpload(boolean canUpload) {
        this.canUpload = canUpload;
    }

    public boolean isShare() {
        return share;
    }

    /**
     * Redraws all rows because every bind reads share.
     */
    public void setShare(boolean share) {
        this.share = share;
        notifyDataSetChanged();
    }

    public String getEditStr() {
        return editStr;
    }

    public void setEditStr(String editStr) {
        this.editStr = editStr;
        // Redraws all rows so every share button picks up the new label.
        notifyDataSetChanged();
    }

    public int getIsAuditType() {
        return isAuditType;
    }

    public void setIsAuditType(int isAuditType) {
        this.isAuditType = isAuditType;
        // Redraws all rows because the mode decides the sections, the delete icons and the add
        // tiles.
        notifyDataSetChanged();
    }

    public void setIsPass(boolean trueIfPass) {
        this.isPass = trueIfPass;
        // Redraws all rows; only mode 4 shows this flag.
        notifyDataSetChanged();
    }

    public boolean getIsPass() {
        return this.isPass;
    }


    //点击事件
    public interface ItemClick {

        //下载文件的点击事件
        void onDownLoadListener(DownLoadBean fileBean);
    }
}
