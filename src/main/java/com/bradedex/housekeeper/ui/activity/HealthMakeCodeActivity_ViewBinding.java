/*
 * Connects HealthMakeCodeActivity's annotated fields to views found under a source view and wires
 * the save and get-again buttons to onViewClicked. The constructor must run before the activity
 * touches any bound field. unbind() clears every field and listener and can be called only once.
 */
package com.bradedex.housekeeper.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class HealthMakeCodeActivity_ViewBinding implements Unbinder {
  private HealthMakeCodeActivity target;

  private View tvSavePictureView;
  private View ivGetAgainView;

  /**
   * The one-argument form searches the activity's whole window, using the decor view as the root
   * for every lookup.
   */
  public HealthMakeCodeActivity_ViewBinding(HealthMakeCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthMakeCodeActivity_ViewBinding(final HealthMakeCodeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view is not of the given type. The
    // quoted text is what names the field in that error message.
    target.mTvGetCodeResult = Utils.findRequiredViewAsType(source, R.id.tv_getCodeResult, "field 'mTvGetCodeResult'", TextView.class);
    target.mTvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_errorMsg, "field 'mTvErrorMsg'", TextView.class);
    target.mRlGetHealthFailed = Utils.findRequiredViewAsType(source, R.id.rl_getHealthFailed, "field 'mRlGetHealthFailed'", RelativeLayout.class);
    target.mTvHealthyCode = Utils.findRequiredViewAsType(source, R.id.tv_healthyCode, "field 'mTvHealthyCode'", TextView.class);
    target.mLlCodeArea = Utils.findRequiredViewAsType(source, R.id.ll_codeArea, "field 'mLlCodeArea'", LinearLayout.class);
    target.mIvPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'mIvPoster'", ImageView.class);
    // The save view is looked up once and serves both as a field and as a click source, so its
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_savePicture, "field 'mTvSavePicture' and method 'onViewClicked'");
    target.mTvSavePicture = Utils.castView(view, R.id.tv_savePicture, "field 'mTvSavePicture'", TextView.class);
    // Kept so unbind can detach the listener from this exact view.
    tvSavePictureView = view;
    // The debouncing listener filters rapid repeated clicks before doClick forwards the tapped
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlGetHealthSuccess = Utils.findRequiredViewAsType(source, R.id.rl_getHealthSuccess, "field 'mRlGetHealthSuccess'", RelativeLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    // iv_getAgain has a click binding but no field; this binding's own reference is the only one
    // held to it.
    view = Utils.findRequiredView(source, R.id.iv_getAgain, "method 'onViewClicked'");
    ivGetAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HealthMakeCodeActivity target = this.target;
    // Makes unbind single-use: a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGetCodeResult = null;
    target.mTvErrorMsg = null;
    target.mRlGetHealthFailed = null;
    target.mTvHealthyCode = null;
    target.mLlCodeArea = null;
    target.mIvPoster = null;
    target.mTvSavePicture = null;
    target.mRlGetHealthSuccess = null;
    target.loadingLayout = null;

    // The listeners are removed so the views no longer hold anonymous classes that reference the
    // activity.
    tvSavePictureView.setOnClickListener(null);
    tvSavePictureView = null;
    ivGetAgainView.setOnClickListener(null);
    ivGetAgainView = null;
  }
}
