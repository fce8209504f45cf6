/*
 * Lists files by name with a check indicator. The indicator shows each FileBean's isChecked state.
 */
package com.bradedex.housekeeper.report.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.model.FileBean;

public class ReportZipAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {
    public ReportZipAdapter() {
        super(R.layout.item_report_person_chose);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean item) {
        TextView content = helper.itemView.findViewById(R.id.content);
        // item.file must be non-null, because its name is read directly.
        content.setText(item.file.getName());
        ImageView checkStatus = helper.getView(R.id.check_status);
        // A checked item gets the filled rounded drawable, and an unchecked one gets the
        // transparent drawable. Both branches are needed so that recycled rows reset.
        if(item.isChecked){
            checkStatus.setImageResource(R.drawable.bg_red_d7_coner30);
        }else{
            checkStatus.setImageResource(R.drawable.bg_transparent);
        }
    }
}
