/*
 * A numeric stepper built on HuiStepper, with an editable text field whose value is checked as the
 * user types. Every text change passes through InputTextWatcher, which strips a leading zero,
 * rejects malformed text and posts mDelayRunnable. That runnable calls editing(), which pushes the
 * value into mStepperModel and caps it at the maximum. When the field loses focus, editDone()
 * clamps the value to both minimum and maximum and redraws the stepper. initView() must bind the
 * views before any styling, listener or width calls touch them.
 */
package hik.business.bbg.pephone.commonlib.widget.stepper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hik.hui.stepper.base.HuiStepper;
import com.hik.hui.stepper.util.HuiCommonResUtil;
import com.hik.hui.stepper.util.Utils;
import com.hik.hui.stepper.widget.CustomEditView;
import com.hik.huicommon.HuiCommonSDK;

import hik.business.bbg.pephone.R;

public class PephoneStepper extends HuiStepper {
    /**
     * A multi-character integer entry that starts with this digit loses it.
     */
    private static final String ZERO = "0";
    private LinearLayout mRootView;
    private CustomEditView mContentEt;
    private RelativeLayout mRlStepper;

    public PephoneStepper(Context context) {
        this(context, null);
    }

    public PephoneStepper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PephoneStepper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void updateContentView() {
        // The value is shown as a float in decimal mode, so 3 shows as "3.0", and as an int
        // otherwise.
        if (mEnableNumberDecimal) {
            mContentEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mContentEt.setText(String.valueOf(mStepperModel.getStepperValue().floatValue()));
        } else {
            mContentEt.setInputType(InputType.TYPE_CLASS_NUMBER);
            mContentEt.setText(String.valueOf(mStepperModel.getStepperValue().intValue()));
        }
        // Puts the cursor after the last character so typing appends to the value.
        mContentEt.setSelection(mContentEt.getText() == null ? 0 : mContentEt.getText().toString().length());
    }

    @Override
    protected void minusButtonOnClick(View v) {
        // The minus and add buttons only close the keyboard and end editing here, which also
        // commits the typed text through the focus listener.
        onKeyHide();
    }

    @Override
    protected void addButtonOnClick(View v) {
        onKeyHide();
    }

    @Override
    protected void initView() {
        // The layout is inflated straight into this view.
        View view = inflate(getContext(), R.layout.pephone_stepper, this);

        // The base class binds its own views first; mMinusLl and mAddLl are used below.
        super.initView(view);
        mRlStepper = view.findViewById(R.id.rlStepper);
        // Tapping the stepper body focuses the field, opens the keyboard and rewrites the text
        // from the model. The lambda runs only on a click, after mContentEt is assigned below.
        mRlStepper.setOnClickListener(v -> {
            mContentEt.requestFocus();
            Utils.showKeyboard(mContentEt);
            updateContentView();
        });
        mContentEt = view.findViewById(R.id.stepper_rounder_rect_can_edit_content);
        mRootView = view.findViewById(R.id.root_view);


        // These calls use mContentEt and mRlStepper, so they must come after the findViewById
        // lookups.
        setCommonSdkRes();
        setContentWidth((int) Utils.dp2px(getContext(), 64));
        setListener();
        updateUI();
    }

    private void setCommonSdkRes() {
        setBackgroundColor(Color.parseColor(HuiCommonSDK.getInstance().getColorObject(getContext()).getNeutralf()));
        setViewSelectorBg(mMinusLl);
        setViewSelectorBg(mAddLl);
        mContentEt.setTextColor(Color.parseColor(HuiCommonSDK.getInstance().getColorObject(getContext()).getNeutral2()));
        mContentEt.setTextSize(HuiCommonSDK.getInstance().getFontObject(getContext()).getMinorTextTitle());
        setTextShape(mContentEt);
    }

    private void setTextShape(View view) {
    }

    private void setViewSelectorBg(View view) {
        // Both drawables share the Neutralf fill and a 1dp border; only the border colour differs
        // (Neutral7 for normal, Neutral6 for hover).
        GradientDrawable normal = HuiCommonResUtil.createGradientDrawable(Color.parseColor(HuiCommonSDK.getInstance().getColorObject(view.getContext()).getNeutralf()),
                Color.parseColor(HuiCommonSDK.getInstance().getColorObject(view.getContext()).getNeutral7()), (int) Utils.dp2px(getContext(), 1), 0, 0);
        GradientDrawable hover = HuiCommonResUtil.createGradientDrawable(Color.parseColor(HuiCommonSDK.getInstance().getColorObject(view.getContext()).getNeutralf()),
                Color.parseColor(HuiCommonSDK.getInstance().getColorObject(view.getContext()).getNeutral6()), (int) Utils.dp2px(getContext(), 1), 0, 0);
        // The first three state slots get the hover drawable and the last slot gets the normal
        // one.
        view.setBackground(HuiCommonResUtil.createStateListDrawable(hover, hover, hover, normal));
    }

