/*
 * Binds the views of an equipment-storage form to fields of EquipmentStorageActivity and sends
 * every tap on a clickable view to the activity's single onClick(View) handler. The constructor
 * finds each view by resource id under a source root and writes it into the matching field on the
 * target. For the thirteen clickable views it also keeps its own reference, so their listeners can
 * be removed later. unbind() reverses all of this: it nulls every field it set on the target and
 * detaches each listener it stored. Each instance can be unbound only once; after that its target
 * is null and a second call throws.
 */
package com.bradedex.housekeeper.zwmf.ui.equipment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.zwmf.view.ChooseFileView;

public class EquipmentStorageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is set once in the constructor and cleared in
   * unbind(), which treats null as the sign of a repeated call.
   */
  private EquipmentStorageActivity target;

  /**
   * Kept only so unbind() can detach the listener installed on this view. Every ...ClickView field
   * below follows the same pattern.
   */
  private View projectClickView;

  private View depotClickView;

  private View equipmentNameClickView;

  private View reduceClickView;

  private View addClickView;

  private View vendorClickView;

  private View principalClickView;

  private View maintainerClickView;

  private View maintainerPersonClickView;

  private View manufactureDateClickView;

  private View warrantyPeriodClickView;

  private View purchaseDateClickView;

  private View submitClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have set its
   * content view; otherwise the required lookups below fail.
   */
  public EquipmentStorageActivity_ViewBinding(EquipmentStorageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Finds every view under source. A missing id, or a view of the wrong class, makes the
   * ButterKnife Utils lookup throw, and the error names the field from the description string. So
   * a layout change that drops one of these ids fails here instead of leaving a null field to fail
   * later.
   */
  public EquipmentStorageActivity_ViewBinding(final EquipmentStorageActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the found View long enough to cast it into the
    // target field, store it for unbind(), and attach the listener.
    View view;
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    // Clickable views are found as a plain View first and cast afterwards. The same reference is
    // needed in two forms: typed for the target field and untyped for the listener bookkeeping.
    view = Utils.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onClick'");
    target.tvProject = Utils.castView(view, R.id.tv_project, "field 'tvProject'", TextView.class);
    projectClickView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick. Every clickable
    // view forwards to the same target.onClick, so that method must tell them apart by the View it
    // receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_depot, "field 'tvDepot' and method 'onClick'");
    target.tvDepot = Utils.castView(view, R.id.tv_depot, "field 'tvDepot'", TextView.class);
    depotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Radio buttons and groups get no listener here, so any reaction to their checked state has to
    // come from the activity's own code.
    target.rbConsumables = Utils.findRequiredViewAsType(source, R.id.rb_consumables, "field 'rbConsumables'", RadioButton.class);
    target.rbEquipment = Utils.findRequiredViewAsType(source, R.id.rb_equipment, "field 'rbEquipment'", RadioButton.class);
    target.rgPosition = Utils.findRequiredViewAsType(source, R.id.rg_position, "field 'rgPosition'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_equipment_name, "field 'tvEquipmentName' and method 'onClick'");
    target.tvEquipmentName = Utils.castView(view, R.id.tv_equipment_name, "field 'tvEquipmentName'", TextView.class);
    equipmentNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_reduce, "field 'imgReduce' and method 'onClick'");
    target.imgReduce = Utils.castView(view, R.id.img_reduce, "field 'imgReduce'", ImageView.class);
    reduceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etNum is bound without a listener. The taps on imgReduce and imgAdd, bound on either side of
    // it, reach onClick and not this field.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Container rows such as llEquipmentNum are bound as LinearLayout with no listener. The only
    // thing checked for them is their class.
    target.llEquipmentNum = Utils.findRequiredViewAsType(source, R.id.ll_equipment_num, "field 'llEquipmentNum'", LinearLayout.class);
    target.etSellingPrice = Utils.findRequiredViewAsType(source, R.id.et_selling_price, "field 'etSellingPrice'", EditText.class);
    target.etPurchasePrice = Utils.findRequiredViewAsType(source, R.id.et_purchase_price, "field 'etPurchasePrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_vendor, "field 'tvVendor' and method 'onClick'");
    target.tvVendor = Utils.castView(view, R.id.tv_vendor, "field 'tvVendor'", TextView.class);
    vendorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_principal, "field 'tvPrincipal' and method 'onClick'");
    target.tvPrincipal = Utils.castView(view, R.id.tv_principal, "field 'tvPrincipal'", TextView.class);
    principalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These ids use a capital M (tv_Maintainer, tv_Maintainer_person, ll_Maintainer), so they must
    // match the layout exactly as spelled or the required lookup throws.
    view = Utils.findRequiredView(source, R.id.tv_Maintainer, "field 'tvMaintainer' and method 'onClick'");
    target.tvMaintainer = Utils.castView(view, R.id.tv_Maintainer, "field 'tvMaintainer'", TextView.class);
    maintainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Maintainer_person, "field 'tvMaintainerPerson' and method 'onClick'");
    target.tvMaintainerPerson = Utils.castView(view, R.id.tv_Maintainer_person, "field 'tvMaintainerPerson'", TextView.class);
    maintainerPersonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manufacture_date, "field 'tvManufactureDate' and method 'onClick'");
    target.tvManufactureDate = Utils.castView(view, R.id.tv_manufacture_date, "field 'tvManufactureDate'", TextView.class);
    manufactureDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warranty_period, "field 'tvWarrantyPeriod' and method 'onClick'");
    target.tvWarrantyPeriod = Utils.castView(view, R.id.tv_warranty_period, "field 'tvWarrantyPeriod'", TextView.class);
    warrantyPeriodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purchase_date, "field 'tvPurchaseDate' and method 'onClick'");
    target.tvPurchaseDate = Utils.castView(view, R.id.tv_purchase_date, "field 'tvPurchaseDate'", TextView.class);
    purchaseDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
    // reportView is bound as the custom ChooseFileView class, so the cast fails if the layout
    // declares a different class for report_view.
    target.reportView = Utils.findRequiredViewAsType(source, R.id.report_view, "field 'reportView'", ChooseFileView.class);
    target.rbBuy = Utils.findRequiredViewAsType(source, R.id.rb_buy, "field 'rbBuy'", RadioButton.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rbOther'", RadioButton.class);
    target.llPrincipal = Utils.findRequiredViewAsType(source, R.id.ll_principal, "field 'llPrincipal'", LinearLayout.class);
    target.llMaintainer = Utils.findRequiredViewAsType(source, R.id.ll_Maintainer, "field 'llMaintainer'", LinearLayout.class);
    target.llMaintainerPerson = Utils.findRequiredViewAsType(source, R.id.ll_Maintainer_person, "field 'llMaintainerPerson'", LinearLayout.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.etFormateModel = Utils.findRequiredViewAsType(source, R.id.et_formateModel, "field 'etFormateModel'", EditText.class);
    // The submit button goes through the same shared onClick as the form's other rows; only the
    // View argument distinguishes it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound after the submit button. Lookup order only decides which missing id gets reported
    // first.
    target.etStorageAddress = Utils.findRequiredViewAsType(source, R.id.et_storageAddress, "field 'etStorageAddress'", EditText.class);
  }

  /**
   * Call at most once, after the views are no longer needed. The target is copied to a local
   * before the field is nulled, so the rest of the method can still clear the activity while this
   * binding already reads as cleared.
   */
  @Override
  public void unbind() {
    EquipmentStorageActivity target = this.target;
    // A second call finds target null and throws, instead of clearing fields and listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity no longer holds these views. A
    // field added to the constructor needs a matching line here.
    target.rgType = null;
    target.tvProject = null;
    target.tvDepot = null;
    target.rbConsumables = null;
    target.rbEquipment = null;
    target.rgPosition = null;
    target.tvEquipmentName = null;
    target.imgReduce = null;
    target.etNum = null;
    target.imgAdd = null;
    target.llEquipmentNum = null;
    target.etSellingPrice = null;
    target.etPurchasePrice = null;
    target.tvVendor = null;
    target.tvPrincipal = null;
    target.tvMaintainer = null;
    target.tvMaintainerPerson = null;
    target.tvManufactureDate = null;
    target.tvWarrantyPeriod = null;
    target.tvPurchaseDate = null;
    target.etContent = null;
    target.tvWordNum = null;
    target.reportView = null;
    target.rbBuy = null;
    target.rbOther = null;
    target.llPrincipal = null;
    target.llMaintainer = null;
    target.llMaintainerPerson = null;
    target.tvUser = null;
    target.etFormateModel = null;
    target.tvSubmit = null;
    target.etStorageAddress = null;

    // Removing the listeners matters because each anonymous listener captures target; left on the
    // views, they would keep the activity reachable through the view tree. Every stored view is
    // non-null here, because a failed lookup throws from the constructor before any instance
    // exists to unbind.
    projectClickView.setOnClickListener(null);
    projectClickView = null;
    depotClickView.setOnClickListener(null);
    depotClickView = null;
    equipmentNameClickView.setOnClickListener(null);
    equipmentNameClickView = null;
    reduceClickView.setOnClickListener(null);
    reduceClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    vendorClickView.setOnClickListener(null);
    vendorClickView = null;
    principalClickView.setOnClickListener(null);
    principalClickView = null;
    maintainerClickView.setOnClickListener(null);
    maintainerClickView = null;
    maintainerPersonClickView.setOnClickListener(null);
    maintainerPersonClickView = null;
    manufactureDateClickView.setOnClickListener(null);
    manufactureDateClickView = null;
    warrantyPeriodClickView.setOnClickListener(null);
    warrantyPeriodClickView = null;
    purchaseDateClickView.setOnClickListener(null);
    purchaseDateClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
