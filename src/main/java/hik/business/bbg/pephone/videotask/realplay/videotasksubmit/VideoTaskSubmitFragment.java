/*
 * Drives the form for judging one patrol item of a video task: a pass/fail toggle, a problem
 * checklist, a grid of captured pictures, a score stepper, a remark, a reform choice, a reformer
 * and a copy-to list. The owner first calls updatePatrolItem, which resets every control and, for
 * an item already evaluated, asks the presenter for its saved detail; onGetPatrolItemDetailSuccess
 * then refills the form from that detail. Pictures arrive from the add tile, which captures from
 * the hosting video activity, from addCapture and from the scrawl screen. getSubmitData reads the
 * controls back into a ReqVideoTaskItem. Every change to the pass state or the picture list is
 * posted on the EventBus under the "capture_update" tag.
 */
package hik.business.bbg.pephone.videotask.realplay.videotasksubmit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gxlog.GLog;
import com.hik.hui.stepper.HuiStepperTypeRoundedRectCanEdit;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.PephoneGlobalConfig;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.CaptureBean;
import hik.business.bbg.pephone.bean.People;
import hik.business.bbg.pephone.bean.PictureBean;
import hik.business.bbg.pephone.bean.Req.ReqVideoTaskItem;
import hik.business.bbg.pephone.bean.VideoTaskCameraInfo;
import hik.business.bbg.pephone.bean.VideoTaskPatrolItem;
import hik.business.bbg.pephone.bean.VideoTaskPatrolItemDetail;
import hik.business.bbg.pephone.bean.VideoTaskProblem;
import hik.business.bbg.pephone.capture.handlepeople.ReformPeopleActivity;
import hik.business.bbg.pephone.capture.patrolcopyto.PatrolCopyToActivity;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;
import hik.business.bbg.pephone.commonlib.utils.BBGStringUtil;
import hik.business.bbg.pephone.commonui.ScrawlableImgsActivity;
import hik.business.bbg.pephone.mvp.MVPBaseFragment;
import hik.business.bbg.pephone.videotask.patrolitems.PatrolItemDecoration;
import hik.business.bbg.pephone.videotask.realplay.VideoTaskContentFragment;
import hik.business.ebg.video.AbstractEBGVideoActivity;
import hik.common.hi.core.function.media.entity.HiMediaFile;
import hik.hui.edittext.HuiLongEditText;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class VideoTaskSubmitFragment extends MVPBaseFragment<VideoTaskSubmitContract.View, VideoTaskSubmitPresenter> implements VideoTaskSubmitContract.View {

    /**
     * Request codes for the three screens this fragment starts; onActivityResult dispatches on
     * them and ignores any result that is not RESULT_OK.
     */
    private static final int REQ_REFORMER = 101;
    private static final int REQ_COPY_TO = 102;
    private static final int REQ_SCRAWL = 103;

    //提交结果是否通过
    private TextView tvPass, tvUnpass;
    //问题列表
    private ProblemAdapter mProblemAdapter;

    //巡检整改
    private TextView tvReform, tvUnReform;
    private TextView tvReformer, tvCopyTo;

    //图片列表
    private ImageAdapter mImageAdapter;

    private HuiStepperTypeRoundedRectCanEdit stepper;

    private HuiLongEditText editText;

    //当前选中节点
    private VideoTaskPatrolItem mPatrolItem;

    /**
     * Chosen reformer and copy-to people, filled by the picker screens or by the saved detail and
     * cleared by updatePatrolItem; getSubmitData turns them into user uuid strings.
     */
    private People mReformer;
    private ArrayList<People> mCopyTo = new ArrayList<>();

    private View divider;

    /**
     * Kept so that initView can replay updatePatrolItem when the item arrives before the views
     * exist.
     */
    private String mSubTaskUuid;
    private String mSceneUuid;

    /**
     * Sections that are hidden while the result is "pass" and shown while it is "fail".
     */
    private View viewCapture;
    private View viewProblem;
    private View viewScore;
    private View viewReformResult;
    private View viewReformer;
    private View viewCopyTo;


    /**
     * Shared click handler for the toggle texts and picker rows, dispatched by view identity.
     * Choosing pass hides every follow-up section and choosing fail shows them all, and both post
     * the new pass state so the capture button can follow. Choosing "not necessary" for reform
     * hides only the reformer row. The copy-to picker is sent the current list under
     * "key_people_selected" so that it can open with those people already selected.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == tvPass) {
                tvPass.setSelected(true);
                tvUnpass.setSelected(false);
                viewProblem.setVisibility(View.GONE);
                viewCapture.setVisibility(View.GONE);
                viewScore.setVisibility(View.GONE);
                viewReformResult.setVisibility(View.GONE);
                viewReformer.setVisibility(View.GONE);
                viewCopyTo.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                notifyCaptureBtnChange();
            } else if (v == tvUnpass) {
                tvUnpass.setSelected(true);
                tvPass.setSelected(false);
                viewProblem.setVisibility(View.VISIBLE);
                viewCapture.setVisibility(View.VISIBLE);
                viewScore.setVisibility(View.VISIBLE);
                viewReformResult.setVisibility(View.VISIBLE);
                viewReformer.setVisibility(View.VISIBLE);
                viewCopyTo.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                notifyCaptureBtnChange();
            } else if (v == tvReform) {
                tvReform.setSelected(true);
                tvUnReform.setSelected(false);
                viewReformer.setVisibility(View.VISIBLE);
            } else if (v == tvUnReform) {
                tvUnReform.setSelected(true);
                tvReform.setSelected(false);
                viewReformer.setVisibility(View.GONE);
            } else if (v == viewReformer) {
                Intent intent = new Intent(mActivity, ReformPeopleActivity.class);
                goForResult(intent, REQ_REFORMER);

            } else if (v == viewCopyTo) {
                Intent intent = new Intent(mActivity, PatrolCopyToActivity.class);
                intent.putParcelableArrayListExtra("key_people_selected", mCopyTo);
                goForResult(intent, REQ_COPY_TO);
            }
        }
    };


    @Override
    protected int getLayoutRes() {
        return R.layout.pephone_videotask_submit_frg;
    }

    @Override
    protected void initView(View contentView) {
        //提交结果是否通过
        View viewResult = contentView.findViewById(R.id.viewResult);
        viewProblem = contentView.findViewById(R.id.viewProblem);
        viewCapture = contentView.findViewById(R.id.viewCapture);
        viewScore = contentView.findViewById(R.id.viewScore);
        viewReformResult = contentView.findViewById(R.id.viewReformResult);
        viewReformer = contentView.findViewById(R.id.viewReformer);
        viewCopyTo = contentView.findViewById(R.id.viewCopyTo);


        tvPass = viewResult.findViewById(R.id.tvPositive);
        tvPass.setOnClickListener(onClickListener);
        tvUnpass = viewResult.findViewById(R.id.tvNegative);
        // The form starts on "fail" with its sections visible, matching the state that
        // updatePatrolItem sets again later.
        tvUnpass.setSelected(true);
        tvUnpass.setOnClickListener(onClickListener);

        //问题列表
        mProblemAdapter = new ProblemAdapter(getActivity());
        // An item set before the view was created is loaded here; updatePatrolItem below resets
        // the list again.
        if (mPatrolItem != null && mPatrolItem.getList() != null) {
            mProblemAdapter.addAll(mPatrolItem.getList());
        }
        RecyclerView problemRecyclerView = contentView.findViewById(R.id.problemRecyclerView);
        problemRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        problemRecyclerView.setAdapter(mProblemAdapter);

        //图片列表
        mImageAdapter = new ImageAdapter(getActivity());
        RecyclerView imgRecyclerView = contentView.findViewById(R.id.imgRecyclerView);
        // Four pictures per row; the last cell is always the add tile kept by ImageAdapter.
        imgRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        imgRecyclerView.addItemDecoration(new PatrolItemDecoration(0, 0, 0, 0));
        imgRecyclerView.setAdapter(mImageAdapter);

        //评分
        stepper = contentView.findViewById(R.id.stepper);
        editText = contentView.findViewById(R.id.editText);
        divider = contentView.findViewById(R.id.divider);

        //巡检整改
        tvReform = viewReformResult.findViewById(R.id.tvPositive);
        tvReform.setSelected(true);
        tvReform.setText(R.string.pephone_videotask_reformation_required);
        tvReform.setOnClickListener(onClickListener);
        tvUnReform = viewReformResult.findViewById(R.id.tvNegative);
        tvUnReform.setOnClickListener(onClickListener);
        tvUnReform.setText(R.string.pephone_videotask_reformation_not_necessary);

        tvReformer = viewReformer.findViewById(R.id.tvReformer);
        tvCopyTo = viewCopyTo.findViewById(R.id.tvCopyTo);

        viewReformer.setOnClickListener(onClickListener);

        viewCopyTo.setOnClickListener(onClickListener);

        // updatePatrolItem returns early while the fragment has no activity, so a call made before
        // attachment only stored its arguments; replaying it here applies the reset and the detail
        // request.
        if (mPatrolItem != null) {
            updatePatrolItem(mSubTaskUuid, mPatrolItem, mSceneUuid);
        }
    }

    /**
     * Appends a picture before the add tile. Calls made before initView are dropped because the
     * adapter is still null.
     */
    public void addCapture(CaptureBean bean) {
        if (mImageAdapter != null) {
            mImageAdapter.add(bean);
            mImageAdapter.notifyDataSetChanged();
            notifyCaptureBtnChange();
        }
    }

    /**
     * The adapter count includes the add tile, so one is taken off before subtracting from
     * MAX_IMG_COUNT. With three pictures the count is 4, so MAX_IMG_COUNT - 3 remain. With no
     * adapter yet, the full maximum is returned.
     */
    public int getCaptureAvailableCount() {
        if (mImageAdapter != null) {
            return PephoneGlobalConfig.MAX_IMG_COUNT - Math.max(0, mImageAdapter.getItemCount() - 1);
        }
        return PephoneGlobalConfig.MAX_IMG_COUNT;
    }

    /**
     * Switches the form to a new patrol item. The fields are stored first, so a call made before
     * attachment can be replayed from initView. Clicking "fail" and then "reform required"
     * restores the default sections. Problems, pictures, remark, reformer and copy-to are cleared,
     * and the stepper shows the item's score without its sign. When getIsEvaluate() is 1, a wait
     * indicator is shown and the presenter fetches the saved answer, which lands in
     * onGetPatrolItemDetailSuccess or onGetPatrolItemDetailFail.
     */
    public void updatePatrolItem(String subTaskUuid, VideoTaskPatrolItem item, String sceneUuid) {
        this.mPatrolItem = item;
        this.mSubTaskUuid = subTaskUuid;
        this.mSceneUuid = sceneUuid;
        if (getActivity() == null) return;
        if (tvUnpass != null) {
            tvUnpass.performClick();
        }
        if (mProblemAdapter != null) {
            mProblemAdapter.clearSelected();
            // Selections are cleared before the list is replaced so that a problem chosen for the
            // previous item is not carried over; syncSelected only appends.
            mProblemAdapter.reset(mPatrolItem.getList() != null ? mPatrolItem.getList() : new ArrayList<VideoTaskProblem>());
        }
        if (mImageAdapter != null) {
            mImageAdapter.clear();
            mImageAdapter.notifyDataSetChanged();
        }
        if (stepper != null) {
            stepper.getContentView().setText(String.valueOf(Math.abs(mPatrolItem.getScore())));
        }
        if (editText != null) {
            editText.setText("");
        }

        if (tvReform != null) {
            tvReform.performClick();
        }
        if (tvReformer != null) {
            tvReformer.setText(R.string.pephone_hint5);
            mReformer = null;
        }
        if (tvCopyTo != null) {
            tvCopyTo.setText(R.string.pephone_hint6);
            mCopyTo.clear();
        }

        if (mPatrolItem.getIsEvaluate() == 1) {
            showWait();
            mPresenter.getPatrolItemDetail(subTaskUuid, mPatrolItem.getItemUuid(), sceneUuid);
        }

    }

    /**
     * Builds the request from the current controls. It dereferences the adapters, the stepper and
     * the remark box without checks, so it must only be called after initView. The picture list
     * comes from getDataList, which leaves out the add tile.
     */
    public ReqVideoTaskItem getSubmitData() {
        ReqVideoTaskItem reqVideoTaskItem = new ReqVideoTaskItem();

        if (mPatrolItem != null) {
            reqVideoTaskItem.setItemUuid(mPatrolItem.getItemUuid());
        }
        reqVideoTaskItem.setPictureList(mImageAdapter.getDataList());
        if (mCopyTo != null) {
            // Copy-to uuids are joined with commas and the trailing comma is cut off, so people
            // "a" and "b" give "a,b" and an empty list gives "".
            String copyToStr = "";
            for (People people : mCopyTo) {
                copyToStr += people.getUserUuid() + ",";
            }
            if (copyToStr.length() > 0) {
                copyToStr = copyToStr.substring(0, copyToStr.length() - 1);
            }
            reqVideoTaskItem.setCcUserUuid(copyToStr);
        }
        if (mReformer != null) {
            reqVideoTaskItem.setReformUserUuid(mReformer.getUserUuid());
        }

        // Scores are submitted as negative numbers while the stepper shows the absolute value: a
        // stepper reading "5" is sent as -5. Text that does not parse as an integer is sent as 0.
        try {
            reqVideoTaskItem.setScore(-Integer.valueOf(stepper.getContentView().getText().toString()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            reqVideoTaskItem.setScore(0);
        }

        reqVideoTaskItem.setComment(editText.getText() == null ? "" : editText.getText().toString());
        String problemStr = "";
        List<VideoTaskProblem> problemList = mProblemAdapter.getSelected();
        for (VideoTaskProblem problem : problemList) {
            problemStr += problem.getItemUuid() + ",";
        }
        reqVideoTaskItem.setProblemUuid(problemStr);

        // A passed item is never sent as needing reform, whatever the hidden reform toggle still
        // shows.
        reqVideoTaskItem.setIsPass(tvPass.isSelected() ? 1 : 0);
        if (reqVideoTaskItem.getIsPass() == 1) {
            reqVideoTaskItem.setIsReform(0);
        } else {
            reqVideoTaskItem.setIsReform(tvReform.isSelected() ? 1 : 0);
        }
        return reqVideoTaskItem;
    }

    private void notifyCaptureBtnChange() {
        GLog.i(TAG, "notifyCaptureBtnChange(): ");
        // Posts 1 while "pass" is selected and 0 otherwise; subscribers listen on the
        // "capture_update" tag.
        EventBus.getDefault().post(tvPass.isSelected() ? 1 : 0, "capture_update");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQ_COPY_TO:
                // The returned list replaces the copy-to list. The display names are joined with
                // "、" and the trailing separator is dropped, for example "Ann、Bob".
                ArrayList<People> selectedPeople = data.getParcelableArrayListExtra("key_people_selected");
                mCopyTo = selectedPeople;
                String copyToStr = "";
                if (selectedPeople != null) {
                    for (People people : selectedPeople) {
                        copyToStr += people.getDisplayName() + "、";
                    }
                }
                if (copyToStr.length() > 0) {
                    copyToStr = copyToStr.substring(0, copyToStr.length() - 1);
                }
                tvCopyTo.setText(copyToStr);
                // Runs after the text view has been laid out, since the text splitting depends on
                // the view's measured state.
                tvCopyTo.post(() -> BBGStringUtil.autoSplitTextAndPost(tvCopyTo));
                break;
            case REQ_REFORMER:
                People reformer = data.getParcelableExtra("key_people");
                mReformer = reformer;
                if (mReformer != null) {
                    tvReformer.setText(mReformer.getDisplayName());
                }
                break;
            case REQ_SCRAWL:
                if (data == null) return;
                // The scrawl screen returns the whole edited picture list. A non-empty result
                // replaces all pictures, and clear() puts the add tile back first. A missing or
                // empty list leaves the current pictures unchanged.
                ArrayList<CaptureBean> imgList = data.getParcelableArrayListExtra("KEY_IMG_LIST");
                if (imgList != null && !imgList.isEmpty()) {
                    mImageAdapter.clear();
                    for (CaptureBean bean : imgList) {
                        mImageAdapter.add(bean);
                    }
                    mImageAdapter.notifyDataSetChanged();
                    notifyCaptureBtnChange();
                }
                break;

        }
    }

    /**
     * Problem checklist. Selection is held in mSelected and matched through contains, so it relies
     * on VideoTaskProblem equality, not on item position.
     */
    class ProblemAdapter extends BaseRecyclerViewAdapter<VideoTaskProblem, ProblemVH> {


        private List<VideoTaskProblem> mSelected = new ArrayList<>();

        ProblemAdapter(Context context) {
            super(context);
        }

        void clearSelected() {
            mSelected.clear();
        }

        /**
         * Copies the items whose own selected flag is set into mSelected, which is how a saved
         * answer's problems become checked. It does not clear first, so callers clear through
         * clearSelected beforehand.
         */
        void syncSelected() {
            for (VideoTaskProblem problem : getDataList()) {
                if (problem.isSelected()) {
                    mSelected.add(problem);
                }
            }
        }

        @Override
        public ProblemVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.pephone_videotask_item_patrol_problem, parent, false);
            ProblemVH vh = new ProblemVH(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(ProblemVH holder, int position) {
            VideoTaskProblem problem = getItem(position);
            holder.tvName.setText(problem.getItemName());
            // detach the listener so a recycled view does not change the selection of its previous item
            holder.cb.setOnCheckedChangeListener(null);
            holder.cb.setChecked(mSelected.contains(problem));
            holder.cb.setTag(position);
            holder.cb.setOnCheckedChangeListener(listener);
        }

        /**
         * The checkbox tag holds the adapter position written during binding, which tells the
         * shared listener which problem to add to or remove from mSelected.
         */
        private CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
            int position = (Integer) buttonView.getTag();
            if (isChecked) {
                mSelected.add(getItem(position));
            } else {
                mSelected.remove(getItem(position));
            }
        };

        public List<VideoTaskProblem> getSelected() {
            return mSelected;
        }
    }

    static class ProblemVH extends RecyclerView.ViewHolder {
        CheckBox cb;
        TextView tvName;

        ProblemVH(View itemView) {
            super(itemView);
            cb = itemView.findViewById(R.id.cb);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }

    /**
     * Picture grid whose backing list always ends with one placeholder entry. Every override keeps
     * that rule: add inserts before it, clear puts it back, getDataList drops it and getItem
     * returns null at its position.
     */
    private class ImageAdapter extends BaseRecyclerViewAdapter<CaptureBean, ImageViewHolder> {
        // placeholder entry kept at the end of the list for the add button
        private static final String LAST = "LAST_ADD_IMAGE";


        ImageAdapter(Context context) {
            super(context);
            CaptureBean bean = new CaptureBean();
            bean.setPicturePath(LAST);
            super.add(bean);
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.pephone_offline_image, parent, false);
            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            // The add tile may have been shrunk to 0x0, and a recycled holder can carry that size,
            // so a zero height restores the normal size before binding.
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams.height == 0) {
                layoutParams.height = (int) mContext.getResources().getDimension(R.dimen.pephone_img_size);
                layoutParams.width = (int) mContext.getResources().getDimension(R.dimen.pephone_img_size);
                holder.itemView.setLayoutParams(layoutParams);
            }

            // The last position is the add tile. Its position equals MAX_IMG_COUNT only when the
            // grid already holds the maximum number of pictures, and then it is collapsed to 0x0
            // so no more can be added.
            if (position == getItemCount() - 1) {
                if (position == PephoneGlobalConfig.MAX_IMG_COUNT) {
                    ViewGroup.LayoutParams layoutParams2 = holder.itemView.getLayoutParams();
                    layoutParams2.height = 0;
                    layoutParams2.width = 0;
                    holder.itemView.setLayoutParams(layoutParams2);
                }
                Glide.with(mContext).load(R.mipmap.pephone_add_img).into(holder.iv);
                holder.ivDel.setVisibility(View.GONE);
                holder.iv.setOnClickListener(onPLusClickListener);
            } else {
                CaptureBean bean = getItem(position);
                // Local captures have a file path and are loaded directly. Pictures restored from
                // a saved detail carry only a URL, which goes through HiServiceManager's Glide
                // URL.
                if (!TextUtils.isEmpty(bean.getPicturePath())) {
                    Glide.with(mContext).load(bean.getPicturePath()).into(holder.iv);
                } else {
                    Glide.with(mContext).load(HiServiceManager.getInstance().getGlideUrl(bean.getPictureUrl())).into(holder.iv);
                }
                holder.ivDel.setVisibility(View.VISIBLE);
                holder.ivDel.setOnClickListener(onClickListener);
                // The position in the tag tells the delete listener which entry to remove.
                holder.ivDel.setTag(position);
                holder.iv.setOnClickListener((view) -> {
                    ScrawlableImgsActivity.show(VideoTaskSubmitFragment.this, getDataList(), REQ_SCRAWL);
                });
            }
        }

        @Override
        public void add(CaptureBean data) {
            // Inserts just before the add tile. With two pictures plus the tile, the count is 3,
            // so the new entry goes to index 2 and the tile moves to index 3.
            mDataList.add(Math.max(getItemCount() - 1, 0), data);
        }

        @Override
        public ArrayList<CaptureBean> getDataList() {
            ArrayList<CaptureBean> result = new ArrayList<>(mDataList);
            if (!result.isEmpty()) {
                result.remove(result.size() - 1);
            }
            return result;
        }

        @Override
        public void clear() {
            super.clear();
            CaptureBean bean = new CaptureBean();
            bean.setPicturePath(LAST);
            super.add(bean);
        }

        @Override
        public CaptureBean getItem(int position) {
            if (position < getItemCount() - 1) {
                return super.getItem(position);
            }

            return null;
        }

        /**
         * Removes the tapped picture, redraws the grid and posts the capture state again.
         */
        private View.OnClickListener onClickListener = v -> {
            Integer position = (Integer) v.getTag();
            if (position != null) {
                remove(position);
                notifyDataSetChanged();
                notifyCaptureBtnChange();
            }
        };

        /**
         * Capturing only works inside an AbstractEBGVideoActivity. The camera uuid and preset
         * index are taken from the parent VideoTaskContentFragment when it has a current camera.
         * If the activity returns no media file, an error toast is shown and nothing is added.
         */
        private View.OnClickListener onPLusClickListener = v -> {
            if (getActivity() instanceof AbstractEBGVideoActivity) {
                CaptureBean captureBean = new CaptureBean();
                if (getParentFragment() instanceof VideoTaskContentFragment) {
                    VideoTaskCameraInfo cameraInfo = ((VideoTaskContentFragment) getParentFragment()).getCurrentCameraInfo();
                    if (cameraInfo != null) {
                        captureBean.setCameraUuid(cameraInfo.getCameraUuid());
                        captureBean.setPresetPointIndex(cameraInfo.getPresetPointIndex());
                    }
                }
                if (getActivity() instanceof AbstractEBGVideoActivity) {
                    HiMediaFile mediaFile = ((AbstractEBGVideoActivity) getActivity()).capture();
                    if (mediaFile == null) {
                        toastError("抓拍失败");
                        return;
                    }
                    captureBean.setPicturePath(mediaFile.getMediaFilePath());
                }
                mImageAdapter.add(captureBean);
                mImageAdapter.notifyDataSetChanged();
                notifyCaptureBtnChange();
            }
        };

    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        ImageView ivDel;

        ImageViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            // Makes the image background fully transparent so only the loaded picture shows.
            iv.setBackgroundColor(Color.parseColor("#00000000"));
            ivDel = itemView.findViewById(R.id.ivDel);
        }
    }

    /**
     * Refills the form from a saved answer. The pass or fail click is performed first because it
     * sets which sections are visible. Saved problems are found in the current item's list by
     * equality and flagged, then copied into the adapter's selection. Saved pictures become
     * URL-only captures added through addCapture. The score is shown without its sign, mirroring
     * getSubmitData.
     */
    @Override
    public void onGetPatrolItemDetailSuccess(VideoTaskPatrolItemDetail itemDetail) {

        if (itemDetail.getIsPass() == 1) {
            tvPass.performClick();
        } else {
            tvUnpass.performClick();
        }

        if (itemDetail.getProblemList() != null && mPatrolItem.getList() != null) {
            for (VideoTaskProblem listed : mPatrolItem.getList()) {
                listed.setSelected(false);
            }
            for (VideoTaskProblem problem : itemDetail.getProblemList()) {
                int index = mPatrolItem.getList().indexOf(problem);
                if (index >= 0) {
                    mPatrolItem.getList().get(index).setSelected(true);
                }
            }
            mProblemAdapter.syncSelected();
            mProblemAdapter.notifyDataSetChanged();
        }

        if (itemDetail.getPictureList() != null) {
            for (PictureBean pictureBean : itemDetail.getPictureList()) {
                CaptureBean capture = new CaptureBean();
                capture.setCameraUuid(pictureBean.getCameraUuid());
                capture.setCameraName(pictureBean.getCameraName());
                capture.setPictureUrl(pictureBean.getPictureUrl());
                addCapture(capture);
            }
        }


        stepper.getContentView().setText(String.valueOf(Math.abs(itemDetail.getScore())));
        editText.setText(itemDetail.getComment());

        if (itemDetail.getIsReform() == 0) {
            tvUnReform.performClick();
        } else {
            tvReform.performClick();
        }

        // The saved patrol user becomes the reformer, so a later submit sends the same uuid back.
        if (!TextUtils.isEmpty(itemDetail.getPatrolUserUuid())) {
            mReformer = new People();
            mReformer.setUserUuid(itemDetail.getPatrolUserUuid());
            mReformer.setDisplayName(itemDetail.getPatrolUserName());
            tvReformer.setText(itemDetail.getPatrolUserName());
        }

        // The copy-to uuids and names are split on "_" when the text contains one and on ","
        // otherwise. The limit of -1 keeps empty trailing fields, and the two arrays are paired up
        // to the shorter length, so "a,b" with "Ann,Bob" gives two people. Only commas are
        // replaced with "、" in the displayed text.
        if (!TextUtils.isEmpty(itemDetail.getCcUserUuid()) && !TextUtils.isEmpty(itemDetail.getCcUserName())) {
            String uuidDli = itemDetail.getCcUserUuid().contains("_") ? "_" : ",";
            String nameDli = itemDetail.getCcUserName().contains("_") ? "_" : ",";
            String[] uuids = itemDetail.getCcUserUuid().split(uuidDli, -1);
            String[] names = itemDetail.getCcUserName().split(nameDli, -1);

            for (int i = 0, len = Math.min(uuids.length, names.length); i < len; i++) {
                People people = new People();
                people.setUserUuid(uuids[i]);
                people.setDisplayName(names[i]);
                mCopyTo.add(people);
            }
            tvCopyTo.setText(itemDetail.getCcUserName().replace(",", "、"));
        }
    }

    /**
     * A failed detail request only shows the message; the form keeps the defaults set by
     * updatePatrolItem.
     */
    @Override
    public void onGetPatrolItemDetailFail(String msg) {
        toastError(msg);
    }

}
