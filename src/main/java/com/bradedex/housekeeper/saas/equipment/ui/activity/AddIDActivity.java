/*
 * Adds a device's ID (workbench entry 2-25): the hint's link opens the Bluetooth reader
 * (BluetoothLinkActivity), which hands the card it reads back as a PointEvent; the card's number
 * then goes to the choice of the device it is linked to (AddIDListActivity).
 */
package com.bradedex.housekeeper.saas.equipment.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.TitleActivity;
import com.bradedex.housekeeper.event.PointEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class AddIDActivity extends TitleActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_id);
        unbinder = ButterKnife.bind(this);
        setTitle("添加设备ID");
        showBackwardView(true);
        EventBus.getDefault().register(this);
    }

    public void addIDOnClickListener(View view) {
        startActivity(new Intent(this, BluetoothLinkActivity.class));
    }

    /** The card read by the reader. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardRead(PointEvent card) {
        startActivity(new Intent(this, AddIDListActivity.class).putExtra("cardId", card.getPointId()));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }
}
