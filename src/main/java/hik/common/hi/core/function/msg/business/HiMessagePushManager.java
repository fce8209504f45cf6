/*
 * Keeps one message-push connection open for the app, either through a push platform or through a
 * websocket fallback. open() checks the HiPushAttribute, registers a connectivity receiver, starts
 * a handler thread for delayed retries and a one-worker executor, then queues the connect task.
 * That task tears everything down if the manager has been closed since. Otherwise it probes the
 * platform site for the configured push type, registers with the push protocol if the site
 * answers, and else connects the websocket protocol when alternate connect is allowed. Failed
 * attempts, websocket connect failures and network changes queue the same task again, so the state
 * flags are shared by the caller thread, the executor, the handler thread and the receiver.
 */
package hik.common.hi.core.function.msg.business;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.gxlog.GLog;

import hik.common.hi.core.function.msg.callback.OnHiMessagePushManagerCallback;
import hik.common.hi.core.function.msg.callback.OnHiWebSocketCallback;
import hik.common.hi.core.function.msg.entity.HiPushAttribute;
import hik.common.hi.core.function.msg.entity.HiPushType;
import hik.common.hi.core.function.msg.protocol.IHiMessagePushProtocol;
import hik.common.hi.core.function.msg.protocol.IHiMessageWebSocketProtocol;
import hik.common.hi.core.function.utils.NetStatusUtil;
import hik.common.hi.framework.manager.HiErrorManager;
import hik.common.hi.framework.manager.HiModuleManager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HiMessagePushManager {
    private static final String TAG = "HiMessagePushManager";
    private static final String UM_URL = "http://push.umeng.com";
    /**
     * Retry delay in seconds; it is multiplied by 1000 when posted, so 10 gives a 10000 ms delay
     * before the next connect attempt.
     */
    private static final int WAITING_TIME_DEFAULT = 10;
    private static final int WAITING_TIME_FOREVER = -1;
    /**
     * Not final and read on every FCM probe, so a value set through SetFcmUrl takes effect on the
     * next connect attempt.
     */
    private static String FCM_URL = "https://console.firebase.google.com";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile HiMessagePushManager mSingleInstance;
    private IHiMessagePushProtocol mMessagePushProtocol = null;
    private IHiMessageWebSocketProtocol mMessageWebSocketProtocol = null;
    private int mWaitingTime = WAITING_TIME_DEFAULT;
    private HiPushAttribute mPushAttribute = null;
    private Thread mConnectMessageServiceThread = null;
    /**
     * Set by open() and cleared by close(); the connect task, the websocket callback and the
     * network listener all read it to decide whether to act or bail out.
     */
    private boolean mIsOpen = false;
    /**
     * These two flags record which channel last connected; closePushService uses them to pick what
     * to tear down, and isReceivedAvaliable reports their OR.
     */
    private boolean mIsPushPlatformConnected = false;
    private boolean mIsWebSocketConnected = false;
    private NetBroadcastReceiver mNetBroadcastReceiver = null;
    private ExecutorService mSingleThreadPool = null;
    private HandlerThread mLoopThread = null;
    private Handler mHandler = null;
    /**
     * When true, an unreachable platform site switches the attempt to the websocket, and open()
     * requires the websocket protocol instead of the push protocol.
     */
    private boolean mAllowAlternateConnect = true;
    private OnHiMessagePushManagerCallback mHiMessagePushManagerCallback = null;
    private HiPushType mCurrentPushType = null;

    /**
     * Both protocol implementations come from HiModuleManager and either may be null; open()
     * checks them against mAllowAlternateConnect before anything uses them.
     */
    private HiMessagePushManager() {
        mIsOpen = false;
        mIsWebSocketConnected = false;
        mIsPushPlatformConnected = false;
        mAllowAlternateConnect = true;

        mMessagePushProtocol = HiModuleManager.getInstance().getNewObjectWithInterface(IHiMessagePushProtocol.class);
        mMessageWebSocketProtocol = HiModuleManager.getInstance().getNewObjectWithInterface(IHiMessageWebSocketProtocol.class);
        // Without a websocket implementation no callback is installed, so websocket failures and
        // messages are never seen.
        if (null == mMessageWebSocketProtocol) {
            return;
        }
        mMessageWebSocketProtocol.setHiWebSocketCallback(new OnHiWebSocketCallback() {

            @Override
            public void connectFailed() {
                // A failure reported after close() must not restart a connection.
                if (!mIsOpen) {
                    return;
                }
                GLog.d(TAG, "WebSocket connectFailed failed");
                final Handler handler = mHandler;
                if (handler != null) {
                    // Pending retries are cleared first, so only one delayed retry is ever
                    // outstanding and each new failure restarts the wait.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The executor is null after close(), so a retry that fires after
                            // shutdown does nothing.
                            if (null == mSingleThreadPool) {
                                return;
                            }
                            mSingleThreadPool.execute(getConnectRunnable());
                        }
                    }, mWaitingTime * 1000);
                }
            }

            @Override
            public void receivedMessage(Map<String, String> msgInterface) {
                GLog.d(TAG, " WebSocket receivedMessage = " + msgInterface.toString());
                // Each websocket message map is handed to HiModuleManager for dispatch, with false
                // as the first argument.
                HiModuleManager.getInstance().receiveRemoteNotification(false, msgInterface);
            }
        });
    }

    public static void SetFcmUrl(String url) {
        HiMessagePushManager.FCM_URL = url;
    }

    /**
     * Does work only when the manager is closed. It returns true whenever mIsOpen is false, which
     * tells the connect task to stop, and false when open, so the task goes on to connect. When
     * both flags are set, one call tears down both channels.
     */
    private synchronized boolean closePushService() {
        if (!mIsOpen && mIsPushPlatformConnected) {
            GLog.d(TAG, "unregister message push");
            if (mMessagePushProtocol != null) {
                mMessagePushProtocol.unRegisterPush(mPushAttribute);
                if (null != mHiMessagePushManagerCallback) {
                    mHiMessagePushManagerCallback.messagePushClose();
                }
            }
            mIsPushPlatformConnected = false;
        }
        if (!mIsOpen && mIsWebSocketConnected) {
            GLog.d(TAG, "unregister websocket message push");
            if (null != mMessageWebSocketProtocol) {
                mMessageWebSocketProtocol.close();
                if (null != mHiMessagePushManagerCallback) {
                    mHiMessagePushManagerCallback.messagePushClose();
                }
            }
            mIsWebSocketConnected = false;
            return true;
        }
        return !mIsOpen;

    }

    /**
     * A fresh task each time; the single-worker executor runs these one at a time, so connect and
     * teardown never overlap.
     */
    private Runnable getConnectRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                GLog.d(TAG, "ConnectThread  start");
                if (closePushService()) {
                    return;
                }
                openPushService();
            }
        };
    }

    public static String getFcmUrl() {
        return FCM_URL;
    }

    public static HiMessagePushManager getInstance() {
        if (null == mSingleInstance) {
            synchronized (HiMessagePushManager.class) {
                if (null == mSingleInstance) {
                    mSingleInstance = new HiMessagePushManager();
                }
            }
        }
        return mSingleInstance;
    }

    /**
     * The WEBSOCKET type needs neither appId nor deviceToken. Every other type needs both to be
     * non-empty, and a missing one records error code 101 with HiErrorManager.
     */
    private boolean isPushAttributeValid() {
        if (mPushAttribute == null) {
            GLog.d(TAG, "PushAttribute is null");
            return false;
        }
        if (mPushAttribute.getPushType() == HiPushType.WEBSOCKET) {
            return true;
        }
        if (TextUtils.isEmpty(mPushAttribute.getAppId())) {
            GLog.d(TAG, "appId can not be null");
            HiErrorManager.setLastError("hi.core.msg", 101, "appId can not be null");
            return false;
        }
        if (TextUtils.isEmpty(mPushAttribute.getDeviceToken())) {
            GLog.d(TAG, "deviceToken can not be null");
            HiErrorManager.setLastError("hi.core.msg", 101, "deviceToken can not be null");
            return false;
        }

        return true;
    }

    /**
     * Runs on the executor thread and may block on network I/O. It expects mPushAttribute to be
     * non-null, as open() checked.
     */
    private void openPushService() {
        // Falls back to the websocket when the push platform site can't be reached
        boolean publicNetWorkConnected = false;
        // With no push protocol, or with the WEBSOCKET type, no probe runs and
        // publicNetWorkConnected stays false, which leads straight to the websocket branch.
        if (mMessagePushProtocol != null) {
            if (mPushAttribute.getPushType() == HiPushType.UMENG) {

                // Connect timeout is 5 seconds. Only an IOException counts as unreachable, so any
                // HTTP response, error statuses included, marks the site as reachable.
                OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).build();
                Request request = new Request.Builder().url(UM_URL).build();
                Call call = client.newCall(request);
                try {
                    call.execute().close();
                    GLog.d(TAG, "network can connect UMENG push website");
                    publicNetWorkConnected = true;
                } catch (IOException e) {
                    GLog.d(TAG, "network can not connect UMENG push website");
                    e.printStackTrace();
                }
            } else if (mPushAttribute.getPushType() == HiPushType.FCM) {

                OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).build();
                Request request = new Request.Builder().url(FCM_URL).build();
                Call call = client.newCall(request);
                try {
                    call.execute().close();
                    GLog.d(TAG, "network can connect FCM push website");
                    publicNetWorkConnected = true;
                } catch (IOException e) {
                    GLog.d(TAG, "network can not connect FCM push website");
                    e.printStackTrace();
                }
            }
        }

        if (publicNetWorkConnected) {
            // The type is recorded before registering so that messagePushOpen reports the channel
            // actually used.
            mCurrentPushType = mPushAttribute.getPushType();
            mIsPushPlatformConnected = false;
            GLog.d(TAG, "current push type is " + mCurrentPushType);
            GLog.d(TAG, "start register message push");
            if (mMessagePushProtocol.registerPush(this.mPushAttribute)) {
                GLog.d(TAG, "register message push success");
                mIsPushPlatformConnected = true;
                if (null == mHiMessagePushManagerCallback) {
                    return;
                }
                mHiMessagePushManagerCallback.messagePushOpen(mCurrentPushType);
            } else {
                GLog.d(TAG, "register message push failed");
                mIsPushPlatformConnected = false;
                // Registration failed: the same connect task is queued again after mWaitingTime
                // seconds, replacing any retry already pending.
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null == mSingleThreadPool) {
                                return;
                            }
                            mSingleThreadPool.execute(getConnectRunnable());
                        }
                    }, mWaitingTime * 1000);
                }
            }
        } else {
            mIsWebSocketConnected = false;
            // With fallback disabled no retry is scheduled here; only a later network change
            // broadcast will queue another attempt.
            if (!mAllowAlternateConnect) {
                GLog.d(TAG, "can not change to websocket push");
                return;
            }
            mCurrentPushType = HiPushType.WEBSOCKET;
            GLog.d(TAG, "current push type is " + mCurrentPushType);
            GLog.d(TAG, "start register websocket message push");
            // The websocket target is the attribute's push URL; a true return counts as connected,
            // and later failures arrive through connectFailed.
            if (mMessageWebSocketProtocol.connect(mPushAttribute.getPushUrl())) {
                GLog.d(TAG, "register websocket message push success");
                mIsWebSocketConnected = true;
                if (null == mHiMessagePushManagerCallback) {
                    return;
                }
                mHiMessagePushManagerCallback.messagePushOpen(mCurrentPushType);
            } else {
                GLog.d(TAG, "register websocket message push failed");
                mIsWebSocketConnected = false;
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null == mSingleThreadPool) {
                                return;
                            }
                            mSingleThreadPool.execute(getConnectRunnable());
                        }
                    }, mWaitingTime * 1000);
                }
            }
        }

    }

    /**
     * Does nothing when not open. Stops receiving network changes first, then the threads, then
     * tears down the channel.
     */
    public void close() {
        GLog.i(TAG, "close MessagePush");
        if (!mIsOpen) {
            return;
        }
        if (null != mNetBroadcastReceiver) {
            try {
                // Any exception from unregistering is swallowed, and the field is cleared anyway,
                // so the next open() registers a new receiver.
                HiModuleManager.getInstance().getApplicationContext().unregisterReceiver(mNetBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mNetBroadcastReceiver = null;
            }
        }
        // Cleared before the threads stop, so callbacks and tasks still in flight see the closed
        // state and return.
        mIsOpen = false;
        if (mSingleThreadPool != null) {
            mHandler.removeCallbacksAndMessages(null);
            mLoopThread.quit();
            mHandler = null;
            mLoopThread = null;
            // A last task is queued behind any running attempt, so it tears down whatever that
            // attempt connected, and connects nothing if open() runs again first; the handler and
            // loop thread are already gone, so delayed retries cannot fire.
            mSingleThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    closePushService();
                }
            });
            mSingleThreadPool.shutdown();
            mSingleThreadPool = null;
        }
        // Runs on the caller's thread; since mIsOpen is now false, it unregisters whichever
        // channel is recorded as connected.
        closePushService();
    }

    public boolean isAllowAlternateConnect() {
        return mAllowAlternateConnect;
    }

    /**
     * True once either channel reports success, and false again after a failed attempt or close().
     */
    public boolean isReceivedAvaliable() {
        return mIsPushPlatformConnected || mIsWebSocketConnected;
    }

    /**
     * Returns true when the connect task is queued (or when already open), not when a connection
     * exists; success is signalled later through messagePushOpen.
     */
    public boolean open() {
        GLog.i(TAG, "open MessagePush");
        if (mIsOpen) {
            GLog.d(TAG, "MessagePush has open");
            return true;
        }
        if (!isPushAttributeValid()) {
            GLog.e(TAG, "PushAttribute is invalid");
            return false;
        }
        // With fallback allowed, only the websocket implementation is required, and a null push
        // protocol just forces the websocket path; without fallback, the push protocol is
        // required.
        if (mAllowAlternateConnect && mMessageWebSocketProtocol == null) {
            GLog.e(TAG, "websocket push protocol don't implemented");
            HiErrorManager.setLastError("hi.core.msg", 101, "websocket push protocol don't implemented");
            return false;
        }
        if (!mAllowAlternateConnect && mMessagePushProtocol == null) {
            GLog.e(TAG, "message push protocol don't implemented");
            HiErrorManager.setLastError("hi.core.msg", 101, "message push protocol don't implemented");
            return false;
        }
        if (mNetBroadcastReceiver == null) {
            mNetBroadcastReceiver = new NetBroadcastReceiver();
            // CONNECTIVITY_ACTION is sticky, so registering delivers the current state at once;
            // with the network already up, the receiver skips that delivery because the task
            // queued below covers it.
            if (NetStatusUtil.isNetConnectivity()) {
                mNetBroadcastReceiver.mIsFirstConnected = true;
            } else {
                GLog.e(TAG, "can not connect network");
            }
            mNetBroadcastReceiver.setOnNetConnectChangeEvent(new OnNetConnectChangeEvent() {
                @Override
                public void onNetChange(boolean status) {
                    if (!mIsOpen) {
                        return;
                    }
                    GLog.d(TAG, "onNetChange --->current connect status is " + status);
                    if (mSingleThreadPool != null) {
                        if (mHandler != null) {
                            // A pending delayed retry is cancelled because an immediate attempt is
                            // being queued.
                            mHandler.removeCallbacksAndMessages(null);
                        }
                        mSingleThreadPool.execute(getConnectRunnable());
                    }
                }
            });
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            HiModuleManager.getInstance().getApplicationContext().registerReceiver(mNetBroadcastReceiver, filter);
        }
        mIsOpen = true;
        // A new loop thread and executor are created on every open(); close() quits and drops
        // them.
        mLoopThread = new HandlerThread("LoopThread");
        mLoopThread.start();
        mHandler = new Handler(mLoopThread.getLooper());
        // One worker with a queue bounded at 1024; AbortPolicy makes execute throw
        // RejectedExecutionException once the queue is full.
        mSingleThreadPool = new ThreadPoolExecutor(1, 1,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(1024),
                new ThreadPoolExecutor.AbortPolicy());
        mSingleThreadPool.execute(getConnectRunnable());

        GLog.i(TAG, "open MessagePush success");
        return true;
    }

    public void setAllowAlternateConnect(boolean allowAlternateConnect) {
        this.mAllowAlternateConnect = allowAlternateConnect;
    }

    public void setHiMessagePushManagerCallback(OnHiMessagePushManagerCallback callback) {
        this.mHiMessagePushManagerCallback = callback;
    }

    /**
     * A null attribute is accepted, but open() then fails validation. A non-null one also presets
     * mCurrentPushType.
     */
    public void setPushAttribute(HiPushAttribute pushAttribute) {
        this.mPushAttribute = pushAttribute;
        if (null == mPushAttribute) {
            return;
        }
        this.mCurrentPushType = this.mPushAttribute.getPushType();
    }

    private interface OnNetConnectChangeEvent {
        void onNetChange(boolean isConnectivity);
    }

    private class NetBroadcastReceiver extends BroadcastReceiver {
        /**
         * Volatile because open() sets it on the caller's thread while onReceive reads it on the
         * thread that delivers broadcasts.
         */
        public volatile boolean mIsFirstConnected = true;
        private OnNetConnectChangeEvent mNetConnectChangeEvent;
        /**
         * Suppresses repeated connected broadcasts. onNetChange(true) fires once per return of the
         * network, while every disconnected broadcast fires onNetChange(false) and rearms it.
         * Example: skipped first connected, connected, connected, lost, connected gives true,
         * nothing, false, true.
         */
        private boolean mIsUpdated = false;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                GLog.d(TAG, "receive CONNECTIVITY_ACTION Broadcast");
                // Skip the first broadcast while the network is already up
                if (mIsFirstConnected) {

                    if (NetStatusUtil.isNetConnectivity()) {
                        mIsFirstConnected = false;
                        return;
                    }
                }

                // From here on every broadcast is handled, including a first one that arrived
                // while the network was down.
                mIsFirstConnected = false;
                if (!mIsUpdated && NetStatusUtil.isNetConnectivity()) {
                    mIsUpdated = true;
                    if (mNetConnectChangeEvent != null) {
                        mNetConnectChangeEvent.onNetChange(true);
                    }
                } else if (!NetStatusUtil.isNetConnectivity()) {
                    mIsUpdated = false;
                    if (mNetConnectChangeEvent != null) {
                        mNetConnectChangeEvent.onNetChange(false);
                    }
                }

            }
        }

        public void setOnNetConnectChangeEvent(OnNetConnectChangeEvent netConnectChangeEvent) {
            this.mNetConnectChangeEvent = netConnectChangeEvent;
        }
    }

}
