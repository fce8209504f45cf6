/*
 * Renders full detail rows for check-list items: name, requirement, scope and type, whether a
 * photo is required, a titled result, and a grid of result images that opens a photo viewer when
 * tapped. RecyclerArrayAdapter creates a DepotReviewHolder per row through OnCreateViewHolder. Its
 * setData reads the DataBean and shows or hides each optional section. The adapter's Context is
 * shared with every holder and is used to start PhotoDetailsActivity.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview.NineGridView;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.bradedex.housekeeper.report.ui.activity.PhotoDetailsActivity;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.zwmf.bean.CheckListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckItemDetailAdapter extends RecyclerArrayAdapter<CheckListBean.DataBean> {
    private Context context;

    public CheckItemDetailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public DepotReviewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DepotReviewHolder(parent);
    }

    public class DepotReviewHolder extends BaseViewHolder<CheckListBean.DataBean> {

        @BindView(R.id.tv_checkName)
        TextView tvCheckName;
        @BindView(R.id.tv_checkRequire)
        TextView tvCheckRequire;
        @BindView(R.id.tv_checkType)
        TextView tvCheckType;
        @BindView(R.id.tv_checkScope)
        TextView tvCheckScope;
        @BindView(R.id.tv_result)
        TextView tvResult;
        @BindView(R.id.img_result)
        NineGridView imgResult;
        @BindView(R.id.ll_result)
        LinearLayout llResult;
        @BindView(R.id.tv_result_title)
        TextView tvResultTitle;
        @BindView(R.id.img_must)
        TextView imgMust;
        @BindView(R.id.imageMustItem)
        View imageMustItem;

        public DepotReviewHolder(ViewGroup parent) {
            super(parent, R.layout.item_check_item_detail);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(CheckListBean.DataBean item) {
            super.setData(item);
            tvCheckName.setText(item.getCheckName());
            tvCheckRequire.setText(item.getCheckRequire());
            tvCheckScope.setText(item.getCheckScope());
            tvCheckType.setText(item.getCheckType());
            // getImgMust gives a boxed value that may be null, so it is checked before the == 0
            // unboxing. Null hides the whole must-photo row. Otherwise 0 shows 否 and any other
            // value, such as 1 or 2, shows 是.
            if (null == item.getImgMust()) {
                imageMustItem.setVisibility(View.GONE);
            } else {
                imageMustItem.setVisibility(View.VISIBLE);
                imgMust.setText(item.getImgMust() == 0 ? "否" : "是");
            }
            // A follow-up type of 1 selects the first label. Every other type, including 0,
            // selects the check-result label.
            if (item.getFollowUpType() == 1) {
                tvResultTitle.setText("是否正常：");
            } else {
                tvResultTitle.setText("检查结果：");
            }
            // A null or empty result hides the result row. Rows are recycled, so both branches
            // must set visibility or a previous item's state would show through.
            if (!TextUtils.isEmpty(item.getResult())) {
                llResult.setVisibility(View.VISIBLE);
                tvResult.setText(item.getResult());
            } else {
                llResult.setVisibility(View.GONE);
            }
            // imgUrl is parsed by UiUtils.parseImage and the result is loaded into the nine-grid.
            // A null or empty value hides the grid instead.
            if (!TextUtils.isEmpty(item.getImgUrl())) {
                imgResult.setVisibility(View.VISIBLE);
                UiUtils.initDisplayNineGridView(imgResult, UiUtils.parseImage(item.getImgUrl()));
            } else {
                imgResult.setVisibility(View.GONE);
            }
            // The listener is replaced on every bind so that it captures the current item. It is
            // attached even when the grid is hidden.
            imgResult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets a one-element list holding the raw imgUrl string, not the
                    // parsed image list, and always opens at position 0.
                    List list = new ArrayList();
                    list.add(item.getImgUrl());
                    MLog.e(new Gson().toJson(list));
                    Intent intent = new Intent(context, PhotoDetailsActivity.class);
                    intent.putExtra("position", 0);
                    // ArrayList is Serializable, so this cast lets the list travel as an Intent
                    // extra under the key img.
                    intent.putExtra("img", (Serializable) list);
                    context.startActivity(intent);
                }
            });
        }
    }
}
