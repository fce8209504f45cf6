/*
 * Stand-in for the Hik core-server client's account (hik.common.hi.core.server, not served): the
 * logged-in user and the platform addresses that the login answered.
 */
package hik.common.hi.core.server.client.main.entity;

public class HiAccount {
    private String accountName;
    private String userIndexCode;
    private String personId;
    private String personName;
    private String multiRouteId;
    private String casAddress;
    private String coreAddress;
    private String platformAddress;
    private String CTGT;

    public String getAccountName() { return accountName; }
    public void setAccountName(String accountName) { this.accountName = accountName; }
    public String getUserIndexCode() { return userIndexCode; }
    public void setUserIndexCode(String userIndexCode) { this.userIndexCode = userIndexCode; }
    public String getPersonId() { return personId; }
    public void setPersonId(String personId) { this.personId = personId; }
    public String getPersonName() { return personName; }
    public void setPersonName(String personName) { this.personName = personName; }
    public String getMultiRouteId() { return multiRouteId; }
    public void setMultiRouteId(String multiRouteId) { this.multiRouteId = multiRouteId; }
    public String getCasAddress() { return casAddress; }
    public void setCasAddress(String casAddress) { this.casAddress = casAddress; }
    public String getCoreAddress() { return coreAddress; }
    public void setCoreAddress(String coreAddress) { this.coreAddress = coreAddress; }
    public String getPlatformAddress() { return platformAddress; }
    public void setPlatformAddress(String platformAddress) { this.platformAddress = platformAddress; }
    public String getCTGT() { return CTGT; }
    /** An account is logged in once the platform has given it its user index code. */
    public boolean isLogin() { return userIndexCode != null; }
    public void setCTGT(String CTGT) { this.CTGT = CTGT; }
}
