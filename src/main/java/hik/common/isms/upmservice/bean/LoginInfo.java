/*
 * Carries the result of every login call. Gson fills the annotated fields from the response, while
 * mUserType and mLoginAddress are left for code to set through their setters after parsing. The
 * lockout fields, numToLock and timeToUnlock, and the captcha fields, verifyCodeThreshold and
 * loginFailTimes, are the values the UPMLoginCallback.onError parameters describe. autoLoginTicket
 * and modifyPswId match the values that onSuccess and onModifyPassword pass on.
 */
package hik.common.isms.upmservice.bean;

import com.google.gson.annotations.SerializedName;

public class LoginInfo {
    @SerializedName("CTGT")
    private String mCTGT;

    @SerializedName("casAddr")
    private String mCasAddr;

    @SerializedName("coreAddr")
    private String mCoreAddr;

    @SerializedName("personId")
    private String mPersonId;

    @SerializedName("personName")
    private String mPersonName;

    @SerializedName("userId")
    private String mUserId;

    @SerializedName("multiRouteId")
    private int mMultiRouteId;

    /**
     * Used by a later autoLogin call as its autoLoginTkt argument, so it must survive between
     * sessions for ticket login to work.
     */
    @SerializedName("autoLoginTicket")
    private String mAutoLoginTicket;

    /**
     * The only long field; the other counters are ints.
     */
    @SerializedName("timeToUnlock")
    private long timeToUnlock;

    @SerializedName("numToLock")
    private int numToLock;

    @SerializedName("modifyPswId")
    private String modifyPswId;

    @SerializedName("globalPswStrength")
    private int globalPswStrength;

    /**
     * Paired with loginFailTimes: a captcha is needed once the fail count exceeds this, for
     * example 4 > 3.
     */
    @SerializedName("verifyCodeThreshold")
    private int verifyCodeThreshold;

    @SerializedName("loginFailTimes")
    private int loginFailTimes;

    private int mUserType;

    /**
     * Likewise unannotated; it stays null unless setLoginAddress is called.
     */
    private String mLoginAddress;


    public String getCTGT() {
        return mCTGT;
    }

    public void setCTGT(String CTGT) {
        this.mCTGT = CTGT;
    }

    public String getCasAddr() {
        return mCasAddr;
    }

    public void setCasAddr(String casAddr) {
        this.mCasAddr = casAddr;
    }

    public String getCoreAddr() {
        return mCoreAddr;
    }

    public void setCoreAddr(String coreAddr) {
        this.mCoreAddr = coreAddr;
    }

    public int getMultiRouteId() {
        return mMultiRouteId;
    }

    public void setMultiRouteId(int multiRouteId) {
        this.mMultiRouteId = multiRouteId;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getAutoLoginTicket() {
        return mAutoLoginTicket;
    }

    public void setAutoLoginTicket(String mAutoLoginTicket) {
        this.mAutoLoginTicket = mAutoLoginTicket;
    }

    public int getUserType() {
        return mUserType;
    }

    public void setUserType(int mUserType) {
        this.mUserType = mUserType;
    }

    public String getPersonId() {
        return mPersonId;
    }

    public void setPersonId(String PersonId) {
        this.mPersonId = PersonId;
    }

    public String getPersonName() {
        return mPersonName;
    }

    public void setPersonName(String PersonName) {
        this.mPersonName = PersonName;
    }

    public String getModifyPswId() {
        return modifyPswId;
    }

    public void setModifyPswId(String modifyPswId) {
        this.modifyPswId = modifyPswId;
    }

    public int getGlobalPswStrength() {
        return globalPswStrength;
    }

    public void setGlobalPswStrength(int globalPswStrength) {
        this.globalPswStrength = globalPswStrength;
    }

    public int getVerifyCodeThreshold() {
        return verifyCodeThreshold;
    }

    public void setVerifyCodeThreshold(int verifyCodeThreshold) {
        this.verifyCodeThreshold = verifyCodeThreshold;
    }

    public int getLoginFailTimes() {
        return loginFailTimes;
    }

    public void setLoginFailTimes(int loginFailTimes) {
        this.loginFailTimes = loginFailTimes;
    }


    public String getLoginAddress() {
        return mLoginAddress;
    }

    public void setLoginAddress(String mLoginAddress) {
        this.mLoginAddress = mLoginAddress;
    }


    public int getNumToLock() {
        return numToLock;
    }

    public void setNumToLock(int numToLock) {
        this.numToLock = numToLock;
    }


    public long getTimeToUnlock() {
        return timeToUnlock;
    }

    public void setTimeToUnlock(long timeToUnlock) {
        this.timeToUnlock = timeToUnlock;
    }

    /**
     * Prints every field, including the two set by code. numToLock and timeToUnlock appear inside
     * quotes even though they are numbers.
     */
    @Override
    public String toString() {
        return "LoginInfo{" +
                "mUserType=" + mUserType +
                ", mLoginAddress='" + mLoginAddress + '\'' +
                ", mCTGT='" + mCTGT + '\'' +
                ", mCasAddr='" + mCasAddr + '\'' +
                ", mCoreAddr='" + mCoreAddr + '\'' +
                ", mMultiRouteId=" + mMultiRouteId +
                ", mUserId='" + mUserId + '\'' +
                ", mPersonId='" + mPersonId + '\'' +
                ", mPersonName='" + mPersonName + '\'' +
                ", mAutoLoginTicket='" + mAutoLoginTicket + '\'' +
                ", numToLock='" + numToLock + '\'' +
                ", timeToUnlock='" + timeToUnlock + '\'' +
                ", modifyPswId='" + modifyPswId + '\'' +
                ", globalPswStrength=" + globalPswStrength +
                ", verifyCodeThreshold=" + verifyCodeThreshold +
                ", loginFailTimes=" + loginFailTimes +
                '}';
    }
}
