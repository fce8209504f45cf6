package hik.hui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

    @Test
    public void anOutsideWatcherLastHearsTheTrimmedTextOfAPasteOverTheMaximum() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.Theme_AppCompat_Light);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);

        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.hui_edittext_input_max_num, "5").build();
        HuiLongEditText remark = new HuiLongEditText(activity, attrs);
        root.addView(remark);
        remark.requestFocus();
        StringBuilder kept = new StringBuilder();
        remark.addCustomerTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                kept.setLength(0);
                kept.append(s);
            }
        });
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("remark", "巡查发现问题较多"));
        remark.onTextContextMenuItem(android.R.id.paste);
        assertEquals("巡查发现问", remark.getText().toString());
        assertEquals("巡查发现问", kept.toString());
    }

    @Test
    public void theLongInputCanStillBeTappedAndTypedInWhenCopyAndPasteAreForbiddenAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.Theme_AppCompat_Light);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);

        HuiLongEditText remark = new HuiLongEditText(activity, Robolectric.buildAttributeSet().build());
        root.addView(remark);
        remark.setForbidCopyAndPaste(false);
        remark.setForbidCopyAndPaste(true);
        assertTrue(remark.isFocusableInTouchMode());
        assertTrue(remark.isClickable());
        assertNotNull(remark.getMovementMethod());
        assertFalse(remark.isLongClickable());
    }
}
