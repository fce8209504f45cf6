/*
 * Reform feedback page: a long text editor plus a four-column grid of captured pictures. The grid
 * always ends with an "add" placeholder item. Tapping the placeholder grabs a frame from the
 * hosting AbstractEBGVideoActivity and tags it with the camera currently chosen in the parent
 * ContentFragment. Tapping a picture opens ScrawlableImgsActivity with the pictures, and its
 * result replaces the grid. getSubmitData turns the text and the real pictures into a request, and
 * a counter shows how many more pictures may be added.
 */
package hik.business.bbg.pephone.problem.reforming.videotasksubmit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import hik.business.bbg.pephone.PephoneGlobalConfig;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.CaptureBean;
import hik.business.bbg.pephone.bean.Req.ReqReformSubmit;
import hik.business.bbg.pephone.bean.VideoTaskCameraInfo;
import hik.business.bbg.pephone.commonlib.base.BaseFragment;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;
import hik.business.bbg.pephone.commonui.ScrawlableImgsActivity;
import hik.business.ebg.video.AbstractEBGVideoActivity;
import hik.common.hi.core.function.media.entity.HiMediaFile;
import hik.hui.edittext.HuiLongEditText;

import java.util.ArrayList;

/**
 * Description: SubmitFragment <br>
 * Note: 整改内容界面 <br>
 */
public class SubmitFragment extends BaseFragment {

    /**
     * Request code for ScrawlableImgsActivity, matched again in onActivityResult.
     */
    private static final int REQ_SCRAWL = 103;

