/*
 * A title bar for layouts: back arrow on the left, title in the middle, an optional action
 * text ("save") on the right. Taps go to OnNacigationTitleCallback.onBackClick and
 * OnNacigationSaveCallback.onSaveBackClick.
 */
package www.bradedex.com.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NavigationView extends RelativeLayout {

    public interface OnNacigationTitleCallback {
        void onBackClick();
    }

    public interface OnNacigationSaveCallback {
        void onSaveBackClick();
    }

    private TextView backView;
    private TextView titleView;
    private TextView saveView;
    private OnNacigationTitleCallback titleCallback;
    private OnNacigationSaveCallback saveCallback;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (48 * density));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        int pad = (int) (14 * density);

        backView = new TextView(context);
        backView.setText("\u2039");
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        backView.setTextColor(Color.parseColor("#333333"));
        backView.setGravity(Gravity.CENTER);
        backView.setPadding(pad, 0, pad, 0);
        backView.setOnClickListener(v -> {
            if (titleCallback != null) {
                titleCallback.onBackClick();
            }
        });
        LayoutParams backParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (48 * density));
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(backView, backParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        titleParams.leftMargin = (int) (64 * density);
        titleParams.rightMargin = (int) (64 * density);
        addView(titleView, titleParams);

        saveView = new TextView(context);
        saveView.setText("保存");
        saveView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        saveView.setTextColor(Color.parseColor("#333333"));
        saveView.setGravity(Gravity.CENTER);
        saveView.setPadding(pad, 0, pad, 0);
        saveView.setVisibility(View.GONE);
        saveView.setOnClickListener(v -> {
            if (saveCallback != null) {
                saveCallback.onSaveBackClick();
            }
        });
        LayoutParams saveParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (48 * density));
        saveParams.addRule(ALIGN_PARENT_RIGHT);
        saveParams.addRule(CENTER_VERTICAL);
        addView(saveView, saveParams);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    /** The text of the right-hand action. */
    public void setSave(String text) {
        saveView.setText(text);
    }

    /** Shows or hides the right-hand action (View.VISIBLE / GONE ...). */
    public void setSaveVISIBLE(int visibility) {
        saveView.setVisibility(visibility);
    }

    public void setOnNavigationCallback(OnNacigationTitleCallback callback) {
        this.titleCallback = callback;
    }

    /** Sets the action's listener and shows the action. */
    public void setOnNavigationSave(OnNacigationSaveCallback callback) {
        this.saveCallback = callback;
        saveView.setVisibility(View.VISIBLE);
    }
}
