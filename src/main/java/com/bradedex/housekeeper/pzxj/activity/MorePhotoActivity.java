/*
 * Shows every picture of one work project task in a three-column grid, either the abnormal list or
 * the normal list as chosen by an intent extra. initView reads the extras and prepares the grid.
 * Each onResume asks the presenter for the pictures, and the result returns through
 * getPhotoSuccess, which builds the adapter. Errors show up as a toast, and the other view
 * callbacks do nothing here.
 */
package com.bradedex.housekeeper.pzxj.activity;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.pzxj.entity.WordPictureEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;
import com.bradedex.housekeeper.pzxj.iview.InspectionDetailView;
import com.bradedex.housekeeper.pzxj.presenter.InspectionDetailPresenter;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.bradedex.housekeeper.utils.ItemOffsetDecoration;
import com.bradedex.housekeeper.utils.NoScrollGridLayoutManager;

import java.util.ArrayList;

/**
 * 点击更多
 */
public class MorePhotoActivity extends BaseActivity<InspectionDetailView, InspectionDetailPresenter> implements InspectionDetailView {

    private RecyclerView rv;

    int type;//1：有问题图片列表，其他：无问题图片列表
    int workProjectTaskId;

    @Override
    public InspectionDetailPresenter initPresenter() {
        return new InspectionDetailPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_more_photo;
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("更多");
        showBackwardView(true);
        hindTitleLine();
        AppCompatTextView tvType = (AppCompatTextView) getViewById(R.id.tv_type);
        rv = (RecyclerView) getViewById(R.id.rv_photo);
        if (getIntent() != null) {
            // A missing "type" extra defaults to 1, so the abnormal-picture list is shown unless
            // the caller passes another value.
            type = getIntent().getIntExtra("type", 1);
            // A missing task id becomes 0, and that 0 is still sent to the presenter on resume.
            workProjectTaskId = getIntent().getIntExtra("workProjectTaskId", 0);

            if (type == 1) {
                tvType.setText("有问题图片");
            } else {
                tvType.setText("无问题图片");
            }

            // The grid has three columns. The layout manager and the item decoration are only set
            // when an intent is present.
            rv.setLayoutManager(new NoScrollGridLayoutManager(this, 3));
            // Adds 5 dp offsets, converted to pixels, on two sides of each grid item.
            rv.addItemDecoration(new ItemOffsetDecoration(0, ConvertUtils.dp2px(5), 0, ConvertUtils.dp2px(5)));
        }
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen fetches the pictures again and
        // replaces the grid's adapter.
        presenter.getWorkPicture(workProjectTaskId);
    }

    /**
     * This callback and commitCheckWork come from the shared view interface and are not used by
     * this screen.
     */
    @Override
    public void getSuccess(WorkInfoDetailEntity workInfoDetailEntity) {

    }

    @Override
    public void commitCheckWork(Object o) {

    }

    @Override
    public void getPhotoSuccess(WordPictureEntity wordPictureEntity) {
        // Uses the same type test as initView, so the label and the list shown always match: 1
        // gives the abnormal list, any other value gives the normal list.
        BaseQuickAdapter adapter;
        if (type == 1) {
            if (wordPictureEntity.getAbnormityPictureList() != null) {
                adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo, wordPictureEntity.getAbnormityPictureList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        // Each item is a picture address string that Glide loads into the cell's
                        // image view.
                        Glide.with(MorePhotoActivity.this)
                                .load(item)
                                .into((ImageView) helper.getView(R.id.img_photo));
                    }
                };
            } else {
                // A null list from the server becomes an empty adapter, so the grid shows nothing
                // instead of failing on null data.
                adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo, new ArrayList<>()) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                    }
                };
            }

        } else {
            if (wordPictureEntity.getNormalPictureList() != null) {
                adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo, wordPictureEntity.getNormalPictureList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        Glide.with(MorePhotoActivity.this)
                                .load(item)
                                .into((ImageView) helper.getView(R.id.img_photo));
                    }
                };
            } else {
                adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo, new ArrayList<>()) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                    }
                };
            }

        }

        // A new adapter replaces the old one on each fetch, so pictures from an earlier load never
        // pile up.
        rv.setAdapter(adapter);
    }


    @Override
    public void onError(String requestCode, String errorMsg) {
        // Shows the error message from the presenter as a toast; the grid keeps whatever adapter
        // it had before.
        ShowToast.showToast(MorePhotoActivity.this, errorMsg);
    }
}
