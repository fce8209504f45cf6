/*
 * Shows a named row with a switch icon that flips between on and off each time the row is tapped,
 * and reports the new state to an optional listener. The state starts false and changes only
 * through that tap. The icon shown before the first tap comes from the inflated layout.
 * setItemText sets the label and treats null as empty.
 */
package com.bradedex.housekeeper.manager.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;

public class ItemCheckedView extends FrameLayout {
    private IOnClickItemListener listener;
    private ImageView iv_bt_switch;
    private RelativeLayout rl_item_complete_rate;
    private TextView tv_item_name;
    private boolean isChecked;

    /**
     * Receives the state after each toggle: true once switched on, false once switched off.
     */
    public interface IOnClickItemListener {
        void onChecked(boolean type);
    }

    public ItemCheckedView(Context context) {
        super(context);
        initView();
    }

    public ItemCheckedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ItemCheckedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setListener(IOnClickItemListener listener) {
        this.listener = listener;
    }

    private void initView() {
        // Inflating with this as root attaches the layout directly under this FrameLayout. The
        // returned view is therefore this, and the lookups search its new children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_checked_view, this);
        iv_bt_switch = view.findViewById(R.id.iv_bt_switch);
        rl_item_complete_rate = view.findViewById(R.id.rl_item_complete_rate);
        tv_item_name = view.findViewById(R.id.tv_item_name);
        rl_item_complete_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isChecked) {
                    isChecked = false;
                    iv_bt_switch.setImageResource(R.mipmap.icon_bt_close);
                } else {
                    isChecked = true;
                    iv_bt_switch.setImageResource(R.mipmap.icon_bt_open);
                }
                // The listener is optional; without one, a tap still flips the state and the icon.
                if (listener != null) {
                    listener.onChecked(isChecked);
                }
            }
        });
    }

    public void setItemText(String text) {
        // TextUtils.isEmpty is true for null, so a null label shows as empty text.
        tv_item_name.setText(TextUtils.isEmpty(text) ? "" : text);
    }
}
