/*
 * Builds a two-page panel for browsing and managing preset points. The first page steps through an
 * in-memory list with prev/next buttons and offers invoke, edit, clear and add; the second page
 * shows a name field with save and cancel. currentPresetIndex points into presetPoints,
 * getPresetName clamps it, and updatePrevNextAndOperationButton enables buttons from that index
 * and the list size. Clicks only report to the registered action callbacks; the list changes only
 * when the host calls setPresetPoints, addPresetPoint, removePresetPoint or modifyPresetPoint.
 * currentMode records whether the second page was opened for adding or for editing, so that save
 * knows which callback to call.
 */
package hik.business.ebg.video.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import hik.business.bbg.hipublic.utils.KeyboardUtil;
import hik.business.bbg.pephone.R;

import java.util.LinkedList;
import java.util.List;

/**
 * @desc: 预置点
 */
public class PresetView extends LinearLayout {

  /**
   * Modes decide what the save button does; MODE_FIRST_PAGE means neither an add nor an edit is in
   * progress.
   */
  private static int MODE_FIRST_PAGE = 0;
  private static int MODE_ADD = 1;
  private static int MODE_EDIT = 2;
  private View iv_preset_prev;
  private View iv_preset_next;
  private View tv_preset_invoke;
  private View tv_preset_edit;
  private View tv_preset_clear;
  private View iv_preset_add;
  private View tv_preset_save;
  private View tv_preset_cancel;
  private View ll_preset_name_container;
  private View ll_preset_operation_container;
  private EditText et_preset_name;
  private TextView tv_preset_name;
  private View ll_preset_submit_container;

  private int currentMode = MODE_FIRST_PAGE;

  /**
   * The view owns this list: setPresetPoints copies entries into it, and getPresetPoints returns
   * this same instance, so changes made through that reference skip the label and button refresh.
   */
  private List<PresetPoint> presetPoints = new LinkedList<>();
  /**
   * Position in presetPoints of the preset shown in tv_preset_name, or -1 while the list is empty.
   */
  private int currentPresetIndex = -1;

  private InvokeAction invokeAction;
  private ClearAction clearAction;
  private AddPresetAction addPresetAction;
  private EditPresetAction savePresetAction;
  /**
   * Name shown when edit was pressed; on save it finds the point whose preset index the renamed
   * point keeps.
   */
  private String oldPresetName;

  public PresetView(Context context) {
    this(context, null);
  }

