/*
 * The stand book's base information of a device (argument "device", its JSON): where it stands
 * and who answers for it; "设备详情" opens or folds the rest (dates, maker, warranty, maintenance
 * and installation contracts, supplier).
 */
package com.bradedex.housekeeper.saas.equipment.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.equipment.bean.DeviceBean;
import com.google.gson.Gson;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class BaseInfoFragment extends Fragment {
    TextView standBookAdministrativeAreas;
    TextView standBookEquipmentNumber;
    TextView standBookEquipmentName;
    TextView standBookInstallationLocation;
    TextView standBookPersonLiable;
    LinearLayout standBookEquipmentBody;
    ImageView standBookEquipmentDetailsIco;
    TextView standBookBuilding;
    TextView standBookQualityAssurance;
    TextView standBookUpTime;
    TextView standBookDownTime;
    TextView standBookYearDate;
    TextView standBookManufacturer;
    TextView standBookPlaceOrigin;
    TextView standBookFactoryNumber;
    TextView standBookDateProduction;
    TextView standBookQualityAssuranceDue;
    TextView standBookDiscardTimeLimit;
    TextView standBookActiveTime;
    TextView standBookRejectionTime;
    TextView standBookState;
    TextView standBookKoriyasuUnits;
    TextView standBookDateStartMaintenanceContract;
    TextView standBookDateEndMaintenanceContract;
    TextView standBookLinkmanContacts;
    TextView standBookContactInformation;
    TextView standBookSupplier;
    TextView standBookInstallationUnit;
    TextView standBookInstallationContractNo;
    TextView standBookInstallationContractDateStart;
    TextView standBookInstallationContractDateEnd;
    TextView standBookSupplierState;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        DeviceBean d = new Gson().fromJson(getArguments().getString("device"), DeviceBean.class);
        standBookAdministrativeAreas.setText(d.getAdministrativeAreas());
        standBookEquipmentNumber.setText(d.getEquipmentNumber());
        standBookEquipmentName.setText(d.getEquipmentName());
        standBookInstallationLocation.setText(d.getInstallationLocation());
        standBookPersonLiable.setText(d.getPersonLiable());
        standBookBuilding.setText(d.getBuilding());
        standBookQualityAssurance.setText(d.getQualityAssurance());
        standBookUpTime.setText(d.getUpTime());
        standBookDownTime.setText(d.getDownTime());
        standBookYearDate.setText(d.getYearDate());
        standBookManufacturer.setText(d.getManufacturer());
        standBookPlaceOrigin.setText(d.getPlaceOrigin());
        standBookFactoryNumber.setText(d.getFactoryNumber());
        standBookDateProduction.setText(d.getDateProduction());
        standBookQualityAssuranceDue.setText(d.getQualityAssuranceDue());
        standBookDiscardTimeLimit.setText(d.getDiscardTimeLimit());
        standBookActiveTime.setText(d.getActiveTime());
        standBookRejectionTime.setText(d.getRejectionTime());
        standBookState.setText(d.getState());
        standBookKoriyasuUnits.setText(d.getKoriyasuUnits());
        standBookDateStartMaintenanceContract.setText(d.getDateStartMaintenanceContract());
        standBookDateEndMaintenanceContract.setText(d.getDateEndMaintenanceContract());
        standBookLinkmanContacts.setText(d.getLinkmanContacts());
        standBookContactInformation.setText(d.getContactInformation());
        standBookSupplier.setText(d.getSupplier());
        standBookInstallationUnit.setText(d.getInstallationUnit());
        standBookInstallationContractNo.setText(d.getInstallationContractNo());
        standBookInstallationContractDateStart.setText(d.getInstallationContractDateStart());
        standBookInstallationContractDateEnd.setText(d.getInstallationContractDateEnd());
        standBookSupplierState.setText(d.getSupplierState());
        return view;
    }

    public void standBookOnClickListener(View view) {
        boolean open = standBookEquipmentBody.getVisibility() != View.VISIBLE;
        standBookEquipmentBody.setVisibility(open ? View.VISIBLE : View.GONE);
        standBookEquipmentDetailsIco.setRotation(open ? 90 : 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
