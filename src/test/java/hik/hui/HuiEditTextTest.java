package hik.hui;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import hik.business.bbg.pephone.R;
import hik.hui.edittext.HuiExtendEditText;
import hik.hui.edittext.HuiLongEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The HUI inputs that the patrol forms use: the long input stops at its maximum while it is being
 * typed in, and the extended input's clear button shows for focused text and empties it.
 */
@RunWith(RobolectricTestRunner.class)
public class HuiEditTextTest {

    @Test
    public void theLongInputKeepsToItsMaximumAndTheClearButtonEmptiesTheExtendedInput() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.Theme_AppCompat_Light);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);

        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.hui_edittext_input_max_num, "5").build();
        HuiLongEditText remark = new HuiLongEditText(activity, attrs);
        root.addView(remark);
        remark.requestFocus();
        remark.setText("巡查发现问题较多");
        assertEquals("巡查发现问", remark.getText().toString());

        AttributeSet extendAttrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.hui_edittext_left_text, "整改说明").build();
        HuiExtendEditText input = new HuiExtendEditText(activity, extendAttrs);
        root.addView(input);
        View clear = input.findViewById(R.id.hui_extend_edittext_clear_ic);
        input.getEditText().requestFocus();
        input.getEditText().setText("已整改");
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", input.getText());
        assertEquals(View.GONE, clear.getVisibility());
    }
}
