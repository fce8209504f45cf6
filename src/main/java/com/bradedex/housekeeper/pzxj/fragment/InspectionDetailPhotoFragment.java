/*
 * Shows the photos of one inspection task in two three-column grids, one for abnormal pictures and
 * one for normal ones, and opens MorePhotoActivity from either "more" label. The task id comes
 * through the workProjectTaskId argument. initView reads it, binds the views and asks
 * InspectionDetailPresenter for the pictures. getPhotoSuccess turns the two URL lists into
 * adapters that load each URL with Glide, then attaches them with layout managers and spacing.
 * onClick passes a type of 1 for the abnormal group or 2 for the normal group, along with the task
 * id.
 */
package com.bradedex.housekeeper.pzxj.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseFragment;
import com.bradedex.housekeeper.pzxj.activity.MorePhotoActivity;
import com.bradedex.housekeeper.pzxj.entity.WordPictureEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;
import com.bradedex.housekeeper.pzxj.iview.InspectionDetailView;
import com.bradedex.housekeeper.pzxj.presenter.InspectionDetailPresenter;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.bradedex.housekeeper.saas.patrol.utils.LogUtil;
import com.bradedex.housekeeper.utils.ItemOffsetDecoration;
import com.bradedex.housekeeper.utils.NoScrollGridLayoutManager;

import java.util.ArrayList;

/**
 * 照片
 */

public class InspectionDetailPhotoFragment extends BaseFragment<InspectionDetailView, InspectionDetailPresenter>
        implements InspectionDetailView, View.OnClickListener {
    private AppCompatTextView wrongTv, okTv;
    private RecyclerView wrongRv, okRv;
    private BaseQuickAdapter<String, BaseViewHolder> okAdapter, wrongAdapter;
    /**
     * Stays 0 when no arguments are given, and that 0 is then sent to getWorkPicture.
     */
    private int workProjectTaskId = 0;

    /**
     * Stores the id in the arguments bundle of a newly created fragment, which initView reads
     * back.
     */
    public Fragment newInstance(int workProjectTaskId) {
        Fragment fragment = new InspectionDetailPhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("workProjectTaskId", workProjectTaskId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            workProjectTaskId = bundle.getInt("workProjectTaskId");
            LogUtils.e("InspectionDetailPhotoFragment", workProjectTaskId);
        }
        wrongTv = rootView.findViewById(R.id.tv_wrong_more);
        okTv = rootView.findViewById(R.id.tv_ok_more);
        wrongTv.setOnClickListener(this);
        okTv.setOnClickListener(this);
        wrongRv = rootView.findViewById(R.id.rv_something_wrong);
        okRv = rootView.findViewById(R.id.rv_ok);
        // The picture request is sent only after both labels and both grids are bound, because
        // getPhotoSuccess writes to all four.
        presenter.getWorkPicture(workProjectTaskId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inspection_detail_photo;
    }

    @Override
    public InspectionDetailPresenter initPresenter() {
        return new InspectionDetailPresenter(getActivity());
    }

    @Override
    public void getSuccess(WorkInfoDetailEntity workInfoDetailEntity) {

    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), MorePhotoActivity.class);
        // Only the two labels register this listener, so one of the cases always applies. Both
        // cases pass the same task id and differ only in type.
        switch (view.getId()) {
            case R.id.tv_wrong_more:
                intent.putExtra("type", 1);
                intent.putExtra("workProjectTaskId", workProjectTaskId);
                break;
            case R.id.tv_ok_more:
                intent.putExtra("type", 2);
                intent.putExtra("workProjectTaskId", workProjectTaskId);
                break;
        }
        startActivity(intent);
    }

    @Override
    public void getPhotoSuccess(WordPictureEntity wordPictureEntity) {
        // If the entity is null, no adapter is built and the grids receive whatever the fields
        // already hold, which is null on the first call.
        if (wordPictureEntity != null) {
            if (wordPictureEntity.getAbnormityPictureList() != null) {
                //异常图片
                wrongAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo, wordPictureEntity.getAbnormityPictureList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        Glide.with(getActivity()).load(item).into((ImageView) helper.getView(R.id.img_photo));
                    }
                };
                // The label is shown when the abnormal list holds items and hidden when it is
                // empty. With a null list the label stays visible and the grid gets an empty
                // adapter whose convert does nothing.
                wrongTv.setVisibility(wordPictureEntity.getAbnormityPictureList().isEmpty() ? View.GONE : View.VISIBLE);
            } else {
                wrongAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo, new ArrayList<String>()) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {

                    }
                };
            }
            if (wordPictureEntity.getNormalPictureList() != null) {
                //正常图片
                okAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo, wordPictureEntity.getNormalPictureList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        Glide.with(getActivity()).load(item).into((ImageView) helper.getView(R.id.img_photo));
                    }
                };
                // Same rule for the normal list and its label.
                okTv.setVisibility(wordPictureEntity.getNormalPictureList().isEmpty() ? View.GONE : View.VISIBLE);
            } else {
                okAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo, new ArrayList<String>()) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {

                    }
                };
            }
        }
        wrongRv.setAdapter(wrongAdapter);
        // Three columns per row. Both grids use NoScrollGridLayoutManager.
        wrongRv.setLayoutManager(new NoScrollGridLayoutManager(getActivity(), 3));
        // Adds 5 dp, converted to pixels, on each of the four sides of every cell.
        wrongRv.addItemDecoration(new ItemOffsetDecoration(ConvertUtils.dp2px(5), ConvertUtils.dp2px(5), ConvertUtils.dp2px(5), ConvertUtils.dp2px(5)));
        okRv.setAdapter(okAdapter);
        okRv.setLayoutManager(new NoScrollGridLayoutManager(getActivity(), 3));
        okRv.addItemDecoration(new ItemOffsetDecoration(ConvertUtils.dp2px(5), ConvertUtils.dp2px(5), ConvertUtils.dp2px(5), ConvertUtils.dp2px(5)));
    }

    @Override
    public void commitCheckWork(Object obj) {

    }

    @Override
    public void onError(String code, String msg) {
        // Logs the code and message, then shows the server message to the user.
        LogUtil.loge(code + "  ,  " + msg);
        ShowToast.showToast(getActivity(), msg);
    }
}