  public PresetView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.ebg_video_preset_view, this);
    setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    setBackgroundResource(R.drawable.ebg_video_v_bg_round);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER_HORIZONTAL);
    setMinimumWidth(dp2px(MINIMUM_WIDTH_DP));
    setMinimumHeight(dp2px(MINIMUM_HEIGHT_DP));
    setClickable(true);
    setFocusable(true);
    int padding = dp2px(10);
    setPadding(padding, padding, padding, padding);

    //PresetName Container
    ll_preset_name_container = findViewById(R.id.ll_preset_name_container);
    iv_preset_prev = findViewById(R.id.iv_preset_prev);
    // The index may leave the valid range here; getPresetName clamps it back before the buttons
    // are refreshed, so these two calls must stay in this order.
    iv_preset_prev.setOnClickListener(v -> {
      currentPresetIndex--;
      tv_preset_name.setText(getPresetName());
      updatePrevNextAndOperationButton();
    });

    tv_preset_name = (TextView) findViewById(R.id.tv_preset_name);

    iv_preset_next = findViewById(R.id.iv_preset_next);
    iv_preset_next.setOnClickListener(v -> {
      currentPresetIndex++;
      tv_preset_name.setText(getPresetName());
      updatePrevNextAndOperationButton();
    });

    //Operation Container
    ll_preset_operation_container = findViewById(R.id.ll_preset_operation_container);

    tv_preset_invoke = findViewById(R.id.tv_preset_invoke);
    // Looks the preset up by the displayed name, not by currentPresetIndex; with duplicate names
    // the first match is passed, and if nothing matches the callback gets null.
    tv_preset_invoke.setOnClickListener(v -> {
      if (invokeAction != null) {
        String presetName = tv_preset_name.getText().toString().trim();
        invokeAction.onPresetInvoke(getPresetPointByName(presetName));
      }
    });

    tv_preset_edit = findViewById(R.id.tv_preset_edit);
    tv_preset_edit.setOnClickListener(v -> {
      // Captured before the field can be edited, so save can still find the original point.
      oldPresetName = tv_preset_name.getText().toString().trim();
      et_preset_name.setText(oldPresetName);
      // Puts the cursor at the start of the prefilled name.
      et_preset_name.setSelection(0);
      KeyboardUtil.showKeyboard(et_preset_name);
      currentMode = MODE_EDIT;
      //切换到第二页
      switchPage(false);
    });

    tv_preset_clear = findViewById(R.id.tv_preset_clear);
    tv_preset_clear.setOnClickListener(v -> {
      if (clearAction != null) {
        String presetName = tv_preset_name.getText().toString().trim();
        clearAction.onPresetClear(getPresetPointByName(presetName));
      }
    });

    iv_preset_add = findViewById(R.id.iv_preset_add);
    iv_preset_add.setOnClickListener(v -> {
      // Clears any text left from an earlier edit, so the add page always opens empty.
      et_preset_name.setText("");
      KeyboardUtil.showKeyboard(et_preset_name);
      currentMode = MODE_ADD;
      //切换到第二页
      switchPage(false);
    });


    //Add Container
    et_preset_name = (EditText) findViewById(R.id.et_preset_name);
    // Limits names to 32 characters as they are typed.
    et_preset_name.setFilters(new InputFilter[]{
        new InputFilter.LengthFilter(32)
    });

    //Submit Container
    ll_preset_submit_container = findViewById(R.id.ll_preset_submit_container);
    tv_preset_save = findViewById(R.id.tv_preset_save);
    tv_preset_save.setOnClickListener(v -> {
      if (currentMode == MODE_ADD && addPresetAction != null) {
        String presetName = et_preset_name.getText().toString().trim();
        // An empty name reports null and returns early, leaving the second page and the keyboard
        // open so the user can retry.
        if (TextUtils.isEmpty(presetName)) {
          addPresetAction.onPresetAdd(null);
          return;
        } else {
          KeyboardUtil.hideKeyboard(et_preset_name);
          // The new index is one more than the largest existing index, 1 for an empty list, and
          // capped at 255. Indexes 3 and 7 give 8; a largest index of 255 gives 256, which becomes
          // 255.
          int presetIndex = -1;
          if (presetPoints.isEmpty()) {
            presetIndex = 1;
          } else {
            for (PresetPoint presetPoint : presetPoints) {
              presetIndex = Math.max(presetIndex, presetPoint.getPresetIndex());
            }
            presetIndex++;
            if (presetIndex >= 256) {
              presetIndex = 255;
            }
          }
          addPresetAction.onPresetAdd(new PresetPoint(presetIndex, presetName));
        }
      }

      if (currentMode == MODE_EDIT && savePresetAction != null) {
        String presetName = et_preset_name.getText().toString().trim();
        // Unlike add, the keyboard is hidden before the empty check, but an empty name still keeps
        // the second page open.
        KeyboardUtil.hideKeyboard(et_preset_name);
        if (TextUtils.isEmpty(presetName)) {
          savePresetAction.onPresetEdit(null);
          return;
        } else {
          // Sends the old point's index with the new name; if the old name is no longer in the
          // list the callback gets null, and the page still closes.
          PresetPoint presetPointByName = getPresetPointByName(oldPresetName);
          if (presetPointByName == null) {
            savePresetAction.onPresetEdit(null);
          } else {
            savePresetAction.onPresetEdit(new PresetPoint(presetPointByName.getPresetIndex(), presetName));
          }
        }
      }

      //回到第一页
      switchPage(true);
      // Reached for both modes and also when no matching callback is set, so save returns to the
      // first page in every case except an empty name.
      currentMode = MODE_FIRST_PAGE;
    });

    tv_preset_cancel = findViewById(R.id.tv_preset_cancel);
    tv_preset_cancel.setOnClickListener(v -> {
      KeyboardUtil.hideKeyboard(et_preset_name);
      currentMode = MODE_FIRST_PAGE;
      switchPage(true);
    });

    // Starts on the first page with every button disabled, because the list is empty and the index
    // is -1.
    switchPage(true);

    updatePrevNextAndOperationButton();
  }

  private static final int MINIMUM_WIDTH_DP = 200;
  private static final int MINIMUM_HEIGHT_DP = 72;

  private int dp2px(int dp) {
    // Rounds to the nearest pixel by adding 0.5 before truncating: 10dp at density 2.75 is 27.5,
    // which gives 28.
    return (int) (getContext().getResources().getDisplayMetrics().density * dp + 0.5f);
  }

  /**
   * As a side effect, clamps currentPresetIndex into 0..size-1, which keeps prev/next clicks and
   * removals in range; for an empty list it returns the placeholder and leaves the index alone.
   */
  private String getPresetName() {
    if (presetPoints.isEmpty()) {
      return "无";
    }

    if (currentPresetIndex < 0) {
      currentPresetIndex = 0;
    }

    if (currentPresetIndex > presetPoints.size() - 1) {
      currentPresetIndex = presetPoints.size() - 1;
    }

    return presetPoints.get(currentPresetIndex).getPresetName();
  }

  /**
   * With three points, index 0 enables only next, index 1 enables both and index 2 enables only
   * prev; a single point or an empty list disables both.
   */
  private void updatePrevNextAndOperationButton() {
    boolean isEmpty = presetPoints.isEmpty();
    tv_preset_invoke.setEnabled(!isEmpty);
    tv_preset_edit.setEnabled(!isEmpty);
    tv_preset_clear.setEnabled(!isEmpty);

    if (currentPresetIndex <= -1) { //空列表
      iv_preset_next.setEnabled(false);
      iv_preset_prev.setEnabled(false);
    } else if (currentPresetIndex == 0) { //索引起始位置
      if (presetPoints.size() == 1) { //只有一个
        iv_preset_next.setEnabled(false);
        iv_preset_prev.setEnabled(false);
      } else {//有多个
        iv_preset_next.setEnabled(true);
        iv_preset_prev.setEnabled(false);
      }
    } else if (currentPresetIndex >= presetPoints.size() - 1) { //索引结束位置
      iv_preset_next.setEnabled(false);
      iv_preset_prev.setEnabled(true);
    } else {
      iv_preset_next.setEnabled(true);
      iv_preset_prev.setEnabled(true);
    }
  }

  /**
   * The second page drops the bottom padding, while the first page keeps 10dp on every side.
   */
  private void switchPage(boolean isFirstPage) {
    if (isFirstPage) {
      //展示第一页
      ll_preset_name_container.setVisibility(VISIBLE);
      ll_preset_operation_container.setVisibility(VISIBLE);
      et_preset_name.setVisibility(GONE);
      ll_preset_submit_container.setVisibility(GONE);

      int padding = dp2px(10);
      setPadding(padding, padding, padding, padding);
    } else {
      //展示第二页
      ll_preset_name_container.setVisibility(GONE);
      ll_preset_operation_container.setVisibility(GONE);
      et_preset_name.setVisibility(VISIBLE);
      ll_preset_submit_container.setVisibility(VISIBLE);

      int padding = dp2px(10);
      setPadding(padding, padding, padding, 0);
    }
  }


  /**
   * Linear search by exact name; TextUtils.equals also treats two nulls as equal.
   */
  private PresetPoint getPresetPointByName(String presetName) {
    for (PresetPoint presetPoint : presetPoints) {
      if (TextUtils.equals(presetName, presetPoint.getPresetName())) {
        return presetPoint;
      }
    }
    return null;
  }


  //================对外开放方法============================

  public List<PresetPoint> getPresetPoints() {
    return presetPoints;
  }

  /**
   * Copies the entries, so later changes to the argument do not reach the view; the selection
   * resets to the first point, or to -1 with the placeholder when the input is null or empty.
   */
  public void setPresetPoints(List<PresetPoint> presetPoints) {
    this.presetPoints.clear();
    if (presetPoints != null && !presetPoints.isEmpty()) {
      this.presetPoints.addAll(presetPoints);
    }
    if (this.presetPoints.isEmpty()){
      currentPresetIndex = -1;
      tv_preset_name.setText("无");
    }else {
      currentPresetIndex = 0;
      tv_preset_name.setText(getPresetName());
    }
    updatePrevNextAndOperationButton();
  }

  /**
   * Ignores null or unnamed points and selects the added one; indexOf falls back to identity
   * because PresetPoint does not override equals.
   */
  public void addPresetPoint(PresetPoint presetPoint) {
    if (presetPoint == null || TextUtils.isEmpty(presetPoint.getPresetName())) {
      return;
    }
    this.presetPoints.add(presetPoint);
    currentPresetIndex = this.presetPoints.indexOf(presetPoint);
    tv_preset_name.setText(presetPoint.getPresetName());
    updatePrevNextAndOperationButton();
  }

  /**
   * Removal compares by identity, so only the same instance is removed. A shown last point goes
   * like this: at index 2, the size drops to 2 and the index becomes 1. Emptying the list gives
   * -1, the placeholder, and all buttons disabled.
   */
  public void removePresetPoint(PresetPoint presetPoint) {
    if (presetPoint == null || TextUtils.isEmpty(presetPoint.getPresetName())) {
      return;
    }
    int removedIndex = presetPoints.indexOf(presetPoint);
    presetPoints.remove(presetPoint);
    if (currentPresetIndex>=presetPoints.size()){
      currentPresetIndex = presetPoints.size() -1;
    }else if (removedIndex >= 0 && removedIndex < currentPresetIndex) {
      currentPresetIndex --;
    }
    String presetName = getPresetName();
    tv_preset_name.setText(presetName);
    updatePrevNextAndOperationButton();
  }

  /**
   * Matches on preset index rather than name, renames the stored point in place and selects it; if
   * no index matches, nothing changes.
   */
  public void modifyPresetPoint(PresetPoint presetPoint){
    if (presetPoint == null || TextUtils.isEmpty(presetPoint.getPresetName())) {
      return;
    }
    for (int i = 0; i < presetPoints.size(); i++) {
      PresetPoint point = presetPoints.get(i);
      if (point.getPresetIndex() == presetPoint.getPresetIndex()){
        point.setPresetName(presetPoint.getPresetName());
        currentPresetIndex = i;
        tv_preset_name.setText(getPresetName());
        updatePrevNextAndOperationButton();
        break;
      }
    }
  }

  /**
   * Setters return this for chaining; while an action is null, its button click reports nothing.
   */
  public PresetView setInvokeAction(InvokeAction invokeAction) {
    this.invokeAction = invokeAction;
    return this;
  }

  public PresetView setClearAction(ClearAction clearAction) {
    this.clearAction = clearAction;
    return this;
  }

  public PresetView setAddPresetAction(AddPresetAction addPresetAction) {
    this.addPresetAction = addPresetAction;
    return this;
  }

  public PresetView setEditPresetAction(EditPresetAction savePresetAction) {
    this.savePresetAction = savePresetAction;
    return this;
  }

  public interface InvokeAction {
    void onPresetInvoke(PresetPoint presetPoint);
  }

  public interface ClearAction {
    void onPresetClear(PresetPoint presetPoint);
  }

  public interface AddPresetAction {
    void onPresetAdd(PresetPoint presetPoint);
  }

  public interface EditPresetAction {
    void onPresetEdit(PresetPoint presetPoint);
  }

  /**
   * Pairs a numeric preset index, which the add flow assigns within 1..255, with a display name;
   * it is mutable, and modifyPresetPoint renames it in place.
   */
  public static class PresetPoint {
    private int presetIndex;
    private String presetName;

    public PresetPoint() {
    }

    public PresetPoint(int presetIndex, String presetName) {
      this.presetIndex = presetIndex;
      this.presetName = presetName;
    }

    public int getPresetIndex() {
      return presetIndex;
    }

    public void setPresetIndex(int presetIndex) {
      this.presetIndex = presetIndex;
    }

    public String getPresetName() {
      return presetName;
    }

    public void setPresetName(String presetName) {
      this.presetName = presetName;
    }
  }
}
