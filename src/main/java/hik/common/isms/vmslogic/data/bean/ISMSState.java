/*
 * Carries one player state report: a callback status, a primary error code, a request error code
 * and an extra code. The no-argument constructor leaves the status null and every code 0; the
 * two-argument one sets status and error code only. All fields are mutable through setters.
 */
package hik.common.isms.vmslogic.data.bean;

import hik.common.isms.player.ISMSPlayerCallback;

public class ISMSState {
    private ISMSPlayerCallback.Status mStatus;
    private int mErrorCode;
    /**
     * Separate from mErrorCode, so a report can carry both a player error and a request error at
     * once.
     */
    private int mQuestErrorCode;
    /**
     * Extra detail code; PLAYBACK_SEEK_SUCCESS below is one value compared against it.
     */
    private int extraCode;

    //滚动条移动成功
    public static final int PLAYBACK_SEEK_SUCCESS = 1;

    public ISMSState() {

    }

    /**
     * mQuestErrorCode and extraCode stay 0 here and must be set afterwards if needed.
     */
    public ISMSState(ISMSPlayerCallback.Status status, int errorCode) {
        mStatus = status;
        mErrorCode = errorCode;
    }

    public ISMSPlayerCallback.Status getStatus() {
        return mStatus;
    }

    public void setStatus(ISMSPlayerCallback.Status status) {
        mStatus = status;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int code) {
        this.mErrorCode = code;
    }

    public int getQuestErrorCode() {
        return mQuestErrorCode;
    }

    public void setQuestErrorCode(int questErrorCode) {
        this.mQuestErrorCode = questErrorCode;
    }

    public int getExtraCode() {
        return extraCode;
    }

    public void setExtraCode(int extraCode) {
        this.extraCode = extraCode;
    }
}
