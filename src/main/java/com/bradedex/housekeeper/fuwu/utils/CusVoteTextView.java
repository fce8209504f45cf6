/*
 * A text view that draws its text in a typeface loaded from a font file bundled in the app's
 * assets. All three constructors call init, so the font is applied both when the view is inflated
 * from XML and when it is created in code.
 */
package com.bradedex.housekeeper.fuwu.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CusVoteTextView extends AppCompatTextView {
    public CusVoteTextView(Context context) {
        super(context);
        init();
    }

    public CusVoteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CusVoteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The font is not loaded in the layout editor preview, where isInEditMode is true.
        if (!isInEditMode()) {
            Typeface font = Typeface.createFromAsset(getContext().getAssets(), "YouSheBiaoTiHei.ttf");
            setTypeface(font);
        }
    }
}
