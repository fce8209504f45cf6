/*
 * Lists second-level categories, each holding a nested flow-layout list of its third-level
 * children drawn by MultiSelectLabelAdapter. Selection state is kept here, not in the child
 * adapters: mSelectIds for multi-select and mLastCheckLabelId for single-select. Both are pushed
 * into each newly built child adapter on every bind. Child clicks update this state and are passed
 * on to the outer LabelSelectListener. In single mode a click redraws every row, so a label picked
 * in one category clears the highlight in all the others.
 */
package com.bradedex.housekeeper.patrol.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.patrol.bean.ClassifyBean;
import com.bradedex.housekeeper.patrol.bean.LabelBean;
import com.bradedex.housekeeper.patrol.weight.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @包路径 com.bradedex.housekeeper.patrol.adapter
 * @描述 三级类目的adapter
 */
public class ClassifyDetailAdapter extends RecyclerView.Adapter<ClassifyDetailAdapter.ViewHolder> {

  private List<ClassifyBean> mClassifyList = new ArrayList<>();
  private boolean mIsSingle = false;
  private LabelSelectListener mSelectListener;
  private Context mContext;
  /**
   * Ids of checked labels across all categories. Filled by setSelectIds and by child clicks, and
   * applied again on every bind.
   */
  private ArrayList<String> mSelectIds = new ArrayList<>();
  private int mLastCheckIndex = -1;
  private String mLastCheckLabelId;

  public ClassifyDetailAdapter(Context context) {
    mContext = context;
  }

  public void setSelectListener(LabelSelectListener listener) {
    mSelectListener = listener;
  }

  /**
   * Does not refresh the rows, so the ids only show after setPrimaryClassify or another rebind.
   */
  public void setSelectIds(List<String> list) {
    mSelectIds.clear();
    mSelectIds.addAll(list);
  }

  public void setPrimaryClassify(List<ClassifyBean> list) {
    mClassifyList.clear();
    mClassifyList.addAll(list);
    notifyDataSetChanged();
  }

  public void setIsSingle(boolean isSingle) {
    mIsSingle = isSingle;
  }

  public void setLastCheckLabelId(String id){
    mLastCheckLabelId = id;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mContext)
        .inflate(R.layout.item_classify_detail, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    ClassifyBean classifyBean = mClassifyList.get(position);
    holder.tvSecondTitle.setText(classifyBean.getCategoryName());

    // A new layout manager and child adapter are built on every bind, so no child state survives
    // recycling. Selection comes only from this adapter's fields.
    FlowLayoutManager layoutManager = new FlowLayoutManager(mContext, false);
    MultiSelectLabelAdapter adapter = new MultiSelectLabelAdapter(mContext);
    adapter.setSingleSelect(mIsSingle);
    List<LabelBean> labels = new ArrayList<>();
    for (ClassifyBean bean : classifyBean.getChildrenNodes()) {
      LabelBean label = new LabelBean();
      label.setId(bean.getId());
      label.setTitle(bean.getCategoryName());
      label.setIsAppoint(bean.getIsAppoint());
      // Labels start unselected, and changeSingleSelect or changeMultiSelect below then applies
      // the remembered selection.
      label.setSelect(false);
      labels.add(label);
    }
    adapter.setListLabel(labels);
    if (mIsSingle) adapter.changeSingleSelect(mLastCheckLabelId);
    else adapter.changeMultiSelect(mSelectIds);

    adapter.setSelectListener((labelId, title, isAppoint, isChecked) -> {
      // In multi-select only the shared list changes, with no notify, because the child adapter
      // has already redrawn its own label.
      if (isChecked) mSelectIds.add(labelId);
      else mSelectIds.remove(labelId);
      if (mSelectListener != null)
        mSelectListener.labelMultiSelect(labelId, title, isAppoint, isChecked);
    });

    adapter.setSingleListener((labelBean, isChecked) -> {
      if (isChecked) {
        mLastCheckIndex = holder.getAdapterPosition();
        mLastCheckLabelId = labelBean.getId();
      }
      else {
        mLastCheckLabelId = null;
        mLastCheckIndex = -1;
      }
      // A full refresh rebinds every category. Example: picking a label in row 2 after one in row
      // 0 rebuilds row 0, where changeSingleSelect finds no match, so row 0 shows nothing
      // selected.
      notifyDataSetChanged();
      if (mSelectListener != null) mSelectListener.labelSingleSelect(labelBean, isChecked);
    });

    holder.rvClassify.setLayoutManager(layoutManager);
    holder.rvClassify.setAdapter(adapter);
  }

  @Override
  public int getItemCount() {
    return mClassifyList.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    TextView tvSecondTitle;
    RecyclerView rvClassify;

    public ViewHolder(View itemView) {
      super(itemView);
      tvSecondTitle = (TextView) itemView.findViewById(R.id.tv_second_title);
      rvClassify = (RecyclerView) itemView.findViewById(R.id.rv_classify_third);
    }
  }

  public interface LabelSelectListener {

    void labelMultiSelect(String labelId, String title, int isAppoint, boolean isChecked);

    void labelSingleSelect(LabelBean labelBean, boolean isChecked);
  }
}
