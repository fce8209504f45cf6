/*
 * A labelled numeric input row for an amount, with an optional total line. initView inflates the
 * layout, binds the views and adds a watcher that rewrites the text as it is typed. It keeps at
 * most digits places after the point, turns a lone "." into "0." and lets a leading zero be
 * followed only by a point. After each edit it keeps, it calls the TotalInterFace listener.
 * setData sets the title and the required marker and shows the total row for one title only.
 * setTvTotal and getTotal write and read that row, while getDataContent returns the trimmed typed
 * text.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.MathUtil;
import com.bradedex.housekeeper.report.model.NodeActionBean;

import java.math.BigDecimal;

public class NodeInputPriceView extends FrameLayout {
  @BindView(R.id.title) TextView tvTitle;

  @BindView(R.id.sign) TextView tvIsMust;

  @BindView(R.id.et_content) EditText etPrice;

  @BindView(R.id.layout) LinearLayout layout;

  @BindView(R.id.ll_total) LinearLayout llTotal;

  @BindView(R.id.tv_total) TextView tvTotal;

  private TotalInterFace totalInterFaceListener;
  /**
   * Most decimal places the watcher keeps.
   */
  private int digits = 2;

  private NodeActionBean bean;

  public NodeInputPriceView(Context context) {
    super(context);
    initView();
  }

  public NodeInputPriceView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public NodeInputPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    View view =
        LayoutInflater.from(getContext()).inflate(R.layout.layout_report_node_input_price, null);
    ButterKnife.bind(this, view);
    addView(view);
    // Limits the number of decimal places and normalizes leading "." and "0"
    etPrice.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().contains(".")) {
              // Example: "12.345" has indexOf 2, and 6 - 1 - 2 = 3 > 2, so the text becomes
              // subSequence(0, 5), "12.34", with the cursor moved to its end.
              if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                // setText re-enters this watcher with the shortened text before the current call
                // goes on.
                etPrice.setText(s);
                etPrice.setSelection(s.length());
              }
            }
            // A lone "." becomes "0.", with the cursor placed after the point at position 2.
            if (s.toString().trim().substring(0).equals(".")) {
              s = "0" + s;
              etPrice.setText(s);
              etPrice.setSelection(2);
            }

            // Example: in "05" the second character is not ".", so only "0" is kept and the method
            // returns before total(); "0.5" passes untouched.
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
              if (!s.toString().substring(1, 2).equals(".")) {
                etPrice.setText(s.subSequence(0, 1));
                etPrice.setSelection(1);
                return;
              }
            }
            // Called without a null check, so setOnTotalInterFaceListener must run before any text
            // change, setDefaultValue included.
            totalInterFaceListener.total();
          }

          @Override
          public void afterTextChanged(Editable editable) {}
        });
  }

  public void setTvTotal(BigDecimal decimal) {
    tvTotal.setText("" + MathUtil.formatNumber(decimal));
  }

  public String getTotal() {
    return tvTotal.getText().toString();
  }

  public void setData(String str, boolean isShow) {
    tvTitle.setText(str);
    if (isShow) {
      tvIsMust.setVisibility(VISIBLE);
    } else {
      tvIsMust.setVisibility(GONE);
    }
    // The total row is shown only when the title equals this exact literal; every other title
    // hides it.
    if (str.equals("人工费")) {
      llTotal.setVisibility(VISIBLE);
    } else {
      llTotal.setVisibility(GONE);
    }
  }

  public void setDefaultValue(String defaultValue) {
    // Goes through setText, so the watcher's rules and the total callback apply to the default
    // too.
    etPrice.setText(MathUtil.formatNumber(defaultValue));
  }

  public void setBean(NodeActionBean b) {
    bean = b;
  }

  public NodeActionBean getBean() {
    return bean;
  }

  public String getDataContent() {
    // Trimmed, so a field holding only spaces yields the empty string.
    return etPrice.getText().toString().trim();
  }

  public interface TotalInterFace {
    void total();
  }

  public void setOnTotalInterFaceListener(TotalInterFace totalInterFace) {
    totalInterFaceListener = totalInterFace;
  }
}
