/*
 * Shows one picture-task patrol record opened from the list screen and lets the user step to the
 * previous or next record. onCreate reads the extras written by startActivity, hides the pager
 * views, sets up a horizontal list of evaluate items and asks the presenter for the first record.
 * The presenter answers through onGetDetailSuccess or onGetDetailFail, and both hide the wait
 * indicator shown before every request. The last loaded record is kept in mBean; its previous and
 * next ids, together with the row counter mRowNum, drive the navigation requests.
 */
package hik.business.bbg.pephone.detail.picturetask.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.PictureTaskPatrolDetailBean;
import hik.business.bbg.pephone.commonlib.base.SubTitleBar;
import hik.business.bbg.pephone.commonui.ImgsActivity;
import hik.business.bbg.pephone.commonui.NotEditablePatrolItemAdapter;
import hik.business.bbg.pephone.mvp.MVPBaseActivity;

import java.util.ArrayList;
import java.util.Collections;

public class PictureTaskDetailActivity extends MVPBaseActivity<PictureTaskDetailContract.View,
    PictureTaskDetailPresenter> implements PictureTaskDetailContract.View {
    /**
     * Extra keys shared by startActivity, which writes them, and onCreate, which reads them back.
     */
    public static final String KEY_STATUS = "KEY_STATUS";
    public static final String KEY_ROW_NUM = "KEY_ROW_NUM";
    public static final String KEY_SUB_TASK_UUID = "KEY_SUB_TASK_UUID";
    public static final String KEY_SUB_TASK_DETAIL_UUID = "KEY_SUB_TASK_DETAIL_UUID";
    public static final String KEY_ORG_NAME = "KEY_ORG_NAME";
    public static final String KEY_TASK_NAME = "KEY_TASK_NAME";
    private NotEditablePatrolItemAdapter mAdapter;
    private PictureTaskPatrolDetailBean mBean;
    /**
     * Status filter from the list screen, sent unchanged with every detail request.
     */
    private int mStatus;
    /**
     * Row position in the filtered list; it moves by one on each previous or next tap and is sent
     * with the request.
     */
    private int mRowNum;
    /**
     * Row position of the record currently shown, restored into mRowNum when a request fails.
     */
    private int mLoadedRowNum;
    private String mSubTaskUuid;
    private String mSubTaskDetailUuid;
    private TextView tvLast;
    private TextView tvNext;
    /**
     * 根据列表页传递过来的参数打开详情页
     *
     * @param context           context
     * @param status            状态
     * @param rowNum            当前列表中第几行数据
     * @param subTaskUuid       任务 ID
     * @param subTaskDetailUuid 任务明细 ID
     * @param orgName           标题 机构名
     * @param taskName          标题 任务名
     */
    public static void startActivity(Context context, int status, int rowNum, String subTaskUuid,
        String subTaskDetailUuid, String orgName, String taskName) {
        Intent intent = new Intent(context, PictureTaskDetailActivity.class);
        intent.putExtra(KEY_STATUS, status);
        intent.putExtra(KEY_ROW_NUM, rowNum);
        intent.putExtra(KEY_SUB_TASK_UUID, subTaskUuid);
        intent.putExtra(KEY_SUB_TASK_DETAIL_UUID, subTaskDetailUuid);
        intent.putExtra(KEY_ORG_NAME, orgName);
        intent.putExtra(KEY_TASK_NAME, taskName);
        context.startActivity(intent);
    }
    /**
     * Previous decrements mRowNum and sends the previous id of the record last loaded; next
     * increments it and sends the next id. The counter changes before the request is sent.
     */
    private View.OnClickListener onClickListener = view -> {
        if (mBean == null) {
            return;
        }
        if (tvLast == view) {
            showWait();
            mPresenter.getDetail(mSubTaskUuid, mStatus, --mRowNum, mBean.getPreviousUuid());
        } else if (view == tvNext) {
            showWait();
            mPresenter.getDetail(mSubTaskUuid, mStatus, ++mRowNum, mBean.getNextUuid());
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pephone_picturedetail_act);
        // Both ints default to -1 when the extra is absent.
        mStatus = getIntent().getIntExtra(KEY_STATUS, -1);
        mRowNum = getIntent().getIntExtra(KEY_ROW_NUM, -1);
        mLoadedRowNum = mRowNum;
        mSubTaskUuid = getIntent().getStringExtra(KEY_SUB_TASK_UUID);
        mSubTaskDetailUuid = getIntent().getStringExtra(KEY_SUB_TASK_DETAIL_UUID);
        String orgName = getIntent().getStringExtra(KEY_ORG_NAME);
        String taskName = getIntent().getStringExtra(KEY_TASK_NAME);
        SubTitleBar subTitleBar = new SubTitleBar();
        subTitleBar.init(this, orgName, taskName);

        // The pager and page-number views are hidden because this screen shows a single picture in
        // imageView.
        $(R.id.viewPager).setVisibility(View.GONE);
        $(R.id.tvPageNo).setVisibility(View.GONE);
        // 不展示评价按钮
        $(R.id.patrolResultView).setVisibility(View.GONE);
        // 展示图片
        $(R.id.imageView).setVisibility(View.VISIBLE);

        RecyclerView recyclerView = (RecyclerView)$(R.id.problemRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new NotEditablePatrolItemAdapter(this);
        recyclerView.setAdapter(mAdapter);

        tvLast = (TextView)$(R.id.tvLast);
        tvLast.setOnClickListener(onClickListener);
        tvNext = (TextView)$(R.id.tvNext);
        tvNext.setOnClickListener(onClickListener);

        // The wait indicator shown here is hidden by whichever callback the presenter invokes.
        showWait();
        mPresenter.getDetail(mSubTaskUuid, mStatus, mRowNum, mSubTaskDetailUuid);
    }

    @Override
    public void onGetDetailFail(String msg) {
        hideWait();
        mRowNum = mLoadedRowNum;
        toastError(msg);
    }

    @Override
    public void onGetDetailSuccess(PictureTaskPatrolDetailBean bean) {
        hideWait();
        mBean = bean;
        mLoadedRowNum = mRowNum;
        // Each button is enabled only when the record carries a non-empty neighbour id, so a
        // record with no previous id disables the previous button.
        tvLast.setEnabled(!TextUtils.isEmpty(mBean.getPreviousUuid()));
        tvNext.setEnabled(!TextUtils.isEmpty(mBean.getNextUuid()));
        TextView tvState = (TextView)$(R.id.tvState);
        tvState.setText(bean.getEvaluateStatus());
        // Status 3 is the evaluated state and 4 the not-evaluated state, the same values the list
        // filter uses. Any other value leaves the state background and the empty view as they
        // were.
        if (bean.getEvaluateStatusInt() == 3) {
            // 已考评
            $(R.id.tvState).setBackgroundResource(
                R.drawable.pephone_bg_grid_img_patrolled);
            if (mBean.getIsReform() == null) {
                // 无整改信息时显示空视图，填满剩余高度
                View emptyView = $(R.id.emptyView);
                emptyView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams paramsEmpty = emptyView.getLayoutParams();
                // The empty view fills the rest of the scroll area; for example, a 1200 px scroll
                // view and an 800 px image layout give a 400 px empty view. The heights are read
                // when the response arrives, so they are 0 if layout has not been measured yet.
                paramsEmpty.height
                    = $(R.id.scollView).getHeight() - $(R.id.imageLayout).getHeight();
                emptyView.setLayoutParams(paramsEmpty);
            } else {
                // 有整改信息时隐藏空视图
                $(R.id.emptyView).setVisibility(View.GONE);
            }
        } else if (mBean.getEvaluateStatusInt() == 4) {
            // 未考评
            View emptyView = $(R.id.emptyView);
            emptyView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams paramsEmpty = emptyView.getLayoutParams();
            paramsEmpty.height
                = $(R.id.scollView).getHeight() - $(R.id.imageLayout).getHeight();
            emptyView.setLayoutParams(paramsEmpty);

            tvState.setBackgroundResource(R.drawable.pephone_bg_grid_img_not_patrolled);
            ((TextView)$(R.id.tvEmpty)).setText("尚未被巡查员浏览");
            final ImageView ivEmpty = (ImageView)$(R.id.ivEmpty);
            ivEmpty.setImageResource(R.mipmap.pephone_no_data2);
        }

        ImageView imageView = (ImageView)$(R.id.imageView);
        imageView.setVisibility(View.VISIBLE);

        // Only the first picture is shown; a null or empty list yields an empty url, and the error
        // drawable appears if loading fails.
        final String url = (bean.getPictureList() != null && !bean.getPictureList()
            .isEmpty()) ? bean.getPictureList().get(0) : "";
        Glide.with(this)
            .load(HiServiceManager.getInstance().getGlideUrl(url))
            .error(R.mipmap.bbg_pephone_pic_wentixiangqing_quesheng)
            .into(imageView);
        // Tapping opens the image viewer with a one-element list holding the same url.
        imageView.setOnClickListener(view ->
            ImgsActivity.show(mActivity, new ArrayList<>(Collections.singletonList(url)), null, false));
        ((TextView)$(R.id.tvName)).setText(bean.getCameraName());
        ((TextView)$(R.id.tvTime)).setText("");
        ((TextView)$(R.id.tvPatrolResult)).setText(
            getString(R.string.bbg_pephone_patrol_item_selected_count,
                bean.getEvaluateItems() == null ? 0 : bean.getEvaluateItems().size()
            ));
        ((TextView)$(R.id.tvComment)).setText(bean.getComment());
        ((TextView)$(R.id.tvReformComment)).setText(bean.getReformComment());
        ((TextView)$(R.id.tvPatroller)).setText(bean.getPatrolUserName());
        ((TextView)$(R.id.tvReformer)).setText(bean.getReformUserName());
        ((TextView)$(R.id.tvCopyTo)).setText(bean.getCcUserNames());
        // The adapter is cleared first so items from the previously shown record do not remain; a
        // null item list leaves it empty.
        mAdapter.clear();
        if (bean.getEvaluateItems() != null) {
            mAdapter.addAll(bean.getEvaluateItems());
        }
        mAdapter.notifyDataSetChanged();
        ((TextView)$(R.id.tvScore)).setText(
            getString(R.string.bbg_pephone_patrol_item_selected_count,
                bean.getEvaluateItems() == null ? 0 : bean.getEvaluateItems().size()
            ));
    }
}
