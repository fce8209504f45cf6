/*
 * Connectivity receiver of the inspection module (registered by SbxjMainActivity): when the
 * phone is back online, the records kept offline are pushed (PushOfflineDataService).
 */
package com.bradedex.housekeeper.sbxj.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bradedex.housekeeper.saas.report.util.NetWorksUtils;
import com.bradedex.housekeeper.sbxj.service.PushOfflineDataService;

public class NetBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetWorksUtils.isConnected(context)) {
            context.startService(new Intent(context, PushOfflineDataService.class));
        }
    }
}
