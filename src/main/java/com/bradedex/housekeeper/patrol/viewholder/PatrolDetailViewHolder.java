/*
 * Shows one answered patrol check item: its name, an answer text chosen by item type, and any
 * attached photos in a four-column grid. The photos come from a comma-separated URL string. Each
 * bind hands them to a new PhotoAdapter.
 */
package com.bradedex.housekeeper.patrol.viewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.patrol.adapter.PhotoAdapter;
import com.bradedex.housekeeper.patrol.bean.PatrolResultDetailBean;
import com.bradedex.housekeeper.saas.report.util.StringUtil;
import com.bradedex.housekeeper.sbxj.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PatrolDetailViewHolder extends BaseViewHolder<PatrolResultDetailBean> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    private Context mContext;
    private PhotoAdapter mPhotoAdapter;

    public PatrolDetailViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    @Override
    public void bindViewData(PatrolResultDetailBean bean) {
        super.bindViewData(bean);

        tvTitle.setText(bean.getItemName());
        // Type 3 carries no text answer, so the text view is hidden. A type outside 1 to 4 leaves
        // tvContent as it was.
        switch (bean.getItemType()) {
            case 1:
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(bean.getAnValue());
                break;
            case 2:
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(bean.getAnContent());
                break;
            case 3:
                tvContent.setVisibility(View.GONE);
                break;
            case 4:
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(bean.getAnOptionQue());
                break;
        }

        if (!StringUtil.isEmpty(bean.getAnUrl())) {
            // For example, "a.jpg,b.jpg" gives two photos. String.split drops trailing empty
            // entries, so a string of only commas gives an empty array and hides the grid.
            String[] pic = bean.getAnUrl().split(",");
            if (pic.length == 0) {
                rvPhoto.setVisibility(View.GONE);
                return;
            }

            List<String> photos = new ArrayList<>();
            photos.addAll(Arrays.asList(pic));

            // The layout manager and adapter are rebuilt on every bind, so a recycled holder never
            // shows the previous item's photos.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            mPhotoAdapter = new PhotoAdapter(mContext);
            mPhotoAdapter.setListLabel(photos);
            rvPhoto.setLayoutManager(gridLayoutManager);
            rvPhoto.setAdapter(mPhotoAdapter);
            rvPhoto.setVisibility(View.VISIBLE);
            // Nested scrolling is off so the grid moves with the outer list instead of scrolling
            // by itself.
            rvPhoto.setNestedScrollingEnabled(false);

        } else {
            rvPhoto.setVisibility(View.GONE);
        }
    }
}
