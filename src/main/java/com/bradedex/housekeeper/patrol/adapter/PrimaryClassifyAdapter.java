/*
 * Shows a single-choice column of top-level categories. mLastCheckIndex marks the chosen row,
 * which gets a visible marker and a white background, while the other rows get a hidden marker and
 * a light grey background. Tapping another row moves the choice, redraws every row and reports the
 * category id and position to the ItemSelectListener.
 */
package com.bradedex.housekeeper.patrol.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.patrol.bean.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

public class PrimaryClassifyAdapter extends RecyclerView.Adapter<PrimaryClassifyAdapter.ViewHolder> {
        private List<ClassifyBean> mPrimaryClassify = new ArrayList<>();
        private Context mContext;
        private ItemSelectListener mSelectListener;
        /**
         * Starts at 0, so the first row shows as selected before any tap and no callback is sent
         * for it; replacing the list with setPrimaryClassify does not reset it.
         */
        private int mLastCheckIndex = 0;

        public PrimaryClassifyAdapter(Context context) {
            this.mContext = context;
        }

        public void setSelectListener(ItemSelectListener listener){
            mSelectListener = listener;
        }

        public  void setPrimaryClassify(List<ClassifyBean> beans){
            mPrimaryClassify.clear();
            mPrimaryClassify.addAll(beans);
            notifyDataSetChanged();
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_classify_title, parent,false);
            ViewHolder  holder  = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ClassifyBean classifyBean = mPrimaryClassify.get(position);
            holder.tvClassifyTitle.setText(classifyBean.getCategoryName());
            if(position == mLastCheckIndex) {
                holder.vSelectMark.setVisibility(View.VISIBLE);
                holder.llTitle.setBackgroundColor(Color.WHITE);
            } else {
                holder.vSelectMark.setVisibility(View.INVISIBLE);
                // INVISIBLE rather than GONE keeps the marker's space, so the title does not shift
                // when the selection moves.
                holder.llTitle.setBackgroundColor(Color.parseColor("#FAFAFA"));
            }

            holder.itemView.setOnClickListener(v->{
                // Tapping the row that is already selected does nothing and sends no callback.
                if(mLastCheckIndex != position){
                    mLastCheckIndex = position;
                    // A full refresh redraws both the old and the new selected rows with their new
                    // look.
                    notifyDataSetChanged();
                    if(mSelectListener != null)
                        mSelectListener.itemSelect(classifyBean.getId(), position);
                }

            });
        }

        @Override
        public int getItemCount() {
            return mPrimaryClassify.size();
        }

        public  class  ViewHolder  extends RecyclerView.ViewHolder {

            TextView tvClassifyTitle ;
            View vSelectMark;
            LinearLayout llTitle;
            public ViewHolder(View itemView) {
                super(itemView);
                tvClassifyTitle =  itemView.findViewById(R.id.tv_classify_title);
                vSelectMark = itemView.findViewById(R.id.v_select_mark);
                llTitle = itemView.findViewById(R.id.ll_title);
            }
        }

    /**
     * Receives the tapped category's id and its position in the list.
     */
    public interface ItemSelectListener{
        void itemSelect(String id, int index);
    }
}
