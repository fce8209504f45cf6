/*
 * Forwards every received broadcast to the one listener given at construction, ignoring the
 * intent's action and extras.
 */
package com.bradedex.housekeeper.sbxj.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TaskListRefreshBroadcast extends BroadcastReceiver {

    private ITaskListListener listener;

    public TaskListRefreshBroadcast(ITaskListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Not null-checked, so a non-null listener must be passed to the constructor.
        listener.onTaskUpdate();
    }

    public interface ITaskListListener {
        void onTaskUpdate();
    }
}
