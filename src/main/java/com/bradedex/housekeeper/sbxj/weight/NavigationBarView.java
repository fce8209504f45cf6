/*
 * Builds a title bar from an inflated layout that holds a back button, a center title, an optional
 * right-hand action and a bottom line. The look of each part comes from the NavigationBarView XML
 * attributes. The back button finishes the host Activity, and the right action is reported to an
 * optional IOnclickListener. The public setters change the texts and the visibility of the right
 * action after inflation.
 */
package com.bradedex.housekeeper.sbxj.weight;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;

public class NavigationBarView extends RelativeLayout implements View.OnClickListener {
    /**
     * tv_back is bound to R.id.iv_back, and title_bar_line is a TextView used as the divider.
     */
    private TextView tv_back,tv_title,tv_right_title,title_bar_line;
    private View view;
    private IOnclickListener iOnclickListener;

    /**
     * Creating the bar in code applies no XML attributes, so every part keeps the look defined in
     * the layout.
     */
    public NavigationBarView(Context context) {
        super(context);
        initView();
    }

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initData(attrs);
    }

    public NavigationBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initData(attrs);
    }

    private void initView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_sbxj_title_view, this);
        tv_back = view.findViewById(R.id.iv_back);
        tv_title = view.findViewById(R.id.tv_title);
        tv_right_title = view.findViewById(R.id.tv_right_title);
        title_bar_line = view.findViewById(R.id.title_bar_line);
        tv_back.setOnClickListener(this);
        tv_right_title.setOnClickListener(this);
    }

    private void initData(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.NavigationBarView);
        // getIndexCount and getIndex cover only the attributes actually set in XML, so parts left
        // unset keep their layout defaults.
        for (int i = 0; i < ta.getIndexCount(); i++) {
            int index = ta.getIndex(i);
            // indices into the NavigationBarView styleable
            switch (index) {
                case 3:
                    Drawable right_drawable = ta.getDrawable(index);
                    // The drawable goes on the right side of the right-hand title, at its
                    // intrinsic size.
                    tv_right_title.setCompoundDrawablesWithIntrinsicBounds(null,null,right_drawable,null);
                    break;
                case 5:
                    String right_txt = ta.getString(index);
                    tv_right_title.setText(right_txt);
                    break;
                case 0:
                    String center_txt = ta.getString(index);
                    tv_title.setText(center_txt);
                    break;
                case 6:
                    int txt_color = ta.getColor(index, Color.WHITE);
                    tv_title.setTextColor(txt_color);
                    break;
                case 7:
                    // getDimension already returns pixels, which is why the size is applied in
                    // COMPLEX_UNIT_PX to avoid scaling it a second time. The fallback of 18 is
                    // therefore in pixels too.
                    float txt_size = ta.getDimension(index, 18);
                    tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,txt_size);
                    break;
                case 8:
                    int right_txt_color = ta.getColor(index, Color.WHITE);
                    tv_right_title.setTextColor(right_txt_color);
                    break;
                case 9:
                    float right_txt_size = ta.getDimension(index, 16);
                    tv_right_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,right_txt_size);
                    break;
                // This attribute is a colour, not a drawable: the fixed back_image mipmap is
                // tinted with it through SRC_ATOP, which keeps the icon's shape and replaces its
                // colour.
                case 4:
                    int color = ta.getColor(index, Color.WHITE);
                    Drawable left_drawable = getContext().getResources().getDrawable(R.mipmap.back_image).mutate();
                    left_drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    tv_back.setCompoundDrawablesWithIntrinsicBounds(left_drawable,null,null,null);
                    break;
                case 10:
                    int background_color = ta.getColor(index, Color.WHITE);
                    // inflate with this as root and attach set to true returns the root, so this
                    // colours the bar itself.
                    view.setBackgroundColor(background_color);
                    break;
                case 1:
                    boolean isShow = ta.getBoolean(index, false);
                    // Both visibility flags fall back to false, so an attribute present without a
                    // usable boolean hides its part.
                    title_bar_line.setVisibility(isShow ? VISIBLE : GONE);
                    break;
                case 2:
                    boolean show = ta.getBoolean(index, false);
                    tv_right_title.setVisibility(show ? VISIBLE : GONE);
                    break;
                default:
                    break;
            }
        }
        ta.recycle();
    }

    public void setEnableEndView(String text,boolean enable) {
        // Whenever this is called, the right-hand text colour becomes 0xFFD71438, replacing any
        // colour set in XML.
        tv_right_title.setTextColor(0xFFD71438);
        tv_right_title.setVisibility(enable ? View.VISIBLE : View.GONE);
        tv_right_title.setText(text);
    }
    public void shutDownEndView() {
        tv_right_title.setVisibility(View.GONE);
    }

    public void setCenterTitle(String text) {
        tv_title.setText(text);
    }
    public void setRightTitle(String text) {
        tv_right_title.setText(text);
    }


    @Override
    public void onClick(View v) {
        // Only the right title and the back button have this listener, so every other click is
        // treated as back.
        if(v.getId() == R.id.tv_right_title){
            if(iOnclickListener != null){
                iOnclickListener.onEndClick(v);
            }
        }else {
            Context context = getContext();
            // With a context that is not an Activity, such as a wrapper context, a back click does
            // nothing.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }

    public void setListener(IOnclickListener listener) {
        this.iOnclickListener = listener;
    }

    public interface IOnclickListener {
        void onEndClick(View view);
    }
}
