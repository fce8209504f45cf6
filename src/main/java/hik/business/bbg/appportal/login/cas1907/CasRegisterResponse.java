package hik.business.bbg.appportal.login.cas1907;

import java.util.List;

/** The sub-platforms that a cascaded platform has registered. */
public class CasRegisterResponse {

    private List<Platform> platforms;

    public List<Platform> getPlatforms() {
        return platforms;
    }

    public static class Platform {
        public String name;
        public String indexCode;
    }
}
