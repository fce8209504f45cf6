/*
 * Renders a list whose first row is a header showing a title string and whose other rows each show
 * one FireProcessTypeBean: its department name, a background coloured by its state, and a nested
 * CustomListView of its plan steps. Position 0 is the header, so adapter position p reads list
 * index p - 1. Outer rows and inner step rows both map the state codes 0 to 3 onto the four
 * colours given to the constructor. A tap on an inner step is reported through chooseItemListenr
 * as (outer index, step index). setTitleText replaces the header text and refreshes every row.
 */
package com.bradedex.housekeeper.manoeuvre.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manoeuvre.bean.DrillDetailBean;
import com.bradedex.housekeeper.manoeuvre.bean.FireProcessTypeBean;
import com.bradedex.housekeeper.saas.report.util.StringUtil;
import com.bradedex.housekeeper.ui.widget.CustomListView;

import java.util.List;

public class FireProcessAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<FireProcessTypeBean> fireProcessTypeBeans;
    private String titleText;
    /**
     * The four colour fields go straight to setBackgroundColor and GradientDrawable.setColor, so
     * they must hold colour values, not resource ids.
     */
    private int finishColor;
    private int overTtimeColor;
    private int overTimeNoFinishColor;
    private int waitColor;
    /**
     * May stay null, in which case taps on inner steps are ignored.
     */
    private chooseItemListenr chooseItemListenr;


    public FireProcessAdapter(Context context, List<FireProcessTypeBean> fireProcessTypeBeans, String titleText, int finishColor, int overTtimeColor, int overTimeNoFinishColor, int waitColor) {
        this.context = context;
        this.fireProcessTypeBeans = fireProcessTypeBeans;
        this.titleText = titleText;
        this.finishColor = finishColor;
        this.overTtimeColor = overTtimeColor;
        this.overTimeNoFinishColor = overTimeNoFinishColor;
        this.waitColor = waitColor;
    }

    @Override
    public int getItemCount() {
        // One slot is added for the header, so 3 beans give 4 rows, and a null list gives 1 row
        // that shows only the header.
        int size = 1;
        if (fireProcessTypeBeans != null) {
            size += fireProcessTypeBeans.size();
        }
        return size;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType comes from getItemViewType: 0 is the header and 1 is a department row. Any
        // other value would return a null holder, but getItemViewType produces only 0 and 1.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(context).inflate(R.layout.item_fireprocess_position, parent, false);
                holder = new HeaderHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_fireprocess, parent, false);
                holder = new ItemHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).tv_position.setText(titleText);
        }
        if (holder instanceof ItemHolder) {
            // Subtract one because the header holds position 0, so position 1 binds bean 0.
            final FireProcessTypeBean bean = fireProcessTypeBeans.get(position - 1);
            // Captured as final so the click listener reports the outer index this row was bound
            // for.
            final int pos = position - 1;
            ItemHolder itemHolder = (ItemHolder) holder;
            // Concatenating with "" turns a null name into the text "null" instead of passing null
            // to setText.
            itemHolder.tv_title.setText(bean.getFunctionalDepartmentName() + "");
            // A new inner adapter is built on every bind, so the nested list always shows this
            // bean's current step list. A null step list shows no steps because getCount returns
            // 0.
            InnnerItemAdapter adapter = new InnnerItemAdapter(bean.getPlanStepList());
            itemHolder.listView.setAdapter(adapter);
            itemHolder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int i, long id) {
                    if (chooseItemListenr != null) {
                        chooseItemListenr.onChooseItem(pos, i);
                    }
                }
            });

            //0-等待 1-完成 2-超时完成 3-超时未完成
            int state = bean.getState();
            // A state outside 0 to 3 matches no case and leaves the background colour as it was.
            switch (state) {
                case 0://未开始
                    itemHolder.rl_text_container.setBackgroundColor(waitColor);
                    break;

                case 1: //已完成
                    itemHolder.rl_text_container.setBackgroundColor(finishColor);
                    break;

                case 2://超过规定时间完成
                    itemHolder.rl_text_container.setBackgroundColor(overTtimeColor);
                    break;

                case 3://超时未完成
                    itemHolder.rl_text_container.setBackgroundColor(overTimeNoFinishColor);
                    break;
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header. Every other position is a department row.
        return position == 0 ? 0 : 1;
    }

    public void setChooseItemListenr(FireProcessAdapter.chooseItemListenr chooseItemListenr) {
        this.chooseItemListenr = chooseItemListenr;
    }

    /**
     * groupPosition is the bean index (adapter position minus one). itemPosition is the index
     * within that bean's plan step list.
     */
    public interface chooseItemListenr {
        void onChooseItem(int groupPosition, int itemPosition);
    }

    class HeaderHolder extends RecyclerView.ViewHolder {
        TextView tv_position;

        public HeaderHolder(View itemView) {
            super(itemView);
            tv_position = (TextView) itemView.findViewById(R.id.tv_position);
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        CustomListView listView;
        TextView tv_title;
        RelativeLayout rl_text_container;

        public ItemHolder(View itemView) {
            super(itemView);
            listView = (CustomListView) itemView.findViewById(R.id.listView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title_text);
            rl_text_container = (RelativeLayout) itemView.findViewById(R.id.rl_text_container);
        }
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        // notifyDataSetChanged rebinds all rows, including the header, so the new title shows at
        // once.
        notifyDataSetChanged();
    }

    /**
     * Lists the steps of one bean. It reads the outer adapter's context and colour fields.
     */
    class InnnerItemAdapter extends BaseAdapter {

        private List<DrillDetailBean> beans;

        class ViewHolder {
            TextView tv;
            ImageView iv;
        }

        public InnnerItemAdapter(List<DrillDetailBean> beans) {
            this.beans = beans;
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return beans != null ? beans.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return beans != null ? beans.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DrillDetailBean item = (DrillDetailBean) getItem(position);
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_fireprocess_inner, null);

                holder.tv = (TextView) convertView.findViewById(R.id.tv_text);
                holder.iv = (ImageView) convertView.findViewById(R.id.iv_circle);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv.setText(item.getStepOverview() + "");

            //0-等待 1-完成 2-超时完成 3-超时未完成
            GradientDrawable gradientDrawable_circle = (GradientDrawable) holder.iv.getBackground().mutate();
            GradientDrawable gradientDrawable_text = (GradientDrawable) holder.tv.getBackground().mutate();

            // Defaults to 0 (waiting) when the status is empty or is the literal string "null".
            // Otherwise it is parsed, so "2" selects the overtime colour, and a non-numeric string
            // makes Integer.parseInt throw NumberFormatException.
            int completeStatus = 0;
            if (!StringUtil.isEmpty(item.getCompleteStatus()) && !item.getCompleteStatus().equals("null")) {
                completeStatus = Integer.parseInt(item.getCompleteStatus());
            }
            // A code outside 0 to 3 leaves both drawables at their previous colour.
            switch (completeStatus) {

                case 0: //未开始
                    gradientDrawable_circle.setColor(waitColor);
                    gradientDrawable_text.setColor(waitColor);
                    break;

                case 1://已完成
                    gradientDrawable_circle.setColor(finishColor);
                    gradientDrawable_text.setColor(finishColor);
                    break;

                case 2://超时完成
                    gradientDrawable_circle.setColor(overTtimeColor);
                    gradientDrawable_text.setColor(overTtimeColor);
                    break;

                case 3://超时未完成
                    gradientDrawable_circle.setColor(overTimeNoFinishColor);
                    gradientDrawable_text.setColor(overTimeNoFinishColor);
                    break;
            }

            return convertView;
        }
    }
}
