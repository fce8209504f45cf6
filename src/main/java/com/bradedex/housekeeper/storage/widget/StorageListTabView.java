/*
 * A five-tab header bar that inflates its own layout, where each tab is a clickable container with
 * a label and an underline view. A tap on a tab reports that tab's index (0 all, 1 msg, 2 gg, 3
 * fitment, 4 cancel) to the registered OnTitleListener and then highlights it through setBg. If no
 * listener has been set, a tap does nothing at all, not even the highlight. setBg is public, so
 * callers can change the highlighted tab from code without notifying the listener; the bar starts
 * with tab 0 highlighted.
 */
package com.bradedex.housekeeper.storage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;

public class StorageListTabView extends LinearLayout {

    /**
     * Kept for the colour lookups in setBg.
     */
    private Context context;
    private View line_all ;
    private TextView tv_all;
    private View line_cancel ;
    private TextView tv_cancel ;
    private View line_gg ;
    private TextView tv_gg ;
    private View line_msg ;
    private TextView tv_msg ;
    private View line_fitment ;
    private TextView tv_fitment ;
    private LinearLayout ll_all;
    private LinearLayout ll_cancel;
    private LinearLayout ll_fitment;
    private LinearLayout ll_msg;
    private LinearLayout ll_gg;
    /**
     * All three constructors store the context before calling initView, because initView calls
     * setBg, which already needs it.
     */
    public StorageListTabView(Context context) {
        super(context);
        this.context=context;
        initView(context);
    }
    public StorageListTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView(context);

    }
    public StorageListTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView(context);
    }

    private void initView(Context context){
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the children that were just added to it.
        View view = LayoutInflater.from(context).inflate(R.layout.storage_list_tab, this, true);
        ll_gg=view.findViewById(R.id.ll_gg);
        line_gg = view.findViewById(R.id.line_gg);
        tv_gg = view.findViewById(R.id.tv_gg);
        ll_all=view.findViewById(R.id.ll_all);
        line_all = view.findViewById(R.id.line_all);
        tv_all = view.findViewById(R.id.tv_all);
        ll_msg=view.findViewById(R.id.ll_msg);
        line_msg = view.findViewById(R.id.line_msg);
        tv_msg = view.findViewById(R.id.tv_msg);
        ll_fitment=view.findViewById(R.id.ll_fitment);
        line_fitment = view.findViewById(R.id.line_fitment);
        tv_fitment = view.findViewById(R.id.tv_fitment);
        ll_cancel=view.findViewById(R.id.ll_cancel);
        line_cancel = view.findViewById(R.id.line_cancel);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        // Highlights tab 0 at creation without notifying any listener, since none can be
        // registered yet.
        setBg(0);
        ll_all.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first and the highlight is only applied when a listener
                // exists, so without one the tab stays visually unchanged.
                if (onTitleListener != null) {
                    onTitleListener.onChange(0);
                    setBg(0);
                }
            }
        });
        ll_msg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTitleListener != null) {
                    onTitleListener.onChange(1);
                    setBg(1);
                }
            }
        });
        ll_gg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTitleListener != null) {
                    onTitleListener.onChange(2);
                    setBg(2);
                }
            }
        });
        ll_fitment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTitleListener != null) {
                    onTitleListener.onChange(3);
                    setBg(3);
                }
            }
        });
        ll_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTitleListener != null) {
                    onTitleListener.onChange(4);
                    setBg(4);
                }
            }
        });

    }
    /**
     * Clears every tab first (underline INVISIBLE, label colour_999999) and then highlights only
     * the chosen index. For example, setBg(2) leaves line_gg visible and tv_gg in main_color with
     * the other four grey. An index outside 0 to 4 matches no case and leaves all five tabs
     * unselected.
     */
    public void setBg(int type){
        line_gg.setVisibility(INVISIBLE);
        line_fitment.setVisibility(INVISIBLE);
        line_msg.setVisibility(INVISIBLE);
        line_cancel.setVisibility(INVISIBLE);
        line_all.setVisibility(INVISIBLE);
        // Colours are read from resources on every call rather than cached.
        tv_fitment.setTextColor(context.getResources().getColor(R.color.color_999999));
        tv_msg.setTextColor(context.getResources().getColor(R.color.color_999999));
        tv_gg.setTextColor(context.getResources().getColor(R.color.color_999999));
        tv_cancel.setTextColor(context.getResources().getColor(R.color.color_999999));
        tv_all.setTextColor(context.getResources().getColor(R.color.color_999999));
        switch (type){
            case 0:
                line_all.setVisibility(VISIBLE);
                tv_all.setTextColor(context.getResources().getColor(R.color.main_color));
                break;
            case 1:
                line_msg.setVisibility(VISIBLE);
                tv_msg.setTextColor(context.getResources().getColor(R.color.main_color));
                break;
            case 2:
                line_gg.setVisibility(VISIBLE);
                tv_gg.setTextColor(context.getResources().getColor(R.color.main_color));
                break;
            case 3:
                line_fitment.setVisibility(VISIBLE);
                tv_fitment.setTextColor(context.getResources().getColor(R.color.main_color));
                break;
            case 4:
                line_cancel.setVisibility(VISIBLE);
                tv_cancel.setTextColor(context.getResources().getColor(R.color.main_color));
                break;
        }
    }
    /**
     * Null until setOnTitleListener is called; while it is null, tab taps are ignored.
     */
    private OnTitleListener onTitleListener;

    public interface OnTitleListener {
        void onChange(int type);
    }
    /**
     * Passing null switches off tab taps again.
     */
    public void setOnTitleListener(OnTitleListener onTitleListener) {
        this.onTitleListener = onTitleListener;
    }
}
