/*
 * Shows tags as toggle chips, where each TagsBean carries its own select flag. A tap flips that
 * flag, tells the LabelSelectListener the new state and redraws the list; selected chips get the
 * red background and white text. addTag, removeTag and updateTagSelect let callers change the list
 * or a tag's flag from outside.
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
import com.bradedex.housekeeper.patrol.bean.TagsBean;

import java.util.ArrayList;
import java.util.List;

public class SelectLabelAdapter extends RecyclerView.Adapter<SelectLabelAdapter.ViewHolder> {

        private List<TagsBean> mTags = new ArrayList<>();
        private Context mContext;
        private LabelSelectListener mSelectListener;
        public interface LabelSelectListener{
            void onLabelSelect(TagsBean tagsBean, boolean isSelect);
        }
        public SelectLabelAdapter(Context context) {
            this.mContext = context;
        }
        public  void setListLabel(List<TagsBean> labels){
            mTags.clear();
            mTags.addAll(labels);
            notifyDataSetChanged();
        }

        /**
         * Appends at the end, so only that last index is reported inserted: with 4 tags shown, the
         * new one is at index 3.
         */
        public void addTag(TagsBean tagsBean){
            mTags.add(tagsBean);
            notifyItemInserted(mTags.size() - 1);
        }

        /**
         * Removal uses List.remove(Object), so it depends on how TagsBean defines equals; when
         * nothing matches, the list stays the same but is still fully refreshed.
         */
        public void removeTag(TagsBean tagsBean){
            mTags.remove(tagsBean);
            notifyDataSetChanged();
        }

        public void updateTagSelect(TagsBean tagsBean){
            // Matches by tag id rather than by object, so a separate TagsBean with the same id
            // copies its flag onto the shown tag; only the first match is updated.
            for (TagsBean tag:mTags) {
                if(tag.getTagId().equals(tagsBean.getTagId())){
                    tag.setSelect(tagsBean.isSelect());
                    notifyDataSetChanged();
                    break;
                }
            }

            notifyDataSetChanged();
        }

        public void setSelectListener(LabelSelectListener listener){
            mSelectListener = listener;
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_label, parent,false);
            ViewHolder  holder  = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TagsBean tagsBean = mTags.get(position);
            holder.tvLabel.setText(tagsBean.getTagName());

            if(tagsBean.isSelect()){
                holder.tvLabel.setBackgroundResource(R.drawable.bg_coner14_red);
                holder.tvLabel.setTextColor(Color.WHITE);
            } else {
                holder.tvLabel.setTextColor(Color.parseColor("#333333"));
                holder.tvLabel.setBackgroundResource(R.drawable.bg_coner14_f9);
            }

            holder.itemView.setOnClickListener(v ->{
                // The flag is flipped on the bound bean itself, so the list keeps the new state
                // and the listener receives the same object the adapter holds.
                if (tagsBean.isSelect()) {
                    tagsBean.setSelect(false);
                    if(mSelectListener != null)
                        mSelectListener.onLabelSelect(tagsBean, false);
                } else {
                    tagsBean.setSelect(true);
                    if(mSelectListener != null)
                        mSelectListener.onLabelSelect(tagsBean, true);
                }
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return mTags.size();
        }

        public  class  ViewHolder  extends RecyclerView.ViewHolder {

            TextView tvLabel;
            public ViewHolder(View itemView) {
                super(itemView);
                tvLabel =  itemView.findViewById(R.id.tv_label);
            }
        }
    }
