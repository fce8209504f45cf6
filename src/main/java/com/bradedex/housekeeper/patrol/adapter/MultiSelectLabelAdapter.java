/*
 * Draws a list of labels as chips. In single-select mode the choice is tracked by the index
 * mLastIndex; in multi-select mode it is tracked by each LabelBean's select flag. Callers set the
 * mode with setSingleSelect, load labels, and may then seed the selection with changeSingleSelect
 * or changeMultiSelect. A click toggles the chip, tells the matching listener the new checked
 * state, and redraws the whole list.
 */
package com.bradedex.housekeeper.patrol.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.patrol.bean.LabelBean;
import com.bradedex.housekeeper.report.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @包路径 com.bradedex.housekeeper.patrol.adapter
 * @描述 flowlayout  多选
 */
public class MultiSelectLabelAdapter extends RecyclerView.Adapter<MultiSelectLabelAdapter.ViewHolder> {

  private Context mContext;
  private List<LabelBean> mLabels = new ArrayList<>();
  private LabelSelectListener mSelectListener;
  private SingleLabelSelectListener mSingleListener;
  private boolean isSingleSelect = false;
  /**
   * Position of the single selected label, or -1 for none. It is read only in single-select mode.
   */
  private int mLastIndex = -1;


  public MultiSelectLabelAdapter(Context context) {
    mContext = context;
  }

  public void setListLabel(List<LabelBean> list) {
    mLabels.clear();
    mLabels.addAll(list);
    notifyDataSetChanged();
  }

  public void setSingleSelect(boolean isSingle) {
    isSingleSelect = isSingle;
  }

  public void setLastIndex(int index) {
    mLastIndex = index;
    notifyDataSetChanged();
  }

  /**
   * Appends labels and notifies each inserted position. Example: with 3 existing labels and 2 new
   * ones, positions 3 and 4 are inserted.
   */
  public void loadMoreDate(List<LabelBean> list) {
    if (list != null && list.size() > 0) {
      int listsize = list.size();
      int i = mLabels.size();
      for (int j = 0; j < listsize; j++) {
        mLabels.add(list.get(j));
        notifyItemInserted(j + i);
      }
    }
  }

  /**
   * Clears only the state of the current mode. In single mode the beans' select flags are left
   * unchanged.
   */
  public void clearSelect() {
    if (isSingleSelect) {
      mLastIndex = -1;
    } else {
      for (LabelBean labelBean : mLabels) {
        labelBean.setSelect(false);
      }
    }
    notifyDataSetChanged();
  }
  /**
   * Selects the first label whose id equals the given id. With no match the selection stays at -1.
   */
  public void changeSingleSelect(String id){
    mLastIndex = -1;
    for (int i=0;i<mLabels.size();i++){
      if (mLabels.get(i).getId().equals(id)){
        mLastIndex = i;
        break;
      }
    }
    notifyDataSetChanged();
  }

  public void changeMultiSelect(ArrayList<String> ids) {
    // Only ever sets flags to true, so labels selected earlier stay selected even when their ids
    // are missing from this list.
    if (ListUtils.isEmpty(ids)) return;

    for (String labelId : ids) {
      for (LabelBean bean : mLabels) {
        // Ids with no matching label are ignored, and the break stops at the first label carrying
        // that id.
        if (labelId.equals(bean.getId())){
          bean.setSelect(true);
          break;
        }
      }
    }
    notifyDataSetChanged();
  }

  public void setSelectListener(LabelSelectListener listener) {
    mSelectListener = listener;
  }

  public void setSingleListener(SingleLabelSelectListener listener) {
    mSingleListener = listener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mContext).inflate(R.layout.item_label, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(MultiSelectLabelAdapter.ViewHolder holder, int position) {
    LabelBean labelBean = mLabels.get(position);
    holder.tvLabel.setText(labelBean.getTitle());

    if (isSingleSelect) {
      // Both branches set the text color and background explicitly, because recycled holders keep
      // the previous chip's look.
      if (position == mLastIndex) {
        holder.tvLabel.setBackgroundResource(R.drawable.bg_coner14_red);
        holder.tvLabel.setTextColor(Color.WHITE);
      } else {
        holder.tvLabel.setTextColor(Color.parseColor("#333333"));
        holder.tvLabel.setBackgroundResource(R.drawable.bg_coner14_f9);
      }
    } else {
      if (labelBean.isSelect()) {
        holder.tvLabel.setBackgroundResource(R.drawable.bg_coner14_red);
        holder.tvLabel.setTextColor(Color.WHITE);
      } else {
        holder.tvLabel.setTextColor(Color.parseColor("#333333"));
        holder.tvLabel.setBackgroundResource(R.drawable.bg_coner14_f9);
      }
    }

    // The click handler uses the labelBean captured at bind time, but reads the single-select
    // position from getAdapterPosition when the click happens.
    holder.itemView.setOnClickListener(v -> {
      String labelId = labelBean.getId();
      String title = labelBean.getTitle();
      int isAppoint = labelBean.getIsAppoint();

      if (isSingleSelect) {
        // Clicking the selected chip deselects it and reports false. Clicking another chip moves
        // the selection there and reports true; the old chip gets no separate false event.
        if (holder.getAdapterPosition() == mLastIndex) {
          mLastIndex = -1;
          if (mSingleListener != null)
            mSingleListener.onSingleSelect(labelBean, false);
        } else {
          mLastIndex = holder.getAdapterPosition();
          if (mSingleListener != null)
            mSingleListener.onSingleSelect(labelBean, true);
        }
      } else {
        if (labelBean.isSelect()) {
          labelBean.setSelect(false);
          if (mSelectListener != null) {
            mSelectListener.onLabelSelect(labelId, title, isAppoint, false);
          }
        } else {
          labelBean.setSelect(true);
          if (mSelectListener != null) {
            mSelectListener.onLabelSelect(labelId, title, isAppoint, true);
          }
        }
      }
      // Redraws every chip, so in single mode the previously selected chip is repainted as
      // unselected.
      notifyDataSetChanged();
    });
  }



  @Override
  public int getItemCount() {
    return mLabels.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    TextView tvLabel;

    public ViewHolder(View itemView) {
      super(itemView);
      tvLabel = (TextView) itemView.findViewById(R.id.tv_label);
    }
  }

  public interface LabelSelectListener {

    void onLabelSelect(String labelId, String title, int isAppoint, boolean isChecked);
  }

  public interface SingleLabelSelectListener {

    void onSingleSelect(LabelBean bean, boolean isChecked);
  }
}
