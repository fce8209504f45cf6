/*
 * Public constant strings for an agent id, corp id and login scheme, read elsewhere by class name.
 */
package www.bradedex.com.library.utils;

public class WXConstant {
    /**
     * 应用的AgentId
     */
    public static final String AGENTID = "YOUR_AGENT_ID";
    /**
     * 企业的CorpId
     */
    public static final String APPID = "YOUR_CORP_ID";
    /**
     * 登录授权使用的scheme
     */
    public static final String SCHEMA = "YOUR_AUTH_SCHEMA";
}
