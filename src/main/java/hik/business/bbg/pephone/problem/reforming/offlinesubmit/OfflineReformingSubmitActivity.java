package hik.business.bbg.pephone.problem.reforming.offlinesubmit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.hik.hui.actionsheetview.ConfirmAgainDialog;

import hik.business.bbg.pephone.PephoneGlobalConfig;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.CaptureBean;
import hik.business.bbg.pephone.bean.Req.ReqReformSubmit;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;
import hik.business.bbg.pephone.commonlib.utils.CameraUtils;
import hik.business.bbg.pephone.commonlib.utils.FileUtil;
import hik.business.bbg.pephone.commonlib.utils.LocalFileUtil;
import hik.business.bbg.pephone.commonui.ScrawlableImgsActivity;
import hik.business.bbg.pephone.mvp.MVPBaseActivity;
import hik.business.bbg.pephone.problem.common.ProblemCommon;
import hik.business.bbg.pephone.videotask.patrolitems.PatrolItemDecoration;
import hik.common.ebg.pephonematisse.Matisse;
import hik.common.ebg.pephonematisse.MimeType;
import hik.hui.edittext.HuiLongEditText;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.simple.eventbus.EventBus;

public class OfflineReformingSubmitActivity extends
        MVPBaseActivity<OfflineReformingSubmitContract.View, OfflineReformingSubmitPresenter> implements OfflineReformingSubmitContract.View
{
    /**
     * Holds the picture paths and always ends with the LAST marker, so getItemCount is the picture
     * count plus one.
     */
    ImageAdapter mImageAdapter;

    private TextView tvImageCount;

    /**
     * 当前正在拍截的文件路径
     */
    private String mNextFilePath;

    private ConfirmAgainDialog bottomDialog;

    /**
     * Request codes that onActivityResult uses to tell camera, album and scrawl results apart.
     */
    private static final int REQ_CAMERA = 101;

    private static final int REQ_ALBUM = 102;

    private static final int REQ_SCRAWL = 106;

    /**
     * URLs returned by the uploads, in upload order, later turned into the request's picture list.
     */
    private List<String> mImageUrlList = new ArrayList<>();

    private View.OnClickListener onClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // A count of 1 means only the add marker is present, so no picture has been chosen.
            if (mImageAdapter.getItemCount() <= 1)
            {
                toastShort(getString(R.string.pephone_check_msg_image));
            }
            else if (editText.getText() == null || TextUtils.isEmpty(editText.getText().toString()))
            {
                toastShort(getString(R.string.pephone_check_msg_reform_msg));
            }
            else
            {
                // Cleared so a retry after a failed upload does not keep URLs from the earlier
                // attempt.
                mImageUrlList.clear();
                showWait();
                // Starts the upload chain at index 0. onUpload continues it until every picture is
                // uploaded.
                mPresenter.upload(0, mImageAdapter.getItem(0));
            }
        }
    };

    public static final String KEY_PROBLEM_UUID = "KEY_PROBLEM_UUID";

    private HuiLongEditText editText;

    private String mProblemUuid;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pephone_offline_reforming_submit_activity);
        mProblemUuid = getIntent().getStringExtra(KEY_PROBLEM_UUID);
        initHeadView("整改验证");
        $(R.id.tvBottomLeft).setVisibility(View.GONE);
        TextView tvBottomRight = (TextView) $(R.id.tvBottomRight);
        tvBottomRight.setOnClickListener(onClickListener);
        mImageAdapter = new ImageAdapter(this);
        RecyclerView recyclerView = (RecyclerView) $(R.id.recyclerView);
        // Four-column grid of picture cells, with the add cell last.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.addItemDecoration(new PatrolItemDecoration(0, 0, 0, 0));
        recyclerView.setAdapter(mImageAdapter);
        tvImageCount = (TextView) $(R.id.tvImageCount);
        // Shows the full allowance at start, since the adapter holds only the marker.
        updateMaxImgSelectable();
        editText = (HuiLongEditText) $(R.id.editText);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. A cancelled camera leaves mNextFilePath unused.
        if (resultCode != RESULT_OK)
        {
            return;
        }
        switch (requestCode)
        {
            case REQ_CAMERA:
                // The camera wrote to mNextFilePath, which the capture option set before launching
                // it.
                mImageAdapter.add(mNextFilePath);
                mImageAdapter.notifyDataSetChanged();
                updateMaxImgSelectable();
                break;

            case REQ_ALBUM:
                if (data == null)
                {
                    return;
                }
                List<Uri> albumImgList = Matisse.obtainResult(data);
                if (albumImgList != null)
                {
                    for (Uri uri : albumImgList)
                    {
                        // Album results are content Uris, converted to file paths before being
                        // stored.
                        mImageAdapter.add(FileUtil.getRealPathFromURI(mActivity, uri));
                    }
                }
                mImageAdapter.notifyDataSetChanged();
                updateMaxImgSelectable();
                break;

            case REQ_SCRAWL:
                if (data == null)
                {
                    return;
                }
                // The scrawl screen returns the full, possibly edited list, which replaces every
                // current picture.
                ArrayList<CaptureBean> imgList = data.getParcelableArrayListExtra("KEY_IMG_LIST");
                if (imgList == null || imgList.isEmpty())
                {
                    return;
                }
                mImageAdapter.clear();
                for (CaptureBean captureBean : imgList)
                {
                    mImageAdapter.add(captureBean.getPicturePath());
                }
                mImageAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void updateMaxImgSelectable()
    {
        // Remaining allowance is the maximum minus the pictures, with the marker excluded and the
        // result never going negative. For example, with a maximum of 9 and three pictures (four
        // items), it shows 6.
        tvImageCount.setText(getString(R.string.pephone_offline_image_limit, PephoneGlobalConfig.MAX_IMG_COUNT - Math.max(0, mImageAdapter.getItemCount() - 1)));
    }

    /**
     * index is the picture just uploaded. getItem(index + 1) returns null at the marker's
     * position, which ends the chain and moves on to submitting.
     */
    @Override
    public void onUpload(int index, String url)
    {
        mImageUrlList.add(url);
        String nextFilePath = mImageAdapter.getItem(index + 1);
        if (nextFilePath != null)
        {
            mPresenter.upload(index + 1, nextFilePath);
        }
        else
        {
            ReqReformSubmit request = new ReqReformSubmit();
            request.setProblemUuid(mProblemUuid);
            // Fixed to "spotPatrol", the source type for which the detail screen opens this
            // activity.
            request.setSourceType("spotPatrol");
            request.setReformComment(editText.getText() == null ? "" : editText.getText().toString());
            List<CaptureBean> captureBeanList = new ArrayList<>();
            for (String url1 : mImageUrlList)
            {
                CaptureBean captureBean = new CaptureBean();
                captureBean.setPictureUrl(url1);
                captureBeanList.add(captureBean);
            }
            // Each uploaded URL becomes a CaptureBean carrying only its URL, in upload order.
            request.setReformPictureDetail(captureBeanList);
            mPresenter.submit(request);
        }
    }

    /**
     * A failed upload stops the chain. The URLs gathered so far are discarded by the next submit
     * attempt.
     */
    @Override
    public void onUploadFail(String errMsg)
    {
        hideWait();
        toastError(errMsg);
    }

    @Override
    public void onSubmit()
    {
        hideWait();
        toastShort(R.string.bbg_pephone_problem_reform_apply_success);
        finish();
        ProblemCommon.refreshTodoList(mProblemUuid);
        EventBus.getDefault().post(mProblemUuid, "KEY_REFORM_SUBMIT_SUCCESS");
    }

    @Override
    public void onSubmitFail(String errMsg)
    {
        hideWait();
        toastError(errMsg);
    }

    /**
     * Grid adapter over picture paths. Its last item is the LAST marker, which is bound as the add
     * button.
     */
    class ImageAdapter extends BaseRecyclerViewAdapter<String, ImageViewHolder>
    {
        private static final String LAST = "LAST_ADD_IMAGE";

        ImageAdapter(Context context)
        {
            super(context);
            // Uses the base add so the marker lands in the empty list. The overridden add always
            // inserts before the last item.
            super.add(LAST);
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(mContext).inflate(R.layout.pephone_offline_image, parent, false);
            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position)
        {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // A height of 0 means either a fresh layout or a cell shrunk earlier as a full-count
            // marker. Either way it is reset to the image size before binding.
            if (layoutParams.height == 0)
            {
                layoutParams.height = (int) OfflineReformingSubmitActivity.this.getContext().getResources().getDimension(R.dimen.pephone_img_size);
                layoutParams.width = (int) OfflineReformingSubmitActivity.this.getContext().getResources().getDimension(R.dimen.pephone_img_size);
                holder.itemView.setLayoutParams(layoutParams);
            }
            // The last position always holds the marker, bound as the add button.
            if (position == getItemCount() - 1)
            {
                // When the marker sits at index MAX_IMG_COUNT, the grid already holds the maximum
                // number of pictures. The add cell is shrunk to zero size so no more can be added.
                if (position == PephoneGlobalConfig.MAX_IMG_COUNT)
                {
                    ViewGroup.LayoutParams layoutParams1 = holder.itemView.getLayoutParams();
                    layoutParams1.height = 0;
                    layoutParams1.width = 0;
                    holder.itemView.setLayoutParams(layoutParams1);
                }
                Glide.with(mContext).load(R.mipmap.pephone_add_img2).into(holder.iv);
                holder.ivDel.setVisibility(View.GONE);
                holder.iv.setOnClickListener(onPLusClickListener);
            }
            else
            {
                holder.iv.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Copies the list and drops the marker, so the scrawl screen gets only
                        // real picture paths.
                        ArrayList<String> imgList = new ArrayList<>(getDataList());
                        imgList.remove(LAST);
                        ArrayList<CaptureBean> captureBeanList = new ArrayList<>();
                        for (String imgPath : imgList)
                        {
                            CaptureBean captureBean = new CaptureBean();
                            captureBean.setPicturePath(imgPath);
                            captureBeanList.add(captureBean);
                        }
                        ScrawlableImgsActivity.show(mActivity, captureBeanList, REQ_SCRAWL);
                    }
                });
                Glide.with(mContext).load(super.getItem(position)).into(holder.iv);
                holder.ivDel.setVisibility(View.VISIBLE);
                holder.ivDel.setOnClickListener(onClickListener);
                // The delete icon carries its position, which the delete listener reads to remove
                // the item.
                holder.ivDel.setTag(position);
            }
        }

        @Override
        public void add(String item)
        {
            // Inserts before the marker so it stays last; max guards the empty list. For example,
            // [a, LAST] has size 2, so b goes in at index 1, giving [a, b, LAST].
            getDataList().add(Math.max(getDataList().size() - 1, 0), item);
        }

        @Override
        public void clear()
        {
            // Re-adds the marker, so the list is never left without the add cell.
            super.clear();
            super.add(LAST);
        }

        private View.OnClickListener onClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Positions are stored as tags at bind time. notifyDataSetChanged rebinds every
                // cell, so the tags stay current after a removal.
                Integer index = (Integer) view.getTag();
                if (index != null)
                {
                    remove(index);
                    notifyDataSetChanged();
                    updateMaxImgSelectable();
                }
            }
        };

        private View.OnClickListener onPLusClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The dialog is built once, on first tap, and reused afterwards.
                if (bottomDialog == null)
                {
                    bottomDialog = new ConfirmAgainDialog(mActivity);
                    bottomDialog.setTitle(null);
                    bottomDialog.titleVisiable(false);
                    bottomDialog.setTitleDescriptionText(null);
                    bottomDialog.setPositiveText(getString(R.string.pephone_offline_capture));
                    bottomDialog.setOnPositiveClickListener(s ->
                    {
                        // The temp file is named from the current time in milliseconds and kept so
                        // onActivityResult can add it after capture.
                        mNextFilePath = LocalFileUtil.getTempFileFullPath(System.currentTimeMillis() + ".JPEG", true);
                        CameraUtils.openSysCamera(mActivity, mNextFilePath, REQ_CAMERA);
                        bottomDialog.dismiss();
                    });
                    bottomDialog.setNegativeText(getString(R.string.pephone_offline_select_from_album));
                    bottomDialog.setOnNegativeListener(s ->
                    {
                        // The album opens only once permission is granted. A denial does nothing
                        // more.
                        PermissionUtils.permission("android.permission-group.CAMERA", "android.permission-group.STORAGE").callback(new PermissionUtils.SimpleCallback()
                        {
                            @Override
                            public void onGranted()
                            {
                                Matisse.clearSelections(mActivity);
                                // Previous selections are cleared, and the picker is capped at the
                                // remaining allowance, using the same formula as
                                // updateMaxImgSelectable.
                                Matisse.from(mActivity)
                                        .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP), false)
                                        .countable(false)
                                        .maxSelectable(PephoneGlobalConfig.MAX_IMG_COUNT - Math.max(0, mImageAdapter.getItemCount() - 1))
                                        .forResult(REQ_ALBUM);
                            }

                            @Override
                            public void onDenied()
                            {

                            }
                        }).request();
                        bottomDialog.dismiss();
                    });
                }
                bottomDialog.show();
            }
        };

        /**
         * Returns null for the marker's position and beyond. This keeps the marker out of uploads
         * and ends the chain in onUpload.
         */
        @Override
        public String getItem(int position)
        {
            if (position < getItemCount() - 1)
            {
                return super.getItem(position);
            }
            else
            {
                return null;
            }
        }
    }

    /**
     * Holds the picture view and its delete icon for one grid cell.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder
    {
        ImageView iv, ivDel;

        ImageViewHolder(View view)
        {
            super(view);
            iv = view.findViewById(R.id.iv);
            ivDel = view.findViewById(R.id.ivDel);
        }
    }
}
