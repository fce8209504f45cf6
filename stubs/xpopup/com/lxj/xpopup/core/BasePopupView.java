/* Stand-in for XPopup (com.lxj.xpopup): a small working replacement written from the project's calls. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * A popup shown over the activity: this view fills the window (shaded when hasShadowBg), and the
 * subclass's layout (getImplLayoutId) sits in it where the subclass puts it. onCreate runs once,
 * the first time the popup is shown, after the layout is inflated.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    protected final FrameLayout contentHolder;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        contentHolder = new FrameLayout(context);
        contentHolder.setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupInfo.dismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
    }

    /** The layout of the popup's content; 0 when a subclass builds it in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the content layout is in place. */
    protected void onCreate() {
    }

    /** Where the content goes inside this full-window view. */
    protected FrameLayout.LayoutParams contentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** Puts the content in place; by default it inflates getImplLayoutId. */
    protected void initContent() {
        int layout = getImplLayoutId();
        if (layout != 0) {
            LayoutInflater.from(getContext()).inflate(layout, contentHolder, true);
        }
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return this;
        }
        if (!created) {
            initContent();
            addView(contentHolder, contentLayoutParams());
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0x00000000);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            onCreate();
        }
        if (popupInfo.popupAnimation == PopupAnimation.TranslateFromLeft) {
            TranslateAnimation in = new TranslateAnimation(-activity.getWindow().getDecorView().getWidth(), 0, 0, 0);
            in.setDuration(250);
            contentHolder.startAnimation(in);
        }
        return this;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            onDismiss();
        }
    }

    /** Called after the popup left the screen. */
    protected void onDismiss() {
    }


    /** The window rectangle of a view, for popups placed beside it. */
    protected static Rect windowRect(View v) {
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        return new Rect(loc[0], loc[1], loc[0] + v.getWidth(), loc[1] + v.getHeight());
    }

    static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
