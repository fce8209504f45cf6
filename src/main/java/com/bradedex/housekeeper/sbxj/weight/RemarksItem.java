/*
 * Compound view for a remarks input: it inflates a label, an editable field and a character
 * counter, and keeps the counter in step with the field's length. Callers fill the field with
 * setRemarksText, read it back with getRemarksText and lock or unlock it with needEnable. The
 * constructor runs initView before initData because the text watcher writes into the counter view
 * bound in initView.
 */
package com.bradedex.housekeeper.sbxj.weight;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.utils.TextSplitUtil;

public class RemarksItem extends FrameLayout {

    private TextView tv_count;
    private EditText et_remark;
    private String contentFormat = "%d/255";

    public RemarksItem(Context context ) {
        super(context);
        initView();
        initData();
    }

    private void initView() {
       View view =  LayoutInflater.from(getContext()).inflate(R.layout.item_remarks , this);
        et_remark = view.findViewById(R.id.et_remark);
        tv_count = view.findViewById(R.id.tv_count);

        TextView tvName = view.findViewById(R.id.tv_name);

        // The label text that comes from the layout is passed, together with "*", through
        // TextSplitUtil.handleText, and the result replaces the label.
        CharSequence name = TextSplitUtil.handleText(tvName.getText().toString(), "*");

        tvName.setText(name);
    }

    private void initData() {


        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including text set through setRemarksText, so a
                // 12-character remark shows "12/255"; this watcher only displays the length and
                // does not limit it.
                tv_count.setText(String.format(contentFormat,s.length()));

            }
        });

    }


    public void needEnable(boolean enable){
        et_remark.setEnabled(enable);
    }

    public void setRemarksText(String remarks){
        et_remark.setText(remarks);
    }

    public String getRemarksText(){
        return et_remark.getText().toString();
    }
}
