/*
 * Binds a PartoIndexBean inspection summary to a RecyclerView, one row per PartoListBean point,
 * showing the place, finish time, point id, result and a pass or violation label. The isout flag
 * chosen at construction decides whether a row shows the building number or the house number. A
 * row tap is passed back as its adapter position through the chooseListener set with setListener.
 * A header holder for the summary figures (progress ring, overdue, overall and pending counts) is
 * defined alongside the item holder.
 */
package com.bradedex.housekeeper.decoration.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.decoration.bean.PartoIndexBean;
import com.bradedex.housekeeper.decoration.bean.PartoListBean;
import com.bradedex.housekeeper.saas.report.util.StringUtil;
import com.bradedex.housekeeper.ui.widget.CircleProgressBar;
import com.bradedex.housekeeper.utils.StringUtils;

public class ScanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Activity context;
    private PartoIndexBean beans;
    /**
     * Compared with 1 on every bind: 1 selects building numbers, any other value selects house
     * numbers.
     */
    private int isout;
    /**
     * Null until setListener is called; taps made before then are ignored.
     */
    private chooseListener listener;

    public ScanListAdapter(Activity context, PartoIndexBean beans, int isout){
        this.context = context;
        this.beans = beans;
        this.isout = isout;
    }

    public interface chooseListener{
        void onChoose(int positon);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 0, so onCreateViewHolder always takes the first case and
        // builds an ItemHolder from the item layout.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType){
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.layout_start_scan_item, parent, false);
                holder = new ItemHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.layout_start_scan_top, parent, false);
                holder = new HeaderHolder(view);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderHolder){
            HeaderHolder headerHolder = (HeaderHolder) holder;
            int number = 0;
            // todayPercent is expected as digits followed by a percent sign: "75%" loses its last
            // character and parses to 75; an empty value or one without '%' leaves the ring and
            // label at 0.
            if (!StringUtil.isEmpty(beans.getTodayPercent()) && beans.getTodayPercent().contains("%")){
                String percent = beans.getTodayPercent().substring(0, beans.getTodayPercent().length() - 1);
                number = Integer.parseInt(percent);
            }
            headerHolder.circleProgressBar.setProgressNotInUiThread(number);
            headerHolder.tv_compe.setText(number + "%");
            headerHolder.tv_over_job.setText(beans.getOutTime() + "");
            headerHolder.tv_percent.setText(beans.getOverPercent() + "");
            headerHolder.tv_wait_job.setText(beans.getStandBy() + "");
        }
        if (holder instanceof ItemHolder){
            ItemHolder itemHolder = (ItemHolder) holder;
            // Position indexes partolList directly, matching getItemCount, which counts only the
            // list entries.
            PartoListBean listBean = beans.getPartolList().get(position);
            if (listBean == null){
                return;
            }

            String name_house = null;
            //室外显示地址，室内显示房间号
            if (isout == 1){
                name_house = listBean.getBuildNo();
                itemHolder.tv_house.setText(context.getResources().getString(R.string.name_house));
            }else {
                name_house = listBean.getHouseNo();
                itemHolder.tv_house.setText(context.getResources().getString(R.string.house_no));
            }
            // When the chosen name is empty, this bind clears tv_name_house.
            if (!StringUtils.isEmpty(name_house)){
                itemHolder.tv_name_house.setText(name_house);
            }else {
                itemHolder.tv_name_house.setText("");
            }
            //完成时间
            itemHolder.tv_date.setText(listBean.getEndTime() + "");
            //编号
            itemHolder.tv_num.setText(listBean.getPointId() + "");
            //巡检结果
            itemHolder.tv_inspection_results.setText(listBean.getResult() + "");
            String isSuit = "合格";
            // Status "1" shows 违规; any other number or an empty status shows 合格. A status that is
            // not an integer makes parseInt throw NumberFormatException during binding.
            if (!StringUtils.isEmpty(listBean.getStatus())){
                int is = Integer.parseInt(listBean.getStatus());
                if (is == 1){
                    isSuit = "违规";
                }
            }
            itemHolder.tv_violations_content.setText(isSuit);
            // The listener field is read at click time, so one set after binding still receives
            // taps; the position passed is the one captured when the row was bound.
            itemHolder.rl_startscan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        listener.onChoose(position);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // beans itself must not be null, since it is dereferenced here; a null point list counts
        // as zero rows.
        int count = beans.getPartolList() == null ? 0 : beans.getPartolList().size();
        return count;
    }

    public void setListener(chooseListener listener){
        this.listener = listener;
    }

    /**
     * Holds the views of the summary header layout: the progress ring and the text views for the
     * percentage and the two job counts.
     */
    class HeaderHolder extends RecyclerView.ViewHolder{
        CircleProgressBar circleProgressBar;
        TextView tv_percent;
        TextView tv_over_job;
        TextView tv_wait_job;
        TextView tv_compe;

        public HeaderHolder(View itemView) {
            super(itemView);
            circleProgressBar = itemView.findViewById(R.id.circleProgressBar);
            tv_percent = itemView.findViewById(R.id.tv_percent);
            tv_over_job = itemView.findViewById(R.id.tv_over_job);
            tv_wait_job = itemView.findViewById(R.id.tv_wait_job);
            tv_compe = itemView.findViewById(R.id.tv_compe);
        }
    }

    /**
     * Holds the views of one point row, including rl_startscan, the clickable area that reports
     * the row's position.
     */
    class ItemHolder extends RecyclerView.ViewHolder{
        TextView tv_name_house;
        TextView tv_date;
        TextView tv_inspection_results;
        TextView tv_violations_content;
        RelativeLayout rl_startscan;
        TextView tv_house;
        TextView tv_num;

        public ItemHolder(View itemView) {
            super(itemView);
            tv_name_house = itemView.findViewById(R.id.tv_name_house);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_inspection_results = itemView.findViewById(R.id.tv_inspection_results);
            tv_violations_content = itemView.findViewById(R.id.tv_violations_content);
            rl_startscan = itemView.findViewById(R.id.rl_startscan);
            tv_house = itemView.findViewById(R.id.tv_house);
            tv_num = itemView.findViewById(R.id.tv_num);
        }
    }

}
