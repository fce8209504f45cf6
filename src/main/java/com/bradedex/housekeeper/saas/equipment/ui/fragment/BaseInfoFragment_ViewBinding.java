/*
 * Attaches a BaseInfoFragment to the views of its inflated layout and later detaches it again, as
 * a Butter Knife Unbinder. The constructor looks up every required view under the given root and
 * writes each into the matching fragment field. It also routes clicks on the equipment-details
 * view to the fragment's standBookOnClickListener. The binding keeps the fragment and that
 * clickable view so that unbind can null every field and remove the listener. Construct it once
 * per layout; unbind may then be called exactly once, and a second call fails.
 */
package com.bradedex.housekeeper.saas.equipment.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

/**
 * Between construction and unbind, the fragment's view fields point at views under source; after
 * unbind they are all null.
 */
public class BaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BaseInfoFragment target;

  /**
   * Kept only so unbind can remove the click listener it installed; the fragment itself gets no
   * field for this view.
   */
  private View viewEquipmentDetails;

  /**
   * source is the root searched for every id. Lookups run in order, so the first missing id stops
   * binding with the earlier fields already assigned and the later ones untouched.
   */
  public BaseInfoFragment_ViewBinding(final BaseInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent under source or the view is not
    // of the stated class; the quoted text names the field in that error message.
    target.standBookAdministrativeAreas = Utils.findRequiredViewAsType(source, R.id.stand_book_administrative_areas, "field 'standBookAdministrativeAreas'", TextView.class);
    target.standBookEquipmentNumber = Utils.findRequiredViewAsType(source, R.id.stand_book_equipment_number, "field 'standBookEquipmentNumber'", TextView.class);
    target.standBookEquipmentName = Utils.findRequiredViewAsType(source, R.id.stand_book_equipment_name, "field 'standBookEquipmentName'", TextView.class);
    target.standBookInstallationLocation = Utils.findRequiredViewAsType(source, R.id.stand_book_installation_location, "field 'standBookInstallationLocation'", TextView.class);
    target.standBookPersonLiable = Utils.findRequiredViewAsType(source, R.id.stand_book_person_liable, "field 'standBookPersonLiable'", TextView.class);
    // The equipment body is bound as a LinearLayout and the details icon as an ImageView, unlike
    // the TextView fields around them, so the layout must use those classes or subclasses for
    // these ids.
    target.standBookEquipmentBody = Utils.findRequiredViewAsType(source, R.id.stand_book_equipment_body, "field 'standBookEquipmentBody'", LinearLayout.class);
    target.standBookEquipmentDetailsIco = Utils.findRequiredViewAsType(source, R.id.stand_book_equipment_details_ico, "field 'standBookEquipmentDetailsIco'", ImageView.class);
    target.standBookBuilding = Utils.findRequiredViewAsType(source, R.id.stand_book_building, "field 'standBookBuilding'", TextView.class);
    target.standBookQualityAssurance = Utils.findRequiredViewAsType(source, R.id.stand_book_quality_assurance, "field 'standBookQualityAssurance'", TextView.class);
    target.standBookUpTime = Utils.findRequiredViewAsType(source, R.id.stand_book_up_time, "field 'standBookUpTime'", TextView.class);
    target.standBookDownTime = Utils.findRequiredViewAsType(source, R.id.stand_book_down_time, "field 'standBookDownTime'", TextView.class);
    target.standBookYearDate = Utils.findRequiredViewAsType(source, R.id.stand_book_year_date, "field 'standBookYearDate'", TextView.class);
    target.standBookManufacturer = Utils.findRequiredViewAsType(source, R.id.stand_book_manufacturer, "field 'standBookManufacturer'", TextView.class);
    target.standBookPlaceOrigin = Utils.findRequiredViewAsType(source, R.id.stand_book_place_origin, "field 'standBookPlaceOrigin'", TextView.class);
    target.standBookFactoryNumber = Utils.findRequiredViewAsType(source, R.id.stand_book_factory_number, "field 'standBookFactoryNumber'", TextView.class);
    target.standBookDateProduction = Utils.findRequiredViewAsType(source, R.id.stand_book_date_production, "field 'standBookDateProduction'", TextView.class);
    target.standBookQualityAssuranceDue = Utils.findRequiredViewAsType(source, R.id.stand_book_quality_assurance_due, "field 'standBookQualityAssuranceDue'", TextView.class);
    target.standBookDiscardTimeLimit = Utils.findRequiredViewAsType(source, R.id.stand_book_discard_time_limit, "field 'standBookDiscardTimeLimit'", TextView.class);
    target.standBookActiveTime = Utils.findRequiredViewAsType(source, R.id.stand_book_active_time, "field 'standBookActiveTime'", TextView.class);
    target.standBookRejectionTime = Utils.findRequiredViewAsType(source, R.id.stand_book_rejection_time, "field 'standBookRejectionTime'", TextView.class);
    target.standBookState = Utils.findRequiredViewAsType(source, R.id.stand_book_state, "field 'standBookState'", TextView.class);
    target.standBookKoriyasuUnits = Utils.findRequiredViewAsType(source, R.id.stand_book_koriyasu_units, "field 'standBookKoriyasuUnits'", TextView.class);
    target.standBookDateStartMaintenanceContract = Utils.findRequiredViewAsType(source, R.id.stand_book_date_start_maintenance_contract, "field 'standBookDateStartMaintenanceContract'", TextView.class);
    target.standBookDateEndMaintenanceContract = Utils.findRequiredViewAsType(source, R.id.stand_book_date_end_maintenance_contract, "field 'standBookDateEndMaintenanceContract'", TextView.class);
    target.standBookLinkmanContacts = Utils.findRequiredViewAsType(source, R.id.stand_book_linkman_contacts, "field 'standBookLinkmanContacts'", TextView.class);
    target.standBookContactInformation = Utils.findRequiredViewAsType(source, R.id.stand_book_contact_information, "field 'standBookContactInformation'", TextView.class);
    target.standBookSupplier = Utils.findRequiredViewAsType(source, R.id.stand_book_supplier, "field 'standBookSupplier'", TextView.class);
    target.standBookInstallationUnit = Utils.findRequiredViewAsType(source, R.id.stand_book_installation_unit, "field 'standBookInstallationUnit'", TextView.class);
    target.standBookInstallationContractNo = Utils.findRequiredViewAsType(source, R.id.stand_book_installation_contract_no, "field 'standBookInstallationContractNo'", TextView.class);
    target.standBookInstallationContractDateStart = Utils.findRequiredViewAsType(source, R.id.stand_book_installation_contract_date_start, "field 'standBookInstallationContractDateStart'", TextView.class);
    target.standBookInstallationContractDateEnd = Utils.findRequiredViewAsType(source, R.id.stand_book_installation_contract_date_end, "field 'standBookInstallationContractDateEnd'", TextView.class);
    target.standBookSupplierState = Utils.findRequiredViewAsType(source, R.id.stand_book_supplier_state, "field 'standBookSupplierState'", TextView.class);
    // Looked up as a plain View because only a click handler is attached; the quoted text names
    // the handler method in any missing-view error.
    view = Utils.findRequiredView(source, R.id.stand_book_equipment_details, "method 'standBookOnClickListener'");
    viewEquipmentDetails = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been processed, so rapid repeated taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the final constructor parameter rather than this.target, so the callback does not
        // depend on the field that unbind clears; unbind removes this listener anyway.
        target.standBookOnClickListener(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the rest of the method can still reach
    // the fragment.
    BaseInfoFragment target = this.target;
    // A second unbind call lands here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the fragment from referencing these views after unbinding,
    // and any later use of them fails with a null reference.
    target.standBookAdministrativeAreas = null;
    target.standBookEquipmentNumber = null;
    target.standBookEquipmentName = null;
    target.standBookInstallationLocation = null;
    target.standBookPersonLiable = null;
    target.standBookEquipmentBody = null;
    target.standBookEquipmentDetailsIco = null;
    target.standBookBuilding = null;
    target.standBookQualityAssurance = null;
    target.standBookUpTime = null;
    target.standBookDownTime = null;
    target.standBookYearDate = null;
    target.standBookManufacturer = null;
    target.standBookPlaceOrigin = null;
    target.standBookFactoryNumber = null;
    target.standBookDateProduction = null;
    target.standBookQualityAssuranceDue = null;
    target.standBookDiscardTimeLimit = null;
    target.standBookActiveTime = null;
    target.standBookRejectionTime = null;
    target.standBookState = null;
    target.standBookKoriyasuUnits = null;
    target.standBookDateStartMaintenanceContract = null;
    target.standBookDateEndMaintenanceContract = null;
    target.standBookLinkmanContacts = null;
    target.standBookContactInformation = null;
    target.standBookSupplier = null;
    target.standBookInstallationUnit = null;
    target.standBookInstallationContractNo = null;
    target.standBookInstallationContractDateStart = null;
    target.standBookInstallationContractDateEnd = null;
    target.standBookSupplierState = null;

    // Removing the listener first means the view no longer holds a callback into the fragment;
    // only then is the view reference itself dropped.
    viewEquipmentDetails.setOnClickListener(null);
    viewEquipmentDetails = null;
  }
}
