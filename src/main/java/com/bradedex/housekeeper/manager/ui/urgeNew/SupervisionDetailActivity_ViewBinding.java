/*
 * Connects SupervisionDetailActivity's annotated fields and its click handler to views in its
 * layout, in the Butterknife Unbinder form. The constructor looks each view up by id under a root
 * view, casts it and assigns it to the activity's package-visible field. It also gives the push
 * button a debouncing click listener that calls onPushDB. unbind reverses this: it nulls every
 * field, removes the listener and can run only once.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

public class SupervisionDetailActivity_ViewBinding implements Unbinder {
  private SupervisionDetailActivity target;

  private View ivPushView;
  
  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public SupervisionDetailActivity_ViewBinding(SupervisionDetailActivity target){
    this(target,target.getWindow().getDecorView());
  }

  public SupervisionDetailActivity_ViewBinding(SupervisionDetailActivity target,View source){
    this.target = target;

    // The quoted description is used in Butterknife's error when an id is missing or of another
    // type, so a layout lacking one of these views fails here at binding time.
    target.tv_db_task_name = Utils.findRequiredViewAsType(source, R.id.tv_db_task_name, "field \'tv_db_task_name\'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source , R.id.tv_status ,"field \'tv_status\'",TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field \'tv_location\'", TextView.class);
    target.tv_no_money = Utils.findRequiredViewAsType(source, R.id.tv_no_money, "field \'tv_no_money\'", TextView.class);
    target.tv_timeout_time = Utils.findRequiredViewAsType(source, R.id.tv_timeout_time, "field \'tv_timeout_time\'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field \'recyclerView\'", RecyclerView.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field \'ll_header\'", LinearLayout.class);
    target.rl_bottom_funcation = Utils.findRequiredViewAsType(source, R.id.rl_bottom_funcation, "field \'rl_bottom_funcation\'", RelativeLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source , R.id.ll_content ,"field \'ll_content\'",LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field \'loading\'", LoadingLayout.class);
    // iv_push is fetched as a plain View first so that the same reference can be kept in
    // ivPushView for unbind before it is cast for the field.
    View view = Utils.findRequiredView(source, R.id.iv_push, "field \'iv_push\' and method \'onPushDB\'");
    target.iv_push = Utils.castView(view, R.id.iv_push,"field \'iv_push\'", TextView.class);
    ivPushView = view;
    // The debouncing listener drops clicks that arrive in quick succession, which limits repeated
    // submissions from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPushDB();
      }
    });
    target.et_tip_content = Utils.findRequiredViewAsType(source , R.id.et_tip_content ,"field \'et_tip_content\'", EditText.class);
    target.et_legend_content = Utils.findRequiredViewAsType(source , R.id.et_legend_content ,"field \'et_legend_content\'", EditText.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the field resets makes a second unbind call throw
    // IllegalStateException instead of running twice.
    SupervisionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_db_task_name = null;
    target.tv_status = null;
    target.tv_location = null;
    target.tv_no_money = null;
    target.tv_timeout_time = null;
    target.recyclerView = null;
    target.ll_header = null;
    target.rl_bottom_funcation = null;
    target.ll_content = null;
    target.loading = null;
    target.iv_push = null;
    target.et_tip_content = null;
    target.et_legend_content = null;

    // The anonymous listener holds the activity, so removing it releases that reference along with
    // the fields.
    ivPushView.setOnClickListener(null);
    ivPushView = null;


  }
}
