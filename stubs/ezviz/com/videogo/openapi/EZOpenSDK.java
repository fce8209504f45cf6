/*
 * Stand-in for the EZVIZ open SDK (com.videogo.openapi.EZOpenSDK): a small working replacement written
 * from the project's calls. getInstance() is null until initLib; the access token is kept; players read
 * the device's stream from a file (see EZPlayer). Video level and PTZ requests are checked (token, device
 * serial, channel, values) and kept per device; a bad request throws BaseException with 400002 (bad
 * parameter) or 10002 (no access token).
 */
package com.videogo.openapi;

import android.app.Application;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZAccessToken;

import java.util.HashMap;
import java.util.Map;

public class EZOpenSDK {
    public static final int ERROR_NO_TOKEN = 10002;
    public static final int ERROR_PARAMETER = 400002;

    private static EZOpenSDK instance;
    private static boolean showLog;

    private final Application application;
    private final String appKey;
    private volatile EZAccessToken accessToken;
    private final Map<String, Integer> videoLevels = new HashMap<>();
    private final Map<String, EZConstants.EZPTZCommand> moving = new HashMap<>();

    private EZOpenSDK(Application application, String appKey) {
        this.application = application;
        this.appKey = appKey;
    }

    /** Starts the SDK with the app key; false without one. */
    public static synchronized boolean initLib(Application application, String appKey) {
        if (appKey == null || appKey.length() == 0) {
            return false;
        }
        instance = new EZOpenSDK(application, appKey);
        return true;
    }

    public static synchronized EZOpenSDK getInstance() {
        return instance;
    }

    public static void showSDKLog(boolean show) {
        showLog = show;
    }

    public void setAccessToken(String token) {
        accessToken = token == null || token.length() == 0 ? null : new EZAccessToken(token);
    }

    public EZAccessToken getEZAccessToken() {
        return accessToken;
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        if (accessToken == null || deviceSerial == null || deviceSerial.length() == 0 || cameraNo < 1) {
            return null;
        }
        return new EZPlayer(deviceSerial, cameraNo);
    }

    public boolean releasePlayer(EZPlayer player) {
        if (player == null) {
            return false;
        }
        player.release();
        return true;
    }

    public boolean setVideoLevel(String deviceSerial, int cameraNo, int videoLevel) throws BaseException {
        check(deviceSerial, cameraNo);
        if (videoLevel < 0 || videoLevel > 3) {
            throw new BaseException("video level out of range: " + videoLevel, ERROR_PARAMETER);
        }
        synchronized (videoLevels) {
            videoLevels.put(deviceSerial + "/" + cameraNo, videoLevel);
        }
        return true;
    }

    public boolean controlPTZ(String deviceSerial, int cameraNo, EZConstants.EZPTZCommand command,
                              EZConstants.EZPTZAction action, int speed) throws BaseException {
        check(deviceSerial, cameraNo);
        if (command == null || action == null || speed < 0 || speed > 2) {
            throw new BaseException("bad PTZ request", ERROR_PARAMETER);
        }
        synchronized (moving) {
            if (action == EZConstants.EZPTZAction.EZPTZActionSTART) {
                moving.put(deviceSerial + "/" + cameraNo, command);
            } else {
                moving.remove(deviceSerial + "/" + cameraNo);
            }
        }
        return true;
    }

    private void check(String deviceSerial, int cameraNo) throws BaseException {
        if (accessToken == null) {
            throw new BaseException("no access token", ERROR_NO_TOKEN);
        }
        if (deviceSerial == null || deviceSerial.length() == 0 || cameraNo < 1) {
            throw new BaseException("bad device serial or camera number", ERROR_PARAMETER);
        }
    }
}
