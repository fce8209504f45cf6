/*
 * Shows change-history entries in a RecyclerView, one row per ChangeHistoryBean.DataBean with its
 * time, name and code. Each holder binds its views on creation and fills them in setData. A tap on
 * the change-record text reports that row's data position to the listener registered through
 * setChangeRecordInterFaceListener. The connector lines above and below each row are hidden at the
 * first and last entries, so lines appear only between neighbouring rows.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.widget.ImaginaryLineView;
import com.bradedex.housekeeper.zwmf.bean.ChangeHistoryBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ChangeHistoryAdapter extends RecyclerArrayAdapter<ChangeHistoryBean.DataBean> {
    private Context context;
    /**
     * Stays null until a listener is set; while it is null, taps on the change-record text do
     * nothing.
     */
    private ChangeRecordInterFace changeRecordInterFace;

    public ChangeHistoryAdapter(Context context) {
        super(context);

        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChangeHistoryHolder(parent);
    }



    public void setChangeRecordInterFaceListener(ChangeRecordInterFace changeRecordInterFaceListener){
        changeRecordInterFace = changeRecordInterFaceListener;
    }

    public class ChangeHistoryHolder extends BaseViewHolder<ChangeHistoryBean.DataBean> {
        @BindView(R.id.title_line)
        ImaginaryLineView titleLine;
        @BindView(R.id.top)
        LinearLayout top;
        @BindView(R.id.red_img)
        ImageView redImg;
        @BindView(R.id.content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.bottom_line)
        ImaginaryLineView bottomLine;
        @BindView(R.id.root_rl)
        RelativeLayout rootRl;
        @BindView(R.id.tv_change_record)
        TextView tvChangeRecord;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_code)
        TextView tvCode;

        public ChangeHistoryHolder(ViewGroup parent) {
            super(parent, R.layout.item_change_history);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ChangeHistoryBean.DataBean data) {
            super.setData(data);
            tvTime.setText(data.getReplaceTime());
            tvName.setText(data.getName());
            tvCode.setText(data.getCode());

            // A fresh listener is attached on every bind because holders are reused for other
            // rows. The position is read when the click happens, not when the row is bound.
            tvChangeRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (changeRecordInterFace!=null){
                        changeRecordInterFace.changeRecord(getDataPosition());
                    }
                }
            });

            // Example: with three entries, row 0 hides its top line, row 2 hides its bottom line,
            // and row 1 shows both. A single entry hides both lines.
            if (getDataPosition()==0){
                titleLine.setVisibility(View.GONE);
            }else {
                titleLine.setVisibility(View.VISIBLE);
            }
            // Both branches set visibility explicitly, so a recycled holder never keeps a hidden
            // line from its previous row.
            if (getDataPosition()==(getAllData().size()-1)){
                bottomLine.setVisibility(View.GONE);
            }else {
                bottomLine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Receives the getDataPosition value of the row whose change-record text was tapped.
     */
    public interface ChangeRecordInterFace{
        void changeRecord(int position);
    }
}
