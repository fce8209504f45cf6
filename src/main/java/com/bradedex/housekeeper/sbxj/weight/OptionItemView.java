/*
 * Shows one read-only row with a name at the start, a detail text at the end and an optional
 * divider below. The XML attributes of the OptionItemView styleable set each text, colour and
 * size, whether the detail keeps its compound drawables, and whether the divider is shown. Start
 * setters write tv_task_name and end setters write tv_task_detail.
 */
package com.bradedex.housekeeper.sbxj.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;

public class OptionItemView extends RelativeLayout {
    private TextView tv_task_name,tv_task_detail;
    private View split_line;

    /**
     * The second argument is not used, and no XML attributes are applied, so a row created in code
     * keeps the layout's defaults.
     */
    public OptionItemView(Context context, int defStyleRes) {
        super(context);
        initView();
    }

    public OptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initData(attrs);
    }

    public OptionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initData(attrs);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_sbxj_option_view, this);
        tv_task_name = view.findViewById(R.id.tv_task_name);
        tv_task_detail = view.findViewById(R.id.tv_task_detail);
        split_line = view.findViewById(R.id.split_line);
    }

    private void initData(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.OptionItemView);
        // Only the attributes actually present in XML are visited, and unhandled indices fall
        // through the switch without effect.
        for (int i = 0; i < ta.getIndexCount(); i++) {
            int index = ta.getIndex(i);
            // indices into the OptionItemView styleable
            switch (index) {
                // Indices 0 to 2 style the end view tv_task_detail, and 29 to 31 style the start
                // view tv_task_name.
                case 0:
                    String txt = ta.getString(index);
                    tv_task_detail.setText(txt);
                    break;
                case 1:
                    int txt_color = ta.getColor(index, Color.BLACK);
                    tv_task_detail.setTextColor(txt_color);
                    break;
                case 29:
                    String endTxt = ta.getString(index);
                    tv_task_name.setText(endTxt);
                    break;
                case 30:
                    int endTxtColor = ta.getColor(index, Color.BLACK);
                    tv_task_name.setTextColor(endTxtColor);
                    break;
                case 31:
                    // getDimension returns pixels, so the size is set in COMPLEX_UNIT_PX. The
                    // fallback of 18 is also in pixels.
                    float txt_size = ta.getDimension(index, 18);
                    tv_task_name.setTextSize(TypedValue.COMPLEX_UNIT_PX,txt_size);
                    break;
                case 2:
                    float txt_size2 = ta.getDimension(index, 18);
                    tv_task_detail.setTextSize(TypedValue.COMPLEX_UNIT_PX,txt_size2);
                    break;
                case 6:
                    boolean isLink = ta.getBoolean(index, false);
                    // A false value removes every compound drawable from the detail text, and true
                    // keeps whatever the layout gives it.
                    if(!isLink){
                        tv_task_detail.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                    }
                    break;
                case 7:
                    // The divider is hidden unless the attribute is true.
                    boolean isShow = ta.getBoolean(index, false);
                    split_line.setVisibility(isShow ? VISIBLE : GONE);
                    break;
            }
        }
        ta.recycle();
    }

    public void setStartText(String text) {
        tv_task_name.setText(text);
    }
    public void setEndText(String text) {
        tv_task_detail.setText(text);
    }
    public void setHtmlEndText(String text) {
        // The text is parsed as HTML, so markup such as tags and entities is rendered rather than
        // shown literally.
        tv_task_detail.setText(Html.fromHtml(text));
    }
    /**
     * Replaces any detail colour set through XML.
     */
    public void setEndTextColor(int color) {
        tv_task_detail.setTextColor(color);
    }


    public interface IOnclickListener {
        void onClick(View view);
    }
}
