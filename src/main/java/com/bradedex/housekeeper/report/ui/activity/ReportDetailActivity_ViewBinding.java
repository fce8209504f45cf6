/*
 * Connects ReportDetailActivity's many detail, signature, extension and helper views to its fields
 * and wires five of them to one click handler. The constructor looks up each id under the source
 * view, casts it to the declared widget type, and for clickable views also keeps a private
 * reference. unbind later uses those references to detach the listeners, after nulling every
 * activity field. The constructor must run once before unbind, which may run only once.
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
import com.bradedex.housekeeper.report.ui.widget.ReportDetailButtonView;
import com.bradedex.housekeeper.report.ui.widget.ReportDetailHeadView;
import com.bradedex.housekeeper.report.ui.widget.ReportLogDetailView8;
import com.bradedex.housekeeper.report.ui.widget.ReprotLogDetailView5;
import com.bradedex.housekeeper.report.ui.widget.ReprotLogDetailView9;

/**
 * Report detail activity view binding.
 */
public class ReportDetailActivity_ViewBinding implements Unbinder {
  private ReportDetailActivity target;

  /**
   * The five private View fields exist only so unbind can remove the click listeners it attached;
   * the activity never sees them.
   */
  private View chooseNewsLabelView;

  private View recordLookView;

  private View applyHelperView;

  private View helperView;

  private View recordLook1View;

  /**
   * Report detail activity view binding.
   */
  public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
    // The decor view covers the whole window, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Report detail activity view binding.
   */
  public ReportDetailActivity_ViewBinding(final ReportDetailActivity target, View source) {
    this.target = target;

    // Reused scratch holder: each clickable view is found once, cast into the field, saved, and
    // given a listener through it.
    View view;
    target.buttonView = Utils.findRequiredViewAsType(source, R.id.buttonView, "field 'buttonView'", ReportDetailButtonView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", ReportDetailHeadView.class);
    target.Responsible = Utils.findRequiredViewAsType(source, R.id.Responsible, "field 'Responsible'", DetailsView1.class);
    target.Note = Utils.findRequiredViewAsType(source, R.id.Note, "field 'Note'", DetailsView3.class);
    target.OrderTime = Utils.findRequiredViewAsType(source, R.id.Order_time, "field 'OrderTime'", DetailsView2.class);
    target.ProcessingTime = Utils.findRequiredViewAsType(source, R.id.Processing_time, "field 'ProcessingTime'", DetailsView2.class);
    target.CompleteTime = Utils.findRequiredViewAsType(source, R.id.Complete_time, "field 'CompleteTime'", DetailsView2.class);
    // Clickable views use findRequiredView then castView instead of findRequiredViewAsType,
    // because the untyped View is needed for the private reference and the listener.
    view = Utils.findRequiredView(source, R.id.Choose_News_label, "field 'ChooseNewsLabel' and method 'onViewClicked'");
    target.ChooseNewsLabel = Utils.castView(view, R.id.Choose_News_label, "field 'ChooseNewsLabel'", ReportChoseView.class);
    chooseNewsLabelView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap
    // yields one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked with the clicked view, so the activity
        // must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.ExtensionRequest = Utils.findRequiredViewAsType(source, R.id.Extension_request, "field 'ExtensionRequest'", DetailsView4.class);
    target.extensionReason = Utils.findRequiredViewAsType(source, R.id.extension_reason, "field 'extensionReason'", DetailsView4.class);
    target.llAddView = Utils.findRequiredViewAsType(source, R.id.ll_add_view, "field 'llAddView'", LinearLayout.class);
    target.llExtension = Utils.findRequiredViewAsType(source, R.id.ll_extension, "field 'llExtension'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.record_look, "field 'recordLook' and method 'onViewClicked'");
    target.recordLook = Utils.castView(view, R.id.record_look, "field 'recordLook'", TextView.class);
    recordLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.handRecordLayout = Utils.findRequiredViewAsType(source, R.id.hand_record_layout, "field 'handRecordLayout'", LinearLayout.class);
    // handRecordLine is bound as a plain View with no cast, so any view type in the layout is
    // accepted.
    target.handRecordLine = Utils.findRequiredView(source, R.id.hand_record_line, "field 'handRecordLine'");
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.apply_helper, "field 'applyHelper' and method 'onViewClicked'");
    target.applyHelper = Utils.castView(view, R.id.apply_helper, "field 'applyHelper'", TextView.class);
    applyHelperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.helperLayout = Utils.findRequiredViewAsType(source, R.id.helper_layout, "field 'helperLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Helper, "field 'Helper' and method 'onViewClicked'");
    target.Helper = Utils.castView(view, R.id.Helper, "field 'Helper'", ReportChoseView.class);
    helperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // recordLook1 is a second record-look button, wired the same way as recordLook and sharing
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.record_look1, "field 'recordLook1' and method 'onViewClicked'");
    target.recordLook1 = Utils.castView(view, R.id.record_look1, "field 'recordLook1'", TextView.class);
    recordLook1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.handRecordLayout1 = Utils.findRequiredViewAsType(source, R.id.hand_record_layout1, "field 'handRecordLayout1'", LinearLayout.class);
    target.areaAuditExplain = Utils.findRequiredViewAsType(source, R.id.areaAuditExplain, "field 'areaAuditExplain'", DetailsView4.class);
    // hqAuditExplain is a DetailsView5, while areaAuditExplain just above is a DetailsView4;
    // changing either layout type means changing the matching class here.
    target.hqAuditExplain = Utils.findRequiredViewAsType(source, R.id.hqAuditExplain, "field 'hqAuditExplain'", DetailsView5.class);
  }

  @Override
  public void unbind() {
    ReportDetailActivity target = this.target;
    // Guards against double unbind: the first call nulls target, so a second one throws instead of
    // touching a cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound; the order is not required, but every bound
    // field must appear here or the activity keeps the view.
    target.buttonView = null;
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

    // These calls assume the constructor ran to completion; had a lookup thrown partway, some
    // saved views would be null and this would fail.
    chooseNewsLabelView.setOnClickListener(null);
    chooseNewsLabelView = null;
    recordLookView.setOnClickListener(null);
    recordLookView = null;
    applyHelperView.setOnClickListener(null);
    applyHelperView = null;
    helperView.setOnClickListener(null);
    helperView = null;
    recordLook1View.setOnClickListener(null);
    recordLook1View = null;
  }
}