    private void setListener() {
        mContentEt.addTextChangedListener(new InputTextWatcher());
        mContentEt.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            // Losing focus is the commit point: editDone() clamps the value and redraws.
            if (hasFocus) {
                mContentEt.setTextColor(Color.parseColor(HuiCommonSDK.getInstance().getColorObject(getContext()).getNeutral4()));
            } else {
                mContentEt.setTextColor(Color.parseColor(HuiCommonSDK.getInstance().getColorObject(getContext()).getNeutral2()));
                onKeyHide();
                editDone();
            }
        });
        mContentEt.setOnKeyBoardHideListener((keyCode, event) -> {
            onKeyHide();
        });
    }

    /**
     * Clearing focus fires the focus listener, which calls editDone(). When the listener calls
     * back into this method, the field is already unfocused, so the calls do not loop.
     */
    private void onKeyHide() {
        mContentEt.clearFocus();
        Utils.hideKeyboard(mContentEt);
        if (mDelayRunnable != null) {
            mContentEt.removeCallbacks(mDelayRunnable);
        }
    }

    /**
     * Valid only after initView() has run, because mRlStepper is null until then.
     */
    public void setContentWidth(int w) {
        ViewGroup.LayoutParams params = mRlStepper.getLayoutParams();
        params.width = w;
        mRlStepper.setLayoutParams(params);
    }

    /**
     * The root view's layout params must be LinearLayout.LayoutParams, or the cast throws.
     */
    public void setLayoutWidth(int w) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRootView.getLayoutParams();
        params.width = w;
        mRootView.setLayoutParams(params);
    }

    public EditText getContentView() {
        return mContentEt;
    }

    /**
     * Posted with zero delay after each edit, so editing() runs on a later turn of the message
     * loop, after the text watcher returns. Each new change removes a still-pending post.
     */
    private Runnable mDelayRunnable = () -> {
        editing();
    };

    private class InputTextWatcher implements TextWatcher {
        private String mPreString;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // This snapshot is what gets restored when the new text fails validation.
            mPreString = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mDelayRunnable != null) {
                mContentEt.removeCallbacks(mDelayRunnable);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            int length = editable.toString().length();
            String str = editable.toString();
            if (length > 1) {
                String temp = editable.toString();
                // In integer mode "05" becomes "5". The replace triggers this watcher again for
                // the shortened text, while str still holds "05".
                if (temp.startsWith(ZERO)) {
                    if (!mEnableNumberDecimal) {
                        editable.replace(0, 1, "");
                    }
                }

            }
            if (!isValidNumeric(str)) {
                // Setting the old text runs the watcher again with that text, which passes and
                // posts the runnable.
                mContentEt.setText(mPreString);
                mContentEt.setSelection(mContentEt.length());
            }
            mContentEt.postDelayed(mDelayRunnable, 0);
        }
    }


    /**
     * Accepts only digits with at most one dot and at most one digit after it, and has no minus
     * sign. For example, "12.5" passes and "12.55" fails. "12." takes the one-part branch because
     * split drops the trailing empty string, and an empty string passes.
     */
    public boolean isValidNumeric(String str) {
        if (str.contains("..")) {
            return false;
        }
        if (str.contains(".")) {
            String[] split = str.split("\\.");
            if (split.length > 2) {
                return false;
            }
            if (split.length == 1) {
                for (int i = 0; i < split[0].length(); i++) {
                    if (!Character.isDigit(split[0].charAt(i))) {
                        return false;
                    }
                }
            } else if (split.length == 2) {
                for (int i = 0; i < split[0].length(); i++) {
                    if (!Character.isDigit(split[0].charAt(i))) {
                        return false;
                    }
                }
                if (split[1].length() > 1) {
                    return false;
                }
                for (int i = 0; i < split[1].length(); i++) {
                    if (!Character.isDigit(split[1].charAt(i))) {
                        return false;
                    }
                }
            }
        } else {
            for (int i = 0; i < str.length(); i++) {
                if (!Character.isDigit(str.charAt(i))) {

                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only the maximum is enforced while typing, so a partial entry below the minimum can stay in
     * the field until editDone(). With a maximum of 10, typing "15" sets the value to 10 and
     * rewrites the text. Text that does not parse, such as ".", leaves the model unchanged.
     */
    private void editing() {
        String content = mContentEt.getText() == null ? "" : mContentEt.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            float value = 0;
            try {
                value = Float.parseFloat(content);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return;
            }
            if (value > mStepperModel.getMaxStepperValue().floatValue()) {
                mStepperModel.setStepperValue(mStepperModel.getMaxStepperValue());
                updateContentView();
                updateMinusAndAddEnableStatus(mStepperModel.getMaxStepperValue());
            } else {
                mStepperModel.setStepperValue(value);
                updateMinusAndAddEnableStatus(value);
                if (mDelayRunnable != null) {
                    mContentEt.removeCallbacks(mDelayRunnable);
                }

            }
        }
    }

    private void editDone() {
        String content = mContentEt.getText() == null ? "" : mContentEt.getText().toString();
        // An emptied field falls back to the minimum value.
        if (TextUtils.isEmpty(content)) {
            mStepperModel.setStepperValue(mStepperModel.getMinStepperValue());
            updateUI();
        } else {
            float value = 0;
            try {
                value = Float.parseFloat(content);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // This branch clamps at both ends: with min 1 and max 10, "0" becomes 1 and "12"
            // becomes 10. The update goes through updateUI() rather than
            // updateMinusAndAddEnableStatus().
            if (value >= mStepperModel.getMaxStepperValue().floatValue()) {
                mStepperModel.setStepperValue(mStepperModel.getMaxStepperValue());
                updateUI();
            } else if (value <= mStepperModel.getMinStepperValue().floatValue()) {
                mStepperModel.setStepperValue(mStepperModel.getMinStepperValue());
                updateUI();
            } else {
                mStepperModel.setStepperValue(value);
                updateUI();
            }
        }
    }
}
