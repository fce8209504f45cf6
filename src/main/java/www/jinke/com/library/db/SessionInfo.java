/*
 * The stored login of the last user (user name and password for the automatic login at start,
 * the session id and the first organization), kept by CommonlyUtils.saveSession.
 */
package www.jinke.com.library.db;

import java.io.Serializable;

public class SessionInfo implements Serializable {
    private String userId;
    private String userName;
    private String password;
    private String sessionId;
    private String roleType;
    private String orgCodel;
    private String orgName;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getRoleType() { return roleType; }
    public void setRoleType(String roleType) { this.roleType = roleType; }
    public String getOrgCodel() { return orgCodel; }
    public void setOrgCodel(String orgCodel) { this.orgCodel = orgCodel; }
    public String getOrgName() { return orgName; }
    public void setOrgName(String orgName) { this.orgName = orgName; }
}
