/*
 * ButterKnife binding for InputReporterActivity. The constructor finds each annotated view in
 * source, assigns it to the matching activity field and sends btn_submit clicks to onViewClicked.
 * unbind undoes all of this. A missing id or a view of the wrong type makes the lookup throw, so
 * the layout must contain all five views.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class InputReporterActivity_ViewBinding implements Unbinder {
    private InputReporterActivity target;

    /**
     * Kept only so that unbind can remove the click listener, which holds a reference to the
     * activity.
     */
    private View viewBtnSubmit;

    public InputReporterActivity_ViewBinding(InputReporterActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this is called.
        this(target, target.getWindow().getDecorView());
    }

    public InputReporterActivity_ViewBinding(final InputReporterActivity target, View source) {
        this.target = target;

        View view;
        target.imgIsMust = Utils.findRequiredViewAsType(source, R.id.img_is_must, "field 'imgIsMust'", ImageView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        viewBtnSubmit = view;
        // The debouncing listener ignores further clicks until the next turn of the main loop, so
        // a quick double tap submits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        InputReporterActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIsMust = null;
        target.etName = null;
        target.line = null;
        target.etTel = null;
        target.btnSubmit = null;

        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
