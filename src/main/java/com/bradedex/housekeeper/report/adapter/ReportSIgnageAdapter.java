/*
 * Binds sign-board entries into item_raport_signage rows, showing the board name, code and a
 * status label. The status comes from boardStatus as text: "1" to "5" each set a label, and "2"
 * and "5" share the same label. Status "3" is the only one that colors all three text views with
 * #576B94; every other listed status uses #999999. The name and code are set after the switch,
 * whatever the status.
 */
package com.bradedex.housekeeper.report.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.ReportSignageBean;

public class ReportSIgnageAdapter extends BaseQuickAdapter<ReportSignageBean.DataBean.ListBean, BaseViewHolder> {

    private Context mContext;

    public ReportSIgnageAdapter(Context context) {
        super(R.layout.item_raport_signage);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportSignageBean.DataBean.ListBean item) {

        TextView mTvName = helper.getView(R.id.tv_name);
        TextView mBoardCode = helper.getView(R.id.tv_code);
        TextView mBoardStatus = helper.getView(R.id.tv_status);

        // boardStatus is compared as a String, so numeric codes must arrive as text such as "3". A
        // value outside "1" to "5" changes neither the label nor the colors.
        switch (item.boardStatus) {
            case "1":
                mBoardStatus.setText("待绑定");
                mTvName.setTextColor(Color.parseColor("#999999"));
                mBoardCode.setTextColor(Color.parseColor("#999999"));
                mBoardStatus.setTextColor(Color.parseColor("#999999"));
                break;
            case "2":
                mBoardStatus.setText("已归还");
                mTvName.setTextColor(Color.parseColor("#999999"));
                mBoardCode.setTextColor(Color.parseColor("#999999"));
                mBoardStatus.setTextColor(Color.parseColor("#999999"));
                break;
            case "3":
                mBoardStatus.setText("在用");
                mTvName.setTextColor(Color.parseColor("#576B94"));
                mBoardCode.setTextColor(Color.parseColor("#576B94"));
                mBoardStatus.setTextColor(Color.parseColor("#576B94"));
                break;
            case "4":
                mBoardStatus.setText("已报废");
                mTvName.setTextColor(Color.parseColor("#999999"));
                mBoardCode.setTextColor(Color.parseColor("#999999"));
                mBoardStatus.setTextColor(Color.parseColor("#999999"));
                break;
            case "5":
                mBoardStatus.setText("已归还");
                mTvName.setTextColor(Color.parseColor("#999999"));
                mBoardCode.setTextColor(Color.parseColor("#999999"));
                mBoardStatus.setTextColor(Color.parseColor("#999999"));
                break;
        }

        // The name shown comes from setBoardName, not from a field called boardName.
        mTvName.setText(item.setBoardName);
        mBoardCode.setText(item.boardCode);
    }
}
