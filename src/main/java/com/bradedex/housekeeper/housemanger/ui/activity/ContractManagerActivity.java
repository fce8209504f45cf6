/*
 * The contract screen opened from the contract list: the list comes in the "item" extra (with
 * "pos" and "type"); it is the contract detail and approval of ContractManager2Activity, which
 * reads the list from "info".
 */
package com.bradedex.housekeeper.housemanger.ui.activity;

import android.os.Bundle;

public class ContractManagerActivity extends ContractManager2Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("info")) {
            getIntent().putExtra("info", getIntent().getSerializableExtra("item"));
        }
        super.onCreate(savedInstanceState);
    }
}
