/*
 * Binds ClockModeActivity's hint texts, NFC image, note and connection layouts and title bar to
 * the layout's views by id. It also routes clicks on the submit view to the activity's
 * buttonOnClock. view2131297021 keeps that submit view so unbind can detach its listener. unbind
 * nulls every field and may run only once.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.weight.NavigationBarView;

public class ClockModeActivity_ViewBinding implements Unbinder {
    private ClockModeActivity target;

    /**
     * Kept only so unbind can remove the click listener it sets.
     */
    private View view2131297021;

    public ClockModeActivity_ViewBinding(ClockModeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClockModeActivity_ViewBinding(final ClockModeActivity target, View source) {
        this.target = target;

        target.textHint = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'textHint'", TextView.class);
        target.imgNfc = Utils.findRequiredViewAsType(source, R.id.img_nfc, "field 'imgNfc'", ImageView.class);
        target.textHintnfc = Utils.findRequiredViewAsType(source, R.id.text_hintnfc, "field 'textHintnfc'", TextView.class);
        target.rlNote = Utils.findRequiredViewAsType(source, R.id.rl_note, "field 'rlNote'", RelativeLayout.class);
        target.rl_connect_success = Utils.findRequiredViewAsType(source, R.id.rl_connect_success, "field 'rl_connect_success'", RelativeLayout.class);
        target.nbTitleBar = Utils.findRequiredViewAsType(source, R.id.nb_title_bar, "field 'nbTitleBar'", NavigationBarView.class);

        // A single lookup serves both the submit field and the click handler; castView then checks
        // that the view is a TextView.
        view2131297021 = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'buttonOnClock'");
        target.submit = Utils.castView(view2131297021, R.id.submit, "field 'submit'", TextView.class);

        // DebouncingOnClickListener drops taps that come in too quickly after an accepted one, so
        // a double tap does not run buttonOnClock twice.
        view2131297021.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.buttonOnClock(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ClockModeActivity target = this.target;
        // A second unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textHint = null;
        target.imgNfc = null;
        target.textHintnfc = null;
        target.rlNote = null;
        target.submit = null;
        target.rl_connect_success = null;
        target.nbTitleBar = null;

        // The listener is removed before the reference is dropped; otherwise the submit view would
        // keep holding the listener and, through it, the target.
        view2131297021.setOnClickListener(null);
        view2131297021 = null;
    }
}
