/*
 * Shows one VIP audit request and its history, using the "id" intent extra as the auditId of two
 * network loads. The detail load fills the header, status colour, VIP grade and the proof files,
 * which are grouped by file type. The record load fills a list adapter. initAdapter has to run
 * before the loads are started, because the record callback writes into the adapter. The data
 * field set by initData is later read both by every list row and by the detail click.
 */
package com.bradedex.housekeeper.ui.activity.vip;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.VipAuditDetailEntity;
import com.bradedex.housekeeper.http.network.LoadData;
import com.bradedex.housekeeper.http.network.SimpleLoadingHelperListener;
import com.bradedex.housekeeper.http.network.SimpleProgressListener;
import com.bradedex.housekeeper.manager.bean.FileListBean;
import com.bradedex.housekeeper.manager.bean.VipAuditRecordBean;
import com.bradedex.housekeeper.manager.ui.OwnerDetailActivity;
import com.bradedex.housekeeper.manager.widget.RelevantProofView;
import com.zhusx.core.adapter._BaseRecyclerAdapter;
import com.zhusx.core.adapter._ViewHolder;
import com.zhusx.core.interfaces.IHttpResult;
import com.zhusx.core.network.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipAuditDetailActivity extends BaseActivity {
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.startHint)
    TextView startHint;
    @BindView(R.id.rating)
    RatingBar rating;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_requestDate)
    TextView tvRequestDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Note the id spelling: this field is bound from tv_statue.
     */
    @BindView(R.id.tv_statue)
    TextView tvStatus;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_mainName)
    TextView tvMainName;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.vipTYpe)
    TextView vipTYpe;
    /**
     * Not the same as tvType: this field is bound to R.id.tvType, while tvType above is bound to
     * R.id.tv_type.
     */
    @BindView(R.id.tvType)
    TextView tvTypeShow;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.tv_prove)
    TextView tvProve;
    @BindView(R.id.rp_video)
    RelevantProofView rpVideo;
    @BindView(R.id.rp_voice)
    RelevantProofView rpVoice;
    @BindView(R.id.rp_video1)
    RelevantProofView rpVideo1;
    @BindView(R.id.rp_iamge)
    RelevantProofView rpIamge;
    @BindView(R.id.ll_resource)
    LinearLayout llResource;
    /**
     * The audit record list; initAdapter attaches the layout manager and the adapter to this view.
     */
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.rlVipGrade)
    RelativeLayout rlVipGrade;
    @BindView(R.id.llRecord)
    LinearLayout llRecord;
    /**
     * Hidden when the request is a cancellation (applyType 3) or when auditStatus is "2", and
     * shown otherwise.
     */
    @BindView(R.id.ll_pass)
    ViewGroup passLayout;
    /**
     * Passed to the loading helper of the detail request as its container.
     */
    @BindView(R.id.layout_block)
    ViewGroup blockLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initAdapter and refilled wholesale by the record callback through
     * _setItemToUpdate.
     */
    _BaseRecyclerAdapter<VipAuditRecordBean> adapter;

    private LoadData<List<VipAuditRecordBean>> auditRecordData;


    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field; code touching those views must run only after this call.
        ButterKnife.bind(this);
    }

    /**
     * Remains null until a detail response with data arrives; the records, whose row binder
     * dereferences it, are asked for only then. onClick dereferences it too.
     */
    VipAuditDetailEntity data;

    @Override
    protected void initView() {
        setTitle("审核详情");
        // Must precede the record request below, since its completion callback calls
        // adapter._setItemToUpdate.
        initAdapter();

        showBackwardView("", true);
        String id = getIntent().getStringExtra("id");
        // Both requests share this map, each sending the same auditId. If the extra is absent, id
        // is null and is put into the map as null.
        Map<String, Object> params = new HashMap<>();
        params.put("auditId", id);
        LoadData<VipAuditDetailEntity> auditDetailLoadData = new LoadData<>(LoadData.Api.vipAuditInfo, this);
        auditDetailLoadData._setOnLoadingListener(new SimpleLoadingHelperListener<VipAuditDetailEntity>(blockLayout, auditDetailLoadData) {
            @Override
            public void __onComplete(HttpRequest request, IHttpResult<VipAuditDetailEntity> response) {
                // A null response or null payload leaves every view as laid out, data still null
                // and the records not asked for.
                if (null != response && null != response.getData()) {
                    initData(response.getData());
                    auditRecordData._refreshData(params);
                }
            }

        });
        auditRecordData = new LoadData<>(LoadData.Api.vipAudioRecord, this);
        auditRecordData._setOnLoadingListener(new SimpleProgressListener<List<VipAuditRecordBean>>(this) {
            @Override
            public void __onComplete(HttpRequest request, IHttpResult<List<VipAuditRecordBean>> response) {
                if (null != response && null != response.getData()) {
                    adapter._setItemToUpdate(response.getData());
                }
                // The record section is visible only when at least one record came back. For
                // example, an empty list, a null payload or a null response all give GONE.
                llRecord.setVisibility(null != response && null != response.getData() && response.getData().size() > 0 ? View.VISIBLE : View.GONE);
            }

        });
        auditDetailLoadData._refreshData(params);
    }

    private void initData(VipAuditDetailEntity data) {
        this.data = data;
        // applyType picks the header: 1 hides the grade row and VIP type, while 2 and 3 show them
        // with the type text and star level. Any other value leaves those views untouched.
        switch (data.applyType) {
            //VIP申请
            case 1:
                rlVipGrade.setVisibility(View.GONE);
                vipTYpe.setVisibility(View.GONE);
                tvTypeShow.setText("申请VIP");
                break;
            //VIP调整
            case 2:
                tvTypeShow.setText("VIP调整");
                rlVipGrade.setVisibility(View.VISIBLE);
                vipTYpe.setVisibility(View.VISIBLE);
                vipTYpe.setText("VIP类型：" + data.vipTypeText);
                // A non-numeric level string is swallowed and the rating bar keeps its previous
                // value.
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
        // Renders region and project on the first line and the house name on the second, e.g. "A B
        // \nC".
        tvAddress.setText(String.format("%s %s \n%s", data.regionalOrganizationName, data.projectOrganizationName, data.housesName));
        tvUser.setText(String.format("%s %s", data.proprietorName, data.proprietorContactNumber));
        tvName.setText(data.applyUserName);
        tvRequestDate.setText(data.applyTime);
        tvDate.setText(data.auditTime);
        tvType.setText(data.vipTypeText);
        tvMainName.setText(data.mainChargeName);
        tvStatus.setText(data.auditStatusText);
        // The level text is shown with a star suffix, e.g. "3" becomes "3星".
        tvLevel.setText(data.vipLevelText + "星");
        tvNote.setText(data.auditRemark);
        tvCause.setText(data.applyReason);
        // Only auditStatus "1" is coloured green; every other value, including null, gives red.
        if ("1".equals(data.auditStatus)) {
            tvStatus.setTextColor(Color.parseColor("#94C45F"));
        } else {
            tvStatus.setTextColor(Color.parseColor("#D71438"));
        }
        if (data.applyType == 3 || "2".equals(data.auditStatus)) {
            passLayout.setVisibility(View.GONE);
        } else {
            passLayout.setVisibility(View.VISIBLE);
        }
        //数据加载
        if (null != data.getFileList() && data.getFileList().size() > 0) {
            // Files are split by fileType: 1 goes to images, 2 to audio and 3 to video, and other
            // types are dropped. For example, types [1, 3, 3] give one image and two videos, and
            // the audio view is hidden because its list is empty.
            List<FileListBean> listAudio = new ArrayList<>();
            List<FileListBean> listVideo = new ArrayList<>();
            List<FileListBean> listImg = new ArrayList<>();
            for (FileListBean fileListBean : data.getFileList()) {
                switch (fileListBean.getFileType()) {
                    case 1:
                        listImg.add(fileListBean);
                        break;
                    case 2:
                        listAudio.add(fileListBean);
                        break;
                    case 3:
                        listVideo.add(fileListBean);
                        break;
                }
            }
            rpVoice.setAdapterData(listAudio);
            rpVideo1.setAdapterData(listVideo);
            rpIamge.setAdapterData(listImg);

            rpVoice.setVisibility(listAudio.size() > 0 ? View.VISIBLE : View.GONE);
            rpVideo1.setVisibility(listVideo.size() > 0 ? View.VISIBLE : View.GONE);
            rpIamge.setVisibility(listImg.size() > 0 ? View.VISIBLE : View.GONE);
        } else {
            // With no files the whole resource section is hidden; when files exist, llResource's
            // visibility is not changed here.
            llResource.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the record list: vertical layout, nested scrolling off, and a row binder that shows
     * or hides each row section depending on whether its text is empty.
     */
    private void initAdapter() {
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView1.setAdapter(adapter = new _BaseRecyclerAdapter<VipAuditRecordBean>(R.layout.list_item_vip_adjust) {
            @Override
            protected void bindViewHolder(_ViewHolder holder, int i, VipAuditRecordBean bean) {
                ((TextView) holder.getView(R.id.time)).setText(bean.getUpdateTime());
                ((TextView) holder.getView(R.id.person)).setText(bean.getUserName());
                ((TextView) holder.getView(R.id.explain)).setText(bean.getAuditRemark());
                ((TextView) holder.getView(R.id.vipType)).setText(bean.getVipTypeText());
                ((TextView) holder.getView(R.id.principal)).setText(bean.getMainChargeName());
                ((RelativeLayout) holder.getView(R.id.rlStart)).setVisibility(TextUtils.isEmpty(bean.getVipLevelText()) ? View.GONE : View.VISIBLE);
                ((LinearLayout) holder.getView(R.id.llVipType)).setVisibility(TextUtils.isEmpty(bean.getVipTypeText()) ? View.GONE : View.VISIBLE);
                ((LinearLayout) holder.getView(R.id.llPerson)).setVisibility(TextUtils.isEmpty(bean.getMainChargeName()) ? View.GONE : View.VISIBLE);
                // Reads the activity's data field, not the row bean. For cancellation requests
                // (applyType 3), the star and VIP type rows are hidden whatever the record holds.
                switch (data.applyType) {
                    case 3:
                        ((RelativeLayout) holder.getView(R.id.rlStart)).setVisibility(View.GONE);
                        ((LinearLayout) holder.getView(R.id.llVipType)).setVisibility(View.GONE);
                        break;
                }
                // An empty or non-numeric level string throws NumberFormatException, which is
                // ignored, leaving the rating bar with whatever value it had before.
                try {
                    if (null != bean.getVipLevelText()) {
                        ((RatingBar) holder.getView(R.id.rating)).setRating(Float.valueOf(bean.getVipLevelText()));
                    }
                } catch (NumberFormatException e) {
                }
                // Status 1 shows the pass text in green and 2 the fail text in red; any other
                // status leaves the conclusion view as it was.
                switch (bean.getAuditStatus()) {
                    case 1:
                        ((TextView) holder.getView(R.id.conclusion)).setText("审核通过");
                        ((TextView) holder.getView(R.id.conclusion)).setTextColor(getResources().getColor(R.color.color_94C45F));
                        break;
                    case 2:
                        ((TextView) holder.getView(R.id.conclusion)).setText("审核不通过");
                        ((TextView) holder.getView(R.id.conclusion)).setTextColor(getResources().getColor(R.color.them_jk_red));
                        break;
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vip_audit_detail;
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    @OnClick(R.id.tv_detail)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_detail:
                // Opens the owner detail for the housesCode of the loaded request, so it depends
                // on initData having already stored data.
                OwnerDetailActivity.startActivity(this, data.housesCode, "", "", false, true);
                break;
        }
    }
}
