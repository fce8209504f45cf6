/*
 * Shows the record of one completed check item: its requirement text, attached photos, report text
 * and list of completion reports. initView reads the check item bean from the arguments and asks
 * the presenter for the requirement. onRequireSuccess fills the requirement texts, and a tap on
 * llLook shows or hides that panel. Every onResume asks for the item's work record, and
 * workCheckItemWork fills the photo grid, the report text and the completion list. The bean
 * argument must be present, because onResume reads its check item id without a null check.
 */
package com.bradedex.housekeeper.pzxj.fragment;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseFragment;
import com.bradedex.housekeeper.pzxj.entity.CheckMarkEntity;
import com.bradedex.housekeeper.pzxj.entity.ReportHistoryCheckUserEntity;
import com.bradedex.housekeeper.pzxj.entity.RequireBean;
import com.bradedex.housekeeper.pzxj.entity.UploadImgEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkCheckItemWorkEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;
import com.bradedex.housekeeper.pzxj.iview.ExaminationDetailView;
import com.bradedex.housekeeper.pzxj.presenter.ExaminationDetailPresenter;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.bradedex.housekeeper.saas.patrol.utils.LogUtil;
import com.bradedex.housekeeper.ui.widget.GradingDialog;
import com.bradedex.housekeeper.utils.ItemOffsetDecoration;
import com.bradedex.housekeeper.utils.WrapContentLinearLayoutManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CompleteCheckDetailFragment extends BaseFragment<ExaminationDetailView, ExaminationDetailPresenter>
        implements ExaminationDetailView {


    ImageView imgUpDown;
    LinearLayout llLook;

    TextView tvCheckContent;
    TextView tvImgRequirement;
    LinearLayout llContent;
    RecyclerView rvFile;

    /**
     * Check item from the arguments; its check item id keys both the requirement request and the
     * work record request.
     */
    private WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean bean;
    private int workProjectTaskId = 0;
    private BaseQuickAdapter<WorkCheckItemWorkEntity.FileAttachmentDao, BaseViewHolder> adapter;
    /**
     * Latest non-null attachment list. A response without one keeps the previous list.
     */
    private List<WorkCheckItemWorkEntity.FileAttachmentDao> fileAttachmentDaoList = new ArrayList<>();
    /**
     * Latest non-null completion report list. A null list in a response leaves the previous one in
     * place, so its section stays as before.
     */
    private List<WorkCheckItemWorkEntity.CompleteReportWorkDao> completeReportWorkList = new ArrayList<>();

    private GradingDialog dialog;

    /**
     * Requirement from the last successful getRequire. While it is null, the expand tap requests
     * it again instead of opening the panel.
     */
    private RequireBean requireBean;

    LinearLayout tvCompleted;

    RecyclerView rvCompleteReport;

    private BaseQuickAdapter<WorkCheckItemWorkEntity.CompleteReportWorkDao, BaseViewHolder> completeAdapter;
    AppCompatTextView etContent;
    RelativeLayout rootView;
    String workProjectName;
    String categoryName;
    String thirdProjectId;

    /**
     * Bundles the item, the task id and three names. Only initView reads them back into fields
     * here.
     */
    public CompleteCheckDetailFragment newInstance(WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean bean
            , int workProjectTaskId,String thirdProjectId,String workProjectName,String categoryName) {

        CompleteCheckDetailFragment fragment = new CompleteCheckDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putInt("workProjectTaskId", workProjectTaskId);
        bundle.putString("workProjectName", workProjectName);
        bundle.putString("categoryName", categoryName);
        bundle.putString("thirdProjectId", thirdProjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 四舍五入
     */
    public String getRoundUp(double num) {
        // Rounds half up to two places and returns the result as a string, so 3.14159 gives
        // "3.14". Ties depend on the exact binary value of the double.
        BigDecimal bigDecimal = new BigDecimal(num);
        BigDecimal decimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return decimal.toString();
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        imgUpDown = root.findViewById(R.id.img_up_down);
        llLook = root.findViewById(R.id.ll_look);

        tvCheckContent = root.findViewById(R.id.tv_checkContent);
        tvImgRequirement = root.findViewById(R.id.tv_imgRequirement);
        llContent = root.findViewById(R.id.ll_content);
        etContent = root.findViewById(R.id.et_content);
        rvFile = root.findViewById(R.id.rv_file);
        tvCompleted = root.findViewById(R.id.tv_completed);
        rvCompleteReport = root.findViewById(R.id.rv_complete_report);
        rootView = root.findViewById(R.id.rootView);
        Bundle args = getArguments();
        // The requirement is requested as soon as the bean is read, so it is usually loaded before
        // the first expand tap.
        if (args != null) {
            bean = (WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean) args.getSerializable("bean");
            workProjectTaskId = args.getInt("workProjectTaskId");
            LogUtils.e("ClassificationFragment", bean.toString());
            presenter.getRequire(bean.getCheckItemId());
            workProjectName = args.getString("workProjectName");
            categoryName = args.getString("categoryName");
            thirdProjectId = args.getString("thirdProjectId");
        }
        if (llLook != null) {
            llLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On opening, the arrow icon changes, but the panel becomes visible only if
                    // the requirement is loaded. Otherwise the requirement is fetched again, and
                    // because onRequireSuccess only sets the texts, the panel opens on a later
                    // tap.
                    if (llContent.getVisibility() == View.GONE) {
                        imgUpDown.setImageResource(R.mipmap.ic_pz_down);
                        if (requireBean != null) {
                            llContent.setVisibility(View.VISIBLE);
                        } else {
                            presenter.getRequire(bean.getCheckItemId());
                        }
                    } else {
                        llContent.setVisibility(View.GONE);
                        imgUpDown.setImageResource(R.mipmap.ic_pz_up);
                    }

                }
            });
        }

        if (rvFile != null) {
            // Photos go in a three-column grid and completion reports in a vertical list with 10dp
            // below each entry. Both are set up only when rvFile exists in the layout.
            rvFile.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            rvCompleteReport.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(),
                    RecyclerView.VERTICAL, false));
            rvCompleteReport.addItemDecoration(new ItemOffsetDecoration(0, 0,
                    0, ConvertUtils.dp2px(10)));
            adapter = new BaseQuickAdapter<WorkCheckItemWorkEntity.FileAttachmentDao,
                    BaseViewHolder>(R.layout.item_report_photo, new ArrayList<WorkCheckItemWorkEntity.FileAttachmentDao>()) {
                @Override
                protected void convert(BaseViewHolder helper, WorkCheckItemWorkEntity.FileAttachmentDao item) {
                    helper.addOnClickListener(R.id.imgPictureDelete);
                    // With false, BaseViewHolder.setGone hides the delete icon, so each photo
                    // shows only the image loaded by Glide from its URL.
                    helper.setGone(R.id.imgPictureDelete, false);
                    Glide.with(mContext).load(item.getImgUrl()).into((ImageView) helper.getView(R.id.imgPicture));
                }
            };
            rvFile.setAdapter(adapter);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complete_check_detail;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the work record on every resume, keyed by task id and the bean's check item id.
        presenter.workCheckItemWork(workProjectTaskId, bean.getCheckItemId());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public ExaminationDetailPresenter initPresenter() {
        // 创建Presenter
        return new ExaminationDetailPresenter(getActivity());
    }

    @Override
    public void workScaleMarks(CheckMarkEntity result) {
        // Builds a GradingDialog from the marks result and stores it in dialog, replacing any
        // earlier one.
        dialog = new GradingDialog(getActivity(), result);
    }

    @Override
    public void workCheckItemWork(WorkCheckItemWorkEntity result) {
        // A null result only hides the completion section; photos and report text keep their
        // earlier content.
        if (result != null) {
            if (result.getFileAttachmentDaoList() != null) {
                fileAttachmentDaoList = result.getFileAttachmentDaoList();
                adapter.setNewData(fileAttachmentDaoList);
            }
            if (result.getCompleteReportWorkList() != null) {
                completeReportWorkList = result.getCompleteReportWorkList();
            }
            // Empty report content leaves etContent unchanged instead of clearing it.
            if (!TextUtils.isEmpty(result.getCheckItemReportContent())) {
                etContent.setText(result.getCheckItemReportContent());
            }

            // With at least one completion report, a new adapter is built over the list on each
            // response, and each row shows its report number. With none, the heading and list are
            // hidden.
            if (completeReportWorkList != null && completeReportWorkList.size() != 0) {
                tvCompleted.setVisibility(View.VISIBLE);
                rvCompleteReport.setVisibility(View.VISIBLE);

                completeAdapter = new BaseQuickAdapter<WorkCheckItemWorkEntity.CompleteReportWorkDao,
                        BaseViewHolder>(R.layout.item_complete_report,
                        completeReportWorkList) {
                    @Override
                    protected void convert(BaseViewHolder helper, WorkCheckItemWorkEntity.CompleteReportWorkDao item) {
                        helper.addOnClickListener(R.id.ll);
                        helper.setText(R.id.tv_num, item.getReportNo());
                    }
                };
                rvCompleteReport.setAdapter(completeAdapter);
            } else {
                tvCompleted.setVisibility(View.GONE);
                rvCompleteReport.setVisibility(View.GONE);
            }
        } else {
            tvCompleted.setVisibility(View.GONE);
            rvCompleteReport.setVisibility(View.GONE);
        }

    }

    /**
     * The commit, offline-save, checker and upload callbacks of the view interface do nothing on
     * this screen.
     */
    @Override
    public void commitCheckWork(Object result, boolean isCommit) {

    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        LogUtil.loge(errorCode + "  ,  " + errorMessage);
        ShowToast.showToast(getActivity(), errorMessage);
    }

    @Override
    public void onRequireSuccess(RequireBean bean) {
        // Stores the requirement for the expand tap and fills both texts. Panel visibility is left
        // to the llLook handler.
        requireBean = bean;
        tvCheckContent.setText(requireBean.getCheckContent());
        tvImgRequirement.setText(requireBean.getImgRequirement());
    }

    @Override
    public void offlineSave() {

    }

    @Override
    public void checkUser(ReportHistoryCheckUserEntity result) {

    }

    @Override
    public void uploadImg(UploadImgEntity result) {

    }
}
