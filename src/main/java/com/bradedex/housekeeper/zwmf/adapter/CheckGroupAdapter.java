/*
 * Lists ScanCodeEquipmentListBean check items, one row per CheckListBean, showing its name,
 * requirement, scope and type. setData decides, per row, whether the image-required field appears,
 * which title the result gets, whether the result text is shown, and whether a NineGridView of
 * result images appears. Tapping the image grid opens PhotoDetailsActivity with the item's image
 * string, starting at index 0.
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
import com.bradedex.housekeeper.zwmf.bean.ScanCodeEquipmentListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckGroupAdapter extends RecyclerArrayAdapter<ScanCodeEquipmentListBean.DataBean.CheckListBean> {
	/**
	 * Kept so the grid's click handler can build and start the photo intent.
	 */
	private Context context;
	
	public CheckGroupAdapter(Context context) {
		super(context);
		this.context = context;
	}
	
	@Override
	public DepotReviewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		return new DepotReviewHolder(parent);
	}

	
	public class DepotReviewHolder extends BaseViewHolder<ScanCodeEquipmentListBean.DataBean.CheckListBean>{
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
		public void setData(final ScanCodeEquipmentListBean.DataBean.CheckListBean item) {
			super.setData(item);
			tvCheckName.setText(item.getCheckName());
			tvCheckRequire.setText(item.getCheckRequire());
			tvCheckScope.setText(item.getCheckScope());
			tvCheckType.setText(item.getCheckType());

			// A null imgMust hides the whole field. Otherwise 0 shows 否 and any other value shows
			// 是, so a value such as 2 also reads 是.
			if(item.getImgMust() == null){
				imageMustItem.setVisibility(View.GONE);
			}else {
				imageMustItem.setVisibility(View.VISIBLE);
				imgMust.setText(item.getImgMust() == 0 ? "否" : "是");
			}

			// 是否是正常类型
			if("1".equals(item.getFollowUpType())){
				tvResultTitle.setText("是否正常：");
			}else{
				tvResultTitle.setText("检查结果：");
			}

			// 不隐藏时，有值显示，没值隐藏
			if(item.isNoShow()){
				llResult.setVisibility(View.GONE);
			}else{
				// When the block is not hidden, a null or empty result still hides it, so a reused
				// row never shows the previous item's result.
				if (!TextUtils.isEmpty(item.getResult())){
					llResult.setVisibility(View.VISIBLE);
					tvResult.setText(item.getResult());
				}else{
					llResult.setVisibility(View.GONE);
				}
			}

			// UiUtils.parseImage turns the image string into the grid's images; a null or empty
			// string hides the grid instead.
			if (!TextUtils.isEmpty(item.getImgUrlX())) {
				imgResult.setVisibility(View.VISIBLE);
				UiUtils.initDisplayNineGridView(imgResult, UiUtils.parseImage(item.getImgUrlX()));
			} else {
				imgResult.setVisibility(View.GONE);
			}

			// The intent carries the whole image string as the list's only element, with position
			// 0 as the starting index.
			imgResult.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					List<String> photoList = new ArrayList<>();
					photoList.add(item.getImgUrlX());
					MLog.e(new Gson().toJson(photoList));
					Intent intent = new Intent(context, PhotoDetailsActivity.class);
					intent.putExtra("position",0);
					// ArrayList implements Serializable, so this cast lets putExtra accept the
					// list as a Serializable extra.
					intent.putExtra("img", (Serializable)photoList);
					context.startActivity(intent);
				}
			});
		}
	}



}
