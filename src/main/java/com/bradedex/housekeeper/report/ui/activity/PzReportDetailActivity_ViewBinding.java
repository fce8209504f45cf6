/*
 * Binds the views of the report detail screen to the fields of a PzReportDetailActivity and wires
 * two clickable record links to its onViewClicked handler. The two-argument constructor does all
 * lookups against a root view and attaches click listeners. unbind later reverses this by nulling
 * every field and detaching both listeners. The two view7f… fields hold the clicked views between
 * these two calls, so unbind can reach them after the target's own fields are cleared.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.ui.widget.DetailsView1;
import com.bradedex.housekeeper.report.ui.widget.DetailsView2;
import com.bradedex.housekeeper.report.ui.widget.DetailsView3;
import com.bradedex.housekeeper.report.ui.widget.DetailsView4;
import com.bradedex.housekeeper.report.ui.widget.DetailsView5;
import com.bradedex.housekeeper.report.ui.widget.ReportChoseView;
import com.bradedex.housekeeper.report.ui.widget.ReportDetailHeadView;
import com.bradedex.housekeeper.report.ui.widget.ReportLogDetailView8;
import com.bradedex.housekeeper.report.ui.widget.ReprotLogDetailView5;
import com.bradedex.housekeeper.report.ui.widget.ReprotLogDetailView9;

public class PzReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private PzReportDetailActivity target;

  /**
   * Holds the record_look view only so unbind can remove its click listener.
   */
  private View view7f0806ca;

  /**
   * Same role as view7f0806ca, for the record_look1 view.
   */
  private View view7f080703;

  /**
   * Convenience entry that uses the window's decor view as the lookup root, so the activity's
   * content view must already be set or the required lookups below fail.
   */
  public PzReportDetailActivity_ViewBinding(PzReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType searches source for the id and casts it to the given class; a
   * missing view or wrong type throws at bind time, with the quoted field description in the
   * message, rather than leaving a null field.
   */
  public PzReportDetailActivity_ViewBinding(final PzReportDetailActivity target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", ReportDetailHeadView.class);
    target.Responsible = Utils.findRequiredViewAsType(source, R.id.Responsible, "field 'Responsible'", DetailsView1.class);
    target.Note = Utils.findRequiredViewAsType(source, R.id.Note, "field 'Note'", DetailsView3.class);
    target.OrderTime = Utils.findRequiredViewAsType(source, R.id.Order_time, "field 'OrderTime'", DetailsView2.class);
    target.ProcessingTime = Utils.findRequiredViewAsType(source, R.id.Processing_time, "field 'ProcessingTime'", DetailsView2.class);
    target.CompleteTime = Utils.findRequiredViewAsType(source, R.id.Complete_time, "field 'CompleteTime'", DetailsView2.class);
    target.ChooseNewsLabel = Utils.findRequiredViewAsType(source, R.id.Choose_News_label, "field 'ChooseNewsLabel'", ReportChoseView.class);
    target.ExtensionRequest = Utils.findRequiredViewAsType(source, R.id.Extension_request, "field 'ExtensionRequest'", DetailsView4.class);
    target.extensionReason = Utils.findRequiredViewAsType(source, R.id.extension_reason, "field 'extensionReason'", DetailsView4.class);
    target.llAddView = Utils.findRequiredViewAsType(source, R.id.ll_add_view, "field 'llAddView'", LinearLayout.class);
    target.llExtension = Utils.findRequiredViewAsType(source, R.id.ll_extension, "field 'llExtension'", LinearLayout.class);
    // The view is fetched untyped first because it is needed both as the typed field and as the
    // listener owner kept in view7f0806ca.
    view = Utils.findRequiredView(source, R.id.record_look, "field 'recordLook' and method 'onViewClicked'");
    target.recordLook = Utils.castView(view, R.id.record_look, "field 'recordLook'", TextView.class);
    view7f0806ca = view;
    // A debouncing listener drops rapid repeat taps, so one burst of clicks reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both record links call the same target method, so onViewClicked has to tell them apart
        // by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.handRecordLayout = Utils.findRequiredViewAsType(source, R.id.hand_record_layout, "field 'handRecordLayout'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget type in the layout is accepted for this
    // id.
    target.handRecordLine = Utils.findRequiredView(source, R.id.hand_record_line, "field 'handRecordLine'");
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.applyHelper = Utils.findRequiredViewAsType(source, R.id.apply_helper, "field 'applyHelper'", TextView.class);
    target.helperLayout = Utils.findRequiredViewAsType(source, R.id.helper_layout, "field 'helperLayout'", LinearLayout.class);
    target.Helper = Utils.findRequiredViewAsType(source, R.id.Helper, "field 'Helper'", ReportChoseView.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
    target.imgSignature = Utils.findRequiredViewAsType(source, R.id.img_signature, "field 'imgSignature'", ImageView.class);
    target.rlSignature = Utils.findRequiredViewAsType(source, R.id.rl_signature, "field 'rlSignature'", RelativeLayout.class);
    target.imgSign = Utils.findRequiredViewAsType(source, R.id.img_sign, "field 'imgSign'", ImageView.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.extensionImgVideo = Utils.findRequiredViewAsType(source, R.id.extension_img_video, "field 'extensionImgVideo'", ReprotLogDetailView5.class);
    target.extensionZip = Utils.findRequiredViewAsType(source, R.id.extension_zip, "field 'extensionZip'", ReprotLogDetailView9.class);
    target.extensionAudio = Utils.findRequiredViewAsType(source, R.id.extension_audio, "field 'extensionAudio'", ReportLogDetailView8.class);
    target.tvSigner = Utils.findRequiredViewAsType(source, R.id.tv_signer, "field 'tvSigner'", TextView.class);
    // Same lookup, cast, store and listener sequence as for record_look, kept separate so each
    // view has its own listener to clear.
    view = Utils.findRequiredView(source, R.id.record_look1, "field 'recordLook1' and method 'onViewClicked'");
    target.recordLook1 = Utils.castView(view, R.id.record_look1, "field 'recordLook1'", TextView.class);
    view7f080703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.handRecordLayout1 = Utils.findRequiredViewAsType(source, R.id.hand_record_layout1, "field 'handRecordLayout1'", LinearLayout.class);
    target.areaAuditExplain = Utils.findRequiredViewAsType(source, R.id.areaAuditExplain, "field 'areaAuditExplain'", DetailsView4.class);
    target.hqAuditExplain = Utils.findRequiredViewAsType(source, R.id.hqAuditExplain, "field 'hqAuditExplain'", DetailsView5.class);
  }

  @Override
  public void unbind() {
    PzReportDetailActivity target = this.target;
    // Calling unbind twice throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later unbind hits the check above.
    this.target = null;

    // Nulling every bound field stops the activity from keeping its views alive after unbinding.
    target.headView = null;
    target.Responsible = null;
    target.Note = null;
    target.OrderTime = null;
    target.ProcessingTime = null;
    target.CompleteTime = null;
    target.ChooseNewsLabel = null;
    target.ExtensionRequest = null;
    target.extensionReason = null;
    target.llAddView = null;
    target.llExtension = null;
    target.recordLook = null;
    target.handRecordLayout = null;
    target.handRecordLine = null;
    target.loadLayout = null;
    target.applyHelper = null;
    target.helperLayout = null;
    target.Helper = null;
    target.signature = null;
    target.imgSignature = null;
    target.rlSignature = null;
    target.imgSign = null;
    target.llSign = null;
    target.tvSignTime = null;
    target.extensionImgVideo = null;
    target.extensionZip = null;
    target.extensionAudio = null;
    target.tvSigner = null;
    target.recordLook1 = null;
    target.handRecordLayout1 = null;
    target.areaAuditExplain = null;
    target.hqAuditExplain = null;

    // Removing the listeners breaks the link from each view back to the target through the
    // anonymous listener; the view7f… fields are then dropped too.
    view7f0806ca.setOnClickListener(null);
    view7f0806ca = null;
    view7f080703.setOnClickListener(null);
    view7f080703 = null;
  }
}
