/*
 * Listens for connectivity changes while the patrol home screen is open. When the device comes
 * back online it starts PushOfflinePatrolDataService, so results saved while offline are uploaded
 * without waiting for the screen to be opened again.
 */
package com.bradedex.housekeeper.patrol.boradcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.bradedex.housekeeper.patrol.service.PushOfflinePatrolDataService;

import www.bradedex.com.library.utils.NetWorksUtils;

public class NetStatusChangeBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        if (NetWorksUtils.isConnected(context)) {
            Log.i("===>", "网络已连接，推送离线巡更数据");
            context.startService(new Intent(context, PushOfflinePatrolDataService.class));
        }
    }
}