    private HuiLongEditText editText;
    private TextView tvImageCount;
    private ImageAdapter mImageAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.pephone_problemcenter_videotask_reform_submit_fragment;
    }

    @Override
    protected void initView(View view) {
        editText = view.findViewById(R.id.editText);
        mImageAdapter = new ImageAdapter(getActivity());
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.setAdapter(mImageAdapter);
        tvImageCount = view.findViewById(R.id.tvImageCount);
        updateMaxImgSelectable();
    }

    /**
     * The item count includes the placeholder, so count minus one is the number of real pictures.
     * For a limit of 9, nine pictures give a count of 10, and 10 - 1 >= 9 drops the new capture.
     */
    void addCapture(CaptureBean bean) {
        if (mImageAdapter != null) {
            //已经超过最大图片数，直接返回
            if (mImageAdapter.getItemCount() - 1 >= PephoneGlobalConfig.MAX_IMG_COUNT) {
                return;
            }
            mImageAdapter.add(bean);
            mImageAdapter.notifyDataSetChanged();
            updateMaxImgSelectable();
        }
    }

    /**
     * Needs initView to have run, since editText and the adapter are used without a null check. A
     * null text becomes an empty comment.
     */
    ReqReformSubmit getSubmitData() {
        ReqReformSubmit reqReformSubmit = new ReqReformSubmit();
        reqReformSubmit.setReformComment(editText.getText() == null ? "" : editText.getText().toString());
        reqReformSubmit.setReformPictureDetail(mImageAdapter.getDataList());
        return reqReformSubmit;
    }

    /**
     * Description: 根据子图数目更新最大可选添加个数 <br>
     */
    private void updateMaxImgSelectable() {
        // Remaining slots = limit minus real pictures, with the real count clamped at zero. For
        // example, three pictures give a count of 4, so the text shows limit - 3.
        tvImageCount.setText(getString(
                R.string.pephone_offline_image_limit, PephoneGlobalConfig.MAX_IMG_COUNT - Math.max(0, mImageAdapter.getItemCount() - 1)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Only REQ_SCRAWL is handled.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQ_SCRAWL:
                if (data == null) {
                    return;
                }
                ArrayList<CaptureBean> scrawlImgList = data.getParcelableArrayListExtra("KEY_IMG_LIST");
                // A missing or empty list leaves the current pictures untouched rather than
                // clearing them.
                if (scrawlImgList != null && !scrawlImgList.isEmpty()) {
                    // clear puts the placeholder back, so the adds below go in front of it.
                    mImageAdapter.clear();
                    for (CaptureBean captureBean : scrawlImgList) {
                        mImageAdapter.add(captureBean);
                    }
                    mImageAdapter.notifyDataSetChanged();
                }
        }
    }

    /**
     * The adapter keeps one rule: the last entry of mDataList is always the placeholder bean whose
     * path is LAST. add inserts before it, getDataList and getItem hide it, and clear restores it.
     */
    private class ImageAdapter extends BaseRecyclerViewAdapter<CaptureBean, ImageViewHolder> {

        private static final String LAST = "LAST_ADD_IMAGE";

        ImageAdapter(Context context) {
            super(context);
            //最后一项添加+号
            CaptureBean captureBean = new CaptureBean();
            captureBean.setPicturePath(LAST);
            super.add(captureBean);
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.pephone_offline_image, parent, false);
            return new ImageViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            // 确保宽、高
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // Sizes an item whose height is still zero. This also brings back full size for a view
            // that was collapsed as a hidden placeholder and is now reused for a picture.
            if (params.height == 0) {
                params.height = (int) SubmitFragment.this.getContext().getResources().getDimension(R.dimen.pephone_img_size);
                params.width = (int) SubmitFragment.this.getContext().getResources().getDimension(R.dimen.pephone_img_size);
                holder.itemView.setLayoutParams(params);
            }
            if (position == getItemCount() - 1) {
                // The placeholder's position equals the number of real pictures. When it reaches
                // the limit, the add item is shrunk to 0×0, so no more can be tapped.
                if (position == PephoneGlobalConfig.MAX_IMG_COUNT) {
                    //超过最大数目要求，则最后一项添加项消失
                    params = holder.itemView.getLayoutParams();
                    params.height = 0;
                    params.width = 0;
                    holder.itemView.setLayoutParams(params);
                }
                Glide.with((Context) mContext).load(R.mipmap.pephone_add_img).into(holder.iv);
                holder.ivDel.setVisibility(View.GONE);
                holder.iv.setOnClickListener(onPLusClickListener);
            } else {
                Glide.with((Context) mContext).load(super.getItem(position).getPicturePath()).into(holder.iv);
                holder.ivDel.setVisibility(View.VISIBLE);
                holder.ivDel.setOnClickListener(onClickListener);
                // The delete listener reads this tag back as the index to remove.
                holder.ivDel.setTag(position);
                // Opens the editor with the real pictures only. Its result returns through
                // onActivityResult under REQ_SCRAWL.
                holder.iv.setOnClickListener(v -> ScrawlableImgsActivity.show(SubmitFragment.this, getDataList(), REQ_SCRAWL));
            }
        }

        @Override
        public void add(CaptureBean captureBean) {
            //在添加项上一项添加图片获取数据
            mDataList.add(Math.max(getItemCount() - 1, 0), captureBean);
        }

        @Override
        public ArrayList<CaptureBean> getDataList() {
            ArrayList<CaptureBean> captureBeans = new ArrayList<>(mDataList);
            if (!captureBeans.isEmpty()) {
                // Drops the trailing placeholder, so callers and the submit request see only real
                // pictures.
                captureBeans.remove(captureBeans.size() - 1);
            }
            return captureBeans;
        }

        @Override
        public void clear() {
            super.clear();
            //清空后添加添加项
            CaptureBean captureBean = new CaptureBean();
            captureBean.setPicturePath(LAST);
            super.add(captureBean);
        }

        @Override
        public CaptureBean getItem(int position) {
            // The placeholder position returns null, so the placeholder bean is never handed out
            // through this method.
            if (position < getItemCount() - 1) {
                return super.getItem(position);
            } else {
                return null;
            }
        }

        private View.OnClickListener onPLusClickListener = v -> {
            // 添加图片
            if (getActivity() instanceof AbstractEBGVideoActivity) {
                CaptureBean captureBean = new CaptureBean();
                // Camera data is optional. Without a ContentFragment parent or a current camera,
                // the bean has only a picture path.
                if (getParentFragment() instanceof ContentFragment) {
                    VideoTaskCameraInfo cameraInfo = ((ContentFragment) getParentFragment()).getCurrentCameraInfo();
                    if (cameraInfo != null) {
                        captureBean.setCameraUuid(cameraInfo.getCameraUuid());
                        captureBean.setPresetPointIndex(cameraInfo.getPresetPointIndex());
                    }
                }
                if (getActivity() instanceof AbstractEBGVideoActivity) {
                    HiMediaFile hiMediaFile = ((AbstractEBGVideoActivity) getActivity()).capture();
                    // A failed capture shows an error toast and adds nothing, so the grid and the
                    // counter stay as they were.
                    if (hiMediaFile == null) {
                        toastError("抓拍失败");
                        return;
                    } else {
                        captureBean.setPicturePath(hiMediaFile.getMediaFilePath());
                    }
                }
                // There is no limit check here. The limit is enforced by hiding the placeholder
                // once it is reached.
                mImageAdapter.add(captureBean);
                mImageAdapter.notifyDataSetChanged();
                updateMaxImgSelectable();
            }
        };

        private View.OnClickListener onClickListener = v -> {
            // The tag is the position set in onBindViewHolder. Removing an item shifts later
            // positions, so the grid is rebound right away to refresh the tags.
            Integer tag = (Integer) v.getTag();
            if (tag != null) {
                remove(tag);
                notifyDataSetChanged();
                updateMaxImgSelectable();
            }
        };
    }

    /**
     * Description: 图片 ViewHolder <br>
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView iv, ivDel;

        ImageViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            iv.setBackgroundColor(Color.parseColor("#00000000"));
            ivDel = itemView.findViewById(R.id.ivDel);
        }
    }
}
